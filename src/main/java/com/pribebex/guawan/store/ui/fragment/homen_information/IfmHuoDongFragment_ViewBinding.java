/*
 * Binds an IfmHuoDongFragment to its layout: the constructor looks up the list, the refresh layout
 * and the no-data text by id in the given root view and stores them in the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.pribebex.guawan.store.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.guawan.store.R;

public class IfmHuoDongFragment_ViewBinding implements Unbinder {
  private IfmHuoDongFragment target;

  @UiThread
  public IfmHuoDongFragment_ViewBinding(IfmHuoDongFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IfmHuoDongFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.layoutNoData = null;
  }
}
