/*
 * Connects GameDetailNewsView to its layout. The "more" RelativeLayout gets a debounced click
 * listener that calls the view's onViewClicked, and the news RecyclerView field is filled in.
 */
package com.pribebex.guawan.store.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GameDetailNewsView_ViewBinding implements Unbinder {
  private GameDetailNewsView target;

  private View rlLivesMoreView;

  public GameDetailNewsView_ViewBinding(GameDetailNewsView target) {
    this(target, target);
  }

  public GameDetailNewsView_ViewBinding(final GameDetailNewsView target, View source) {
    this.target = target;

    View view;
    // Both lookups are required. If the layout lacks either id, or a view has a different type,
    // the library throws IllegalStateException and the view cannot be built.
    view = Utils.findRequiredView(source, R.id.rl_lives_more, "field 'rlLivesMore' and method 'onViewClicked'");
    target.rlLivesMore = Utils.castView(view, R.id.rl_lives_more, "field 'rlLivesMore'", RelativeLayout.class);
    rlLivesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewGameDetailNews = Utils.findRequiredViewAsType(source, R.id.recyclerview_gamedetail_news, "field 'recyclerviewGameDetailNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameDetailNewsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLivesMore = null;
    target.recyclerviewGameDetailNews = null;

    rlLivesMoreView.setOnClickListener(null);
    rlLivesMoreView = null;
  }
}
