/*
 * The single-argument constructor uses the activity's decor view as the source. The two-argument
 * constructor looks up each view by id and casts it into the target's field. For the three
 * clickable views, it also keeps the view and sets a debouncing listener. unbind clears the fields
 * and listeners, and works only once.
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
 * Binds RegisterAuthenticationActivity's annotated views and routes their clicks to
 * onViewClicked. unbind reverses this.
 */
public class RegisterAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private RegisterAuthenticationActivity target;

  /**
   * These three are kept only so unbind can detach their click listeners.
   */
  private View btnBackView;
  private View btn1NextView;
  private View imgBtnCheckView;

  public RegisterAuthenticationActivity_ViewBinding(RegisterAuthenticationActivity target) {
    // The decor view is the window's root, so every id in the content layout is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAuthenticationActivity_ViewBinding(final RegisterAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error raised when the
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap on next starts only one check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.edt1Name = Utils.findRequiredViewAsType(source, R.id.edt_1_name, "field 'edt1Name'", EditText.class);
    target.img1IcoName = Utils.findRequiredViewAsType(source, R.id.img_1_ico_name, "field 'img1IcoName'", ImageView.class);
    target.edt1Idcard = Utils.findRequiredViewAsType(source, R.id.edt_1_idcard, "field 'edt1Idcard'", EditText.class);
    target.img1IcoIdcard = Utils.findRequiredViewAsType(source, R.id.img_1_ico_idcard, "field 'img1IcoIdcard'", ImageView.class);
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
    target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
    btn1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_realname_check, "field 'imgBtnCheck' and method 'onViewClicked'");
    target.imgBtnCheck = Utils.castView(view, R.id.img_btn_realname_check, "field 'imgBtnCheck'", ImageView.class);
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
    RegisterAuthenticationActivity target = this.target;
    // Rejects a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.edt1Name = null;
    target.img1IcoName = null;
    target.edt1Idcard = null;
    target.img1IcoIdcard = null;
    target.btnAgreement = null;
    target.btnYinsi = null;
    target.btn1Next = null;
    target.imgBtnCheck = null;

    // Detaching the listeners drops their references to the target activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btn1NextView.setOnClickListener(null);
    btn1NextView = null;
    imgBtnCheckView.setOnClickListener(null);
    imgBtnCheckView = null;
  }
}
