/*
 * Connects VerifyCardIdActivity's fields to views in its layout and sends clicks from six of those
 * views to the activity's single onViewClicked handler. The constructor finds each required view
 * by id under the source view, checks its type and assigns it to the target field. Each clickable
 * view is also kept in one of the view fields, so unbind can detach its listener. unbind then
 * clears every target field and listener, and calling it a second time throws.
 */
package com.pribebex.guawan.store.ui.activity.balancedraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class VerifyCardIdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private VerifyCardIdActivity target;

  /**
   * Each of these view fields keeps a view that got a click listener, so unbind can remove that
   * listener after the target's own fields have been nulled.
   */
  private View view2131230826;

  private View view2131230829;

  private View view2131230793;

  private View view2131230776;

  private View view2131230777;

  private View view2131230825;

  public VerifyCardIdActivity_ViewBinding(VerifyCardIdActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set;
    // any id missing from it makes the lookup throw and names the field in the message.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCardIdActivity_ViewBinding(final VerifyCardIdActivity target, View source) {
    this.target = target;

    View view;
    target.llVerifyPhone = Utils.findRequiredViewAsType(source, R.id.ll_verifyphone, "field 'llVerifyPhone'", LinearLayout.class);
    // The view is looked up once and then used twice: castView checks its type and assigns the
    // field, and the same object is stored for listener removal. The message string names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_verifyphone_tips, "field 'llVerifyPhoneTips' and method 'onViewClicked'");
    target.llVerifyPhoneTips = Utils.castView(view, R.id.ll_verifyphone_tips, "field 'llVerifyPhoneTips'", LinearLayout.class);
    view2131230826 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding, so a quick double
    // tap on these controls reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onViewClicked must tell the controls apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.llVerifyEmail = Utils.findRequiredViewAsType(source, R.id.ll_verifyemail, "field 'llVerifyEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_verifyemail_tips, "field 'llVerifyEmailTips' and method 'onViewClicked'");
    target.llVerifyEmailTips = Utils.castView(view, R.id.ll_verifyemail_tips, "field 'llVerifyEmailTips'", LinearLayout.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_verifycardid_code, "field 'imgVerifyCardIdCode' and method 'onViewClicked'");
    target.imgVerifyCardIdCode = Utils.castView(view, R.id.img_verifycardid_code, "field 'imgVerifyCardIdCode'", ImageView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields and txtTipsVerufy get no listener, so they are not kept in view
    // fields and unbind only nulls them.
    target.edtImageCode = Utils.findRequiredViewAsType(source, R.id.edt_image_code, "field 'edtImageCode'", EditText.class);
    target.edtVerifyPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_verifyphone_code, "field 'edtVerifyPhoneCode'", EditText.class);
    target.edtVerifyEmailCode = Utils.findRequiredViewAsType(source, R.id.edt_verifyemail_code, "field 'edtVerifyEmailCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verifyemail_code, "field 'btnVerifyEmailCode' and method 'onViewClicked'");
    target.btnVerifyEmailCode = Utils.castView(view, R.id.btn_verifyemail_code, "field 'btnVerifyEmailCode'", TextView.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verifyphone_getcode, "field 'txtBtnGetPhoneCode' and method 'onViewClicked'");
    target.txtBtnGetPhoneCode = Utils.castView(view, R.id.btn_verifyphone_getcode, "field 'txtBtnGetPhoneCode'", TextView.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTipsVerufy = Utils.findRequiredViewAsType(source, R.id.txt_tips_verify_cardid, "field 'txtTipsVerufy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_submit_verifycardid, "field 'llBtnSubmitVerifycardid' and method 'onViewClicked'");
    target.llBtnSubmitVerifycardid = Utils.castView(view, R.id.ll_btn_submit_verifycardid, "field 'llBtnSubmitVerifycardid'", LinearLayout.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields.
    VerifyCardIdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVerifyPhone = null;
    target.llVerifyPhoneTips = null;
    target.llVerifyEmail = null;
    target.llVerifyEmailTips = null;
    target.imgVerifyCardIdCode = null;
    target.edtImageCode = null;
    target.edtVerifyPhoneCode = null;
    target.edtVerifyEmailCode = null;
    target.btnVerifyEmailCode = null;
    target.txtBtnGetPhoneCode = null;
    target.txtTipsVerufy = null;
    target.llBtnSubmitVerifycardid = null;

    // Each anonymous listener captures the target, so removing the listeners stops the views from
    // keeping the activity reachable after unbinding.
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
