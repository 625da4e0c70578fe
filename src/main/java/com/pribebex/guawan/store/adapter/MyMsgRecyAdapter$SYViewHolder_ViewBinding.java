/*
 * Generated ButterKnife binding that fills the four view fields of a message-row holder from its
 * item view and clears them again on unbind.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class MyMsgRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyMsgRecyAdapter.SYViewHolder target;

  public MyMsgRecyAdapter$SYViewHolder_ViewBinding(MyMsgRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // pint is bound as a plain View with no type check, while the other three must be TextViews or
    // the lookup fails.
    target.pint = Utils.findRequiredView(source, R.id.pint, "field 'pint'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCon = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMsgRecyAdapter.SYViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding may be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pint = null;
    target.tvTitle = null;
    target.tvCon = null;
    target.tvTime = null;
  }
}
