/*
 * Binds GameHomeLiveRoomView's "more" container and live-room list, sends debounced clicks on the
 * container to onViewClicked, and clears both on unbind.
 */
package com.pribebex.guawan.store.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GameHomeLiveRoomView_ViewBinding implements Unbinder {
  private GameHomeLiveRoomView target;

  private View rlLiveroomMoreView;

  public GameHomeLiveRoomView_ViewBinding(GameHomeLiveRoomView target) {
    this(target, target);
  }

  public GameHomeLiveRoomView_ViewBinding(final GameHomeLiveRoomView target, View source) {
    this.target = target;

    View view;
    // The container reference is kept in rlLiveroomMoreView because unbind nulls the target's
    // field before it removes the listener. A missing or wrongly typed view throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_liveroom_more, "field 'rlLiveroomMore' and method 'onViewClicked'");
    target.rlLiveroomMore = Utils.castView(view, R.id.rl_liveroom_more, "field 'rlLiveroomMore'", RelativeLayout.class);
    rlLiveroomMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewLiveRoom = Utils.findRequiredViewAsType(source, R.id.recyclerview_live_room, "field 'recyclerviewLiveRoom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameHomeLiveRoomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLiveroomMore = null;
    target.recyclerviewLiveRoom = null;

    rlLiveroomMoreView.setOnClickListener(null);
    rlLiveroomMoreView = null;
  }
}
