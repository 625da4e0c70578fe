/*
 * Hosts the app's bottom-tab home screen: a pager whose page is switched by five tab buttons, some
 * of which are hidden or gated behind login according to static flags in Constant. onCreate binds
 * the views, records a start analytics event, builds the pager, reads an optional game_id extra,
 * applies tab visibility and then calls checkUP. The network response to checkUP fills Constant
 * settings, starts the quick-login manager, and then either offers an update or opens the
 * requested game detail. The activity publishes itself in the static instance field while it
 * lives. It answers a login callback by fetching a tips dialog, and it intercepts back presses to
 * keep background downloads alive or to require a double press to exit.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.MainPagerAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.AboutUsBean;
import com.pribebex.guawan.store.bean.TipsBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.FileTools;
import com.pribebex.guawan.store.tools.HandleBackUtil;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.StatusBarUtil;
import com.pribebex.guawan.store.tools.webview.WebUploadFileManager;
import com.pribebex.guawan.store.ui.dialog.AdDialog;
import com.pribebex.guawan.store.ui.dialog.UpdateDialog;
import com.pribebex.guawan.store.ui.view.NoSlidePager;

import java.io.File;

public class MainActivity extends BaseActivity implements LoginNotice {

    @BindView(R.id.img_game)
    ImageView imgGame;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.btn_game)
    RelativeLayout btnGame;
    @BindView(R.id.img_cloud)
    ImageView imgCloud;
    @BindView(R.id.tv_cloud)
    TextView tvCloud;
    @BindView(R.id.btn_cloud)
    RelativeLayout btnCloud;
    @BindView(R.id.img_my)
    ImageView imgMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.btn_my)
    RelativeLayout btnMy;
    /**
     * Page changes here are made by onViewClicked; which page index a tab maps to depends on which
     * optional tab buttons are visible.
     */
    @BindView(R.id.pager_NoSlide)
    NoSlidePager pagerNoSlide;
    @BindView(R.id.img_seal)
    ImageView imgSeal;
    @BindView(R.id.tv_seal)
    TextView tvSeal;
    @BindView(R.id.btn_seal)
    RelativeLayout btnSeal;
    @BindView(R.id.img_mall)
    ImageView imgMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.btn_mall)
    RelativeLayout btnMall;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.line)
    View line;

    private static final String TAG = "MainActivity";
    /**
     * Dot toggled only through showMsgDots and hideMsgDots.
     */
    @BindView(R.id.my_msg_weidu)
    ImageView myMsgWeiDu;

    /**
     * Game to open after the version check; 0, the default when the launch intent has no game_id
     * extra, means none.
     */
    private int game_id;

    /**
     * Current activity for code that needs it without holding a reference; set in onCreate and
     * cleared in onDestroy.
     */
    public static MainActivity instance;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the layout is inflated, so other code can reach this activity through
        // the static field from here on, until onDestroy clears it.
        instance = this;
        setContentView(R.layout.act_main);
        // Must follow setContentView: the generated binding looks views up in the window's decor
        // view and fails on any missing required view, and every bound field used below is filled
        // here.
        ButterKnife.bind(this);

        BarUtils.setTranslucentStatus2(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        analytics();

        initView();

        Intent intent = getIntent();

        // A missing extra yields 0, which checkUP treats as no game to open.
        game_id = intent.getIntExtra("game_id", 0);

        // Each optional tab button is shown only when its flag is exactly 1; any other value hides
        // it. onViewClicked reads the same flags again at click time to compute page indexes.
        if (Constant.MAIN_SEAL_STATUS == 1) {
            btnSeal.setVisibility(View.VISIBLE);
        } else
            btnSeal.setVisibility(View.GONE);

        if (Constant.MAIN_VIDEO_STATUS == 1) {
            btnCloud.setVisibility(View.VISIBLE);
        } else
            btnCloud.setVisibility(View.GONE);

        if (Constant.MAIN_MALL_STATUS == 1) {
            btnMall.setVisibility(View.VISIBLE);
        } else
            btnMall.setVisibility(View.GONE);

        BusManager.getInstance().addBus(this);

        // Its response arrives asynchronously and may show the update dialog or open a game detail
        // page over this screen.
        checkUP();

    }

    private void initView() {

        // Asks the pager to keep up to four pages on each side of the current one alive, which
        // spans the indexes 0 to 4 used in onViewClicked, so created tab pages are not rebuilt
        // when switching.
        pagerNoSlide.setOffscreenPageLimit(4);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        pagerNoSlide.setAdapter(mainPagerAdapter);
    }

    /**
     * Single handler for all five tab buttons. Each branch selects a page, gives its own tab the
     * selected icon and dark text and the others the unselected look, sets the status-bar style
     * and posts a bus tag. The analytics bundle is sent only if no branch returned early.
     */
    @OnClick({R.id.btn_game, R.id.btn_seal, R.id.btn_my, R.id.btn_mall, R.id.btn_cloud})
    public void onViewClicked(View view) {

        // Reset on every click; only the cloud branch sets it back to true, so after any click it
        // is true only if the cloud tab was selected.
        Constant.IS_CHECK_VIDEO = false;

        Bundle bundle = new Bundle();
        bundle.putString("page_name", "首页");
        switch (view.getId()) {
            case R.id.btn_game:
                bundle.putString("element_content", "游戏");

                // Game, seal and mall pass true here; my and cloud pass false.
                StatusBarUtil.setLightStatusBar(this, true, true);
                pagerNoSlide.setCurrentItem(0);

                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_s);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                imgCloud.setImageResource(R.mipmap.my_tab_btn_cloud_n);

                tvGame.setTextColor(getResources().getColor(R.color.hei));
                tvSeal.setTextColor(getResources().getColor(R.color.color_797980));
                tvMall.setTextColor(getResources().getColor(R.color.color_797980));
                tvMy.setTextColor(getResources().getColor(R.color.color_797980));
                tvCloud.setTextColor(getResources().getColor(R.color.color_797980));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                // Every tab except cloud posts VIDEO_TJ_N and cloud posts VIDEO_S, so subscribers
                // to these tags get exactly one of the two on each completed tab switch.
                BusUtils.post("VIDEO_TJ_N");
                break;
            case R.id.btn_seal:

                // Seal, mall and cloud need a stored user: without one the login flow is launched
                // and the method returns before switching page, updating tab looks or sending
                // analytics.
                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(this);
                    return;
                }

                bundle.putString("element_content", "交易");

                StatusBarUtil.setLightStatusBar(this, true, true);

                pagerNoSlide.setCurrentItem(1);
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_s);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                imgCloud.setImageResource(R.mipmap.my_tab_btn_cloud_n);

                tvGame.setTextColor(getResources().getColor(R.color.color_797980));
                tvSeal.setTextColor(getResources().getColor(R.color.hei));
                tvMall.setTextColor(getResources().getColor(R.color.color_797980));
                tvMy.setTextColor(getResources().getColor(R.color.color_797980));
                tvCloud.setTextColor(getResources().getColor(R.color.color_797980));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                BusUtils.post("VIDEO_TJ_N");
                break;
            case R.id.btn_mall:

                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(this);
                    return;
                }

                bundle.putString("element_content", "赚金");

                StatusBarUtil.setLightStatusBar(this, true, true);

                // The mall page index shifts with the hidden tabs before it. Seal and video flags
                // both 1 gives pages game 0, seal 1, cloud 2, mall 3; both 0 gives game 0, mall 1;
                // any other combination gives 2.
                if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1)
                    pagerNoSlide.setCurrentItem(3);
                else if (Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS == 0)
                    pagerNoSlide.setCurrentItem(1);
                else
                    pagerNoSlide.setCurrentItem(2);

                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_s);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                imgCloud.setImageResource(R.mipmap.my_tab_btn_cloud_n);

                tvGame.setTextColor(getResources().getColor(R.color.color_797980));
                tvSeal.setTextColor(getResources().getColor(R.color.color_797980));
                tvMall.setTextColor(getResources().getColor(R.color.hei));
                tvMy.setTextColor(getResources().getColor(R.color.color_797980));
                tvCloud.setTextColor(getResources().getColor(R.color.color_797980));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                BusUtils.post("VIDEO_TJ_N");
                break;
            case R.id.btn_my:

                // Same shifting as for mall, one higher: both flags 1 gives 4, both 0 gives 2,
                // otherwise 3. This tab has no login check.
                if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1)
                    pagerNoSlide.setCurrentItem(4);
                else if (Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS == 0)
                    pagerNoSlide.setCurrentItem(2);
                else
                    pagerNoSlide.setCurrentItem(3);

                bundle.putString("element_content", "我的");

                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_s);
                imgCloud.setImageResource(R.mipmap.my_tab_btn_cloud_n);


                tvGame.setTextColor(getResources().getColor(R.color.color_797980));
                tvSeal.setTextColor(getResources().getColor(R.color.color_797980));
                tvMall.setTextColor(getResources().getColor(R.color.color_797980));
                tvMy.setTextColor(getResources().getColor(R.color.hei));
                tvCloud.setTextColor(getResources().getColor(R.color.color_797980));

                StatusBarUtil.setLightStatusBar(this, false, true);

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                BusUtils.post("VIDEO_TJ_N");
                break;
            case R.id.btn_cloud:

                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(this);
                    return;
                }

                bundle.putString("element_content", "云手机");

                // Cloud follows game and, when shown, seal: seal flag 1 gives index 2, otherwise
                // 1. The video flag is not tested because a hidden cloud button cannot be clicked.
                if (Constant.MAIN_SEAL_STATUS == 1)
                    pagerNoSlide.setCurrentItem(2);
                else
                    pagerNoSlide.setCurrentItem(1);

                Constant.IS_CHECK_VIDEO = true;

                StatusBarUtil.setLightStatusBar(this, false, true);

                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                imgCloud.setImageResource(R.mipmap.my_tab_btn_cloud_s);


                tvGame.setTextColor(getResources().getColor(R.color.color_797980));
                tvSeal.setTextColor(getResources().getColor(R.color.color_797980));
                tvMall.setTextColor(getResources().getColor(R.color.color_797980));
                tvMy.setTextColor(getResources().getColor(R.color.color_797980));

                tvCloud.setTextColor(getResources().getColor(R.color.hei));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                BusUtils.post("VIDEO_S");
                break;
        }

        // The bundle holds page_name plus the element_content of the selected tab.
        MCUtils.hiAnalytics(this, "$App_Click", bundle);
    }

    /**
     * Fetches the about-us settings once per onCreate. On success it copies server settings into
     * Constant statics, starts the quick-login manager, then compares the server version with the
     * installed version code.
     */
    private void checkUP() {


        OkGo.<McResponse<AboutUsBean>>post(HttpCom.ABOUT_US)
                .tag(this)
                .execute(new JsonCallback<McResponse<AboutUsBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AboutUsBean>> response) {
                        AboutUsBean bean = response.body().data;

                        Constant.serverQQ = bean.getQq();
                        Constant.appName = bean.getApp_name();
                        Constant.SERVICE_SWITCH = bean.getApp_xgkf_switch();
                        Constant.SERVICE_URL = bean.getApp_xgkf_url();
                        Constant.QUICK_LOGIN_SHANYAN = bean.getOne_click_login_switch();//闪验登录开关
                        Constant.SHANYAN_APPID = bean.getOne_click_login_app_id();//闪验登录appid

                        Constant.COPYRIGHT = bean.getApp_copyright() + "\n" + bean.getApp_copyright_en();

                        // Called after QUICK_LOGIN_SHANYAN and SHANYAN_APPID are stored and before
                        // the version checks, so it runs even when the version is empty or
                        // malformed.
                        CHLLoginManager.getInstance().onCreate(MainActivity.this);
                        // An empty version shows a toast and returns, so the game_id page is not
                        // opened either.
                        if (TextUtils.isEmpty(bean.getVersion())) {
                            MCUtils.TS("请在后台设置app版本号");
                            return;
                        }

                        // Integer.valueOf throws NumberFormatException for non-numeric text such
                        // as "1.2"; the catch turns that, or any failure while showing the dialog
                        // or starting the detail page, into a format-error toast.
                        try {
                            // Example: server "12" against installed code 11 shows the update
                            // dialog; "11" or lower falls through to the game detail check.
                            if (Integer.valueOf(bean.getVersion()) > MCUtils.getVersionCode(MainActivity.this)) {
                                new UpdateDialog(MainActivity.this, R.style.MyDialogStyle, bean).show();
                            } else {
                                // The requested game opens only when no update is offered; its id
                                // goes into the extra as a String, not an int.
                                if (game_id != 0){
                                    Intent intent = new Intent(MainActivity.this, GameDetActivity.class);
                                    intent.putExtra("game_id", "" + game_id);
                                    startActivity(intent);
                                }
                            }

                            MCLog.w("后端配置的版本号：" + bean.getVersion(), "本地的版本号：" + MCUtils.getVersionCode(MainActivity.this));
                        } catch (Exception e) {
                            MCUtils.TS("后台设置app版本号格式错误");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<AboutUsBean>> response) {
                        // Toasts only when the failure carries an exception; an error response
                        // without one is silent.
                        if (response.getException() != null) {
                            MCLog.e("检查更新失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so the upload manager sees results
        // for any request this activity started.
        WebUploadFileManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void showMsgDots() {
        myMsgWeiDu.setVisibility(View.VISIBLE);
    }

    public void hideMsgDots() {
        myMsgWeiDu.setVisibility(View.GONE);
    }

    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always prompts.
     */
    private long exitTime;

    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the first chance; this screen acts only when it returns false.
        if (!HandleBackUtil.handleBackPress(this)) {
            // Services are matched by fully qualified class name strings, so moving or renaming
            // either service breaks the match. While either one runs, back goes to the home screen
            // instead of exiting, leaving the process and its download alive.
            if (MCUtils.isServiceRunning(getPackageName() + ".service.DownLoadService", this)){
                MCUtils.TS("后台下载游戏中...");
                // 回到手机桌面，应用留在后台

                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else if (MCUtils.isServiceRunning(getPackageName() + ".service.UpDataAppService", this)){
                MCUtils.TS("后台下载更新中...");

                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else {
                // Double press to exit: with a prompt at t, a press at t+1500 kills the process,
                // while a press at t+2500 prompts again and resets the time.
                if (System.currentTimeMillis() - exitTime  > 2000) {
                    MCUtils.TS("再按一次退出应用");
                    exitTime = System.currentTimeMillis();
                } else {
                    // Ends the whole process at once instead of finishing the activity, so
                    // onDestroy does not run.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
    }

    /**
     * Called on login: requests tips for the stored user, whose id is read directly, and shows an
     * AdDialog only when the returned code is exactly "0"; a null or empty code shows nothing.
     */
    @Override
    public void LoginNotice() {
        OkGo.<TipsBean>post(HttpCom.SHOW_TIPS)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<TipsBean>() {
                    @Override
                    public void onSuccess(Response<TipsBean> response) {
                        TipsBean bean = response.body();
                        MCLog.e("showTips", bean.toString());
                        if (!StringUtils.isEmpty(bean.code)) {
                            if (bean.code.equals("0")) {
                                new AdDialog(MainActivity.this, bean).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<TipsBean> response) {
                        if (response.getException() != null)
                            MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    @Override
    public void LogOutNotice() {
    }

    private void analytics() {
        // Sent with a null bundle, so the start event carries no parameters.
        MCUtils.hiAnalytics(this, "$App_Start", null);
    }

    private void saveAccount(String account) {
        StringBuilder builder = new StringBuilder();

        if (FileTools.isSDAvailable()) {
            FileTools.writeTxtFile(account, builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append(File.separator)
                    .append("1111.txt").toString());
        } else {
            MCLog.e("account2", "account2:    " + account);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so destroying an older instance does not
        // unpublish a newer one that already set it.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
