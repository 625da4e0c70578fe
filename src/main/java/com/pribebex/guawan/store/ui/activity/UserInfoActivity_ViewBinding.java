/*
 * Connects UserInfoActivity's sixteen annotated fields to views found under a root view. Taps on
 * nine rows go to its single onViewClicked, which tells them apart by view id: back, nickname,
 * phone, mail, QQ, real name, password, pay password and logout. Each clickable view is saved in a
 * private field. unbind may be called once; it nulls the activity's fields, then uses the saved
 * views to strip their listeners.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

/**
 * Binds UserInfoActivity's annotated views and routes the clicks of its entries to
 * onViewClicked. unbind reverses this.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private UserInfoActivity target;

  /**
   * One saved view per clickable row, nine in all, so unbind can detach each listener after the
   * activity's fields are gone.
   */
  private View btnBackView;
  private View btnNicknameView;
  private View btnPhoneView;
  private View btnMailView;
  private View btnQqView;
  private View btnRealNameView;
  private View btnPasswordView;
  private View btnPayPasswordView;
  private View btnLogoutView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_back is missing; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the view found is not a RelativeLayout, so a changed layout type fails at
    // bind time.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debounced listener drops a rapid second tap, so a double tap cannot open the same edit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like the avatar are found and cast in one call, and no view is saved for
    // them.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onViewClicked'");
    target.btnNickname = Utils.castView(view, R.id.btn_nickname, "field 'btnNickname'", RelativeLayout.class);
    btnNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nickname and account texts are bound together with no listeners; only the enclosing rows are
    // clickable.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // The phone row follows the same pattern of finding, casting, saving the view and forwarding
    // the tap as the rows above.
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mail, "field 'btnMail' and method 'onViewClicked'");
    target.btnMail = Utils.castView(view, R.id.btn_mail, "field 'btnMail'", RelativeLayout.class);
    btnMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    // The QQ row's tap always reaches onViewClicked; whether a dialog opens is decided there.
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", RelativeLayout.class);
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_real_name, "field 'btnRealName' and method 'onViewClicked'");
    target.btnRealName = Utils.castView(view, R.id.btn_real_name, "field 'btnRealName'", RelativeLayout.class);
    btnRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // The password and pay-password rows have no paired text view, so nothing else is bound next
    // to them.
    view = Utils.findRequiredView(source, R.id.btn_password, "field 'btnPassword' and method 'onViewClicked'");
    target.btnPassword = Utils.castView(view, R.id.btn_password, "field 'btnPassword'", RelativeLayout.class);
    btnPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_password, "field 'btnPayPassword' and method 'onViewClicked'");
    target.btnPayPassword = Utils.castView(view, R.id.btn_pay_password, "field 'btnPayPassword'", RelativeLayout.class);
    btnPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout is a TextView rather than a RelativeLayout row, but it is routed to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws rather than running into the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity fields are cleared, including display-only ones that never had
    // listeners.
    target.btnBack = null;
    target.imgHead = null;
    target.btnNickname = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.btnPhone = null;
    target.tvPhone = null;
    target.btnMail = null;
    target.tvMail = null;
    target.btnQq = null;
    target.tvQq = null;
    target.btnRealName = null;
    target.tvRealName = null;
    target.btnPassword = null;
    target.btnPayPassword = null;
    target.btnLogout = null;

    // Detaching the listeners frees the anonymous classes that capture target, so the views stop
    // keeping the activity alive.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNicknameView.setOnClickListener(null);
    btnNicknameView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMailView.setOnClickListener(null);
    btnMailView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    btnRealNameView.setOnClickListener(null);
    btnRealNameView = null;
    btnPasswordView.setOnClickListener(null);
    btnPasswordView = null;
    btnPayPasswordView.setOnClickListener(null);
    btnPayPasswordView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
