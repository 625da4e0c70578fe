/*
 * Lets a user create an account with a name, a password typed twice and an image captcha. Three
 * text watchers mirror each field into instance fields and into static Constant fields, so typed
 * text survives leaving and reopening the screen, and they enable the submit button only while all
 * three are non-empty. A tap on submit runs local checks. It then either passes a GeetestManager
 * check and posts the registration here, or, when Constant.REAL_REGISTER is not 0, hands the
 * values to RegisterAuthenticationActivity. A successful registration stores the user, notifies
 * every LoginNotice listener, and finishes the login and register screens.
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
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

/**
 * desc   : 账号注册
 */
public class RegisterAccountActivity extends BaseActivity {
    private static final String TAG = "RegisterAccountActivity";
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.img_ico_password)
    ImageView imgIcoPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_ico_password_agn)
    ImageView imgIcoPasswordAgn;
    @BindView(R.id.edt_password_agn)
    EditText edtPasswordAgn;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_to_phone)
    TextView btnToPhone;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    /**
     * Holds the most recently created screen; set in onCreate and cleared when that screen is
     * destroyed.
     */
    public static RegisterAccountActivity instance;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.img_btn_check)
    ImageView imgBtnCheck;
    /**
     * Agreement checkbox state. It starts unchecked and only taps on img_btn_check flip it, so
     * every new screen needs a fresh tick before submit.
     */
    private boolean isAgree = false;
    /**
     * Latest text of the three inputs, written by the watchers and by the restore step in
     * onCreate, and read when submit is tapped.
     */
    private String account;
    private String passWord;
    private String passWordAgn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the static field points at this screen for its whole life; onDestroy clears
        // it.
        instance = RegisterAccountActivity.this;
        setContentView(R.layout.act_register_account);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Requests the first captcha image once the views are bound; ButterKnife.bind must come
        // first because the callback writes into imgPhotoCode.
        resetPhotoCode();
        // Starts disabled; only the restore check below or a watcher turns it back on.
        btnNext.setEnabled(false);
        // With REAL_REGISTER 0 the button registers straight after the human check, so its label
        // asks for agreement and registration; otherwise it leads to the authentication step.
        if (Constant.REAL_REGISTER == 0) {
            btnNext.setText("同意协议并注册");
        } else {
            btnNext.setText("下一步");
        }
        // Restores text kept in Constant from an earlier visit. The watchers are attached only
        // after this, so these setText calls do not fire them and the fields are copied by hand.
        if (!TextUtils.isEmpty(Constant.EDT_ACCOUNT)) {
            account = Constant.EDT_ACCOUNT;
            edtAccount.setText(Constant.EDT_ACCOUNT);
        }
        if (!TextUtils.isEmpty(Constant.EDT_PASSWORD)) {
            passWord = Constant.EDT_PASSWORD;
            edtPassword.setText(Constant.EDT_PASSWORD);
        }
        if (!TextUtils.isEmpty(Constant.EDT_PASSWORD_AGAIN)) {
            passWordAgn = Constant.EDT_PASSWORD_AGAIN;
            edtPasswordAgn.setText(Constant.EDT_PASSWORD_AGAIN);
        }
        // Because the watchers missed the restored text, the button state is worked out here with
        // the same all-three-non-empty rule they use.
        if (!TextUtils.isEmpty(Constant.EDT_ACCOUNT)
                && !TextUtils.isEmpty(Constant.EDT_PASSWORD)
                && !TextUtils.isEmpty(Constant.EDT_PASSWORD_AGAIN)) {
            btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
            btnNext.setEnabled(true);
        }
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);

        // All three inputs get the same limit argument of 15, which matches the upper bound in the
        // length messages shown on submit.
        MCUtils.setEditNoInputSpace(edtAccount,15);
        MCUtils.setEditNoInputSpace(edtPassword,15);
        MCUtils.setEditNoInputSpace(edtPasswordAgn,15);
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is stored twice: in the field read on submit, and in
                // Constant.EDT_ACCOUNT, which onCreate reads back on the next visit.
                account = s.toString();
                Constant.EDT_ACCOUNT=s.toString();
                // An empty account disables the button without looking at the other fields. A
                // non-empty one enables it only when both password fields also have text. Example:
                // account "a", password "x" and an empty confirmation keep it disabled.
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(passWordAgn)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the account watcher, applied to the password and its icon.
                Constant.EDT_PASSWORD=s.toString();
                passWord = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(passWordAgn)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        edtPasswordAgn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the confirmation field. Whether the two passwords match is
                // checked only on submit.
                passWordAgn = s.toString();
                Constant.EDT_PASSWORD_AGAIN=s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(passWordAgn)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });


    }

    //获取图片验证码
    private void resetPhotoCode() {
        // Posts to the captcha endpoint, tagged with this screen. The body's data is a Base64
        // string that is decoded to image bytes.
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String base64 = response.body().data;
                        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                        // Loads the decoded bytes into imgPhotoCode with the options from
                        // GlideUtils.getApplyOfNoCache; each call replaces the captcha image
                        // shown.
                        Glide.with(MCUtils.con)
                                .load(decodedString)
                                .apply(GlideUtils.getInstance().getApplyOfNoCache())
                                .into(imgPhotoCode);
                    }
                });
    }

    //点击事件
    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_to_phone, R.id.img_btn_check, R.id.img_photo_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_check:
                // Each tap flips the flag and swaps the checkbox icon to match.
                isAgree = !isAgree;
                imgBtnCheck.setImageDrawable(getResources().getDrawable(isAgree ? R.mipmap.mch_common_btn_yixuan : R.mipmap.mch_common_btn_weixuan));
                break;
            case R.id.btn_back:
                RegisterAccountActivity.this.finish();
                break;
            // btn_to_phone does the same as back: it only finishes this screen.
            case R.id.btn_to_phone:
                RegisterAccountActivity.this.finish();
                break;
            case R.id.btn_next:
                // Checks run in a fixed order, and the first failure shows a toast and stops:
                // agreement, account length, password length, matching confirmation, then captcha
                // present. Example: account "abc12" has length 5, so the account message shows and
                // the passwords are never checked.
                if (!checkAgree()) {
                    return;
                }
                if (account.length() < 6) {
                    MCUtils.TS("账号为6-15位字母或数字组合");
                    return;
                }
                if (passWord.length() < 6) {
                    MCUtils.TS("密码为6-15位字母或数字组合");
                    return;
                }
                if (!passWord.equals(passWordAgn)) {
                    MCUtils.TS("两次输入的密码不一致");
                    return;
                }
                // Only emptiness of the captcha text is checked here; its value is sent on for the
                // server to judge.
                final String code = edtPhotoCode.getText().toString();
                if (code.length() < 1) {
                    MCUtils.TS("图片验证码不能为空");
                    return;
                }

                // There are two paths. REAL_REGISTER 0 asks GeetestManager for a check and
                // registers only when it reports 0. Any other value hands account, password and
                // captcha to RegisterAuthenticationActivity with register_type 2 and keeps this
                // screen open.
                if (Constant.REAL_REGISTER == 0) {
                    GeetestManager.getInstance().startCheck(new GeetestManager.GeetestResult() {
                        @Override
                        public void success(int result) {
                            if (result == 0) {
                                startRegister(account, passWord, code);
                            }
                        }
                    },this);
                } else {
                    Intent authenticationIntent = new Intent(RegisterAccountActivity.this, RegisterAuthenticationActivity.class);
                    authenticationIntent.putExtra("register_type", 2);
                    authenticationIntent.putExtra("register_account", account);
                    authenticationIntent.putExtra("register_password", passWord);
                    authenticationIntent.putExtra("register_verifycode", code);
                    startActivity(authenticationIntent);
                }
                break;
            case R.id.img_photo_code:
                resetPhotoCode();
                break;
        }
    }

    /**
     * When the box is unticked, shows the agreement and privacy titles from Constant in a toast.
     * Returns the flag either way.
     */
    private boolean checkAgree() {
        if (!isAgree) {
            MCUtils.TS(String.format("请查阅并确认%s%s", Constant.AGREEMENT_TITLE, Constant.YINSI_TITLE));
        }
        return isAgree;
    }

    //请求注册
    private void startRegister(String account, String password, String code) {
        // The load dialog stays up until onSuccess or onError dismisses it.
        MCUtils.ShowLoadDialog(RegisterAccountActivity.this);
        // The account name is sent under the phone key with type 2. The captcha text goes with it,
        // along with the ticket and randstr that GeetestManager holds from the check that just
        // returned 0.
        OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone", account)
                .params("password", password)
                .params("img_verify_code", code)
                .params("type", "2")
                //极验
                .params("_ticket", GeetestManager.getInstance().getTicket())
                .params("_randstr", GeetestManager.getInstance().getRandstr())
                .execute(new JsonCallback<McResponse<RegisterBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<RegisterBean>> response) {
                        // Stores the returned token, user id and account as a DBUser, then calls
                        // LoginNotice on every listener in BusManager's list, in list order.
                        RegisterBean registerBean = response.body().data;
                        DBUser dbUser = new DBUser();
                        dbUser.token = registerBean.getToken();
                        dbUser.id = registerBean.getUser_id();
                        dbUser.account = registerBean.getAccount();
                        SQLiteDbHelper.addUser(dbUser);
                        ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
                        for (int i = 0; i < bus.size(); i++) {
                            bus.get(i).LoginNotice();
                        }
                        MCUtils.TS("注册成功");
                        MCUtils.DissLoadDialog();

                        // Reports a user_register event with the page name before any screen is
                        // closed.
                        Bundle params=new Bundle();
                        params.putString("page_name","注册");
                        MCUtils.hiAnalytics(RegisterAccountActivity.this,"user_register",params);

                        //关闭登录页面和注册页面
                        if (RegisterPhoneActivity.instance != null) {
                            RegisterPhoneActivity.instance.finish();
                        }
                        if (LoginPhoneActivity.instance != null) {
                            LoginPhoneActivity.instance.finish();
                        }
                        if (LoginAccountActivity.instance != null) {
                            LoginAccountActivity.instance.finish();
                        }
                        // This screen finishes last, after the other login and register screens
                        // reached through their static instance fields.
                        RegisterAccountActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<McResponse<RegisterBean>> response) {
                        // Dismisses the dialog on every error, but logs and shows a message only
                        // when the response carries an exception.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e(TAG, "注册失败:" + MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points at this screen, so destroying an older
        // screen does not wipe a newer one's reference.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
