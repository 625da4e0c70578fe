/*
 * Wires ChangePayPasswordActivity to its layout. Ten views get a listener that forwards the click
 * to onViewClicked: back, kefu, the phone's Delate, the SMS send button, the old and pay password
 * groups' see and Delate targets, ok and the captcha image. The other eleven views are only looked
 * up and assigned. Any missing id or mismatched view type makes a lookup throw, so the layout must
 * provide all twenty-one. unbind nulls every activity field and removes the ten listeners, and it
 * may run once.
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
 * Binds ChangePayPasswordActivity's annotated views and routes their clicks to onViewClicked.
 * unbind reverses this.
 */
public class ChangePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were cleared.
   */
  private ChangePayPasswordActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View btnBackView;
  private View btnKefuView;
  private View btnDelateView;
  private View btnVerificationView;
  private View btnOldPasswordseeView;
  private View btnOldPasswordDelateView;
  private View btnPayPasswordseeView;
  private View btnPayPasswordDelateView;
  private View btnOkView;
  private View imgPhotoCodeView;

  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order the activity declares its fields. The captcha input and image come last,
   * after btnOk.
   */
  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast into its activity field, stored, and given a listener
    // that calls onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks posted in the same frame as an
    // earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnKefu is bound as a LinearLayout, and the click goes to the same onViewClicked as every
    // other target.
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row uses the same ids and view types as BindPhoneActivity: img_ico_phone,
    // edt_phone and btn_delate.
    target.imgIcoPhone = Utils.findRequiredViewAsType(source, R.id.img_ico_phone, "field 'imgIcoPhone'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delate, "field 'btnDelate' and method 'onViewClicked'");
    target.btnDelate = Utils.castView(view, R.id.btn_delate, "field 'btnDelate'", ImageView.class);
    btnDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SMS-code row: icon and input are plain lookups, and only btnVerification gets a
    // listener.
    target.imgIcoVerification = Utils.findRequiredViewAsType(source, R.id.img_ico_verification, "field 'imgIcoVerification'", ImageView.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the old-password group, imgOldPasswordSee is bound before its clickable RelativeLayout,
    // and only the RelativeLayout receives clicks.
    target.imgIcoOldPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_old_password, "field 'imgIcoOldPassword'", ImageView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.imgOldPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_old_password_see, "field 'imgOldPasswordSee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee' and method 'onViewClicked'");
    target.btnOldPasswordsee = Utils.castView(view, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee'", RelativeLayout.class);
    btnOldPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group's Delate target is an ImageView with its own listener.
    view = Utils.findRequiredView(source, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate' and method 'onViewClicked'");
    target.btnOldPasswordDelate = Utils.castView(view, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate'", ImageView.class);
    btnOldPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay-password group repeats the old-password layout: icon, input, see ImageView,
    // clickable see RelativeLayout and clickable Delate.
    target.imgIcoPayPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_pay_password, "field 'imgIcoPayPassword'", ImageView.class);
    target.edtPayPassword = Utils.findRequiredViewAsType(source, R.id.edt_pay_password, "field 'edtPayPassword'", EditText.class);
    target.imgPayPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_pay_password_see, "field 'imgPayPasswordSee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_passwordsee, "field 'btnPayPasswordsee' and method 'onViewClicked'");
    target.btnPayPasswordsee = Utils.castView(view, R.id.btn_pay_passwordsee, "field 'btnPayPasswordsee'", RelativeLayout.class);
    btnPayPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_password_delate, "field 'btnPayPasswordDelate' and method 'onViewClicked'");
    target.btnPayPasswordDelate = Utils.castView(view, R.id.btn_pay_password_delate, "field 'btnPayPasswordDelate'", ImageView.class);
    btnPayPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnOk is bound before the captcha views, which are still required to exist.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The captcha input is a plain lookup. The image next to it is clickable and routed to
    // onViewClicked.
    target.edtPhotoCode = Utils.findRequiredViewAsType(source, R.id.edt_photo_code, "field 'edtPhotoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_photo_code, "field 'imgPhotoCode' and method 'onViewClicked'");
    target.imgPhotoCode = Utils.castView(view, R.id.img_photo_code, "field 'imgPhotoCode'", ImageView.class);
    imgPhotoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Clears all twenty-one activity fields in declaration order, so the activity no longer holds
    // the views.
    target.btnBack = null;
    target.btnKefu = null;
    target.imgIcoPhone = null;
    target.edtPhone = null;
    target.btnDelate = null;
    target.imgIcoVerification = null;
    target.edtVerification = null;
    target.btnVerification = null;
    target.imgIcoOldPassword = null;
    target.edtOldPassword = null;
    target.imgOldPasswordSee = null;
    target.btnOldPasswordsee = null;
    target.btnOldPasswordDelate = null;
    target.imgIcoPayPassword = null;
    target.edtPayPassword = null;
    target.imgPayPasswordSee = null;
    target.btnPayPasswordsee = null;
    target.btnPayPasswordDelate = null;
    target.btnOk = null;
    target.edtPhotoCode = null;
    target.imgPhotoCode = null;

    // Removes the ten listeners from the stored views, so no click reaches the activity after
    // unbind, then drops each stored view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnDelateView.setOnClickListener(null);
    btnDelateView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    btnOldPasswordseeView.setOnClickListener(null);
    btnOldPasswordseeView = null;
    btnOldPasswordDelateView.setOnClickListener(null);
    btnOldPasswordDelateView = null;
    btnPayPasswordseeView.setOnClickListener(null);
    btnPayPasswordseeView = null;
    btnPayPasswordDelateView.setOnClickListener(null);
    btnPayPasswordDelateView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    imgPhotoCodeView.setOnClickListener(null);
    imgPhotoCodeView = null;
  }
}
