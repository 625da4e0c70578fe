/*
 * Drives one-tap phone-number login through the ShanYan SDK, with the account login screen as the
 * fallback. onCreate initialises the SDK and prefetches the number, and records in initRes whether
 * the prefetch returned 1022. launcherLogin then either opens the SDK auth page styled by
 * getCConfig or, when initRes is false, goes straight to LoginAccountActivity. A successful auth
 * result yields a token that verifyQuickLogin posts to the server. On success it saves the
 * returned user, finishes the phone login screen and notifies every LoginNotice on the bus. The
 * shared isLogining flag blocks a second launch until a callback or exit clears it.
 */
package com.pribebex.guawan.store.model.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.LoginBean;
import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.LoginAccountActivity;
import com.pribebex.guawan.store.ui.activity.LoginPhoneActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton obtained through getInstance, so every caller reads and writes the same flags and
 * activity.
 */
public class CHLLoginManager {

    private final String TAG = "CHLLoginManager";

    public boolean isLogout=false;
    /**
     * Set only by the prefetch callback in onCreate, so it stays false until that callback
     * arrives; launcherLogin reads it to choose the one-tap path.
     */
    private boolean initRes = false;
    public boolean isAgree = false;
    /**
     * Set by launcherLogin and cleared by the login callback, verifyQuickLogin and exit.
     */
    public boolean isLogining = false;

    /**
     * The activity from the latest launcherLogin call; viewConfig and showOtherLogin both depend
     * on it, so they only work after launcherLogin has run.
     */
    private Activity mActivity;

    private static CHLLoginManager instance;
    private CHLLoginManager(){};

