/*
 * Wires ChangePasswordActivity to its layout. Eight views get a listener that forwards the click
 * to onViewClicked: btnBack, btnOk, and each password group's Delate and see targets. The other
 * nine views are only looked up and assigned. Each lookup throws when the id is absent or the view
 * has another type, so the layout must provide all seventeen ids. unbind nulls every activity
 * field and removes the eight listeners, and a second unbind throws.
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
 * Binds ChangePasswordActivity's annotated views and routes their clicks to onViewClicked. unbind
 * reverses this.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were cleared.
   */
  private ChangePasswordActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View btnBackView;
  private View btnOkView;
  private View btnOldPasswordDelateView;
  private View btnOldPasswordseeView;
  private View btnNewPasswordDelateView;
  private View btnNewPasswordseeView;
  private View btnAgainPasswordDelateView;
  private View btnAgainPasswordseeView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in layout-field order: back and ok first, then the old, new and repeated password
   * groups, each with the same five views.
   */
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view follows the same three steps: find, cast into the activity field, then
    // install a listener that calls onViewClicked with the clicked view.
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
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Start of the old-password group: icon and input are plain lookups, followed by the clickable
    // Delate and see views.
    target.imgIcoOldPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_old_password, "field 'imgIcoOldPassword'", ImageView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate' and method 'onViewClicked'");
    target.btnOldPasswordDelate = Utils.castView(view, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate'", ImageView.class);
    btnOldPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable see target is bound as a RelativeLayout. The matching imgOldPasswordSee is a
    // separate ImageView with no listener.
    view = Utils.findRequiredView(source, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee' and method 'onViewClicked'");
    target.btnOldPasswordsee = Utils.castView(view, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee'", RelativeLayout.class);
    btnOldPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOldPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_old_password_see, "field 'imgOldPasswordSee'", ImageView.class);
    // The new-password group repeats the old-password pattern with its own ids.
    target.imgIcoNewPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_new_password, "field 'imgIcoNewPassword'", ImageView.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_new_password_delate, "field 'btnNewPasswordDelate' and method 'onViewClicked'");
    target.btnNewPasswordDelate = Utils.castView(view, R.id.btn_new_password_delate, "field 'btnNewPasswordDelate'", ImageView.class);
    btnNewPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the old password, the see target is a RelativeLayout and imgNewPasswordsee below is
    // a separate ImageView.
    view = Utils.findRequiredView(source, R.id.btn_new_passwordsee, "field 'btnNewPasswordsee' and method 'onViewClicked'");
    target.btnNewPasswordsee = Utils.castView(view, R.id.btn_new_passwordsee, "field 'btnNewPasswordsee'", RelativeLayout.class);
    btnNewPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNewPasswordsee = Utils.findRequiredViewAsType(source, R.id.img_new_passwordsee, "field 'imgNewPasswordsee'", ImageView.class);
    // The repeated-password group follows the same five-view pattern.
    target.imgIcoAgainPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_again_password, "field 'imgIcoAgainPassword'", ImageView.class);
    target.edtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_again_password_delate, "field 'btnAgainPasswordDelate' and method 'onViewClicked'");
    target.btnAgainPasswordDelate = Utils.castView(view, R.id.btn_again_password_delate, "field 'btnAgainPasswordDelate'", ImageView.class);
    btnAgainPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view. The ImageView bound after it has no listener.
    view = Utils.findRequiredView(source, R.id.btn_again_passwordsee, "field 'btnAgainPasswordsee' and method 'onViewClicked'");
    target.btnAgainPasswordsee = Utils.castView(view, R.id.btn_again_passwordsee, "field 'btnAgainPasswordsee'", RelativeLayout.class);
    btnAgainPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAgainPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_again_password_see, "field 'imgAgainPasswordSee'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Clears all seventeen activity fields so the activity no longer holds the views.
    target.btnBack = null;
    target.btnOk = null;
    target.imgIcoOldPassword = null;
    target.edtOldPassword = null;
    target.btnOldPasswordDelate = null;
    target.btnOldPasswordsee = null;
    target.imgOldPasswordSee = null;
    target.imgIcoNewPassword = null;
    target.edtNewPassword = null;
    target.btnNewPasswordDelate = null;
    target.btnNewPasswordsee = null;
    target.imgNewPasswordsee = null;
    target.imgIcoAgainPassword = null;
    target.edtAgainPassword = null;
    target.btnAgainPasswordDelate = null;
    target.btnAgainPasswordsee = null;
    target.imgAgainPasswordSee = null;

    // Removes the eight listeners from the stored views, so no click reaches the activity after
    // unbind, then drops each stored view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnOldPasswordDelateView.setOnClickListener(null);
    btnOldPasswordDelateView = null;
    btnOldPasswordseeView.setOnClickListener(null);
    btnOldPasswordseeView = null;
    btnNewPasswordDelateView.setOnClickListener(null);
    btnNewPasswordDelateView = null;
    btnNewPasswordseeView.setOnClickListener(null);
    btnNewPasswordseeView = null;
    btnAgainPasswordDelateView.setOnClickListener(null);
    btnAgainPasswordDelateView = null;
    btnAgainPasswordseeView.setOnClickListener(null);
    btnAgainPasswordseeView = null;
  }
}
