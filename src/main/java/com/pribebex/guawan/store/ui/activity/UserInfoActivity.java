/*
 * Shows the signed-in user's profile and acts as the entry point for editing it. Each time the
 * screen comes to the front, onResume fetches the profile from the server, caches it in userInfo,
 * and fills the text views with masked values or "not bound" placeholders. onViewClicked uses that
 * cache to choose which edit screen to open and what to pass it. Logout deletes the stored user,
 * notifies each LoginNotice registered on the bus, and closes the screen.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.dialog.BindQQDialog;

import java.util.ArrayList;

/**
 * 个人资料：昵称、手机、邮箱、QQ、实名、密码、支付密码的修改入口和退出登录
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.btn_nickname)
    RelativeLayout btnNickname;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.btn_phone)
    RelativeLayout btnPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_mail)
    RelativeLayout btnMail;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.btn_qq)
    RelativeLayout btnQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.btn_real_name)
    RelativeLayout btnRealName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.btn_password)
    RelativeLayout btnPassword;
    @BindView(R.id.btn_pay_password)
    RelativeLayout btnPayPassword;
    @BindView(R.id.btn_logout)
    TextView btnLogout;

    /**
     * Public static handle to the latest instance; each onCreate sets it, and nothing in this
     * class clears it.
     */
    public static UserInfoActivity instance;
    /**
     * Null until the first successful fetch; while it is null, every row except back and logout
     * ignores taps.
     */
    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_user_info);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从各修改页面返回时刷新
        getUserInfo();
    }

    public void getUserInfo() {
        // With no stored user, nothing is requested, so the views keep their layout defaults and
        // userInfo stays null.
        if (SQLiteDbHelper.getUser() == null) return;
        // The user id is read from the local database store and sent as the only parameter.
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        // Replaced on every successful response, so changes made on other screens
                        // appear when the user returns here.
                        userInfo = response.body().data;
                        // An empty head-image URL skips the load and leaves whatever image is
                        // already in the view.
                        if (!TextUtils.isEmpty(userInfo.getHead_img())) {
                            Glide.with(MCUtils.con).load(userInfo.getHead_img()).into(imgHead);
                        }
                        tvNickname.setText(userInfo.getNickname());
                        tvAccount.setText(userInfo.getAccount());
                        // The phone is shown in full, but email and real name go through MCUtils
                        // masking helpers. Bound email, QQ and real name get " >" appended, and
                        // each placeholder carries its own arrow.
                        tvPhone.setText(TextUtils.isEmpty(userInfo.getPhone()) ? "未绑定 >" : userInfo.getPhone());
                        tvMail.setText(TextUtils.isEmpty(userInfo.getEmail()) ? "未绑定 >" : MCUtils.hiddenMail(userInfo.getEmail()) + " >");
                        tvQq.setText(TextUtils.isEmpty(userInfo.getQq()) ? "未绑定 >" : userInfo.getQq() + " >");
                        tvRealName.setText(TextUtils.isEmpty(userInfo.getReal_name()) ? "未认证 >" : MCUtils.hiddenName(userInfo.getReal_name()) + " >");
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        // Only responses that carry an exception are logged and toasted; any other
                        // failure leaves the old values on screen.
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.btn_nickname, R.id.btn_phone, R.id.btn_mail, R.id.btn_qq, R.id.btn_real_name,
            R.id.btn_password, R.id.btn_pay_password, R.id.btn_logout})
    public void onViewClicked(View view) {
        // Back and logout are handled before the userInfo check, so both work even if the profile
        // never loaded.
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.btn_logout) {
            logout();
            return;
        }
        // 其余入口需要先拿到资料
        if (userInfo == null) return;
        switch (view.getId()) {
            case R.id.btn_nickname:
                // The current nickname is passed along so the edit screen can start from it.
                Intent nickname = new Intent(this, SettingNickname.class);
                nickname.putExtra("nickname", userInfo.getNickname());
                startActivity(nickname);
                break;
            case R.id.btn_phone:
                // 已绑定的手机在这里只做展示
                if (TextUtils.isEmpty(userInfo.getPhone())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                }
                break;
            case R.id.btn_mail:
                // With no email, the row opens the binding screen; with one, it opens
                // UnBindMailActivity and passes the current address as "bind_mail".
                if (TextUtils.isEmpty(userInfo.getEmail())) {
                    startActivity(new Intent(this, BindMailActivity.class));
                } else {
                    Intent unBind = new Intent(this, UnBindMailActivity.class);
                    unBind.putExtra("bind_mail", userInfo.getEmail());
                    startActivity(unBind);
                }
                break;
            case R.id.btn_qq:
                // The QQ dialog opens whether or not a QQ number is bound, and is passed no
                // profile data.
                new BindQQDialog(this, R.style.MyDialogStyle).show();
                break;
            case R.id.btn_real_name:
                Intent auth = new Intent(this, AuthenticationActivity.class);
                // The whole bean is sent as the "bean" extra, which compiles only because
                // UserInfoBean is Serializable or Parcelable.
                auth.putExtra("bean", userInfo);
                startActivity(auth);
                break;
            case R.id.btn_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.btn_pay_password:
                Intent pay = new Intent(this, ChangePayPasswordActivity.class);
                // The phone is passed even when empty, so the pay-password screen receives an
                // empty string if no phone is bound.
                pay.putExtra("user_phone", userInfo.getPhone());
                startActivity(pay);
                break;
        }
    }

    /**
     * 退出登录：删除本地用户并通知登录监听
     */
    private void logout() {
        // The stored user is deleted before the listeners run, so any of them that read the local
        // user already find it gone.
        SQLiteDbHelper.deleteLoginUser();
        ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
        // Each listener registered on the BusManager bus is told in list order; this screen then
        // closes.
        for (int i = 0; i < bus.size(); i++) {
            bus.get(i).LogOutNotice();
        }
        finish();
    }
}
