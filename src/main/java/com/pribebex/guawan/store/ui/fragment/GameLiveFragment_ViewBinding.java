/*
 * Looks up six views in a fragment's root view and stores them in the fragment's fields, then
 * clears those fields on unbind. The constructor must run with the inflated layout before the
 * fields are read, and unbind can succeed once per binding.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameLiveFragment_ViewBinding implements Unbinder {
  private GameLiveFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has a different type.
   */
  public GameLiveFragment_ViewBinding(GameLiveFragment target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", NiceImageView.class);
    target.recyclerviewAnchors = Utils.findRequiredViewAsType(source, R.id.recyclerview_anchors, "field 'recyclerviewAnchors'", RecyclerView.class);
    target.recyclerviewLives = Utils.findRequiredViewAsType(source, R.id.recyclerview_lives, "field 'recyclerviewLives'", RecyclerView.class);
    target.llAllLives = Utils.findRequiredViewAsType(source, R.id.ll_all_lives, "field 'llAllLives'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameLiveFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.ivBanner = null;
    target.recyclerviewAnchors = null;
    target.recyclerviewLives = null;
    target.llAllLives = null;
    target.smartRefresh = null;
    target.tvNoData = null;
  }
}
