/*
 * Shows one game's detail screen and drives its download, install, open and share actions. getData
 * fetches the details by the static game_id. It fills the header, screenshots, tabs and share
 * fields, and keeps the response in data, which the click handlers read. Clicks go through
 * DownOrOpenGame or downWeiDuan. These read the local DBGame row's status and then start
 * DownLoadService, install, open, stop the Aria task or call getGameDowmUrl for a fresh link. Aria
 * callbacks arrive through the listener proxy and update the buttons only for the task whose key
 * equals dbGame.url. onResume rebuilds the buttons from the stored row.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameDetPicRecyAdapter;
import com.pribebex.guawan.store.adapter.pager.GameDetPagerAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.GameDetBean;
import com.pribebex.guawan.store.bean.GameDownUrlBean;
import com.pribebex.guawan.store.channel.ChannelInfoUtils;
import com.pribebex.guawan.store.db.DBGame;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.TabSwitch;
import com.pribebex.guawan.store.model.YunGameManager;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.service.DownLoadService;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.FileTools;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.StatusBarUtil;
import com.pribebex.guawan.store.tools.permissions.PermissionUtils;
import com.pribebex.guawan.store.tools.permissions.RxPermissions;
import com.pribebex.guawan.store.ui.view.FlikerProgressBar;
import com.pribebex.guawan.store.ui.view.GameDetTabView;
import com.pribebex.guawan.store.ui.view.GameDetailGiftView;
import com.pribebex.guawan.store.ui.view.GameDetailNewsView;
import com.pribebex.guawan.store.ui.view.NiceImageView;
import com.pribebex.guawan.store.ui.view.NoSlidePager;
import com.pribebex.guawan.store.ui.view.SharePopupWindow;
import com.pribebex.guawan.store.ui.viewmodel.GameDetailGiftViewModel;
import com.pribebex.guawan.store.ui.viewmodel.GameDetailNewsViewModel;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements TabSwitch so gameTabView can report the chosen tab index, which TabSelected passes to
 * the pager.
 */
public class GameDetActivity extends BaseActivity implements TabSwitch {

    private static final String TAG = "GameDetActivity";


    @BindView(R.id.img_top)
    ImageView imgTop;

