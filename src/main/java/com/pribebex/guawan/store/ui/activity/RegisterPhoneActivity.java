/*
 * Runs the phone-number registration screen: it loads an image captcha, asks the server to send an
 * SMS code, and, once the user has agreed to the terms, checks that code before opening
 * SetPasswordActivity. Two text watchers copy the phone and code fields into the fields phone and
 * verificationCode. The click handlers read those same fields. The register button is enabled only
 * when the phone is exactly 11 characters and the code is non-empty. On creation it also fetches
 * the real-name registration switch into Constant.REAL_REGISTER and resets the shared form values
 * held in Constant.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.AppGameTypeBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.HttpHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

/**
 * 手机注册页面
 */

public class RegisterPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_to_account)
    TextView btnToAccount;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.img_btn_check)
    ImageView imgBtnCheck;
    /**
     * Holds the phone field's latest text and is written only by its watcher. It stays null until
     * the first edit, so a tap on the verification button before typing passes null, which
     * getVerificationCode rejects through TextUtils.isEmpty.
     */
    private String phone;
    private String verificationCode;
    public static RegisterPhoneActivity instance = null;
    /**
     * Flipped by the check image and read by checkAgree. It starts false, so the user must tap the
     * check image once before register goes further.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_phone);
        BarUtils.setStatusBarLightMode(this);
        // Binding must come before any use of the annotated views. resetPhotoCode loads into
        // imgPhotoCode, and the code below uses btnRegister and the edit fields.
        ButterKnife.bind(this);
        getOpen();
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        resetPhotoCode();
        // Other classes can reach this screen through the static instance. It is assigned here and
        // cleared when this screen is destroyed.
        instance = this;
        // Both inputs start empty, so register starts disabled. Only the two watchers below enable
        // it again.
        btnRegister.setEnabled(false);
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        // Each creation resets these static Constant form values, so entries left from an earlier
        // pass are not reused.
        Constant.EDT_ACCOUNT = "";
        Constant.EDT_PASSWORD = "";
        Constant.EDT_PASSWORD_AGAIN = "";
        Constant.EDT_REALN_NAME = "";
        Constant.EDT_ID_CARD = "";
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks the field that changed and also the last value of the other
                // field, so the button follows whichever edit comes last. For example, a
                // 10-character phone keeps it disabled; an 11-character phone with code "1234"
                // enables it.
                phone = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    if (TextUtils.isEmpty(verificationCode) || phone.length() != 11) {
                        btnRegister.setEnabled(false);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnRegister.setEnabled(true);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher. Here the code must be non-empty and the stored phone
                // must be exactly 11 characters.
                verificationCode = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        btnRegister.setEnabled(false);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnRegister.setEnabled(true);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

    }

    /**
     * 获取图片验证码
     */
    private void resetPhotoCode() {
        // Posts to CODE_BASE64_URL and treats the response data as Base64 text. The decoded bytes
        // go to Glide, which draws them into imgPhotoCode. Only success is handled, so a failed
        // request leaves the previous image in place.
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        byte[] bytes = Base64.decode(response.body().data, Base64.DEFAULT);
                        Glide.with(MCUtils.con)
                                .load(bytes)
                                .apply(GlideUtils.getInstance().getApplyOfNoCache())
                                .into(imgPhotoCode);
                    }

                });
    }

    /**
     * One handler for all six clickable views, wired in RegisterPhoneActivity_ViewBinding. Tapping
     * the captcha image requests a new one.
     */
    @OnClick({R.id.btn_back, R.id.btn_verification, R.id.btn_register, R.id.btn_to_account, R.id.img_photo_code, R.id.img_btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_verification:
                // Passes the watcher-held phone value rather than reading the field again.
                getVerificationCode(phone);
                break;
            case R.id.btn_register:
                checkCode();
                break;
            case R.id.btn_to_account:
                Intent toAccount = new Intent(this, RegisterAccountActivity.class);
                startActivity(toAccount);
                break;
            case R.id.img_photo_code:
                resetPhotoCode();
                break;
            case R.id.img_btn_check:
                // Flips the flag and swaps the check image, so the picture always matches isAgree.
                isAgree = !isAgree;
                imgBtnCheck.setImageDrawable(getResources().getDrawable(isAgree
                        ? R.mipmap.mch_common_btn_yixuan : R.mipmap.mch_common_btn_weixuan));
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getVerificationCode(String phone) {
        // Checks run in this order: the phone is empty, the phone is shorter than 11 characters,
        // the image code is empty. The first failing check shows a toast and stops, so no request
        // is sent.
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }
        String imgCode = edtPhotoCode.getText().toString();
        if (imgCode.length() < 1) {
            MCUtils.TS("图片验证码不能为空");
            return;
        }
        // HttpHelper receives the lambda and calls back into MCUtils.getTiming with the
        // verification button.
        new HttpHelper().sendPhoneCode(this, "1", phone, phone, imgCode, () -> {
            MCUtils.getTiming(btnVerification);
        });
    }

    /**
     * 检查验证码
     */
    private void checkCode() {
        // The agreement check comes first, so the server is asked about the code only after the
        // user has agreed. On the HttpHelper callback, the phone, the code and type "register" are
        // passed on as extras.
        if (!checkAgree()) return;
        new HttpHelper().checkCode(this, phone, verificationCode, () -> {
            Intent toPassword = new Intent(this, SetPasswordActivity.class);
            toPassword.putExtra("phone", phone);
            toPassword.putExtra("verificationCode", verificationCode);
            toPassword.putExtra("type", "register");
            startActivity(toPassword);
        });
    }

    /**
     * 获取是否同意
     */
    private boolean checkAgree() {
        // Shows a toast built from the two agreement titles only when the user has not agreed. It
        // returns the flag so the caller can stop.
        if (!isAgree)
            MCUtils.TS(String.format("请查阅并确认%s%s",
                    Constant.AGREEMENT_TITLE, Constant.YINSI_TITLE));
        return isAgree;
    }

    /**
     * 获得注册实名是否开启
     */
    private void getOpen() {
        // Saves the server's real_register value into the static Constant.REAL_REGISTER. On error
        // it logs only when the response carries an exception, and otherwise leaves the value
        // unchanged.
        OkGo.<McResponse<AppGameTypeBean>>post(HttpCom.GAME_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<AppGameTypeBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AppGameTypeBean>> response) {
                        AppGameTypeBean mcBean = response.body().data;
                        Constant.REAL_REGISTER = mcBean.getReal_register();
                    }

                    @Override
                    public void onError(Response<McResponse<AppGameTypeBean>> response) {
                        if (response.getException() != null)
                            MCLog.e("查询注册实名开关失败", MCUtils.getErrorString(response));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this screen, so a newer screen
        // that assigned itself is not wiped when an older one is destroyed.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
