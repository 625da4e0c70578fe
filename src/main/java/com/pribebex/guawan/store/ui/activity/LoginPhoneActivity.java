/*
 * Signs in with a phone number and SMS code, and requires an image code before an SMS can be
 * requested. onCreate loads the image code and tapping the image reloads it. The SMS button checks
 * the phone number and image code, then asks HttpHelper to send a code and starts the countdown
 * only through its callback. Login posts phone and code and reuses
 * LoginAccountActivity.LoginCallback; QQ, WX and YK sign-in and their visibility rules come from
 * that class's static helpers, so a success finishes either screen.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.LoginBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.HttpHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.third.QQListener;
import com.pribebex.guawan.store.third.ThirdLoginBean;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;

/**
 * 手机验证码登录
 */
public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_to_account)
    TextView btnToAccount;
    @BindView(R.id.btn_to_register)
    TextView btnToRegister;
    @BindView(R.id.layout_third)
    LinearLayout layoutThird;
    @BindView(R.id.btn_qq_login)
    TextView btnQqLogin;
    @BindView(R.id.btn_wx_login)
    TextView btnWxLogin;
    @BindView(R.id.btn_yk_login)
    TextView btnYkLogin;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;

    /**
     * Read by LoginAccountActivity.LoginCallback to finish this screen after a successful login;
     * set in onCreate and never reset here.
     */
    public static LoginPhoneActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_login_phone);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        BusUtils.register(this);
        // The first image code is requested at creation, so it can be showing before the user asks
        // for an SMS.
        resetPhotoCode();
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        // The value 11 here matches the minimum length checked in getVerificationCode.
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        // Reuses the account screen's helper, so both screens follow the same server switches for
        // the third-party buttons.
        LoginAccountActivity.showThirdLogin(layoutThird, btnQqLogin, btnWxLogin, btnYkLogin);
    }

    //获取图片验证码
    private void resetPhotoCode() {
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        byte[] bytes = Base64.decode(response.body().data, Base64.DEFAULT);
                        // Loads through the context held in MCUtils.con rather than this activity.
                        Glide.with(MCUtils.con)
                                .load(bytes)
                                .apply(GlideUtils.getInstance().getApplyOfNoCache())
                                .into(imgPhotoCode);
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.img_photo_code, R.id.btn_verification, R.id.btn_login, R.id.btn_to_account,
            R.id.btn_to_register, R.id.btn_qq_login, R.id.btn_wx_login, R.id.btn_yk_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_photo_code:
                // Tapping the image requests a new one, replacing the old image when it loads.
                resetPhotoCode();
                break;
            case R.id.btn_verification:
                getVerificationCode(edtPhone.getText().toString());
                break;
            case R.id.btn_login:
                login(edtPhone.getText().toString(), edtVerification.getText().toString());
                break;
            case R.id.btn_to_account:
                // Mirrors the account screen: open the other login screen and finish this one, so
                // only one of them is open at a time.
                startActivity(new Intent(this, LoginAccountActivity.class));
                finish();
                break;
            case R.id.btn_to_register:
                startActivity(new Intent(this, RegisterPhoneActivity.class));
                break;
            case R.id.btn_qq_login:
                ThirdUtils.QQLogin(this, new QQListener(QQListener.LOGIN));
                break;
            case R.id.btn_wx_login:
                ThirdUtils.WXLogin(this);
                break;
            case R.id.btn_yk_login:
                MCUtils.ShowLoadDialog(this);
                ThirdUtils.YKLogin(this);
                break;
        }
    }

    /**
     * 发送登录验证码
     */
    private void getVerificationCode(String phone) {
        // Checks run in order: empty, shorter than 11 characters, then empty image code. For
        // example, "1380013" has 7 characters, so it stops at the second check with a toast and
        // sends nothing.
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
        // The countdown on btnVerification is passed as a callback, so it starts only when
        // HttpHelper calls it and not when the button is tapped.
        new HttpHelper().sendPhoneCode(this, "2", phone, phone, imgCode, () -> MCUtils.getTiming(btnVerification));
    }

    /**
     * Only emptiness is checked here; unlike getVerificationCode there is no length check on the
     * phone number.
     */
    private void login(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MCUtils.TS("请输入验证码");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        // Uses the account screen's LoginCallback, so the user is saved, listeners are notified
        // and both login screens are finished from here too.
        OkGo.<McResponse<LoginBean>>post(HttpCom.PHONE_LOGIN)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .execute(new LoginAccountActivity.LoginCallback());
    }

    /**
     * QQ授权成功（QQListener 发出），用QQ的授权信息登录
     */
    @BusUtils.Bus(tag = "Login_qq_ok_for_PHONE")
    public void qqLoginOk(ThirdLoginBean bean) {
        // This screen listens on its own bus tag, different from the account screen's, and then
        // reuses the same QQ request.
        LoginAccountActivity.qqLogin(this, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ThirdUtils, so third-party sign-ins started from this screen can
        // complete.
        ThirdUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer receives QQ bus
        // events.
        BusUtils.unregister(this);
    }
}
