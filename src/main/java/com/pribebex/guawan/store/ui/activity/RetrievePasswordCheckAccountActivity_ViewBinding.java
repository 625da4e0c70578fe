/*
 * Connects RetrievePasswordCheckAccountActivity's back button, account field and next button to
 * its fields. Taps on back and next go through debouncing listeners to onViewClicked, which tells
 * them apart by id. unbind may be called once; it nulls the three fields and removes both
 * listeners.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

/**
 * Binds RetrievePasswordCheckAccountActivity's annotated views and routes their clicks to
 * onViewClicked. unbind reverses this.
 */
public class RetrievePasswordCheckAccountActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: null means unbind has already run.
   */
  private RetrievePasswordCheckAccountActivity target;

  private View btnBackView;
  private View btnNextView;

  public RetrievePasswordCheckAccountActivity_ViewBinding(RetrievePasswordCheckAccountActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordCheckAccountActivity_ViewBinding(final RetrievePasswordCheckAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account field is only read on next, so it gets no listener.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordCheckAccountActivity target = this.target;
    // Calling unbind twice throws instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.edtAccount = null;
    target.btnNext = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
