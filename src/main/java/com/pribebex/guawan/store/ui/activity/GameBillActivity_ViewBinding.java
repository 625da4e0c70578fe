/*
 * Connects GameBillActivity's annotated fields to views in its layout and sends btn_back clicks to
 * the activity's onViewClicked. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor looks up each required id, checks it against the field's type
 * and stores it on the target. unbind reverses this by clearing the fields and the click listener,
 * and it may only be called once.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.guawan.store.R;

public class GameBillActivity_ViewBinding implements Unbinder {
  private GameBillActivity target;

  /**
   * Keeps the back-button view so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131230820;

  public GameBillActivity_ViewBinding(GameBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameBillActivity_ViewBinding(final GameBillActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the view is needed both for the field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230820 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.RecyclerViewBill = Utils.findRequiredViewAsType(source, R.id.RecyclerView_bill, "field 'RecyclerViewBill'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameBillActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.RecyclerViewBill = null;
    target.layoutNoData = null;
    target.tvPrice = null;
    target.layoutPrice = null;
    target.smartRefresh = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
