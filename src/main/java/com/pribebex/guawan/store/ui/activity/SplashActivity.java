/*
 * Runs the launch sequence as a chain of network calls, each started from the previous call's
 * success or error callback so that a failure still moves startup on. The steps are: platform
 * settings, then agreement titles, then a consent check or dialog, then the ad page, then home
 * data. Results are kept in static Constant fields and in adData, which the main-looper handler
 * reads 200 ms after home data arrives to choose the guide, ad or main screen. Every branch of
 * that routing finishes this activity, so it is shown once per launch.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.pribebex.guawan.store.bean.AdvBean;
import com.pribebex.guawan.store.bean.AppGameTypeBean;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.bean.registerAgreementBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.tools.AppStatus;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.HandleBackUtil;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.SharedPreferencesUtils;
import com.pribebex.guawan.store.ui.dialog.PrivacyAgreeDialog;

import java.util.ArrayList;

public class SplashActivity extends FragmentActivity {

    private AdvBean adData;
    private String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        // Scales resources to a 1080-wide design before super.onCreate, so that any layout work
        // done there already uses the adapted metrics.
        AdaptScreenUtils.adaptWidth(getResources(), 1080);
        super.onCreate(bundle);
        // When another activity already roots this task, the launcher has only brought an existing
        // task forward. Closing here keeps the launch chain from running a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BarUtils.setTranslucentStatus2(this);
        // The request is asynchronous, so the danmu flags below are set before any of the chain's
        // callbacks run.
        getGameType();
        if (SharedPreferencesUtils.getDanmu(this)) {
            Constant.IS_SHOW_DANMU = true;
        } else Constant.IS_SHOW_DANMU = false;
        // IS_SHOW_DANMU_A starts as a copy of the stored preference.
        Constant.IS_SHOW_DANMU_A = Constant.IS_SHOW_DANMU;

    }

    /**
     * Reads the stored agreement flag: true means consent is still owed. With no consent owed, the
     * SDKs are configured and the ad step starts. When consent is owed but either title is empty,
     * a toast is shown and the ad step starts without ThirdUtils.config. Otherwise the dialog is
     * shown, and its buttons decide how to continue.
     */
    private void showTips() {
        if (!SharedPreferencesUtils.getShowAgreement(this)) {
            ThirdUtils.config();
            loadAD();
        } else {//弹出弹窗
            if (TextUtils.isEmpty(Constant.AGREEMENT_TITLE) || TextUtils.isEmpty(Constant.YINSI_TITLE)) {
                MCUtils.TS("注册协议或隐私政策内容为空");
                loadAD();
            } else new PrivacyAgreeDialog.Builder()
                    .setAgreeClick(agreeClick)
                    .setCancelClick(v -> finish())
                    .show(SplashActivity.this, getFragmentManager());
        }
    }

    /**
     * The agree button runs ThirdUtils.config(), clears the flag and continues to the ad step. The
     * cancel button only closes the app, so the SDKs stay off and the dialog is owed again.
     */
    private final View.OnClickListener agreeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ThirdUtils.config();
            SharedPreferencesUtils.setShowAgreement(SplashActivity.this, false);
            loadAD();
        }
    };

    /**
     * First link of the chain. It copies the server's feature switches into Constant, then calls
     * getAgreement on success and on error alike.
     */
    private void getGameType() {
        OkGo.<McResponse<AppGameTypeBean>>post(HttpCom.GAME_TYPE).tag(this)
                .execute(new JsonCallback<McResponse<AppGameTypeBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AppGameTypeBean>> response) {
                        AppGameTypeBean data = response.body().data;
                        Constant.GAMET_TYPE = data.getModelX();
                        Constant.CHOOSE_GAME_TYPE = data.getDefault_show_sy_h5();
                        Constant.MUST_UPDATA = data.getForced_update();
                        Constant.HOME_DISCOUNT_STATUS = data.getDiscount_show();
                        Constant.HOME_SERVER_STATUS = data.getServer_show();
                        Constant.HOME_LIVE_STATUS = data.getLive_show();
                        Constant.HOME_RANKING_STATUS = data.getRank_show();
                        Constant.HOME_CLASS_STATUS = data.getCategory_show();
                        Constant.MAIN_VIDEO_STATUS = data.getVideo_show();
                        Constant.MAIN_SEAL_STATUS = data.getTrade_show();
                        Constant.MAIN_MALL_STATUS = data.getZhuanjin();
                        Constant.REAL_REGISTER = data.getReal_register();
                        Constant.MCCARD_STATUS = data.getMcard_status();
                        Constant.VIP_STATUS = data.getVip_status();
                        // Derives the starting game tab. For example, GAMET_TYPE 3 with
                        // CHOOSE_GAME_TYPE 2 gives CHANGE_GAME_TYPE 2; type 3 with any other
                        // choice gives 1. Values outside 1 to 3 leave CHANGE_GAME_TYPE unchanged.
                        switch (Constant.GAMET_TYPE) {
                            case 1:
                                MCLog.w(TAG, "当前为单手游平台");
                                Constant.CHANGE_GAME_TYPE = 1;
                                break;
                            case 2:
                                MCLog.w(TAG, "当前为单H5平台");
                                Constant.CHANGE_GAME_TYPE = 2;
                                break;
                            case 3:
                                if (Constant.CHOOSE_GAME_TYPE == 2) {
                                    MCLog.w(TAG, "当前为手游H5双平台，默认定位H5游戏");
                                    Constant.CHANGE_GAME_TYPE = 2;
                                } else {
                                    MCLog.w(TAG, "当前为手游H5双平台，默认定位手游");
                                    Constant.CHANGE_GAME_TYPE = 1;
                                }
                                break;
                        }
                        getAgreement();
                    }

                    @Override
                    public void onError(Response<McResponse<AppGameTypeBean>> response) {
                        // Startup goes on even when this fails. The Constant fields then keep
                        // whatever values they held before.
                        getAgreement();
                        if (response.getException() != null) {
                            MCLog.e("获取购买App游戏类型失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Second link. On success it stores the titles and URLs that the dialog needs, then calls
     * showTips.
     */
    private void getAgreement() {
        OkGo.<McResponse<registerAgreementBean>>post(HttpCom.AGREEMENT).tag(this)
                .execute(new JsonCallback<McResponse<registerAgreementBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<registerAgreementBean>> response) {
                        registerAgreementBean data = response.body().data;
                        // Titles are wrapped in 《》 for display in the dialog; an empty one stays
                        // empty, so showTips skips the dialog.
                        Constant.AGREEMENT_TITLE = TextUtils.isEmpty(data.getPost_title()) ? "" : "《" + data.getPost_title() + "》";
                        Constant.AGREEMENT_URL = data.getUrl();
                        Constant.YINSI_TITLE = TextUtils.isEmpty(data.getPrivacy_title()) ? "" : "《" + data.getPrivacy_title() + "》";
                        Constant.YINSI_URL = data.getPrivacy_url();
                        showTips();
                    }

                    @Override
                    public void onError(Response<McResponse<registerAgreementBean>> response) {
                        // Without agreement texts the dialog cannot be built, so startup goes
                        // straight to the ad step, configuring the SDKs as showTips does once
                        // the agreement was accepted.
                        if (!SharedPreferencesUtils.getShowAgreement(SplashActivity.this)) ThirdUtils.config();
                        loadAD();
                        if (response.getException() != null) {
                            MCLog.e("查询隐私政策协议地址失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * The message content is never read: any message runs the routing. The guide flag takes
     * priority. The ad screen is used only when home data loaded and the ad response has non-empty
     * data; every other case opens MainActivity.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Marks the app as started normally before leaving the splash screen.
            AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
            if (SharedPreferencesUtils.getShowGuild(SplashActivity.this)) {
                // getGuide opens WelcomeGuideActivity and finishes this activity in its own
                // callbacks, which is why this branch does not call finish.
                getGuide();
            } else {
                if (Constant.homeData != null && adData != null &&
                        !TextUtils.isEmpty(adData.getData())) {
                    Intent intent = new Intent(SplashActivity.this, AdActivity.class);
                    intent.putExtra("addata", adData);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
    };

    /**
     * Starts the X5 web core in the background, then fetches the ad page. Success and failure both
     * lead to loadData, so a failed ad leaves adData null and routing skips the ad screen.
     */
    private void loadAD() {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean succeeded) {
                // Only logs the result; the ad and home requests do not wait for the web core.
                MCLog.e("app", "x5內核初始化状态：" + succeeded);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), callback);
        OkGo.<McResponse<AdvBean>>post(HttpCom.GET_AD_PAGER).tag(this)
                .execute(new JsonCallback<McResponse<AdvBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AdvBean>> response) {
                        adData = response.body().data;
                        loadData();
                    }

                    @Override
                    public void onError(Response<McResponse<AdvBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取活动页失败", MCUtils.getErrorString(response));
                        }
                        loadData();
                    }
                });
    }

    /**
     * Last link. It stores home data globally and posts to the handler 200 ms later. On failure,
     * Constant.homeData keeps any earlier value.
     */
    private void loadData() {
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA).tag(this)
                .execute(new JsonCallback<McResponse<HomeDataBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HomeDataBean>> response) {
                        Constant.homeData = response.body().data;
                        handler.sendEmptyMessageDelayed(1, 200);
                    }

                    @Override
                    public void onError(Response<McResponse<HomeDataBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("首页数据", MCUtils.getErrorString(response));
                        }
                        MCUtils.TS("网络异常，请稍候再试");
                        // Routes on without home data; the handler then opens the main screen.
                        handler.sendEmptyMessageDelayed(1, 200);
                    }
                });
    }


    /**
     * Fetches the guide images for WelcomeGuideActivity. When the fetch fails, the guide still
     * opens, but with no "list_guide" extra.
     */
    private void getGuide() {
        OkGo.<McResponse<ArrayList<String>>>post(HttpCom.GET_GUIDE).tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<String>>> response) {
                        ArrayList<String> guid_data = response.body().data;
                        Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                        intent.putExtra("list_guide", guid_data);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<String>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取引导页失败", MCUtils.getErrorString(response));
                        }
                        Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public Resources getResources() {
        // Each call returns resources adapted to the 1080-wide design, so views inflated later
        // keep the same scaling.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    public void onBackPressed() {
        // Back is passed to HandleBackUtil first; the default behaviour runs only when that call
        // returns false.
        if (!HandleBackUtil.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
