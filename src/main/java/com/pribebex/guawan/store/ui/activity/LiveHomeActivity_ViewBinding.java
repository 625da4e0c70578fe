/*
 * Connects LiveHomeActivity to its layout. It finds the back view by id, stores it in the
 * activity's rlBack field and attaches a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind clears that field, removes the listener, and may run only once.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class LiveHomeActivity_ViewBinding implements Unbinder {
  private LiveHomeActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view7f08028d;

  public LiveHomeActivity_ViewBinding(LiveHomeActivity target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveHomeActivity_ViewBinding(final LiveHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f08028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHomeActivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;

    view7f08028d.setOnClickListener(null);
    view7f08028d = null;
  }
}
