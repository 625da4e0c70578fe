/*
 * For each bound id, the constructor finds the view under source, casts it to the field's type and
 * stores it in the matching BindPhoneActivity field. The five clickable views are also kept in
 * private fields and given a listener that forwards to onViewClicked. A missing id or a view of
 * another type makes the lookup throw, so the layout must hold all ten views. unbind clears the
 * activity's fields and the listeners, and it may run only once.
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

/**
 * Binds BindPhoneActivity's annotated views and routes their clicks to onViewClicked. unbind
 * reverses this.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the listeners it installed.
   */
  private View btnBackView;
  private View btnDelateView;
  private View imgPhotoCodeView;
  private View btnVerificationView;
  private View btnOkView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, between its lookup and its listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks posted in the same frame as an
    // earlier one, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept by the
    // binding.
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
    // Both views of the SMS-code row are fetched without a listener. Only the send button next to
    // them is clickable.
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
    // Bound last. Its enabled state is later driven by the activity's checkOk.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.btnBack = null;
    target.imgIcoPhone = null;
    target.edtPhone = null;
    target.btnDelate = null;
    target.edtPhotoCode = null;
    target.imgPhotoCode = null;
    target.imgIcoVerification = null;
    target.edtVerification = null;
    target.btnVerification = null;
    target.btnOk = null;

    // Removes each stored listener so no click reaches the activity after unbind, then drops the
    // stored view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelateView.setOnClickListener(null);
    btnDelateView = null;
    imgPhotoCodeView.setOnClickListener(null);
    imgPhotoCodeView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
