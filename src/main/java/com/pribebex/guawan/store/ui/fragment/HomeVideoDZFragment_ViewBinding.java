/*
 * Binds HomeVideoDZFragment's three view fields to views found by id in the given root, and clears
 * them again on unbind. findRequiredViewAsType throws an exception naming the field if a view is
 * absent or has another type.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.guawan.store.R;

public class HomeVideoDZFragment_ViewBinding implements Unbinder {
  private HomeVideoDZFragment target;

  public HomeVideoDZFragment_ViewBinding(HomeVideoDZFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeVideoDZFragment target = this.target;
    // unbind may run only once; because target is nulled here, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerview = null;
    target.layoutNoData = null;
  }
}
