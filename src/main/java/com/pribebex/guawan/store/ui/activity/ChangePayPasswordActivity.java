/*
 * Screen for changing the pay password: the user gives a phone number, an image captcha, an SMS
 * code, the current login password and a new pay password, and the screen posts them to the
 * server. onCreate binds the views, loads the captcha image, fills in the phone from the intent,
 * and adds four text watchers. Each watcher copies its field into the shared String fields and
 * enables the OK button only when all four values are present and the phone has exactly 11
 * characters. Taps go through onViewClicked, which requests the SMS code via HttpHelper or, for
 * OK, sends everything through setPayPassword, which closes the screen on success.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.HttpHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;

/**
 * Bound views come first; the four String fields shared by the watchers and the click handler are
 * declared further down, after resetPhotoCode.
 */
public class ChangePayPasswordActivity extends BaseActivity {



    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_old_password)
    ImageView imgIcoOldPassword;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.img_old_password_see)
    ImageView imgOldPasswordSee;
    @BindView(R.id.btn_old_passwordsee)
    RelativeLayout btnOldPasswordsee;
    @BindView(R.id.btn_old_password_delate)
    ImageView btnOldPasswordDelate;
    @BindView(R.id.img_ico_pay_password)
    ImageView imgIcoPayPassword;
    @BindView(R.id.edt_pay_password)
    EditText edtPayPassword;
    @BindView(R.id.img_pay_password_see)
    ImageView imgPayPasswordSee;
    @BindView(R.id.btn_pay_passwordsee)
    RelativeLayout btnPayPasswordsee;
    @BindView(R.id.btn_pay_password_delate)
    ImageView btnPayPasswordDelate;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;





    /**
     * Flipped by btn_old_passwordsee; true means the old password field is using
     * HideReturnsTransformationMethod, so its text shows.
     */
    private boolean canSeeLoginPass = false;
    /**
     * Same toggle state for the pay password field, flipped by btn_pay_passwordsee.
     */
    private boolean canSeePaypass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_pay_password);
        BarUtils.setStatusBarLightMode(this);

        // Binding must follow setContentView and come before any bound view is used, since the
        // phone prefill and the captcha callback both write to bound views.
        ButterKnife.bind(this);
        // Fetches the first captcha image as soon as the screen opens; tapping the image calls
        // this again.
        resetPhotoCode();

        // The extra is copied into the phone field and the edit text before any watcher is
        // attached, so this setText triggers no watcher and OK stays disabled.
        phone = getIntent().getStringExtra("user_phone");
        if (!TextUtils.isEmpty(phone)) {
            edtPhone.setText(phone);
            btnDelate.setVisibility(View.VISIBLE);
            imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
        }

        // Puts the cursor after any prefilled number so typing appends to it.
        Editable etext = edtPhone.getText();
        Selection.setSelection(etext, etext.length());


        // OK starts disabled and only a text watcher can turn it back on.
        btnOk.setEnabled(false);

        MCUtils.setEditNoInputSpace(edtPhone,11);
        MCUtils.setEditNoInputSpace(edtVerification,0);
        MCUtils.setEditNoInputSpace(edtOldPassword,15);
        MCUtils.setEditNoInputSpace(edtPayPassword,15);
        // Every watcher ends the same way: store the field, then disable OK if the field is empty,
        // or else re-check all four values together. For example, a 10-digit phone keeps OK
        // disabled even when the code and both passwords are filled in.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    btnDelate.setVisibility(View.GONE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));

                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));

                    // No null check is needed on phone here, because it was assigned from the
                    // editable just above.
                    if (!TextUtils.isEmpty(verificationCode)
                            && phone.length() == 11
                            && !TextUtils.isEmpty(loginPassword)
                            && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }


                }

            }
        });
        // Keeps verificationCode in step with the SMS code field and only swaps its icon, since
        // this field has no clear button.
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verificationCode = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));

                    // phone can still be null here if no extra was passed and the phone field has
                    // never been edited, so it is checked before length().
                    if (!TextUtils.isEmpty(verificationCode)
                            && phone != null && phone.length() == 11
                            && !TextUtils.isEmpty(loginPassword)
                            && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        // The text typed here is stored as loginPassword and later sent as old_password.
        edtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing this field through btn_old_password_delate also runs this watcher,
                // which disables OK.
                loginPassword = editable.toString();

                if (TextUtils.isEmpty(editable.toString())) {
                    btnOldPasswordDelate.setVisibility(View.GONE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));

                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));

                } else {
                    btnOldPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));

                    if (!TextUtils.isEmpty(verificationCode)
                            && phone != null && phone.length() == 11
                            && !TextUtils.isEmpty(loginPassword)
                            && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }

            }
        });
        // Keeps payPassword in step with the new pay password field, using the same enabling rule
        // as the other watchers.
        edtPayPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                payPassword = editable.toString();

                if (TextUtils.isEmpty(editable.toString())) {
                    btnPayPasswordDelate.setVisibility(View.GONE);
                    imgIcoPayPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));

                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));

                } else {
                    btnPayPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoPayPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));

                    if (!TextUtils.isEmpty(verificationCode)
                            && phone != null && phone.length() == 11
                            && !TextUtils.isEmpty(loginPassword)
                            && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }

            }
        });

    }

    /**
     * Posts to CODE_BASE64_URL tagged with this activity, decodes the Base64 text in the
     * response's data field into raw bytes, and lets Glide draw those bytes into imgPhotoCode. The
     * no-cache options make each refresh show the newly fetched image instead of a cached one.
     */
    private void resetPhotoCode() {
        PostRequest<McResponse<String>> request = OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL)
                .tag(this);

        request.execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                byte[] bitmapArray;
                // The data string must be Base64 text that Base64.DEFAULT can decode; the result
                // is the encoded image bytes that Glide accepts as a load source.
                bitmapArray = Base64.decode(response.body().data, Base64.DEFAULT);
                // Glide is given the MCUtils.con context rather than this activity.
                Glide.with(MCUtils.con)
                        .load(bitmapArray)
                        .apply(GlideUtils.getInstance().getApplyOfNoCache())
                        .into(imgPhotoCode);
            }
        });
    }

    /**
     * These mirror the current text of the four inputs. They are written by the watchers, and
     * phone also by the intent extra in onCreate. Each stays null until its field is first edited.
     */
    private String phone;
    private String verificationCode;
    private String loginPassword;
    private String payPassword;


    /**
     * A single handler serves every clickable id listed in the annotation, and the switch below
     * picks the action by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_verification, R.id.btn_old_passwordsee, R.id.btn_pay_passwordsee,
            R.id.btn_ok,R.id.btn_delate,R.id.btn_old_password_delate,R.id.btn_pay_password_delate,
            R.id.btn_kefu,R.id.img_photo_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_kefu:
                WebViewUtil.openService(this);
                break;
            case R.id.btn_verification:
                // Uses the stored phone field, not a fresh read of edtPhone; the watcher keeps the
                // two the same.
                getVerificationCode(phone);
                break;

            case R.id.btn_ok:

                // When OK is enabled, all four stored values are non-empty and the phone is 11
                // characters long; setPayPassword still checks the password lengths itself.
                setPayPassword(phone,verificationCode,loginPassword,payPassword);
                break;
            case R.id.btn_delate:
                // Clearing the text runs the phone watcher, which nulls out nothing but sets phone
                // to an empty string, hides this button and disables OK.
                edtPhone.setText("");
                break;
            case R.id.btn_old_password_delate:
                edtOldPassword.setText("");
                break;
            case R.id.btn_pay_password_delate:
                edtPayPassword.setText("");
                break;
            case R.id.btn_old_passwordsee:
                if (canSeeLoginPass) {
                    canSeeLoginPass = false;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSeeLoginPass = true;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                Editable etext = edtOldPassword.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.btn_pay_passwordsee:
                if (canSeePaypass) {
                    canSeePaypass = false;
                    imgPayPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSeePaypass = true;
                    imgPayPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                // Same cursor reset for the pay password field after its visibility toggle.
                Editable etextpaw = edtPayPassword.getText();
                Selection.setSelection(etextpaw, etextpaw.length());
                break;
            case R.id.img_photo_code:
                resetPhotoCode();
                break;
        }
    }


    /**
     * Checks the phone and the image captcha locally before any network call. An empty phone and a
     * phone shorter than 11 characters get different messages; for example, "12345" gets the
     * 11-digit message and nothing is sent.
     */
    private void getVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        } else if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }

        // The captcha text is read straight from its field, which has no watcher, and any
        // non-empty value passes this check.
        String imgCode = edtPhotoCode.getText().toString();
        if (imgCode.length()<1){
            MCUtils.TS("图片验证码不能为空");
            return;
        }

        HttpHelper httpHelper = new HttpHelper();
        // The type argument "6" and the phone, passed twice, go to HttpHelper.sendPhoneCode with
        // the captcha text. When HttpHelper calls refresh, MCUtils.getTiming is run on the SMS
        // button.
        httpHelper.sendPhoneCode(this, "6", phone, phone,imgCode, new HttpHelper.OnSendphoneCode() {
            @Override
            public void refresh() {

                MCUtils.getTiming(btnVerification);
            }
        });

    }


    /**
     * Rejects a login or pay password shorter than 6 characters before sending anything. For
     * example, "abc12" has 5 characters, so only a message is shown and no request is sent. The
     * upper bound of 15 named in the messages is not checked here.
     */
    private void setPayPassword(String phone,String code,String password,String pay_password){
        if (password.length() < 6) {
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }
        if (pay_password.length() < 6) {
            MCUtils.TS("支付密码为6-15位字母或数字组合");
            return;
        }
        // The loading dialog opened here is closed in both onSuccess and onError, so each result
        // path must keep its DissLoadDialog call.
        MCUtils.ShowLoadDialog(this);

        // code_type "pay_password" selects what CHANGE_USERINFO changes. The current login
        // password is sent as old_password, along with the phone, the SMS code and the new pay
        // password.
        PostRequest<McResponse<Object>> request = OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "pay_password")
                .params("old_password", password)
                .params("phone", phone)
                .params("code", code)
                .params("pay_password", pay_password);
        request.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                MCUtils.TS("绑定成功");
                // Closing the activity after the success message returns the user to the previous
                // screen.
                finish();
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // The dialog is always dismissed, but the error is only logged and shown when the
                // response carries an exception; otherwise the user sees no message.
                if (response.getException()!=null){
                    MCLog.e("设置交易密码失败",MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }



}
