/*
 * Connects CashBackActivity's annotated fields to views found by id in a source view, which
 * defaults to the activity window's decor view. It also routes back-button clicks to onViewClicked
 * through ButterKnife's DebouncingOnClickListener. unbind reverses this by nulling every bound
 * field and removing the click listener, and it may run only once per binding.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class CashBackActivity_ViewBinding implements Unbinder {
  private CashBackActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnBackView;

  public CashBackActivity_ViewBinding(CashBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashBackActivity_ViewBinding(final CashBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, so every id bound here
    // must exist in the layout set before binding.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    // The debouncing listener ignores clicks that follow an earlier one before the main thread
    // re-enables clicking, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listFanli = Utils.findRequiredViewAsType(source, R.id.list_fanli, "field 'listFanli'", RecyclerView.class);
    target.listZhekou = Utils.findRequiredViewAsType(source, R.id.list_zhekou, "field 'listZhekou'", RecyclerView.class);
    target.listBind = Utils.findRequiredViewAsType(source, R.id.list_bind, "field 'listBind'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.layoutFanLi = Utils.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layoutFanLi'", LinearLayout.class);
    target.layoutCCZhekou = Utils.findRequiredViewAsType(source, R.id.layout_CCzhekou, "field 'layoutCCZhekou'", LinearLayout.class);
    target.layoutBBZhekou = Utils.findRequiredViewAsType(source, R.id.layout_BBzhekou, "field 'layoutBBZhekou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashBackActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineview = null;
    target.btnBack = null;
    target.listFanli = null;
    target.listZhekou = null;
    target.listBind = null;
    target.layoutNoData = null;
    target.layoutFanLi = null;
    target.layoutCCZhekou = null;
    target.layoutBBZhekou = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
