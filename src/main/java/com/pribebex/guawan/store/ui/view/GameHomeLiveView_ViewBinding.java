/*
 * Attaches GameHomeLiveView's "more" container and anchor grid to their layout views and routes
 * debounced container clicks to the view's onViewClicked.
 */
package com.pribebex.guawan.store.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GameHomeLiveView_ViewBinding implements Unbinder {
  private GameHomeLiveView target;

  private View rlLivesMoreView;

  public GameHomeLiveView_ViewBinding(GameHomeLiveView target) {
    this(target, target);
  }

  public GameHomeLiveView_ViewBinding(final GameHomeLiveView target, View source) {
    this.target = target;

    View view;
    // Fetched once as a View, then cast and also kept here so unbind can still reach it. An absent
    // or wrongly typed view makes the library throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_lives_more, "field 'rlLivesMore' and method 'onViewClicked'");
    target.rlLivesMore = Utils.castView(view, R.id.rl_lives_more, "field 'rlLivesMore'", RelativeLayout.class);
    rlLivesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewHomeAnchors = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_anchors, "field 'recyclerviewHomeAnchors'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameHomeLiveView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLivesMore = null;
    target.recyclerviewHomeAnchors = null;

    rlLivesMoreView.setOnClickListener(null);
    rlLivesMoreView = null;
  }
}
