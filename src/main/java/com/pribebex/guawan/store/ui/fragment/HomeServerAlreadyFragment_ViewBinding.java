/*
 * Butter Knife binding for HomeServerAlreadyFragment: the constructor assigns its list, refresh
 * layout and no-data text fields from the given root, and unbind nulls them; the fragment's code
 * reads those fields, so it needs this binding first.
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

public class HomeServerAlreadyFragment_ViewBinding implements Unbinder {
  private HomeServerAlreadyFragment target;

  @UiThread
  public HomeServerAlreadyFragment_ViewBinding(HomeServerAlreadyFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class, quoting the field
    // name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServerAlreadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvNoData = null;
  }
}
