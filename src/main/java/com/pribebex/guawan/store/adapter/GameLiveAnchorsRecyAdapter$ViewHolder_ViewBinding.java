/*
 * Finds the four views of a streamer row in the row's view and stores them in the holder's fields.
 * It throws an exception naming the field if any id is missing or has another type. unbind nulls
 * the fields and throws if the bindings were already cleared.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameLiveAnchorsRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameLiveAnchorsRecyAdapter.ViewHolder target;

  /**
   * Runs once per holder, before any of these fields is read when the row is bound.
   */
  public GameLiveAnchorsRecyAdapter$ViewHolder_ViewBinding(GameLiveAnchorsRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.imgLiveState = Utils.findRequiredViewAsType(source, R.id.img_livestate, "field 'imgLiveState'", NiceImageView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GameLiveAnchorsRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgLiveState = null;
    target.layoutView = null;
    target.tvName = null;
  }
}
