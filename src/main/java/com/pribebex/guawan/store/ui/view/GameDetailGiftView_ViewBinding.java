/*
 * Binds GameDetailGiftView's "more" container and gift list to their layout views and forwards
 * container clicks to the view's onViewClicked; unbind undoes this once.
 */
package com.pribebex.guawan.store.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GameDetailGiftView_ViewBinding implements Unbinder {
  private GameDetailGiftView target;

  private View rlLivesMoreView;

  public GameDetailGiftView_ViewBinding(GameDetailGiftView target) {
    this(target, target);
  }

  public GameDetailGiftView_ViewBinding(final GameDetailGiftView target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so the reference stays here for unbind after the target's field is
    // nulled. A missing id or a non-RelativeLayout view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_lives_more, "field 'rlLivesMore' and method 'onViewClicked'");
    target.rlLivesMore = Utils.castView(view, R.id.rl_lives_more, "field 'rlLivesMore'", RelativeLayout.class);
    rlLivesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewGameDetailGift = Utils.findRequiredViewAsType(source, R.id.recyclerview_gamedetail_gift, "field 'recyclerviewGameDetailGift'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameDetailGiftView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLivesMore = null;
    target.recyclerviewGameDetailGift = null;

    rlLivesMoreView.setOnClickListener(null);
    rlLivesMoreView = null;
  }
}
