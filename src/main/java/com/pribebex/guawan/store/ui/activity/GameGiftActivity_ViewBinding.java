/*
 * Connects GameGiftActivity to its layout. It looks up the back and gift-list views by id, stores
 * them in the activity's fields, and gives each one a DebouncingOnClickListener that forwards to
 * onViewClicked. The clicked views are also kept here so unbind can remove their listeners and
 * clear the activity's fields.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GameGiftActivity_ViewBinding implements Unbinder {
  private GameGiftActivity target;

  /**
   * These two fields keep the clicked views so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view7f08028d;

  private View view7f080353;

  public GameGiftActivity_ViewBinding(GameGiftActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GameGiftActivity_ViewBinding(final GameGiftActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for ButterKnife's error if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f08028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_gift, "field 'tvMyGift' and method 'onViewClicked'");
    target.tvMyGift = Utils.castView(view, R.id.tv_my_gift, "field 'tvMyGift'", TextView.class);
    view7f080353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameGiftActivity target = this.target;
    // Unbinding is allowed once; nulling target makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvMyGift = null;

    view7f08028d.setOnClickListener(null);
    view7f08028d = null;
    view7f080353.setOnClickListener(null);
    view7f080353 = null;
  }
}
