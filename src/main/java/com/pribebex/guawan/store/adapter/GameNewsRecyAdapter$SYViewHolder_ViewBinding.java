/*
 * Connects the icon, title and time views of one news list row to the matching fields of its view
 * holder by resource id. The constructor fills the fields and unbind clears them.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameNewsRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameNewsRecyAdapter.SYViewHolder target;

  public GameNewsRecyAdapter$SYViewHolder_ViewBinding(GameNewsRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GameNewsRecyAdapter.SYViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind throws rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
