/*
 * Wires a GameCollectChildAdapter.ViewHolder to the icon, check image, toggle container and name
 * views of an inflated item, looking each up by id through Utils.findRequiredViewAsType, which
 * fails at bind time if a view is missing or of the wrong type. unbind clears those four fields
 * again, and the target reference is kept only until then.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameCollectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameCollectChildAdapter.ViewHolder target;

  public GameCollectChildAdapter$ViewHolder_ViewBinding(GameCollectChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", RelativeLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  public void unbind() {
    GameCollectChildAdapter.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgSelect = null;
    target.btnSelect = null;
    target.tvGameName = null;
  }
}
