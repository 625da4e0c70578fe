/*
 * Fills the authentication screen's fields from the layout by id, and gives four views a click
 * listener that forwards to the activity's onViewClicked. The constructor must run after the
 * layout is set. After unbind, the fifteen fields are null and those four views no longer answer
 * clicks; unbind may run only once.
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
 * Binds AuthenticationActivity's annotated views and routes their clicks to onViewClicked. unbind
 * reverses this.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private AuthenticationActivity target;

  /**
   * These four views are kept here only so unbind can remove their listeners after the activity's
   * own fields have been nulled.
   */
  private View btn1NextView;
  private View btn2NextView;
  private View btnBackView;
  private View imgBtnCheckView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up as a plain View first so the one object can be
    // cast into the field and also get a listener.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or has another type,
    // so a layout change breaks binding at once rather than at first use.
    target.edt1Name = Utils.findRequiredViewAsType(source, R.id.edt_1_name, "field 'edt1Name'", EditText.class);
    target.img1IcoName = Utils.findRequiredViewAsType(source, R.id.img_1_ico_name, "field 'img1IcoName'", ImageView.class);
    target.edt1Idcard = Utils.findRequiredViewAsType(source, R.id.edt_1_idcard, "field 'edt1Idcard'", EditText.class);
    target.img1IcoIdcard = Utils.findRequiredViewAsType(source, R.id.img_1_ico_idcard, "field 'img1IcoIdcard'", ImageView.class);
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
    target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
    btn1NextView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one's re-enable
    // post has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2Name = Utils.findRequiredViewAsType(source, R.id.tv_2_name, "field 'tv2Name'", TextView.class);
    target.tv2Idcard = Utils.findRequiredViewAsType(source, R.id.tv_2_idcard, "field 'tv2Idcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2_next, "field 'btn2Next' and method 'onViewClicked'");
    target.btn2Next = Utils.castView(view, R.id.btn_2_next, "field 'btn2Next'", TextView.class);
    btn2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The back bar goes to the same handler as the buttons; the clicked view is passed on
    // unchanged so the handler can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    AuthenticationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on every later call.
    this.target = null;

    target.edt1Name = null;
    target.img1IcoName = null;
    target.edt1Idcard = null;
    target.img1IcoIdcard = null;
    target.btnAgreement = null;
    target.btnYinsi = null;
    target.btn1Next = null;
    target.tv2Name = null;
    target.tv2Idcard = null;
    target.btn2Next = null;
    target.layout1 = null;
    target.layout2 = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.imgBtnCheck = null;

    // Listeners are removed through the saved views, since the target's fields were just nulled.
    btn1NextView.setOnClickListener(null);
    btn1NextView = null;
    btn2NextView.setOnClickListener(null);
    btn2NextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgBtnCheckView.setOnClickListener(null);
    imgBtnCheckView = null;
  }
}
