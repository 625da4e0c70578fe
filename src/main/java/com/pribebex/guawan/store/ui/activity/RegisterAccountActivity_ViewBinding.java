/*
 * Connects RegisterAccountActivity to its layout. Each annotated field is filled with the view of
 * the same id found under a root view, and five of those views get click listeners that all
 * forward to onViewClicked. The clickable views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields. A binding is made in the constructor and can be
 * undone only once.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RegisterAccountActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View btnBackView;
  private View btnNextView;
  private View btnToPhoneView;
  private View imgPhotoCodeView;
  private View imgBtnCheckView;

  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // Without an explicit root, the window's decor view is searched, since it holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.imgIcoPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_password, "field 'imgIcoPassword'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.imgIcoPasswordAgn = Utils.findRequiredViewAsType(source, R.id.img_ico_password_agn, "field 'imgIcoPasswordAgn'", ImageView.class);
    target.edtPasswordAgn = Utils.findRequiredViewAsType(source, R.id.edt_password_agn, "field 'edtPasswordAgn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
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
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_photo_code, "field 'imgPhotoCode' and method 'onViewClicked'");
    target.imgPhotoCode = Utils.castView(view, R.id.img_photo_code, "field 'imgPhotoCode'", ImageView.class);
    imgPhotoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhotoCode = Utils.findRequiredViewAsType(source, R.id.edt_photo_code, "field 'edtPhotoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_check, "field 'imgBtnCheck' and method 'onViewClicked'");
    target.imgBtnCheck = Utils.castView(view, R.id.img_btn_check, "field 'imgBtnCheck'", ImageView.class);
    imgBtnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAccountActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.btnBack = null;
    target.imgIcoAccount = null;
    target.edtAccount = null;
    target.imgIcoPassword = null;
    target.edtPassword = null;
    target.imgIcoPasswordAgn = null;
    target.edtPasswordAgn = null;
    target.btnNext = null;
    target.btnToPhone = null;
    target.btnYinsi = null;
    target.btnAgreement = null;
    target.imgPhotoCode = null;
    target.edtPhotoCode = null;
    target.imgBtnCheck = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // target activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnToPhoneView.setOnClickListener(null);
    btnToPhoneView = null;
    imgPhotoCodeView.setOnClickListener(null);
    imgPhotoCodeView = null;
    imgBtnCheckView.setOnClickListener(null);
    imgBtnCheckView = null;
  }
}
