/*
 * Collects a real name and ID number and registers with them, for both account and phone sign-ups
 * whose credentials arrive as intent extras. Two text watchers copy input into fields and
 * Constant, swap the input icons, and call checkNext to enable the next button. The click handler
 * checks the agreement, name length and ID length, then runs the GeetestManager check and calls
 * startRegister on code 0. A successful registration stores the user, notifies every login
 * listener, and finishes any open login and registration screens.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.Geetest.GeetestManager;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.RegisterBean;
import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

/**
 * 注册实名认证：注册实名开启时，账号注册（register_type 2）和手机注册（register_type 1）在这里填写姓名和身份证后注册
 */
public class RegisterAuthenticationActivity extends BaseActivity {

    /**
     * These fields are filled by RegisterAuthenticationActivity_ViewBinding when ButterKnife.bind
     * runs; they are null before that call and after unbind.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.edt_1_name)
    EditText edt1Name;
    @BindView(R.id.img_1_ico_name)
    ImageView img1IcoName;
    @BindView(R.id.edt_1_idcard)
    EditText edt1Idcard;
    @BindView(R.id.img_1_ico_idcard)
    ImageView img1IcoIdcard;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.img_btn_realname_check)
    ImageView imgBtnCheck;

    /**
     * Toggled by the check image; the next button refuses to register while it is false.
     */
    private boolean isAgree = false;
    /**
     * Copies of the two inputs, null until the matching watcher first fires.
     */
    private String name, idCard;
    /**
     * A value of 1 sends the SMS code with the request, and any other value sends the image
     * verification code. It defaults to 1 when the extra is missing.
     */
    private int registerType;
    private String account, password, verifyCode, phoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_authentication);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        registerType = getIntent().getIntExtra("register_type", 1);
        account = getIntent().getStringExtra("register_account");
        password = getIntent().getStringExtra("register_password");
        verifyCode = getIntent().getStringExtra("register_verifycode");
        phoneCode = getIntent().getStringExtra("register_phone_code");
        // Starts disabled; checkNext enables it once both fields hold text.
        btn1Next.setEnabled(false);
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        // 25 and 18 match the longest name and ID number the next-button checks accept.
        MCUtils.setEditNoInputSpace(edt1Name, 25);
        MCUtils.setEditNoInputSpace(edt1Idcard, 18);
        edt1Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString();
                // Copying into Constant keeps the text after this screen closes, so it can be
                // restored when the page is opened again.
                Constant.EDT_REALN_NAME = name;
                if (TextUtils.isEmpty(editable.toString())) {
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_n));
                } else {
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_s));
                }
                // Re-evaluated on every edit, so clearing either field disables the button again.
                checkNext();
            }
        });
        edt1Idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idCard = editable.toString();
                Constant.EDT_ID_CARD = idCard;
                if (TextUtils.isEmpty(editable.toString())) {
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_n));
                } else {
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_s));
                }
                checkNext();
            }
        });
        // 回到本页时填回上次输入的姓名和身份证（注册手机页会清空）
        if (!TextUtils.isEmpty(Constant.EDT_REALN_NAME)) {
            edt1Name.setText(Constant.EDT_REALN_NAME);
        }
        if (!TextUtils.isEmpty(Constant.EDT_ID_CARD)) {
            edt1Idcard.setText(Constant.EDT_ID_CARD);
        }
    }

    /**
     * Only emptiness is tested here. Length rules apply on click, so "a" with "123" still enables
     * the button.
     */
    private void checkNext() {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
            btn1Next.setEnabled(true);
            btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
        } else {
            btn1Next.setEnabled(false);
            btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.img_btn_realname_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_1_next:
                // Checks run in order: agreement, then a name of at least 2 characters, then an ID
                // of exactly 15 or 18. A 17-character ID, for example, stops at the third check.
                if (!isAgree) {
                    MCUtils.TS(String.format("请查阅并确认%s%s", Constant.AGREEMENT_TITLE, Constant.YINSI_TITLE));
                    return;
                }
                if (name.length() < 2) {
                    MCUtils.TS("姓名长度需要在2-25个字符之间");
                    return;
                }
                if (idCard.length() != 18 && idCard.length() != 15) {
                    MCUtils.TS("证件号码错误");
                    return;
                }
                // Any code other than 0 leaves the user on this page without registering.
                GeetestManager.getInstance().startCheck(code -> {
                    if (code == 0) {
                        startRegister();
                    }
                }, this);
                break;
            case R.id.img_btn_realname_check:
                // Flips the agreement flag and redraws the checked or unchecked icon to match.
                isAgree = !isAgree;
                imgBtnCheck.setImageDrawable(getResources().getDrawable(isAgree ? R.mipmap.mch_common_btn_yixuan : R.mipmap.mch_common_btn_weixuan));
                break;
        }
    }

    /**
     * 带实名信息注册，成功后与账号注册、手机注册一样保存用户并关闭注册和登录页面
     */
    private void startRegister() {
        MCUtils.ShowLoadDialog(this);
        // Both sign-up types post to PHONE_REGISTER, and type tells them apart. The ticket and
        // randstr come from the Geetest check that has just passed.
        PostRequest<McResponse<RegisterBean>> request = OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone", account)
                .params("password", password)
                .params("type", "" + registerType)
                .params("real_name", name)
                .params("idcard", idCard)
                .params("_ticket", GeetestManager.getInstance().getTicket())
                .params("_randstr", GeetestManager.getInstance().getRandstr());
        // A phone sign-up sends the SMS code as code; an account sign-up sends the image
        // verification code as img_verify_code.
        if (registerType == 1) {
            request.params("code", phoneCode);
        } else {
            request.params("img_verify_code", verifyCode);
        }
        request.execute(new JsonCallback<McResponse<RegisterBean>>() {
            @Override
            public void onSuccess(Response<McResponse<RegisterBean>> response) {
                // Only the token, user id and account from the result are stored.
                RegisterBean registerBean = response.body().data;
                DBUser dbUser = new DBUser();
                dbUser.token = registerBean.getToken();
                dbUser.id = registerBean.getUser_id();
                dbUser.account = registerBean.getAccount();
                SQLiteDbHelper.addUser(dbUser);
                // Every registered login listener is called after the new user has been passed to
                // SQLiteDbHelper.addUser.
                ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
                for (int i = 0; i < bus.size(); i++) {
                    bus.get(i).LoginNotice();
                }
                MCUtils.TS("注册成功");
                MCUtils.DissLoadDialog();
                // Each login or registration screen exposes a static instance, and any that is
                // non-null is finished so none is left behind after registering.
                if (RegisterPhoneActivity.instance != null) {
                    RegisterPhoneActivity.instance.finish();
                }
                if (LoginPhoneActivity.instance != null) {
                    LoginPhoneActivity.instance.finish();
                }
                if (LoginAccountActivity.instance != null) {
                    LoginAccountActivity.instance.finish();
                }
                if (RegisterAccountActivity.instance != null) {
                    RegisterAccountActivity.instance.finish();
                }
                if (SetPasswordActivity.instance != null) {
                    SetPasswordActivity.instance.finish();
                }
                RegisterAuthenticationActivity.this.finish();
            }

            @Override
            public void onError(Response<McResponse<RegisterBean>> response) {
                // The dialog closes on every error, but only errors that carry an exception are
                // logged and shown.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("注册失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
