/*
 * Signs a user in with account and password, and hosts the QQ, WX and YK sign-in buttons that the
 * phone login screen also uses. Clicks arrive in onViewClicked; the password path checks both
 * fields, shows a loading dialog and posts them, while a QQ authorization comes back as a bus
 * event to qqLoginOk and goes on to qqLogin. Both paths end in LoginCallback, which saves the
 * returned user, notifies every registered LoginNotice listener and finishes whichever login
 * screen instances are set. The static instance field, showThirdLogin, qqLogin and LoginCallback
 * are used by LoginPhoneActivity too, so a change here affects both screens.
 */
package com.pribebex.guawan.store.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.LoginBean;
import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.model.ThirdLoginStatus;
import com.pribebex.guawan.store.third.QQListener;
import com.pribebex.guawan.store.third.ThirdLoginBean;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

/**
 * 账号密码登录
 */
public class LoginAccountActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_to_phone)
    TextView btnToPhone;
    @BindView(R.id.btn_to_register)
    TextView btnToRegister;
    @BindView(R.id.btn_forget_password)
    TextView btnForgetPassword;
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
     * Set in onCreate and read by LoginCallback to finish this screen after a login succeeds from
     * either screen; nothing in this class resets it.
     */
    public static LoginAccountActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_login_account);
        BarUtils.setStatusBarLightMode(this);
        // Binding must come before the helper calls below, because they read the bound views and
        // those fields stay null until this runs.
        ButterKnife.bind(this);
        // Registration lets qqLoginOk receive its bus tag; onDestroy undoes it.
        BusUtils.register(this);
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        // Both account and password get the same helper with the value 15; the phone screen passes
        // 11 and 0 for its own fields.
        MCUtils.setEditNoInputSpace(edtAccount, 15);
        MCUtils.setEditNoInputSpace(edtPassword, 15);
        // The buttons' visibility is set later, when the status query calls back, not during
        // onCreate.
        showThirdLogin(layoutThird, btnQqLogin, btnWxLogin, btnYkLogin);
    }

    @OnClick({R.id.btn_back, R.id.btn_login, R.id.btn_to_phone, R.id.btn_to_register, R.id.btn_forget_password,
            R.id.btn_qq_login, R.id.btn_wx_login, R.id.btn_yk_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                login(edtAccount.getText().toString(), edtPassword.getText().toString());
                break;
            case R.id.btn_to_phone:
                // 账号登录与手机登录互相切换，同一时间只留一个登录页面
                startActivity(new Intent(this, LoginPhoneActivity.class));
                finish();
                break;
            case R.id.btn_to_register:
                startActivity(new Intent(this, RegisterPhoneActivity.class));
                break;
            case R.id.btn_forget_password:
                startActivity(new Intent(this, RetrievePasswordCheckAccountActivity.class));
                break;
            case R.id.btn_qq_login:
                // The QQ result reaches this screen through onActivityResult, which forwards it to
                // ThirdUtils, and then arrives on the bus tag handled by qqLoginOk.
                ThirdUtils.QQLogin(this, new QQListener(QQListener.LOGIN));
                break;
            case R.id.btn_wx_login:
                ThirdUtils.WXLogin(this);
                break;
            case R.id.btn_yk_login:
                // Only the YK path opens the loading dialog at click time; the QQ path opens it
                // later, in qqLogin, once authorization has returned.
                MCUtils.ShowLoadDialog(this);
                ThirdUtils.YKLogin(this);
                break;
        }
    }

    /**
     * Only emptiness is checked: for example, an account "a" with password "1" passes both checks
     * and goes to the server, which decides whether they are valid. Each failed check shows a
     * toast and returns before the dialog opens, so no dialog is left showing.
     */
    private void login(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            MCUtils.TS("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MCUtils.TS("请输入密码");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        // The request is tagged with this activity, and its result is handled by the shared
        // LoginCallback.
        OkGo.<McResponse<LoginBean>>post(HttpCom.ACCOUNT_LOGIN)
                .tag(this)
                .params("account", account)
                .params("password", password)
                .execute(new LoginCallback());
    }

    /**
     * QQ授权成功（QQListener 发出），用QQ的授权信息登录
     */
    @BusUtils.Bus(tag = "Login_qq_ok_for_ACCOUNT")
    public void qqLoginOk(ThirdLoginBean bean) {
        qqLogin(this, bean);
    }

    /**
     * Static, taking any Activity, so the phone screen can reuse it; the activity is used for the
     * loading dialog and as the request tag. The bean's id, token, nickname and icon are sent as
     * openid, access_token, nickname and icon.
     */
    static void qqLogin(Activity activity, ThirdLoginBean bean) {
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<LoginBean>>post(HttpCom.QQ_LOGIN)
                .tag(activity)
                .params("openid", bean.id)
                .params("access_token", bean.token)
                .params("nickname", bean.nickname)
                .params("icon", bean.icon)
                .execute(new LoginCallback());
    }

    /**
     * 按后台开关显示QQ、微信、游客登录
     */
    static void showThirdLogin(LinearLayout layoutThird, TextView btnQq, TextView btnWx, TextView btnYk) {
        ThirdLoginStatus status = ThirdLoginStatus.getInstance();
        // The lambda runs once the status query answers. The container is hidden whenever
        // openThirdLogin() is false, whatever the single flags say; with the container shown and
        // flags qq=true, wx=false, yk=true, only the WX button is gone.
        status.query(() -> {
            layoutThird.setVisibility(status.openThirdLogin() ? View.VISIBLE : View.GONE);
            btnQq.setVisibility(status.qqStatus ? View.VISIBLE : View.GONE);
            btnWx.setVisibility(status.wxStatus ? View.VISIBLE : View.GONE);
            btnYk.setVisibility(status.ykStatus ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 登录成功：保存用户，通知登录监听，关闭登录页面
     */
    static class LoginCallback extends JsonCallback<McResponse<LoginBean>> {
        @Override
        public void onSuccess(Response<McResponse<LoginBean>> response) {
            MCUtils.DissLoadDialog();
            LoginBean loginBean = response.body().data;
            DBUser dbUser = new DBUser();
            dbUser.token = loginBean.getToken();
            dbUser.id = loginBean.getUser_id();
            dbUser.account = loginBean.getAccount();
            // The user is saved before the listeners run, so a listener that reads the stored user
            // sees the new one.
            SQLiteDbHelper.addUser(dbUser);
            ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
            // Listeners are called in list order, each once.
            for (int i = 0; i < bus.size(); i++) {
                bus.get(i).LoginNotice();
            }
            MCUtils.TS("登录成功");
            // Both screens are checked because a login can finish on either one, and whichever
            // instance is set gets finished.
            if (LoginPhoneActivity.instance != null) {
                LoginPhoneActivity.instance.finish();
            }
            if (LoginAccountActivity.instance != null) {
                LoginAccountActivity.instance.finish();
            }
        }

        @Override
        public void onError(Response<McResponse<LoginBean>> response) {
            // The dialog is always dismissed, but a toast and log appear only when the response
            // carries an exception; an error response without one closes silently.
            MCUtils.DissLoadDialog();
            if (response.getException() != null) {
                MCLog.e("登录失败", MCUtils.getErrorString(response));
                MCUtils.TS(MCUtils.getErrorString(response));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to ThirdUtils so that third-party sign-ins started from this
        // screen receive their results.
        ThirdUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that a destroyed screen no longer receives QQ
        // bus events.
        BusUtils.unregister(this);
    }
}
