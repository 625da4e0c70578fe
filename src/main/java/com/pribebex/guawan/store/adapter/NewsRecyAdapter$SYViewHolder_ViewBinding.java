/*
 * Generated ButterKnife binding for the plain news row holder. It fills the time, rounded
 * thumbnail and message fields from the item view, and unbind clears those fields along with the
 * stored target.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class NewsRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private NewsRecyAdapter.SYViewHolder target;

  public NewsRecyAdapter$SYViewHolder_ViewBinding(NewsRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRecyAdapter.SYViewHolder target = this.target;
    // A repeat unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imgIcon = null;
    target.tvMsg = null;
  }
}
