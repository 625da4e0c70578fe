/*
 * Binds a recommended game row's icon, name and tag views, found by id in the given view and cast
 * to their types, onto a ViewHolder. unbind clears them.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class HomeH5RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeH5RecommendAdapter.ViewHolder target;

  public HomeH5RecommendAdapter$ViewHolder_ViewBinding(HomeH5RecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeH5RecommendAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, calling unbind a second time throws instead
    // of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvGameName = null;
    target.tvTag = null;
  }
}
