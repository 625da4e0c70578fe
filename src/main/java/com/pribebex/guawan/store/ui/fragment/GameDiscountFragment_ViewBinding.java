/*
 * Fills GameDiscountFragment's three view fields from the inflated layout by id, and nulls them
 * again in unbind. Each lookup is required, so a view that is missing or of the wrong type fails
 * at bind time, not later when the field is used.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.guawan.store.R;

public class GameDiscountFragment_ViewBinding implements Unbinder {
  private GameDiscountFragment target;

  @UiThread
  public GameDiscountFragment_ViewBinding(GameDiscountFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDiscountFragment target = this.target;
    // unbind works only once. Because target is cleared below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvNoData = null;
  }
}
