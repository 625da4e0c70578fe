/*
 * Connects the views in LoginAccountActivity's layout to its fields and sends the clicks of eight
 * of them to onViewClicked. The constructor finds each required id under the source view, casts it
 * to the field's declared type and stores it on the target. Each clickable view is also kept in a
 * private field here, so unbind can still reach it after the target's fields are cleared. unbind
 * nulls the target fields, removes the click listeners, and throws if it is called a second time.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

/**
 * Binds LoginAccountActivity's views and routes the clicks of the back, login, link and
 * third-party sign-in views to onViewClicked. unbind reverses this.
 */
public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value here means the bindings have already been released.
   */
  private LoginAccountActivity target;

  /**
   * Each of these fields holds a clickable view so its listener can be removed in unbind,
   * independent of the activity fields it also nulls.
   */
  private View btnBackView;
  private View btnLoginView;
  private View btnToPhoneView;
  private View btnToRegisterView;
  private View btnForgetPasswordView;
  private View btnQqLoginView;
  private View btnWxLoginView;
  private View btnYkLoginView;

  /**
   * Uses the window's decor view as the search root, so it only finds views after setContentView
   * has run.
   */
  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at bind time if the id is missing or has the wrong type, with the quoted
   * text naming the field in the message.
   */
  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and then cast in two steps, because the plain View is also needed
    // for the listener and for the private field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on login posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_phone, "field 'btnToPhone' and method 'onViewClicked'");
    target.btnToPhone = Utils.castView(view, R.id.btn_to_phone, "field 'btnToPhone'", TextView.class);
    btnToPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_register, "field 'btnToRegister' and method 'onViewClicked'");
    target.btnToRegister = Utils.castView(view, R.id.btn_to_register, "field 'btnToRegister'", TextView.class);
    btnToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", TextView.class);
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container gets no listener; showThirdLogin only changes its visibility.
    target.layoutThird = Utils.findRequiredViewAsType(source, R.id.layout_third, "field 'layoutThird'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_qq_login, "field 'btnQqLogin' and method 'onViewClicked'");
    target.btnQqLogin = Utils.castView(view, R.id.btn_qq_login, "field 'btnQqLogin'", TextView.class);
    btnQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "field 'btnWxLogin' and method 'onViewClicked'");
    target.btnWxLogin = Utils.castView(view, R.id.btn_wx_login, "field 'btnWxLogin'", TextView.class);
    btnWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yk_login, "field 'btnYkLogin' and method 'onViewClicked'");
    target.btnYkLogin = Utils.castView(view, R.id.btn_yk_login, "field 'btnYkLogin'", TextView.class);
    btnYkLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two agreement views get no listener here; onCreate passes them to MCUtils.setAgreement.
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases its references to the layout's views.
    target.btnBack = null;
    target.edtAccount = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.btnToPhone = null;
    target.btnToRegister = null;
    target.btnForgetPassword = null;
    target.layoutThird = null;
    target.btnQqLogin = null;
    target.btnWxLogin = null;
    target.btnYkLogin = null;
    target.btnAgreement = null;
    target.btnYinsi = null;

    // Each listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnToPhoneView.setOnClickListener(null);
    btnToPhoneView = null;
    btnToRegisterView.setOnClickListener(null);
    btnToRegisterView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnQqLoginView.setOnClickListener(null);
    btnQqLoginView = null;
    btnWxLoginView.setOnClickListener(null);
    btnWxLoginView = null;
    btnYkLoginView.setOnClickListener(null);
    btnYkLoginView = null;
  }
}
