/*
 * Sends an SMS code to the bound phone after an image captcha, and opens SetPasswordActivity once
 * that code is accepted. userid, account and phone arrive as extras. resetPhotoCode loads a Base64
 * image from CODE_BASE64_URL into the captcha view. The send button passes the typed image code to
 * HttpHelper.sendPhoneCode, and the next button passes the SMS code to HttpHelper.checkCode.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;

/**
 * 找回密码第二步：绑定手机收短信验证码，验证后去设置新密码
 */
public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Points at the most recently created instance; it is assigned in onCreate.
     */
    public static RetrievePasswordActivity instance;
    private String userid, account, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_retrieve_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        userid = getIntent().getStringExtra("userid");
        account = getIntent().getStringExtra("account");
        phone = getIntent().getStringExtra("phone");
        // Masks the middle of the number by keeping the first 3 characters and everything from
        // index 7 on; for example, 12345678901 becomes 123****8901.
        tvPhone.setText("验证码将发送至绑定手机：" + phone.substring(0, 3) + "****" + phone.substring(7));
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        // The captcha is fetched on entry because sending an SMS code requires the typed image
        // code.
        resetPhotoCode();
    }

    //获取图片验证码
    private void resetPhotoCode() {
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // The response data is Base64 image bytes, which Glide loads directly
                        // using GlideUtils' no-cache options, since each call returns a different
                        // image.
                        byte[] bytes = Base64.decode(response.body().data, Base64.DEFAULT);
                        Glide.with(MCUtils.con)
                                .load(bytes)
                                .apply(GlideUtils.getInstance().getApplyOfNoCache())
                                .into(imgPhotoCode);
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.img_photo_code, R.id.btn_verification, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_photo_code:
                // Tapping the image fetches a fresh captcha.
                resetPhotoCode();
                break;
            case R.id.btn_verification:
                String imgCode = edtPhotoCode.getText().toString();
                // An empty image code is rejected before any request is made.
                if (imgCode.length() < 1) {
                    MCUtils.TS("图片验证码不能为空");
                    return;
                }
                // The callback starts the countdown on the send button through MCUtils.getTiming.
                new HttpHelper().sendPhoneCode(this, "5", phone, account, imgCode, () -> MCUtils.getTiming(btnVerification));
                break;
            case R.id.btn_next:
                String code = edtVerification.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    MCUtils.TS("请输入验证码");
                    return;
                }
                // SetPasswordActivity opens only from checkCode's callback. It receives type
                // "retrieve_password", the phone, the checked code and userid.
                new HttpHelper().checkCode(this, phone, code, () -> {
                    Intent toPassword = new Intent(this, SetPasswordActivity.class);
                    toPassword.putExtra("type", "retrieve_password");
                    toPassword.putExtra("phone", phone);
                    toPassword.putExtra("verificationCode", code);
                    toPassword.putExtra("userid", userid);
                    startActivity(toPassword);
                });
                break;
        }
    }
}
