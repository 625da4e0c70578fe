/*
 * Connects GiftDetDialog's annotated fields to the view it supplies and sends clicks on the close
 * control to onViewClicked. Only the two-argument constructor exists, because the dialog binds
 * against its own pre-inflated view rather than a window. unbind nulls the fields and the close
 * listener, and throws if called twice.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GiftDetDialog_ViewBinding implements Unbinder {
  private GiftDetDialog target;

  /**
   * Keeps the close view so unbind can remove its listener after the dialog's field has been
   * nulled.
   */
  private View view2131230830;

  public GiftDetDialog_ViewBinding(final GiftDetDialog target, View source) {
    this.target = target;

    View view;
    // If btn_close is missing or is not a RelativeLayout, the lookup or the type check throws,
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view itself is not passed on.
        target.onViewClicked();
      }
    });
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.tvShuming = Utils.findRequiredViewAsType(source, R.id.tv_shuming, "field 'tvShuming'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDetDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvNeirong = null;
    target.tvShuming = null;
    target.tvTime = null;

    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
