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
 * Binds SettingNickname's fields to views under the window's decor view and sends clicks on the
 * back, clear and OK views to its onViewClicked. Debouncing listeners drop rapid repeat taps.
 * Lookups are required, so a missing or mistyped id fails at bind time. unbind clears the fields
 * and listeners, and may run only once.
 */
public class SettingNickname_ViewBinding implements Unbinder {
  private SettingNickname target;

  /**
   * Held so unbind can remove the click listeners from the three clickable views.
   */
  private View btnBackView;
  private View btnDelateNicknameView;
  private View btnOkView;

  public SettingNickname_ViewBinding(SettingNickname target) {
    // Searches from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNickname_ViewBinding(final SettingNickname target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so they are only found and cast.
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delate_nickname, "field 'btnDelateNickname' and method 'onViewClicked'");
    target.btnDelateNickname = Utils.castView(view, R.id.btn_delate_nickname, "field 'btnDelateNickname'", ImageView.class);
    btnDelateNicknameView = view;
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
  }

  @Override
  public void unbind() {
    SettingNickname target = this.target;
    // Clearing target before the rest means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoAccount = null;
    target.edtNickname = null;
    target.btnDelateNickname = null;
    target.btnOk = null;

    // Listeners are removed so the views no longer hold references into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelateNicknameView.setOnClickListener(null);
    btnDelateNicknameView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
