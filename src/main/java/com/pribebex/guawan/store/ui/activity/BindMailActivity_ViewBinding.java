/*
 * Connects BindMailActivity's twelve annotated fields to the views in its layout by id. Five of
 * them also get a click listener that forwards to onViewClicked, where the id decides the action.
 * Create it only after the layout is set. unbind nulls the fields and removes the five listeners,
 * and may be called once.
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

import com.jyn.vcview.VerificationCodeView;
import com.pribebex.guawan.store.R;

/**
 * Binds BindMailActivity's annotated views and routes their clicks to onViewClicked. unbind
 * reverses this.
 */
public class BindMailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as spent.
   */
  private BindMailActivity target;

  /**
   * The five clickable views are saved so unbind can still reach them after the activity's fields
   * are cleared.
   */
  private View btnBackView;
  private View imgPhotoCodeView;
  private View btn1NextView;
  private View tv2TimeView;
  private View btn2NextView;

  /**
   * Searches from the window's decor view, so every view in the window is visible to the lookups,
   * and the content must already be set.
   */
  public BindMailActivity_ViewBinding(BindMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMailActivity_ViewBinding(final BindMailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up as View and then cast, so one lookup serves both the field and
    // the listener; a wrong type throws with the field name.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Debouncing drops a second tap that arrives before the first one's re-enable post runs, so
    // back is not handled twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edt1Mail = Utils.findRequiredViewAsType(source, R.id.edt_1_mail, "field 'edt1Mail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_photo_code, "field 'imgPhotoCode' and method 'onViewClicked'");
    target.imgPhotoCode = Utils.castView(view, R.id.img_photo_code, "field 'imgPhotoCode'", ImageView.class);
    imgPhotoCodeView = view;
    // Taps on the captcha image reach onViewClicked, which requests a new captcha.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhotoCode = Utils.findRequiredViewAsType(source, R.id.edt_photo_code, "field 'edtPhotoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
    target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
    btn1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2Mail = Utils.findRequiredViewAsType(source, R.id.tv_2_mail, "field 'tv2Mail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_2_time, "field 'tv2Time' and method 'onViewClicked'");
    target.tv2Time = Utils.castView(view, R.id.tv_2_time, "field 'tv2Time'", TextView.class);
    tv2TimeView = view;
    // Forwarded like the buttons; while the activity's countdown keeps the label disabled, taps
    // never reach this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_2_next, "field 'btn2Next' and method 'onViewClicked'");
    target.btn2Next = Utils.castView(view, R.id.btn_2_next, "field 'btn2Next'", TextView.class);
    btn2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here; the activity watches this view through its own code-finish listener.
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCodeView'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    BindMailActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.edt1Mail = null;
    target.imgPhotoCode = null;
    target.edtPhotoCode = null;
    target.btn1Next = null;
    target.tv2Mail = null;
    target.tv2Time = null;
    target.layout1 = null;
    target.layout2 = null;
    target.btn2Next = null;
    target.verificationCodeView = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgPhotoCodeView.setOnClickListener(null);
    imgPhotoCodeView = null;
    btn1NextView.setOnClickListener(null);
    btn1NextView = null;
    tv2TimeView.setOnClickListener(null);
    tv2TimeView = null;
    btn2NextView.setOnClickListener(null);
    btn2NextView = null;
  }
}
