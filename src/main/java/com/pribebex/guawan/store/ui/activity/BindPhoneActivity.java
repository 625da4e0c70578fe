/*
 * Collects a phone number, an image captcha and an SMS code, then posts the number and SMS code to
 * the bind endpoint and closes the screen when the server accepts. onCreate binds the views,
 * starts loading the captcha image and attaches two text watchers. The watchers copy the text into
 * the phone and verificationCode fields and call checkOk, which enables the submit button only
 * when both values qualify. All clicks arrive through onViewClicked: the captcha image reloads
 * itself, the send button checks the phone and captcha text before asking HttpHelper for an SMS,
 * and the submit button runs bindPhone.
 */
package com.pribebex.guawan.store.ui.activity;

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

/**
 * 绑定手机：手机号、图片验证码、短信验证码
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * Copies of the phone and SMS-code inputs, written only by the text watchers. Both stay null
     * until the first edit, and checkOk and getVerificationCode both handle that null.
     */
    private String phone;
    private String verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view and throws on any missing id.
        setContentView(R.layout.act_bind_phone);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Runs after bind because its callback draws into imgPhotoCode. The request is
        // asynchronous, so the image appears later.
        resetPhotoCode();
        // 手机号满11位且填了验证码才能提交
        btnOk.setEnabled(false);
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored before checkOk runs, so the check sees the current text rather than the
                // previous edit.
                phone = editable.toString();
                // An empty field hides the clear button and shows the unselected phone icon. Any
                // text shows the clear button and the selected icon.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnDelate.setVisibility(View.GONE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                }
                checkOk();
            }
        });
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern as the phone watcher: store the text first, swap the icon, then
                // re-evaluate the submit button.
                verificationCode = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                }
                checkOk();
            }
        });
    }

    /**
     * The SMS code must be non-empty and the phone exactly 11 characters, and the button's
     * background is swapped to match. For example, a 10-digit phone with a code typed keeps it
     * disabled, and typing the 11th digit enables it. The captcha text is not part of this check.
     */
    private void checkOk() {
        if (!TextUtils.isEmpty(verificationCode) && phone != null && phone.length() == 11) {
            btnOk.setEnabled(true);
            btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
        } else {
            btnOk.setEnabled(false);
            btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        }
    }

    //获取图片验证码
    private void resetPhotoCode() {
        // The response body's data is a Base64 string. The decoded bytes go straight to Glide as
        // an image source, using GlideUtils' no-cache options. Only onSuccess is handled here, so
        // the image changes only when a request succeeds.
        PostRequest<McResponse<String>> request = OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL)
                .tag(this);
        request.execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                byte[] bitmapArray = Base64.decode(response.body().data, Base64.DEFAULT);
                // Loads through the context held in MCUtils.con rather than this activity.
                Glide.with(MCUtils.con)
                        .load(bitmapArray)
                        .apply(GlideUtils.getInstance().getApplyOfNoCache())
                        .into(imgPhotoCode);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_delate, R.id.img_photo_code, R.id.btn_verification, R.id.btn_ok})
    public void onViewClicked(View view) {
        // One handler serves all five bound click targets, matched by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate:
                // Clearing the text fires the phone watcher, which hides this button and re-runs
                // checkOk.
                edtPhone.setText("");
                break;
            case R.id.img_photo_code:
                resetPhotoCode();
                break;
            case R.id.btn_verification:
                // Passes the watcher-maintained field, which is null before any typing.
                // getVerificationCode treats null as empty.
                getVerificationCode(phone);
                break;
            case R.id.btn_ok:
                // Reached only while btnOk is enabled, so at this point the phone has 11
                // characters and the code is non-empty.
                bindPhone(phone, verificationCode);
                break;
        }
    }

    /**
     * 发送绑定验证码
     */
    private void getVerificationCode(String phone) {
        // Checks run in order and stop at the first failure with a toast: empty phone, then phone
        // shorter than 11, then empty captcha text.
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        } else if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }
        String imgCode = edtPhotoCode.getText().toString();
        if (imgCode.length() < 1) {
            MCUtils.TS("图片验证码不能为空");
            return;
        }
        // The same phone value fills two parameters, next to the literal "3" and the captcha text.
        // The lambda passed last hands the send button to MCUtils.getTiming, and sendPhoneCode
        // decides when it runs.
        new HttpHelper().sendPhoneCode(this, "3", phone, phone, imgCode, () -> MCUtils.getTiming(btnVerification));
    }

    private void bindPhone(String phone, String code) {
        // The loading dialog opened here is closed first in both callbacks.
        MCUtils.ShowLoadDialog(this);
        PostRequest<McResponse<Object>> request = OkGo.<McResponse<Object>>post(HttpCom.BIND_PHONE)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .params("is_bind", "1");
        request.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                MCUtils.TS("绑定成功");
                // The screen closes only after the server accepted the binding.
                finish();
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // An error is logged and shown only if it carries an exception. Otherwise the
                // dialog closes silently and the screen stays open.
                if (response.getException() != null) {
                    MCLog.e("绑定手机失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
