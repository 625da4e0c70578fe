/*
 * Collects a new password after a phone code step and, depending on the "type" extra, either
 * registers a phone account or resets a forgotten password. onCreate reads phone, code, type and
 * userid from the launching Intent. A text watcher copies each edit into the password field and
 * enables the submit button only while the box is non-empty. Clicks all land in onViewClicked,
 * which checks the 6-character minimum and then calls startRegister, opens
 * RegisterAuthenticationActivity, or calls retievePassword. On success the request callbacks close
 * earlier screens through their static instance fields, and then close this one.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_see)
    ImageView imgSee;
    @BindView(R.id.btn_see)
    RelativeLayout btnSee;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    /**
     * Values from the launching Intent: phone and verificationCode go into every request and the
     * hand-off, while userid goes only into the password reset request.
     */
    private String phone;
    private String verificationCode;
    /**
     * Whether the password is currently shown as plain text; it is false at start, so the first
     * tap on btn_see switches to plain text.
     */
    private boolean canSee;
    /**
     * Overwritten from the "type" extra in onCreate; "register" and "retrieve_password" are the
     * only values onViewClicked acts on.
     */
    private String type = "";
    /**
     * Mirror of the edit box, kept current by the watcher in onCreate and read by the length
     * check, both requests and the registration hand-off.
     */
    private String password;
    private String userid;
    /**
     * Set to the most recent instance in onCreate and exposed statically so code outside this
     * class can reach the live screen.
     */
    public static SetPasswordActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        // Submit starts disabled and only the watcher below enables it, and only when there is
        // text, so password has been assigned before any submit click.
        btnRegister.setEnabled(false);
        phone=getIntent().getStringExtra("phone");
        verificationCode=getIntent().getStringExtra("verificationCode");
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        // The label matches the branch taken in onViewClicked: registration with REAL_REGISTER
        // non-zero moves on to another screen and gets the "next" label, and every other case
        // submits from here.
        if (type.equals("register") && Constant.REAL_REGISTER != 0) {
            btnRegister.setText("下一步");
        } else {
            btnRegister.setText("确认");
        }
        MCUtils.setEditNoInputSpace(edtPassword, 15);
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored on every edit, including one that empties the box, so password never lags
                // behind the text.
                password = editable.toString();
                // Empty text hides the clear icon and disables submit with the _n drawables; any
                // text shows the icon and enables submit with the _s drawables.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnDelate.setVisibility(View.INVISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    btnRegister.setEnabled(true);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                }
            }
        });


    }

    @OnClick({R.id.btn_back, R.id.btn_delate, R.id.btn_see, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate:
                // Clearing the text fires the watcher, which disables submit and hides this clear
                // button.
                edtPassword.setText("");
                break;
            case R.id.btn_see:
                // Toggles between masked and plain-text display and swaps the eye icon to match.
                if (canSee) {
                    canSee = false;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSee = true;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                Editable text = edtPassword.getText();
                Selection.setSelection(text, text.length());
                break;
            case R.id.btn_register:
                // Minimum length check: "abc12" (5 characters) is rejected with a message and
                // nothing is sent, while "abc123" (6) passes.
                if(password.length()<6){
                    MCUtils.TS("密码由6-15位字母数字组合");
                    return;
                }
                // With REAL_REGISTER equal to 0, a Geetest check runs first and only result code 0
                // starts the request. Otherwise phone, code and password go to
                // RegisterAuthenticationActivity with register_type 1, and this screen stays open.
                if (type.equals( "register")) {
                    if (Constant.REAL_REGISTER == 0) {
                        GeetestManager.getInstance().startCheck(new GeetestManager.GeetestResult() {
                            @Override
                            public void success(int code) {
                                if (code == 0) {
                                    startRegister();
                                }
                            }
                        }, this);
                    } else {
                        Intent intent = new Intent(this, RegisterAuthenticationActivity.class);
                        intent.putExtra("register_type", 1);
                        intent.putExtra("register_account", phone);
                        intent.putExtra("register_password", password);
                        intent.putExtra("register_phone_code", verificationCode);
                        startActivity(intent);
                    }
                }
                // This is a separate if, not an else: a type matching neither string makes the
                // click do nothing beyond the length check.
                if (type.equals("retrieve_password")) {
                    retievePassword();
                }
                break;
        }
    }

    /**
     * Posts the phone registration. The loading dialog shown here is dismissed in both callbacks,
     * and the Geetest ticket and randstr are read now, after startCheck has reported code 0.
     */
    private void startRegister() {
        MCUtils.ShowLoadDialog(this);
        PostRequest<McResponse<RegisterBean>> request = OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone", phone)
                .params("code", verificationCode)
                .params("password", password)
                .params("type", "1")
                .params("_ticket", GeetestManager.getInstance().getTicket())
                .params("_randstr", GeetestManager.getInstance().getRandstr());
        request.execute(new JsonCallback<McResponse<RegisterBean>>() {
            @Override
            public void onSuccess(Response<McResponse<RegisterBean>> response) {
                // Saves the returned token, user id and account as the local user, then notifies
                // every LoginNotice listener held by BusManager of the new login.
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
                //统计
                Bundle bundle = new Bundle();
                bundle.putString("page_name", "设置密码页面");
                MCUtils.hiAnalytics(SetPasswordActivity.this,"user_register",bundle);
                // Closes the registration and login screens if they are still alive, then this
                // one, so none of those screens stay open.
                if (RegisterPhoneActivity.instance != null) {
                    RegisterPhoneActivity.instance.finish();
                }
                //关闭页面
                if (LoginPhoneActivity.instance != null) {
                    LoginPhoneActivity.instance.finish();
                }
                if (LoginAccountActivity.instance != null) {
                    LoginAccountActivity.instance.finish();
                }
                SetPasswordActivity.this.finish();
            }

            @Override
            public void onError(Response<McResponse<RegisterBean>> response) {
                MCUtils.DissLoadDialog();
                // A message is logged and shown only when the response carries an exception;
                // otherwise the dialog just closes.
                if (response.getException() != null) {
                    MCLog.e("注册失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Posts the password reset for userid with phone, code and new password. On success it closes
     * both earlier reset screens if they are alive, then this one.
     */
    private void retievePassword() {
        PostRequest<McResponse<Object>> objectPostRequest = OkGo.<McResponse<Object>>post(HttpCom.RETRIEVE_PASSWORD)
                .tag(this)
                .params("user_id", userid)
                .params("phone", phone)
                .params("code", verificationCode)
                .params("password", password);
        objectPostRequest.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.TS("修改成功");
                MCUtils.DissLoadDialog();
                if (RetrievePasswordCheckAccountActivity.instance != null) {
                    RetrievePasswordCheckAccountActivity.instance.finish();
                }
                if (RetrievePasswordActivity.instance != null) {
                    RetrievePasswordActivity.instance.finish();
                }
                SetPasswordActivity.this.finish();
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("注册失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }
}
