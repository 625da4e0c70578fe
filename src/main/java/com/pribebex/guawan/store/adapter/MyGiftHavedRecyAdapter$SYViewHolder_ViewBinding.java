/*
 * Looks up the seven views of a received-gift row by id, stores them in the given SYViewHolder,
 * and nulls each of them on unbind. The constructor has to run with the row's root view before the
 * holder touches any field. A second unbind call throws, because target is already null.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class MyGiftHavedRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyGiftHavedRecyAdapter.SYViewHolder target;

  @UiThread
  public MyGiftHavedRecyAdapter$SYViewHolder_ViewBinding(MyGiftHavedRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another class;
    // imgIcon must be a NiceImageView for the rounding done in the holder.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_time, "field 'tvGiftTime'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.tvCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_code_hint, "field 'tvCodeHint'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivHaveget = Utils.findRequiredViewAsType(source, R.id.iv_haveget, "field 'ivHaveget'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftHavedRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvGiftName = null;
    target.tvGiftTime = null;
    target.btnCopy = null;
    target.tvCodeHint = null;
    target.tvCode = null;
    target.ivHaveget = null;
  }
}
