/*
 * Connects BindQQDialog's annotated fields to its layout and routes clicks from the close, cancel
 * and OK controls to the dialog's onViewClicked, which tells them apart by id. The three clickable
 * views are kept in fields so unbind can detach their listeners. unbind nulls every bound field
 * and listener and throws if called again.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class BindQQDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private BindQQDialog target;

  private View view2131230823;

  private View view2131230830;

  private View view2131230890;

  public BindQQDialog_ViewBinding(BindQQDialog target) {
    // Uses the dialog window's decor view as the search root, so this only works after
    // setContentView, which BindQQDialog.onCreate calls before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BindQQDialog_ViewBinding(final BindQQDialog target, View source) {
    this.target = target;

    View view;
    // Any of these ids missing from the layout makes the lookup throw, with the quoted field and
    // method names in the message.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The QQ field gets no listener, so it is only assigned here and nulled in unbind.
    target.edtQq = Utils.findRequiredViewAsType(source, R.id.edt_qq, "field 'edtQq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindQQDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.edtQq = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Removing the listeners matters because each one captures the dialog, which would otherwise
    // stay reachable from its views.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