    public void onCreate(Activity activity) {

        OneKeyLoginManager.getInstance().setDebug(true);

        OneKeyLoginManager.getInstance().init(activity.getApplicationContext(), Constant.SHANYAN_APPID, new InitListener() {
            @Override
            public void getInitStatus(final int code, String result) {
                // The prefetch starts only when init reports 1022; any other init code leaves
                // initRes unchanged.
                if (code == 1022) {  //初始化成功
                    //预取号
                    OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                        @Override
                        public void getPhoneInfoStatus(int phoneInfoCode, String result) {
                            MCLog.e(TAG, "预取号： code==" + phoneInfoCode + "   result==" + result);
                            // The else branch also resets the flag, so a later failing prefetch
                            // turns the one-tap path off again.
                            if (phoneInfoCode == 1022) {
                                initRes = true;
                            }else{
                                initRes = false;
                            }
                        }
                    });
                }
            }
        });

        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {

            @Override
            public void ActionListner(int code, int result, String content) {
            }
        });
    }


    /**
     * 一键登录唤起认证页面
     * @param activity
     */
    public void launcherLogin(Activity activity) {

        // Stored before the guard, so even a rejected repeat call replaces the activity used by
        // the fallback.
        mActivity = activity;

        MCLog.e(TAG,"00isLogining==" + this.isLogining);
        // A call while a login is already running returns without doing anything.
        if(this.isLogining){
            return;
        }else {
            this.isLogining = true;
        }
        MCLog.e(TAG,"00initRes==" + !this.initRes);
        // Without a successful prefetch, changeToNormalLogin clears isLogining again through exit
        // and opens the account login screen.
        if (!this.initRes) {
            changeToNormalLogin();
            return;
        }

        MCLog.e(TAG,"launcherLogin==");

        // Applies the theme from getCConfig before the auth page is opened.
        viewConfig();

        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                //拉起授权页的回调
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Cleared for every result code, so the user can start again after a failure or
                // cancel.
                isLogining = false;
                // Result is parsed only for code 1000; e.g. {"token":"abc"} sends "abc" to
                // verifyQuickLogin, and a result without a token field sends an empty string.
                if (code == 1000) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String token = object.optString("token", "");
                        verifyQuickLogin(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void viewConfig() {

        // Builds the config from mActivity's application context, so launcherLogin must have set
        // mActivity first.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getCConfig(mActivity.getApplicationContext()), null);

    }

    public void logout() {
        // Closes only the SDK auth page and leaves isLogining untouched, unlike exit.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * 关闭授权页面
     */
    public void exit(){
        this.isLogining = false;
        logout();
    }

    /**
     * Also run from the "其他方式登录" text view on the auth page, so that page is closed before the
     * account screen starts.
     */
    public void changeToNormalLogin(){
        exit();
        showOtherLogin();
    }


    private void showOtherLogin() {
        MCLog.e(TAG, "showOtherLogin==" + (mActivity != null));
        // mActivity is null when launcherLogin never ran, and then no screen is opened.
        if(mActivity != null){
            Intent intent = new Intent(mActivity,LoginAccountActivity.class);
            mActivity.startActivity(intent);
        }
    }

    //校验
    private void verifyQuickLogin( String token){
        this.isLogining = false;
        // The request is tagged with this singleton and sends the SDK token as flash_token.
        OkGo.<McResponse<LoginBean>>post(HttpCom.ACCOUNT_QUICK_LOGIN).tag(this)
                .params("flash_token", token)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<LoginBean>> response) {
                        // The token, user id and account from the server reply are stored as a
                        // local user before any screen is closed.
                        LoginBean loginBean = response.body().data;
                        DBUser dbUser = new DBUser();
                        dbUser.token = loginBean.getToken();
                        dbUser.id = loginBean.getUser_id();
                        dbUser.account = loginBean.getAccount();
                        SQLiteDbHelper.addUser(dbUser);

                        // The phone login screen is finished through its static instance if it
                        // exists, then each listener on the bus is notified in list order.
                        if(LoginPhoneActivity.instance != null){
                            LoginPhoneActivity.instance.finish();
                        }
                        ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
                        for(int k = 0; k < bus.size(); k++){
                            bus.get(k).LoginNotice();
                        }
                        // The auth page is closed only after the user is saved and all listeners
                        // have run.
                        exit();
                    }

                    @Override
                    public void onError(Response<McResponse<LoginBean>> response) {
                        // The loading dialog is always dismissed, but the error text is logged and
                        // shown only when the response carries an exception.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null){
                            MCLog.e("登录失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }




    public boolean isInitRes() {
        return initRes;
    }



    /**
     * Hides the logo, leaves the nav title empty and places the number, slogan and login button at
     * offsets 150, 190 and 250. It adds a centred "其他方式登录" text view whose click falls back to
     * changeToNormalLogin, and lists two agreements from Constant.
     */
    public ShanYanUIConfig getCConfig(Context ctx){


        Drawable drawableBtnLogin = ctx.getResources().getDrawable(R.drawable.btn_shape_login_onepass);//登录

        TextView textView = new TextView(ctx);
        textView.setText("其他方式登录");
        textView.setTextColor(Color.parseColor("#018FFF"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is 350 dp turned into pixels; at density 3.0 that gives 1050 px.
        rlp.setMargins(0, dp2px(ctx, 350f), 0, 0);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(rlp);

        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavText("")
                .setLogoHidden(true)
                .setNumFieldOffsetY(150)
                .setNumberSize(20)
                .setSloganOffsetY(190)
                .setLogBtnOffsetY(250)
                .setLogBtnImgPath(drawableBtnLogin)
                .addCustomView(textView,true,false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(final Context context, View view) {
                        changeToNormalLogin();
                    }
                })//添加自定义控件
                .setPrivacyState(false)
                .setPrivacyOffsetBottomY(120)
                .setAppPrivacyColor(Color.parseColor("#018FFF"), Color.parseColor("#018FFF"))
                .setAppPrivacyOne(Constant.AGREEMENT_TITLE, Constant.AGREEMENT_URL)
                .setAppPrivacyTwo(Constant.YINSI_TITLE, Constant.YINSI_URL)
                .setPrivacyText("同意", "和", "、", "","并授权获取本机号码")
                .build();
        return uiConfig;
    }


    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. 350 dp
        // at density 2.75 gives 962.5 + 0.5 = 963.0, so 963.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Lazily creates the single instance on first call with no locking; later calls return the
     * same object.
     */
    public static CHLLoginManager getInstance(){
        if(instance == null){
            instance = new CHLLoginManager();
        }
        return instance;
    }
}
