/*
 * Connects the views in LoginPhoneActivity's layout to its fields and sends the clicks of nine of
 * them, including the image code, to onViewClicked. The constructor finds each required id under
 * the source view, casts it to the field's declared type and stores it on the target. Each
 * clickable view is also kept in a private field here so its listener can be removed later. unbind
 * nulls the target fields and these private fields, removes every listener it set, and throws if
 * it is called twice.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

/**
 * Binds LoginPhoneActivity's views and routes the clicks of the back, image code, SMS code,
 * login, link and third-party sign-in views to onViewClicked. unbind reverses this.
 */
public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings have been released.
   */
  private LoginPhoneActivity target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners after it has nulled
   * the matching activity fields.
   */
  private View btnBackView;
  private View imgPhotoCodeView;
  private View btnVerificationView;
  private View btnLoginView;
  private View btnToAccountView;
  private View btnToRegisterView;
  private View btnQqLoginView;
  private View btnWxLoginView;
  private View btnYkLoginView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView or the
   * lookups will throw.
   */
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type throws at bind time, and the quoted text names the field in
   * the message.
   */
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain Views first, because the same View is needed for both the
    // listener and the private field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields with no click handler are found and cast in one call and are not kept here.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPhotoCode = Utils.findRequiredViewAsType(source, R.id.edt_photo_code, "field 'edtPhotoCode'", EditText.class);
    // The image view is clickable because tapping it makes onViewClicked load a new image code.
    view = Utils.findRequiredView(source, R.id.img_photo_code, "field 'imgPhotoCode' and method 'onViewClicked'");
    target.imgPhotoCode = Utils.castView(view, R.id.img_photo_code, "field 'imgPhotoCode'", ImageView.class);
    imgPhotoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
    // The SMS button's clicks go to onViewClicked, which checks the inputs before any code is
    // requested.
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_account, "field 'btnToAccount' and method 'onViewClicked'");
    target.btnToAccount = Utils.castView(view, R.id.btn_to_account, "field 'btnToAccount'", TextView.class);
    btnToAccountView = view;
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
    // The container gets no listener; the shared showThirdLogin helper only changes its
    // visibility.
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
    // The agreement views get no listener here; onCreate passes them to MCUtils.setAgreement.
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled private
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the layout's views.
    target.btnBack = null;
    target.edtPhone = null;
    target.edtPhotoCode = null;
    target.imgPhotoCode = null;
    target.edtVerification = null;
    target.btnVerification = null;
    target.btnLogin = null;
    target.btnToAccount = null;
    target.btnToRegister = null;
    target.layoutThird = null;
    target.btnQqLogin = null;
    target.btnWxLogin = null;
    target.btnYkLogin = null;
    target.btnAgreement = null;
    target.btnYinsi = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // back into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgPhotoCodeView.setOnClickListener(null);
    imgPhotoCodeView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnToAccountView.setOnClickListener(null);
    btnToAccountView = null;
    btnToRegisterView.setOnClickListener(null);
    btnToRegisterView = null;
    btnQqLoginView.setOnClickListener(null);
    btnQqLoginView = null;
    btnWxLoginView.setOnClickListener(null);
    btnWxLoginView = null;
    btnYkLoginView.setOnClickListener(null);
    btnYkLoginView = null;
  }
}