    @BindView(R.id.img_game)
    NiceImageView imgGame;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_top_name)
    TextView tvTopName;

    @BindView(R.id.lable_1)
    TextView lable1;
    @BindView(R.id.lable_2)
    TextView lable2;
    @BindView(R.id.lable_3)
    TextView lable3;

    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;

    @BindView(R.id.tv_game_fen)
    TextView tvGameFen;

    @BindView(R.id.tv_size)
    TextView tvSize;

    @BindView(R.id.txt_detail_desc)
    TextView tvDetailDesc;

    @BindView(R.id.RecyclerView_pic)
    RecyclerView RecyclerViewPic;

    @BindView(R.id.txt_vip_game_name)
    TextView txtVipGame;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;

    @BindView(R.id.btn_collect)
    RelativeLayout btnCollect;

    @BindView(R.id.img_collect)
    ImageView imgCollect;

    @BindView(R.id.btn_share)
    RelativeLayout btnShare;

    @BindView(R.id.btn_top_down)
    RelativeLayout btnTopDown;

    @BindView(R.id.img_btn_comment)
    ImageView imgBtnComment;

    @BindView(R.id.img_btn_comment2)
    ImageView imgBtnComment2;

    @BindView(R.id.btn_re_dowm)
    TextView btnRedowmload;

    @BindView(R.id.tv_downNum)
    TextView tvDownNum;

    @BindView(R.id.btn_dowm)
    TextView btnDowm;

    @BindView(R.id.btn_cloud_game)
    TextView btnCloudGame;

    @BindView(R.id.btn_dowm_progress)
    FlikerProgressBar btnDowmProgress;

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R.id.layout_top2)
    RelativeLayout layoutTop2;

    @BindView(R.id.view_shu_1)
    View shu1;

    @BindView(R.id.view_shu_2)
    View shu2;

    @BindView(R.id.ll_dowm_progress)
    LinearLayout llDownloadProgress;

    @BindView(R.id.ll_layout_down)
    LinearLayout llLayoutDown;

    @BindView(R.id.ll_vip_game)
    LinearLayout llVipGame;

    @BindView(R.id.btn_cloudgame_dowm)
    TextView btnCloudGameDown;

    @BindView(R.id.gameTabView)
    GameDetTabView gameTabView;
    //底部礼包列表
    @BindView(R.id.gd_gift_view)
    GameDetailGiftView gameDetailGiftView;
    /**
     * Built in onCreate with the gift list view and asked to load once; onResume does not ask it
     * again.
     */
    private GameDetailGiftViewModel gameDetailGiftViewModel;

    @BindView(R.id.gd_news_view)
    GameDetailNewsView gameDetailNewsView;
    private GameDetailNewsViewModel gameDetailNewsViewModel;

    //微端
    @BindView(R.id.btn_weiduan)
    TextView btnWeiDuan;

    /**
     * Static, so the pages and panels of this screen can read it. A later detail screen overwrites
     * it, so onResume sets it again from this screen's intent. onNewIntent overwrites it without
     * calling getData again.
     */
    public static String game_id;
    /**
     * Holds the detail pages shown by pagerGameDet; getData passes it the introduction text
     * through setGameDesc.
     */
    private GameDetPagerAdapter gameDetPagerAdapter;
    private NoSlidePager pagerGameDet;

    private GameDetPicRecyAdapter picRecyAdapter;
    private SharePopupWindow sharePopupWindow;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * All four are set together from each detail response. A share click goes ahead only when all
     * four are non-empty, and every share target receives the same four values.
     */
    private String shareTitle;
    private String shareMsg;
    private String shareUrl;
    private String shareIconUrl;

    /**
     * True until the first onPause. onCreate already calls getData, so the onResume right after
     * creation skips the fetch; from the second resume on, every onResume fetches the details
     * again.
     */
    private boolean isFirst = true;
    /**
     * The pattern #.00 always prints two decimals and no leading zero below one, so running adds
     * the 0 itself: 0.5 formats as .50 and is shown as 0.50%.
     */
    private DecimalFormat df;

    /**
     * The local row whose url filters every Aria callback. onResume loads it from the database,
     * and the click paths take it when a row exists. getGameDowmUrl creates it only when no row
     * exists yet. Until one of these runs, every callback is ignored.
     */
    private DBGame dbGame;
    /**
     * The last Aria task whose key matched dbGame.url. While it is set, a click during status 4, 7
     * or 8 stops that task instead of asking for a new link.
     */
    DownloadTask downloadTask;

    //折扣、代金券
    @BindView(R.id.layout_top3)
    LinearLayout layoutTop3;
    //折扣
    @BindView(R.id.btn_fanli)
    ImageView btnFanli;
    //代金券
    @BindView(R.id.btn_daijinquan)
    ImageView btnDaijinquan;

    @BindView(R.id.layout_fen)
    RelativeLayout layoutFen;

    /**
     * The last detail response, null until getData first succeeds. The download buttons check it,
     * and getGameDowmUrl reads its sdk_version, icon and name.
     */
    private GameDetBean data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_det);
        ButterKnife.bind(this);

        BarUtils.setTranslucentStatus2(this);

        // The top spacer takes the status bar's height, so the header starts below the translucent
        // status bar set just above.
        imgTop.getLayoutParams().height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();

        StatusBarUtil.setIsHuaWei(imgTop, this);

        imgGame.setCornerRadius(9);


        btnWeiDuan.setVisibility(View.GONE);

        // game_id comes from the intent extra; every request and database lookup on this screen
        // reads the static copy.
        game_id = getIntent().getStringExtra("game_id");

        //注册下载
        Aria.download(this).register();

        // Screenshots scroll horizontally; the adapter itself is set only when details arrive.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerViewPic.setLayoutManager(linearLayoutManager);

        // Discount and coupon entries stay hidden until the response decides which of them to
        // show.
        layoutTop3.setVisibility(View.GONE);
        btnFanli.setVisibility(View.GONE);
        btnDaijinquan.setVisibility(View.GONE);

        gameTabView.setListener(this);
        gameDetPagerAdapter = new GameDetPagerAdapter(getSupportFragmentManager());
        pagerGameDet = findViewById(R.id.pager_game_det);
        pagerGameDet.setAdapter(gameDetPagerAdapter);
        // Page 0 is made now: the details can arrive before the pager's first layout, and setGameDesc
        // drops a description while page 0 does not exist.
        gameDetPagerAdapter.getItem(0);
        // Tab counters start empty. getData later fills the activity, server and gift counts, but
        // nothing here fills the description count.
        gameTabView.setDescNum("");
        gameTabView.setHuoDongNum("");
        gameTabView.setOpenNum("");
        gameTabView.setGiftNum("");

        // The idle state is the download label on a full bar at 100; onResume, taskCancel and
        // taskFail return to a full bar the same way. The bar stays invisible until the details
        // show a game that is not sdk_version 3.
        btnDowmProgress.setText("立即下载");
        btnDowmProgress.setProgress(100f);
        btnDowmProgress.setVisibility(View.INVISIBLE);

        llDownloadProgress.setVisibility(View.INVISIBLE);
        df = new DecimalFormat("#.00");

        btnCloudGameDown.setVisibility(View.GONE);

        // The detail, gift and news requests are sent one after another without waiting, so their
        // responses can arrive in any order.
        getData();
        //礼包
        gameDetailGiftViewModel = new GameDetailGiftViewModel(this, gameDetailGiftView);
        gameDetailGiftViewModel.getData();
        //资讯
        gameDetailNewsViewModel = new GameDetailNewsViewModel(this, gameDetailNewsView);
        gameDetailNewsViewModel.getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in onResume, read the new
        // game_id.
        setIntent(intent);
        game_id = getIntent().getStringExtra("game_id");
    }

    private void getData() {
        // Each success overwrites data and sets every header field again, so the call on later
        // resumes refreshes the whole screen.
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DETAIL).tag(this).params("game_id", game_id).execute(new JsonCallback<McResponse<GameDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GameDetBean>> response) {
                data = response.body().data;

                // A cloud_weiduan_status of "1" shows the cloud-game download button, which calls
                // DownOrOpenGame with is_cloud true.
                boolean isWeiDuan = "1".equals(data.getCloud_weiduan_status());

                btnCloudGameDown.setVisibility(isWeiDuan ? View.VISIBLE : View.GONE);

                layoutTop3.setVisibility(data.closeDiscountAndCoupon() ? View.GONE : View.VISIBLE);

                btnFanli.setVisibility(data.discountOpen() ? View.VISIBLE : View.GONE);
                btnDaijinquan.setVisibility(data.couponOpen() ? View.VISIBLE : View.GONE);

                tvDetailDesc.setMovementMethod(ScrollingMovementMethod.getInstance());

                tvDetailDesc.setText(data.getIntroduction());
                gameDetPagerAdapter.setGameDesc(data.getIntroduction());

                shareTitle = data.getGame_name();
                shareMsg = data.getFeatures();
                // The share link is the detail URL, then the game id, "/pid/" and the channel
                // promote id; for game id 12 and promote id 5 the tail is 12/pid/5.
                shareUrl = HttpCom.GAME_DET_URL + data.getGame_id() + "/pid/" + ChannelInfoUtils.getInstance().getPromoteId();
                shareIconUrl = data.getIcon();

                // btn_share is not in the @OnClick list, so it does nothing until this first
                // success sets the listener; each later success replaces it.
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareMsg) && !TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareIconUrl)) {
                            sharePopupWindow = new SharePopupWindow(GameDetActivity.this, shareItemsOnClick);
                            if (!sharePopupWindow.isShowing()) {
                                sharePopupWindow.showAtLocation(rlMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        } else {
                            MCUtils.TS("分享失败！分享参数有空值");
                        }
                    }
                });

                // sdk_version 3 shows a play button with a player count and hides the progress
                // bar, divider and size. Any other value shows the download button, download
                // count, progress bar and size, plus the cloud-game button when is_cloud_game is
                // "1".
                if (data.getSdk_version() == 3) {
                    tvDownNum.setText(data.getDow_num() + "人在玩");

                    btnDowm.setText("去玩");
                    btnDowm.setBackgroundResource(R.drawable.btn_gamedown_lan_bg_new);
                    btnDowmProgress.setVisibility(View.INVISIBLE);
                    llDownloadProgress.setVisibility(View.INVISIBLE);
                    llLayoutDown.setVisibility(View.VISIBLE);
                    // down_status 1 shows the btn_weiduan button, which goes to downWeiDuan;
                    // otherwise it keeps the GONE state set in onCreate.
                    if (data.getDown_status() == 1) {
                        btnWeiDuan.setVisibility(View.VISIBLE);
                    }
                    shu2.setVisibility(View.GONE);
                    tvSize.setVisibility(View.GONE);
                } else {
                    btnCloudGame.setVisibility("1".equals(data.getIs_cloud_game()) ? View.VISIBLE : View.GONE);
                    tvDownNum.setText(data.getDow_num() + "人下载");
                    btnDowm.setText("立即下载");
                    llDownloadProgress.setVisibility(View.VISIBLE);
                    btnDowmProgress.setVisibility(View.VISIBLE);
                    if (data.getDown_status() == 0) {
                        btnDowm.setBackgroundResource(R.drawable.btn_gamedown_lan_bg_new);
                    } else {
                        btnDowm.setBackgroundResource(R.drawable.btn_gamedown_lan_bg_new);
                    }
                    shu2.setVisibility(View.VISIBLE);
                    tvSize.setVisibility(View.VISIBLE);
                }

                // The divider before the type name shows only when a type name exists.
                if (TextUtils.isEmpty(data.getGame_type_name())) {
                    shu1.setVisibility(View.GONE);
                } else {
                    shu1.setVisibility(View.VISIBLE);
                }

                // The VIP table row appears only when there is a picture URL; a click opens that
                // picture on its own in ScreenshotsActivity.
                llVipGame.setVisibility(TextUtils.isEmpty(data.getVip_table_pic()) ? View.GONE : View.VISIBLE);
                txtVipGame.setText(String.format("《%s》VIP表", data.getGame_name()));

                tvName.setText(data.getGame_name());

                Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgGame);

                // Only the first three tags are shown, each in its own label, and further tags are
                // ignored. Labels past the list's end keep their layout visibility.
                List<String> tag_name = data.getTag_name();
                if (tag_name != null && tag_name.size() > 0) {
                    for (int i = 0; i < tag_name.size(); i++) {
                        if (i == 0) {
                            lable1.setVisibility(View.VISIBLE);
                            lable1.setText(tag_name.get(i));
                        }
                        if (i == 1) {
                            lable2.setVisibility(View.VISIBLE);
                            lable2.setText(tag_name.get(i));
                        }
                        if (i == 2) {
                            lable3.setVisibility(View.VISIBLE);
                            lable3.setText(tag_name.get(i));
                        }
                    }
                }

                tvSize.setText(data.getGame_size());

                // Only the first type label is used; tvType2 is always hidden.
                tvType1.setText(data.getGame_type_name());
                tvType2.setVisibility(View.GONE);

                tvGameFen.setText(data.getGame_score() + "");

                List<GameDetBean.ScreenshotBean> screenshot = data.getScreenshot();
                // The video entry goes in front only when a video URL exists and the list already
                // holds at least one screenshot (a missing list holds none). The type defaults to 1
                // if the server value does not parse.
                if (!TextUtils.isEmpty(data.getScreenshot_video()) && screenshot != null && screenshot.size() > 0) {
                    if (data.getScreenshot() == null) {
                        data.setScreenshot(new ArrayList<>());
                    }
                    GameDetBean.ScreenshotBean item = new GameDetBean.ScreenshotBean();
                    int type = 1;
                    try {
                        type = Integer.parseInt(data.getScreenshot_video_type());
                    } catch (Exception e) {
                        MCLog.w(TAG, e.getMessage());
                    }
                    item.setType(type);
                    item.setUrl(data.getVideo_cover());
                    item.isVedio = true;
                    screenshot.add(0, item);
                }

                // The adapter gets the list, with any video entry in front, plus the video URL. It
                // is rebuilt on every successful fetch, and onPause and onDestroy stop or close
                // whichever instance is current.
                picRecyAdapter = new GameDetPicRecyAdapter(screenshot, data.getScreenshot_video(), GameDetActivity.this);
                RecyclerViewPic.setAdapter(picRecyAdapter);

                gameTabView.setHuoDongNum(data.getArticle_count() + "");
                gameTabView.setOpenNum(data.getServer_count() + "");
                gameTabView.setGiftNum(data.getGift_count() + "");

                tvTopName.setText(data.getGame_name());

                // is_collect 1 shows the filled collect icon and any other value shows the empty
                // one; collectGame later switches it from the server's reply.
                if (data.getIs_collect() == 1) {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_s);
                } else {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_n);
                }

            }

            @Override
            public void onError(Response<McResponse<GameDetBean>> response) {
                // Failures are only logged. data keeps its last value, or stays null, and while it
                // is null the download buttons do nothing.
                if (response.getException() != null) {
                    MCLog.e("游戏详情失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Maps each share button in the popup to message code 1 to 4 for shareItemsClickHandler; any
     * other id does nothing.
     */
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //分享QQ
                case R.id.btn_qq:
                    shareItemsClickHandler.sendEmptyMessage(1);
                    break;
                //分享空间
                case R.id.btn_kongjian:
                    shareItemsClickHandler.sendEmptyMessage(2);
                    break;
                //分享微信
                case R.id.btn_weixin:
                    shareItemsClickHandler.sendEmptyMessage(3);
                    break;
                //分享朋友圈
                case R.id.btn_pengyouquan:
                    shareItemsClickHandler.sendEmptyMessage(4);
                    break;
            }


        }
    };

    /**
     * Runs on the main looper and passes the current share fields to the matching helper. Codes 1
     * and 2 call QQShare with true and false, and codes 3 and 4 call WXShare with true and false.
     */
    Handler shareItemsClickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://QQ
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true);
                    break;
                case 2://空间
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false);
                    break;
                case 3://微信
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true);//false分享朋友圈，ture代表微信
                    break;
                case 4://朋友圈
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false);
                    break;
            }
        }
    };


    /**
     * Handles every bound click. The coupon, my-games and collect buttons first need a logged-in
     * user and open login otherwise; the comment buttons make the same check inside their own
     * case.
     */
    @OnClick({R.id.btn_back, R.id.btn_collect, R.id.btn_fanli, R.id.img_btn_comment, R.id.img_btn_comment2, R.id.btn_dowm, R.id.btn_re_dowm, R.id.btn_dowm_progress, R.id.btn_weiduan, R.id.ll_vip_game, R.id.btn_daijinquan, R.id.btn_top_down, R.id.btn_cloud_game, R.id.btn_cloudgame_dowm})
    public void onViewClicked(View view) {

        if ((view.getId() == R.id.btn_daijinquan || view.getId() == R.id.btn_top_down || view.getId() == R.id.btn_collect)) {
            if (SQLiteDbHelper.getUser() == null) {
                CHLLoginManager.getInstance().launcherLogin(this);
                return;
            }
        }

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_collect:
                collectGame();
                break;
            //评论
            case R.id.img_btn_comment:
            case R.id.img_btn_comment2:
                // When logged in, VideoCommentActivity opens with the same game_id extra.
                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(this);
                    return;
                }
                Intent intent = new Intent(GameDetActivity.this, VideoCommentActivity.class);
                intent.putExtra("game_id", game_id);
                startActivity(intent);
                break;
            case R.id.btn_re_dowm:

                // Re-download uses the stored row's taskid and its saved cloud flag; with no
                // stored row the click does nothing.
                DBGame storedGame = SQLiteDbHelper.getGame(game_id);
                if (storedGame != null) {
                    boolean cloudGame = "1".equals(storedGame.cloudStatus);
                    getGameDowmUrl(storedGame.taskid, game_id, cloudGame);
                }

                break;
            case R.id.btn_dowm:
            case R.id.btn_dowm_progress:
                // Download clicks wait for details, because DownOrOpenGame reads data's
                // sdk_version and down_status.
                if(data != null){
                    DownOrOpenGame(game_id, false);
                }
                break;
            case R.id.btn_cloudgame_dowm:
                // The cloud-game download button takes the same path with is_cloud true, which
                // getGameDowmUrl sends as is_cloud "1" and stores in the new row's cloudStatus.
                if(data != null) {
                    DownOrOpenGame(game_id, true);
                }
                break;
            case R.id.btn_weiduan:
                downWeiDuan(game_id, false);
                break;
            case R.id.ll_vip_game:
                // Wraps the VIP picture as a single type-1 screenshot so ScreenshotsActivity can
                // show it at position 0.
                GameDetBean.ScreenshotBean item = new GameDetBean.ScreenshotBean();
                item.setType(1);
                item.setUrl(data.getVip_table_pic());
                List list = new ArrayList<>();
                list.add(item);
                Intent screenshots = new Intent(this, ScreenshotsActivity.class);
                screenshots.putExtra("list_bean", (Serializable) list);
                screenshots.putExtra("select_pos", 0);
                startActivity(screenshots);
                break;
            case R.id.btn_daijinquan://代金卷
                // The coupon and discount screens receive the game id as their only extra.
                Intent coupons = new Intent(this, ReceiveDJQActivity.class);
                coupons.putExtra("game_id", game_id);
                startActivity(coupons);
                break;
            case R.id.btn_fanli:
                Intent cashBack = new Intent(this, CashBackActivity.class);
                cashBack.putExtra("game_id", game_id);
                startActivity(cashBack);
                break;
            case R.id.btn_top_down://去我的游戏-下载页
                Intent myGame = new Intent(this, MyGameActivity.class);
                startActivity(myGame);
                break;
            case R.id.btn_cloud_game://进入云游戏
                // An empty cloud_game_url shows a toast and stops; otherwise YunGameManager opens
                // the URL.
                if (TextUtils.isEmpty(data.getCloud_game_url())) {
                    MCUtils.TS("云游戏地址错误");
                    return;
                }
                YunGameManager.getInstance().openYnGame(this, data.getCloud_game_url());
                break;
        }
    }

    private void collectGame() {
        // Switches the collect state on the server. The reply "1" sets the filled icon and "2" the
        // empty one, each with a toast, and any other reply leaves the icon unchanged.
        OkGo.<McResponse<String>>post(HttpCom.GAME_COLLECT).tag(this).params("game_id", game_id).execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                String data = response.body().data;
                if (data.equals("1")) {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_s);
                    MCUtils.TS("已收藏");
                }
                if (data.equals("2")) {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_n);
                    MCUtils.TS("已取消收藏");
                }
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                if (response.getException() != null) {
                    MCUtils.TS("收藏失败：" + MCUtils.getErrorString(response));
                }
            }
        });
    }


    /**
     * True only when a stored row has status 2, 3 or 6, and false when there is no row; onResume
     * uses the result to show or hide the re-download button.
     */
    private boolean appDownloadStatus(String game_id) {
        DBGame item = SQLiteDbHelper.getGame(game_id);
        MCLog.e("按钮状态", "appDownloadStatus");
        if (item == null) {
            return false;
        }
        MCLog.e("按钮状态", "appDownloadStatus:" + item.status);
        if (item.status == 2 || item.status == 3 || item.status == 6) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only sdk_version 1 with down_status 1 takes the download path, and sdk_version 3 opens the
     * web game after login; any other combination does nothing. The download path first asks for
     * external storage permission and logs a click event. It then acts on the stored row's status,
     * or fetches a link when there is no row.
     */
    private void DownOrOpenGame(String gameid, boolean is_cloud) {
        if (data.getSdk_version() == 1 && data.getDown_status() == 1) {
            PermissionUtils.requestExternalStorage(this, new RxPermissions(this), new PermissionUtils.RequestPermission() {
                @Override
                public void onSuccess() {
                    Bundle bd = new Bundle();
                    bd.putString("page_name", "游戏详情");
                    bd.putString("type", "下载");
                    bd.putString("game_id", gameid + "");
                    MCUtils.hiAnalytics(GameDetActivity.this, "$App_Click", bd);

                    DBGame item = SQLiteDbHelper.getGame(gameid);
                    // A missing row fetches a link with an empty taskid, and getGameDowmUrl then
                    // creates the row.
                    if (item == null) {
                        getGameDowmUrl("", gameid, is_cloud);
                    } else {
                        // A deleted row (status 6) always requests a fresh link, whose success
                        // reports the download, then returns before the switch.
                        if (item.status == 6) {
                            getGameDowmUrl(item.taskid, gameid, is_cloud);
                            return;
                        }
                        // dbGame is set before the switch so that Aria callbacks for this row's
                        // url update the button.
                        dbGame = item;
                        MCLog.e("按钮状态", item.status + "");
                        switch (item.status) {
                            // Status 0 requests a fresh link. Its success reports the download and
                            // hands that link on, so the stored URL is not used here.
                            case 0://未下载
                                getGameDowmUrl(item.taskid, gameid, is_cloud);
                                break;
                            case 1://等待
                            case 5://失败
                            case 6://删除
                                // A failed download (status 5) gets a fresh link. Waiting rows
                                // restart the service with the URL already stored.
                                if (item.status == 5) {
                                    getGameDowmUrl(item.taskid, gameid, is_cloud);
                                } else {
                                    Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                                    intent.putExtra("url", item.url);
                                    intent.putExtra("id", item.id);
                                    intent.putExtra("taskid", item.taskid);
                                    startService(intent);
                                }
                                break;
                            case 2://下载完成
                                // A finished download installs the package from the game's local
                                // path.
                                MCUtils.installAPK(FileTools.getInstance().getGamePath(gameid));
                                break;
                            case 3://安装完成
                                MCUtils.OpenGame(item.packageName);
                                break;
                            case 4://下载中
                            case 7://等待
                            case 8://准备
                                // With a known task the click works as a pause: the task is
                                // stopped by its entity id and the button shows the resume label.
                                // If no matching callback has arrived yet in this activity, a
                                // fresh link is requested instead.
                                if (downloadTask != null) {
                                    Aria.download(this).load(downloadTask.getDownloadEntity().getId()).stop();
                                    btnDowmProgress.setText("继续下载");
                                } else {
                                    getGameDowmUrl(item.taskid, gameid, is_cloud);
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(List<String> fail, List<String> refuse) {
                    MCUtils.TS("权限被拒绝，无法下载游戏");
                }
            });
        } else if (data.getSdk_version() == 3) {
            // The web game needs a logged-in user; without one the login screen opens and nothing
            // else happens.
            if (SQLiteDbHelper.getUser() == null) {
                //跳转到登陆页面
                CHLLoginManager.getInstance().launcherLogin(this);
                return;
            }
            // The play URL is the H5 game URL, the game id, "/pid/" and the promote id, opened
            // with the game's screen_type.
            MCUtils.getAuthCodePlayH5Game(this, HttpCom.OPEN_H5_GAME + data.getGame_id() + "/pid/" + ChannelInfoUtils.getInstance().getPromoteId(), data.getScreen_type());
        }
    }

    /**
     * Follows the download path of DownOrOpenGame, but for the btn_weiduan button. It checks
     * neither sdk_version nor down_status, sends no analytics event and labels btnWeiDuan instead
     * of the progress bar. For status 0 it restarts the service with the stored URL instead of
     * fetching a new link.
     */
    private void downWeiDuan(String gameid, boolean is_cloud) {
        PermissionUtils.requestExternalStorage(this, new RxPermissions(this), new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess() {

                DBGame item = SQLiteDbHelper.getGame(gameid);
                if (item == null) {
                    getGameDowmUrl("", gameid, is_cloud);
                } else {
                    if (item.status == 6) {
                        getGameDowmUrl(item.taskid, gameid, is_cloud);
                        return;
                    }
                    dbGame = item;
                    MCLog.e("按钮状态", item.status + "");
                    switch (item.status) {
                        case 0://未下载
                        case 1://等待
                        case 5://失败
                        case 6://删除
                            if (item.status == 5) {
                                getGameDowmUrl(item.taskid, gameid, is_cloud);
                            } else {
                                Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                                intent.putExtra("url", item.url);
                                intent.putExtra("id", item.id);
                                intent.putExtra("taskid", item.taskid);
                                startService(intent);
                            }
                            break;
                        case 2://下载完成
                            MCUtils.installAPK(FileTools.getInstance().getGamePath(gameid));
                            break;
                        case 3://安装完成
                            MCUtils.OpenGame(item.packageName);
                            break;
                        case 4://下载中
                        case 7://等待
                        case 8://准备
                            // As in DownOrOpenGame, a known task is stopped; here the resume label
                            // goes on btnWeiDuan.
                            if (downloadTask != null) {
                                Aria.download(this).load(downloadTask.getDownloadEntity().getId()).stop();
                                btnWeiDuan.setText("继续下载");
                            } else {
                                getGameDowmUrl(item.taskid, gameid, is_cloud);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(List<String> fail, List<String> refuse) {
                MCUtils.TS("权限被拒绝，无法下载微端包");
            }
        });
    }

    /**
     * 获取下载链接
     *
     * @param taskid
     * @param gameId
     * @param is_cloud
     */
    private void getGameDowmUrl(String taskid, String gameId, boolean is_cloud) {
        // The loading dialog shown here is closed on each response path: after a handled link, on
        // an empty link and on error.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<GameDownUrlBean>>post(HttpCom.GET_DOWN_URL).tag(this).params("game_id", gameId).params("is_cloud", is_cloud ? "1" : "0").execute(new JsonCallback<McResponse<GameDownUrlBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GameDownUrlBean>> response) {
                String url = response.body().data.getUrl();

                if (!TextUtils.isEmpty(url)) {
                    // The last four characters decide the action. A URL ending in .apk, such as
                    // .../game.apk, is downloaded by DownLoadService; any other URL is opened with
                    // ACTION_VIEW.
                    String houzhui = url.substring(url.length() - 4);
                    MCLog.w(TAG, "下载链接后缀：" + houzhui);

                    // For sdk_version 1 the original download row is hidden once a link arrives;
                    // onResume also hides it whenever a stored row exists.
                    if (data.getSdk_version() == 1) {
                        llLayoutDown.setVisibility(View.GONE);
                    }
                    if (houzhui.equals(".apk")) {
                        // The row is looked up by the static game_id but written with gameId. It
                        // is created with status 0 only if none exists, so an existing row and its
                        // url stay as they were, and dbGame keeps what it already held.
                        if (SQLiteDbHelper.getGame(GameDetActivity.game_id) == null) {
                            dbGame = new DBGame();
                            dbGame.status = 0;
                            dbGame.icon = data.getIcon();
                            dbGame.id = gameId;
                            dbGame.name = data.getGame_name();
                            dbGame.url = url;
                            dbGame.taskid = taskid;
                            dbGame.cloudStatus = is_cloud ? "1" : "0";
                            SQLiteDbHelper.addGame(dbGame);
                        }
                        // The service receives the new url whether or not a row already existed.
                        Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                        intent.putExtra("url", url);
                        intent.putExtra("id", gameId);
                        intent.putExtra("taskid", taskid);
                        startService(intent);
                    } else {
                        // If ACTION_VIEW cannot start, for example when no app handles the link, a
                        // toast appears; the report and the dialog close below still run.
                        try {
                            Intent intent_web = new Intent();
                            intent_web.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent_web.setData(content_url);
                            startActivity(intent_web);
                        } catch (Exception e) {
                            MCLog.e(TAG, e.toString());
                            MCUtils.TS("跳转异常，请稍候再试");
                        }
                    }
                    // The download is reported to the server for both package links and web links,
                    // before the dialog closes.
                    markGameDown();
                    MCUtils.DissLoadDialog();
                } else {
                    // An empty link closes the dialog and shows a toast; nothing is reported or
                    // stored.
                    MCUtils.DissLoadDialog();
                    MCUtils.TS("下载链接为空");
                }
            }

            @Override
            public void onError(Response<McResponse<GameDownUrlBean>> response) {
                // Errors close the dialog; the toast appears only when the response carries an
                // exception.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCUtils.TS("下载失败" + MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    public void TabSelected(int index) {
        pagerGameDet.setCurrentItem(index);
    }

    /**
     * Each Aria handler below acts only when dbGame is set and the task's key equals dbGame.url,
     * so tasks for other games are ignored; a matching task is kept in downloadTask.
     */
    void onWait(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
                btnDowmProgress.setText("等待");
                btnDowmProgress.setProgress(task.getPercent());
                btnWeiDuan.setText("等待");
            }
        }
    }

    /**
     * Preparing state: the same label on both buttons, with the bar at the task's percent.
     */
    protected void onPre(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
                btnDowmProgress.setText("准备");
                btnDowmProgress.setProgress(task.getPercent());
                btnWeiDuan.setText("准备");
            }
        }
    }

    /**
     * Start and resume only record the task; the labels change with the next running callback.
     */
    void taskStart(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
            }
        }
    }

    /**
     * Percent is current bytes over file size times 100, formatted with df. 1 of 200 bytes gives
     * 0.5, formatted .50 and shown as 0.50%; 91 of 200 gives 45.50%. The bar is set from the
     * parsed formatted value, so it moves in 0.01 steps.
     */
    protected void running(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
                double fileSize = task.getFileSize();
                double currentProgress = task.getCurrentProgress();
                double percent = currentProgress / fileSize * 100;
                String format = df.format(percent);
                if (percent < 1) {
                    btnDowmProgress.setText("0" + format + "%");
                    btnWeiDuan.setText("0" + format + "%");
                } else {
                    btnDowmProgress.setText(format + "%");
                    btnWeiDuan.setText(format + "%");
                }
                btnDowmProgress.setProgress(Float.parseFloat(format));
            }
        }
    }

    void taskResume(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
            }
        }
    }

    /**
     * A stopped task keeps its percent on the bar and shows the resume label on both buttons.
     */
    void taskStop(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
                btnDowmProgress.setText("继续下载");
                btnDowmProgress.setProgress(task.getPercent());
                btnWeiDuan.setText("继续下载");
            }
        }
    }

    /**
     * Cancel returns both buttons to their download labels on a full bar.
     */
    void taskCancel(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
                btnDowmProgress.setText("下载游戏");
                btnDowmProgress.setProgress(100f);
                btnWeiDuan.setText("下载微端");
            }
        }
    }

    /**
     * Matches on the entity key instead of task.getKey. Any exception during the check still sets
     * the failure labels on both buttons.
     */
    void taskFail(DownloadTask task) {
        try {
            if (dbGame != null && task != null) {
                MCLog.e("GameDetActivity", task.getDownloadEntity().getKey());
                if (task.getDownloadEntity().getKey().equals(dbGame.url)) {
                    downloadTask = task;
                    btnDowmProgress.setText("下载失败");
                    btnDowmProgress.setProgress(100f);
                    btnWeiDuan.setText("下载失败");
                }
            }
        } catch (Exception e) {
            MCLog.e("GameDetActivity", "下载异常，" + e.toString());
            btnDowmProgress.setText("下载失败");
            btnDowmProgress.setProgress(100f);
            btnWeiDuan.setText("下载失败");
        }
    }

    /**
     * Completion only records the task; the install label comes from onResume, which reads the
     * stored status.
     */
    void taskComplete(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                downloadTask = task;
            }
        }
    }

    @Override
    protected void onResume() {
        // Rebuilds both download buttons from the stored row's status on every resume, then
        // fetches the details again unless isFirst is still set.
        super.onResume();
        game_id = getIntent().getStringExtra("game_id");
        DBGame item = SQLiteDbHelper.getGame(game_id);
        if (item != null) {
            // Any stored row hides the original download row.
            llLayoutDown.setVisibility(View.GONE);
            MCLog.e("数据不为空", "数据不为空");
            dbGame = item;
            switch (item.status) {
                case 0://未下载
                case 6://删除
                    // Rows not yet started or marked deleted are removed, so the next download
                    // click finds no row and fetches a link with an empty taskid.
                    SQLiteDbHelper.deleteGame(item.id);
                    btnDowmProgress.setText("立即下载");
                    btnDowmProgress.setProgress(100f);
                    btnWeiDuan.setText("下载微端");
                    break;
                case 1://等待
                    // Only the bar's progress comes from the matching unfinished Aria entity. The
                    // btnWeiDuan percent text set in the loop is replaced right after by the
                    // resume label.
                    List<DownloadEntity> allNotCompleteTask = Aria.download(this).getAllNotCompleteTask();
                    for (int i = 0; i < allNotCompleteTask.size(); i++) {
                        DownloadEntity downloadEntity = allNotCompleteTask.get(i);
                        if (downloadEntity.getKey().equals(item.url)) {
                            btnDowmProgress.setProgress(downloadEntity.getPercent());
                            btnWeiDuan.setText(downloadEntity.getPercent() + "%");
                        }
                    }
                    btnDowmProgress.setText("继续下载");
                    btnWeiDuan.setText("继续下载");
                    break;
                case 5://失败
                    btnDowmProgress.setText("下载失败");
                    btnDowmProgress.setProgress(100f);
                    btnWeiDuan.setText("下载失败");
                    break;
                case 7://等待
                    btnDowmProgress.setText("等待");
                    // Waiting rows show zero progress, and Aria is not consulted.
                    btnDowmProgress.setProgress(0f);
                    btnWeiDuan.setText("等待");
                    break;
                case 8://准备
                    // Preparing rows read the bar's progress from Aria as status 1 does, then show
                    // the preparing label.
                    List<DownloadEntity> allNotCompleteTask1 = Aria.download(this).getAllNotCompleteTask();
                    for (int i = 0; i < allNotCompleteTask1.size(); i++) {
                        DownloadEntity downloadEntity = allNotCompleteTask1.get(i);
                        if (downloadEntity.getKey().equals(item.url)) {
                            btnDowmProgress.setProgress(downloadEntity.getPercent());
                            btnWeiDuan.setText(downloadEntity.getPercent() + "%");
                        }
                    }
                    btnDowmProgress.setText("准备");
                    btnWeiDuan.setText("准备");
                    break;
                case 2://下载完成
                case 3://安装完成
                    // Without a package name the method returns here, which also skips the fetch
                    // at its end.
                    if (TextUtils.isEmpty(item.packageName)) {
                        MCLog.e(TAG, "包名为空");
                        return;
                    }
                    // Re-download shows for statuses 2, 3 and 6, read before the status updates
                    // below.
                    boolean dowloadStatus = appDownloadStatus(game_id);
                    btnRedowmload.setVisibility(dowloadStatus ? View.VISIBLE : View.GONE);
                    // An installed app moves to status 3, shows the open label and has its
                    // downloaded package file deleted. Otherwise a package file on disk means
                    // status 2 and the install label, and a missing file means status 6 and the
                    // download labels.
                    if (AppUtils.isAppInstalled(item.packageName)) {
                        SQLiteDbHelper.updateGameStatus(game_id, 3);
                        btnDowmProgress.setProgress(100f);
                        btnDowmProgress.setText("打开");
                        btnWeiDuan.setText("打开微端");
                        MCLog.w("准备删除的路径为", FileTools.getInstance().getGamePath(game_id));
                        boolean delete = FileUtils.delete(FileTools.getInstance().getGamePath(game_id));
                        MCLog.w("删除安装包是否成功", delete + "");
                    } else {
                        boolean fileExists = FileUtils.isFileExists(FileTools.getInstance().getGamePath(game_id));
                        if (!fileExists) {
                            SQLiteDbHelper.updateGameStatus(game_id, 6);
                            btnDowmProgress.setProgress(100f);
                            btnDowmProgress.setText("下载游戏");
                            btnWeiDuan.setText("下载微端");
                        } else {
                            btnDowmProgress.setProgress(100f);
                            btnDowmProgress.setText("安装");
                            btnWeiDuan.setText("安装微端");
                            SQLiteDbHelper.updateGameStatus(game_id, 2);
                        }
                    }
                    break;
            }

        } else {
            // With no stored row, both buttons show their download labels on a full bar.
            btnWeiDuan.setText("下载微端");
            btnDowmProgress.setText("立即下载");
            btnDowmProgress.setProgress(100f);
        }

        if (!isFirst) {
            getData();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isFirst here makes every later onResume fetch the details; playback in the
        // screenshot list is also stopped.
        isFirst = false;
        if (picRecyAdapter != null) {
            picRecyAdapter.stopPlay();
        }
    }

    /**
     * 标记下载游戏
     */
    private void markGameDown() {
        // Reporting needs a logged-in user, and without one nothing is sent. Success needs no
        // handling; failures only show a toast.
        if (SQLiteDbHelper.getUser() == null) {
            return;
        }
        OkGo.<McResponse<Object>>post(HttpCom.DOWN_GAME_MARK).tag(this).params("game_id", game_id).execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                if (response.getException() != null) {
                    MCUtils.TS("上报下载的游戏-失败：" + MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from Aria to match the register in onCreate, then closes the screenshot
        // adapter if details ever arrived.
        super.onDestroy();
        //反注册下载
        Aria.download(this).unRegister();
        if (picRecyAdapter != null) {
            picRecyAdapter.close();
        }
    }
}
