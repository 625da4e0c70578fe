/*
 * Finds the four views of a home live-stream row in the row's view and stores them in the holder's
 * fields. It throws if any id is missing or has another view type. unbind clears the fields and
 * throws if it is called a second time.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameHomeLivesRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameHomeLivesRecyAdapter.ViewHolder target;

  /**
   * Runs once per holder, before onBindViewHolder reads any of these fields.
   */
  public GameHomeLivesRecyAdapter$ViewHolder_ViewBinding(GameHomeLivesRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgLiveState = Utils.findRequiredViewAsType(source, R.id.img_livestate, "field 'imgLiveState'", NiceImageView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    GameHomeLivesRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiveBg = null;
    target.tvName = null;
    target.imgLiveState = null;
    target.ivHeadimg = null;
  }
}
