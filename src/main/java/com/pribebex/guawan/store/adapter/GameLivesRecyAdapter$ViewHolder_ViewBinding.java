/*
 * Connects the four views of one live-stream list row to the matching fields of its view holder,
 * looking each up by resource id. The constructor fills the fields, and unbind sets them back to
 * null.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameLivesRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameLivesRecyAdapter.ViewHolder target;

  public GameLivesRecyAdapter$ViewHolder_ViewBinding(GameLivesRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view there is not of the given
    // class, so a layout change surfaces when the holder is created.
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgLiveState = Utils.findRequiredViewAsType(source, R.id.img_livestate, "field 'imgLiveState'", NiceImageView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    GameLivesRecyAdapter.ViewHolder target = this.target;
    // Binding is one-shot: target is cleared before the fields, so a second unbind call reaches
    // this check and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiveBg = null;
    target.tvName = null;
    target.imgLiveState = null;
    target.ivHeadimg = null;
  }
}
