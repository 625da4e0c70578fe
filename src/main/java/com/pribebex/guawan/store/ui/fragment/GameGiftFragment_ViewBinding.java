/*
 * Fills GameGiftFragment's list, refresh layout and no-data view fields from the inflated layout
 * by id, and clears them in unbind. Each view is required, so a missing id or a wrong type makes
 * binding fail at once.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.guawan.store.R;

public class GameGiftFragment_ViewBinding implements Unbinder {
  private GameGiftFragment target;

  @UiThread
  public GameGiftFragment_ViewBinding(GameGiftFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view is missing or of
    // another type.
    target.homeGiftList = Utils.findRequiredViewAsType(source, R.id.home_gift_list, "field 'homeGiftList'", ExpandableListView.class);
    target.sfLayout = Utils.findRequiredViewAsType(source, R.id.sf_layout, "field 'sfLayout'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameGiftFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGiftList = null;
    target.sfLayout = null;
    target.layoutNoData = null;
  }
}
