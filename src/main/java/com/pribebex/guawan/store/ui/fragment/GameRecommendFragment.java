/*
 * Builds the home game-recommendation screen: a banner carousel, an announcement marquee, and
 * lists of recommended, recently played, H5, hot and new games plus news, each with an empty-state
 * text view. The content comes from the cached Constant.homeData on the first lazyLoad, or from a
 * POST to HttpCom.HOME_DATA in loadData. loadData is also triggered by pull-to-refresh, by topSY,
 * topH5 and refresh, and by login and logout notices. Constant.CHANGE_GAME_TYPE picks between the
 * single recommend section (value 1) and the recent-play plus H5 recommend sections. The loadData
 * callbacks write into the adapters created in lazyLoad, so lazyLoad has to run before a request
 * completes. Banner and marquee animation follow onStart and onStop.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameNewsRecyAdapter;
import com.pribebex.guawan.store.adapter.GameRenqiRecyAdapter;
import com.pribebex.guawan.store.adapter.GameTuijianRecyAdapter;
import com.pribebex.guawan.store.adapter.GameXinYouRecyAdapter;
import com.pribebex.guawan.store.adapter.HomeH5RecommendAdapter;
import com.pribebex.guawan.store.adapter.HomeLatelyAdapter;
import com.pribebex.guawan.store.adapter.pager.ImageAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.model.Utils;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameGiftActivity;
import com.pribebex.guawan.store.ui.activity.NewsActivity;
import com.pribebex.guawan.store.ui.activity.NewsDetailActivity;
import com.pribebex.guawan.store.ui.view.GameHomeLiveRoomView;
import com.pribebex.guawan.store.ui.view.GameHomeLiveView;
import com.pribebex.guawan.store.ui.viewmodel.HomeLiveViewModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 首页游戏推荐
 */
public class GameRecommendFragment extends BaseFragment implements LoginNotice {
    /**
     * Views injected by ButterKnife.bind in initView; each list section pairs a RecyclerView with
     * a TextView that is shown instead when that section has nothing to display.
     */
    @BindView(R.id.RecyclerView_tuijian)
    RecyclerView RecyclerViewTuijian;
    @BindView(R.id.layout_no_tuijian)
    TextView layoutNoTuijian;
    @BindView(R.id.layout_tuijian)
    RelativeLayout layoutTuijian;
    @BindView(R.id.layout_h5_recommend)
    LinearLayout layoutH5Recommend;
    @BindView(R.id.RecyclerView_renqi)
    RecyclerView RecyclerViewRenqi;
    @BindView(R.id.layout_no_renqi)
    TextView layoutNoRenqi;
    @BindView(R.id.RecyclerView_newGame)
    RecyclerView RecyclerViewNewGame;
    @BindView(R.id.layout_no_newGame)
    TextView layoutNoNewGame;
    @BindView(R.id.ll_home_store_marquee)
    LinearLayout llHomeStoreMarquee;
    @BindView(R.id.RecyclerView_news)
    RecyclerView RecyclerViewNews;
    @BindView(R.id.layout_no_gongGao)
    TextView layoutNoGongGao;

    @BindView(R.id.btn_news_more)
    RelativeLayout btnNewsMore;
    @BindView(R.id.btn_renqi_more)
    RelativeLayout btnRenqiMore;
    @BindView(R.id.btn_newGame_more)
    RelativeLayout btnNewGameMore;

    @BindView(R.id.game_SmartRefresh)
    SmartRefreshLayout gameSmartRefresh;
    @BindView(R.id.home_banner)
    Banner homeBanner;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.recyclerView_h5_recommend)
    RecyclerView recyclerH5Recommend;
    @BindView(R.id.layout_lately)
    LinearLayout layoutLately;
    @BindView(R.id.recyclerView_lately)
    RecyclerView recyclerViewLately;
    @BindView(R.id.game_home_liveview)
    GameHomeLiveView gameHomeLiveView;
    @BindView(R.id.game_home_liveroomview)
    GameHomeLiveRoomView gameHomeLiveRoomView;
    @BindView(R.id.rl_renwu)
    RelativeLayout rlRenwu;
    @BindView(R.id.rl_newgames)
    RelativeLayout rlNewgames;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.rl_libao)
    RelativeLayout rlLibao;
    @BindView(R.id.rl_qiandao)
    RelativeLayout rlQiandao;
    /**
     * Created once in lazyLoad and refilled by every successful loadData, so they stay null until
     * lazyLoad has run.
     */
    private GameTuijianRecyAdapter gameTuijianRecyAdapter;
    private GameRenqiRecyAdapter gameRenqiRecyAdapter;
    private GameXinYouRecyAdapter gameXinYouRecyAdapter;
    private GameNewsRecyAdapter gameNewsRecyAdapter;

    /**
     * Created only when CHANGE_GAME_TYPE is not 1 and the matching list is non-empty, and replaced
     * by a new instance on every such load.
     */
    private HomeLatelyAdapter latelyAdapter;
    private HomeH5RecommendAdapter h5RecommendAdapter;

    private HomeLiveViewModel liveViewModel;


    /**
     * Set to true once a banner adapter has been installed, and never reset, so onStart and onStop
     * only drive a banner that already has pages.
     */
    private boolean isShowBinner = false;
    /**
     * Holds announcement titles in server order. It is filled only while empty, so later loads
     * neither append duplicates nor replace the marquee's first list.
     */
    private List<String> listMarquee = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_game_recommend;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every following line touches injected views. The two
        // bus registrations are undone in onDestroy.
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        BusManager.getInstance().addBus(this);
        // The optional sections start hidden; lazyLoad or loadData reveals the ones that the data
        // and CHANGE_GAME_TYPE call for.
        layoutTuijian.setVisibility(View.GONE);
        layoutLately.setVisibility(View.GONE);
        layoutH5Recommend.setVisibility(View.GONE);

        llHomeStoreMarquee.setVisibility(View.GONE);
        //刷新/加载
        gameSmartRefresh.setEnableLoadMore(false);
        gameSmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        gameSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        //设置banner的高度
        int bannerWidth = ScreenUtils.getScreenWidth() - Utils.dip2px(getContext(), 30);
        // The cast requires the banner's parent to be a LinearLayout. Height keeps a 2.4:1 ratio
        // to the width; if dip2px gives 90 for 30dp on a 1080-pixel screen, the width is 990 and
        // the height is (int) 412.5 = 412.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) homeBanner.getLayoutParams();
        linearParams.height = (int) ((float) bannerWidth / 2.4);
        homeBanner.setLayoutParams(linearParams);
    }

    @Override
    protected void lazyLoad() {
        gameTuijianRecyAdapter = new GameTuijianRecyAdapter(getActivity());
        RecyclerViewTuijian.setAdapter(gameTuijianRecyAdapter);


        gameRenqiRecyAdapter = new GameRenqiRecyAdapter(getActivity());
        RecyclerViewRenqi.setAdapter(gameRenqiRecyAdapter);


        gameXinYouRecyAdapter = new GameXinYouRecyAdapter(getActivity());
        RecyclerViewNewGame.setAdapter(gameXinYouRecyAdapter);

        gameNewsRecyAdapter = new GameNewsRecyAdapter(getActivity());
        RecyclerViewNews.setAdapter(gameNewsRecyAdapter);
        // The cached path dereferences getAdv() and getGonggao() without checks, so both must be
        // non-null whenever homeData is set.
        if (Constant.homeData != null) {
            List<HomeDataBean.AdvBean.SlideBean> advBean = Constant.homeData.getAdv().getSlide();
            if (advBean == null) {
                advBean = new ArrayList<>();
            }
            // With no slides, a single placeholder slide with empty data is added, so the banner
            // always gets at least one page.
            if (advBean.size() == 0) {
                HomeDataBean.AdvBean.SlideBean slideBean = new HomeDataBean.AdvBean.SlideBean();
                slideBean.setData("");
                advBean.add(slideBean);
            }
            //banner
            homeBanner.setAdapter(new ImageAdapter(advBean, getActivity()));
            // Each slide stays for 1500 ms before the banner advances.
            homeBanner.setLoopTime(1500);
            homeBanner.start();
            isShowBinner = true;
            //公告
            if (listMarquee != null && listMarquee.size() == 0 && Constant.homeData.getGonggao().size() > 0) {
                for (int i = 0; i < Constant.homeData.getGonggao().size(); i++) {
                    listMarquee.add(Constant.homeData.getGonggao().get(i).getPost_title());
                }
                marqueeView.startWithList(listMarquee);
                marqueeView.startWithList(listMarquee, R.anim.anim_bottom_in, R.anim.anim_top_out);
                llHomeStoreMarquee.setVisibility(View.VISIBLE);
                // The clicked position indexes straight into getGonggao(), so marquee order must
                // match the announcement list. Constant.homeData is read at click time, not
                // captured.
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        Intent detail_intent = new Intent(getActivity(), NewsDetailActivity.class);
                        detail_intent.putExtra("article_id", Constant.homeData.getGonggao().get(position).getArticle_id());
                        startActivity(detail_intent);
                    }
                });
            }
            //游戏推荐
            if (Constant.CHANGE_GAME_TYPE == 1) {
                layoutTuijian.setVisibility(View.VISIBLE);
                if (Constant.homeData != null && Constant.homeData.getRecommend() != null && Constant.homeData.getRecommend().size() > 0) {
                    gameTuijianRecyAdapter.setData(Constant.homeData.getRecommend());
                } else {
                    RecyclerViewTuijian.setVisibility(View.GONE);
                    layoutNoTuijian.setVisibility(View.VISIBLE);
                }
            } else {
                layoutTuijian.setVisibility(View.GONE);
                //最近在玩
                if (Constant.homeData.getRecent_play() != null && Constant.homeData.getRecent_play().size() > 0) {
                    latelyAdapter = new HomeLatelyAdapter(getActivity());
                    recyclerViewLately.setAdapter(latelyAdapter);
                    latelyAdapter.setListData(Constant.homeData.getRecent_play());
                    layoutLately.setVisibility(View.VISIBLE);
                } else {
                    layoutLately.setVisibility(View.GONE);
                }
                //h5游戏推荐
                if (Constant.homeData.getRecommend() != null && Constant.homeData.getRecommend().size() > 0) {
                    h5RecommendAdapter = new HomeH5RecommendAdapter(getActivity());
                    recyclerH5Recommend.setAdapter(h5RecommendAdapter);
                    h5RecommendAdapter.setListData(Constant.homeData.getRecommend());
                    layoutH5Recommend.setVisibility(View.VISIBLE);
                } else {
                    layoutH5Recommend.setVisibility(View.GONE);
                }
            }
            //最热游戏
            if (Constant.homeData != null && Constant.homeData.getHot() != null && Constant.homeData.getHot().size() > 0) {
                gameRenqiRecyAdapter.setBanner(Constant.homeData.getAdv().getHot());
                gameRenqiRecyAdapter.setData(Constant.homeData.getHot());
            } else {
                if (Constant.homeData != null && Constant.homeData.getAdv() != null && Constant.homeData.getAdv().getHot() != null && !TextUtils.isEmpty(Constant.homeData.getAdv().getHot().getData())) {

                    gameRenqiRecyAdapter.setBanner(Constant.homeData.getAdv().getHot());

                    gameRenqiRecyAdapter.notifyDataSetChanged();
                } else {
                    RecyclerViewRenqi.setVisibility(View.GONE);
                    layoutNoRenqi.setVisibility(View.VISIBLE);
                }

            }
            //最新游戏
            if (Constant.homeData != null && Constant.homeData.getNewX() != null && Constant.homeData.getNewX().size() > 0) {
                gameXinYouRecyAdapter.setBanner(Constant.homeData.getAdv().getNewX());
                gameXinYouRecyAdapter.setData(Constant.homeData.getNewX());
            } else {
                if (Constant.homeData != null && Constant.homeData.getAdv() != null && Constant.homeData.getAdv().getNewX() != null && !TextUtils.isEmpty(Constant.homeData.getAdv().getNewX().getData())) {

                    gameXinYouRecyAdapter.setBanner(Constant.homeData.getAdv().getNewX());

                    gameXinYouRecyAdapter.notifyDataSetChanged();
                    rlNewgames.setVisibility(View.GONE);
                } else {
                    rlNewgames.setVisibility(View.GONE);
                    RecyclerViewNewGame.setVisibility(View.GONE);
                    layoutNoNewGame.setVisibility(View.VISIBLE);
                }
            }
            //新闻头条
            if (Constant.homeData != null && Constant.homeData.getArticle() != null && Constant.homeData.getArticle().size() > 0) {
                gameNewsRecyAdapter.setData(Constant.homeData.getArticle());
                RecyclerViewNews.setVisibility(View.VISIBLE);
                rlNews.setVisibility(View.VISIBLE);
            } else {
                rlNews.setVisibility(View.GONE);
                RecyclerViewNews.setVisibility(View.GONE);
                layoutNoGongGao.setVisibility(View.VISIBLE);
            }
        } else {
            //加载网络数据
            loadData();
        }
    }

    /**
     * Fetches fresh home data and rebuilds every section. Unlike the cached path, each branch sets
     * both VISIBLE and GONE explicitly, so state left by an earlier load or an onError is
     * overwritten.
     */
    private void loadData() {
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<HomeDataBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HomeDataBean>> response) {

                        // The response body's data is used as is; banner and announcement handling
                        // dereference it and getAdv() before any null checks further down.
                        HomeDataBean data = response.body().data;
                        //banner
                        List<HomeDataBean.AdvBean.SlideBean> advBean = data.getAdv().getSlide();
                        if (advBean == null) {
                            advBean = new ArrayList<>();
                        }
                        // Mirrors the cached path: an empty or missing slide list becomes one
                        // placeholder slide, so the banner is always restarted with at least one
                        // page.
                        if (advBean.size() == 0) {
                            HomeDataBean.AdvBean.SlideBean slideBean = new HomeDataBean.AdvBean.SlideBean();
                            slideBean.setData("");
                            advBean.add(slideBean);
                        }
                        homeBanner.setAdapter(new ImageAdapter(advBean, getActivity()));
                        homeBanner.setLoopTime(1500);
                        homeBanner.start();
                        isShowBinner = true;
                        //公告
                        if (listMarquee != null && listMarquee.size() == 0 && data.getGonggao().size() > 0) {
                            for (int i = 0; i < data.getGonggao().size(); i++) {
                                listMarquee.add(data.getGonggao().get(i).getPost_title());
                            }
                            marqueeView.startWithList(listMarquee);
                            marqueeView.startWithList(listMarquee, R.anim.anim_bottom_in, R.anim.anim_top_out);
                            llHomeStoreMarquee.setVisibility(View.VISIBLE);
                            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, TextView textView) {
                                    Intent detail_intent = new Intent(getActivity(), NewsDetailActivity.class);
                                    // Reads the announcement list captured from this response, not
                                    // Constant.homeData, so positions match the titles added just
                                    // above.
                                    detail_intent.putExtra("article_id", data.getGonggao().get(position).getArticle_id());
                                    startActivity(detail_intent);
                                }
                            });
                        }
                        //游戏推荐
                        if (Constant.CHANGE_GAME_TYPE == 1) {
                            // Besides showing the recommend block, it hides the recent-play and H5
                            // sections, so nothing from an earlier non-1 load stays visible.
                            layoutTuijian.setVisibility(View.VISIBLE);
                            layoutLately.setVisibility(View.GONE);
                            layoutH5Recommend.setVisibility(View.GONE);

                            if (data != null && data.getRecommend() != null && data.getRecommend().size() > 0) {
                                gameTuijianRecyAdapter.setData(data.getRecommend());
                                RecyclerViewTuijian.setVisibility(View.VISIBLE);
                                layoutNoTuijian.setVisibility(View.GONE);
                            } else {
                                RecyclerViewTuijian.setVisibility(View.GONE);
                                layoutNoTuijian.setVisibility(View.VISIBLE);
                            }
                        } else {
                            layoutTuijian.setVisibility(View.GONE);
                            //最近在玩
                            if (data.getRecent_play() != null && data.getRecent_play().size() > 0) {
                                latelyAdapter = new HomeLatelyAdapter(getActivity());
                                recyclerViewLately.setAdapter(latelyAdapter);
                                latelyAdapter.setListData(data.getRecent_play());
                                layoutLately.setVisibility(View.VISIBLE);
                            } else {
                                layoutLately.setVisibility(View.GONE);
                            }
                            //h5游戏推荐
                            if (data.getRecommend() != null && data.getRecommend().size() > 0) {
                                h5RecommendAdapter = new HomeH5RecommendAdapter(getActivity());
                                recyclerH5Recommend.setAdapter(h5RecommendAdapter);
                                h5RecommendAdapter.setListData(data.getRecommend());
                                layoutH5Recommend.setVisibility(View.VISIBLE);
                            } else {
                                layoutH5Recommend.setVisibility(View.GONE);
                            }
                        }
                        //最热游戏
                        if (data != null && data.getHot() != null && data.getHot().size() > 0) {
                            RecyclerViewRenqi.setVisibility(View.VISIBLE);
                            layoutNoRenqi.setVisibility(View.GONE);
                            //广告
                            if (data.getAdv().getHot() != null) {
                                gameRenqiRecyAdapter.setBanner(data.getAdv().getHot());
                            }
                            gameRenqiRecyAdapter.setData(data.getHot());
                        } else {
                            // Fallback when there are no hot items but the ad has data: the list
                            // stays visible to host the banner alone, and setData receives the
                            // possibly empty list.
                            if (data != null && data.getAdv() != null && data.getAdv().getHot() != null && !TextUtils.isEmpty(data.getAdv().getHot().getData())) {
                                RecyclerViewRenqi.setVisibility(View.VISIBLE);
                                layoutNoRenqi.setVisibility(View.GONE);
                                gameRenqiRecyAdapter.setBanner(data.getAdv().getHot());
                                gameRenqiRecyAdapter.setData(data.getHot());
                                gameRenqiRecyAdapter.notifyDataSetChanged();
                            } else {
                                RecyclerViewRenqi.setVisibility(View.GONE);
                                layoutNoRenqi.setVisibility(View.VISIBLE);
                            }

                        }
                        //最新游戏
                        if (data != null && data.getNewX() != null && data.getNewX().size() > 0) {
                            // The header rlNewgames is shown only on this branch, when there is at
                            // least one new game.
                            rlNewgames.setVisibility(View.VISIBLE);
                            RecyclerViewNewGame.setVisibility(View.VISIBLE);
                            layoutNoNewGame.setVisibility(View.GONE);
                            if (data.getAdv().getNewX() != null) {
                                gameXinYouRecyAdapter.setBanner(data.getAdv().getNewX());
                            }
                            gameXinYouRecyAdapter.setData(data.getNewX());
                        } else {
                            // An ad-only result keeps the new-games list visible for the banner
                            // but hides its header, matching the cached path.
                            if (data != null && data.getAdv() != null && data.getAdv().getNewX() != null && !TextUtils.isEmpty(data.getAdv().getNewX().getData())) {
                                RecyclerViewNewGame.setVisibility(View.VISIBLE);
                                layoutNoNewGame.setVisibility(View.GONE);
                                gameXinYouRecyAdapter.setBanner(data.getAdv().getNewX());

                                gameXinYouRecyAdapter.setData(data.getNewX());
                                gameXinYouRecyAdapter.notifyDataSetChanged();
                                rlNewgames.setVisibility(View.GONE);
                            } else {
                                rlNewgames.setVisibility(View.GONE);
                                RecyclerViewNewGame.setVisibility(View.GONE);
                                layoutNoNewGame.setVisibility(View.VISIBLE);
                            }

                        }
                        //新闻头条
                        if (data != null && data.getArticle() != null && data.getArticle().size() > 0) {
                            gameNewsRecyAdapter.setData(data.getArticle());
                            RecyclerViewNews.setVisibility(View.VISIBLE);
                            layoutNoGongGao.setVisibility(View.GONE);
                            rlNews.setVisibility(View.VISIBLE);
                        } else {
                            rlNews.setVisibility(View.GONE);
                            RecyclerViewNews.setVisibility(View.GONE);
                            layoutNoGongGao.setVisibility(View.VISIBLE);
                        }
                        // finishRefresh(300) closes the pull header after a 300 ms delay. The
                        // dialog dismissal covers calls from topSY, topH5 and refresh that showed
                        // it.
                        gameSmartRefresh.finishRefresh(300);
                        MCUtils.DissLoadDialog();

                    }

                    @Override
                    public void onError(Response<McResponse<HomeDataBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("首页数据", MCUtils.getErrorString(response));
                        }
                        RecyclerViewTuijian.setVisibility(View.GONE);
                        layoutNoTuijian.setVisibility(View.VISIBLE);

                        RecyclerViewRenqi.setVisibility(View.GONE);
                        layoutNoRenqi.setVisibility(View.VISIBLE);

                        rlNewgames.setVisibility(View.GONE);
                        RecyclerViewNewGame.setVisibility(View.GONE);
                        layoutNoNewGame.setVisibility(View.VISIBLE);

                        rlNews.setVisibility(View.GONE);
                        RecyclerViewNews.setVisibility(View.GONE);
                        layoutNoGongGao.setVisibility(View.VISIBLE);

                        // The refresh header and loading dialog must be closed here as well;
                        // otherwise a failed pull-to-refresh would leave the spinner running.
                        gameSmartRefresh.finishRefresh();
                        MCUtils.DissLoadDialog();
                    }
                });
    }

    /**
     * Every click sends an "$App_Click" analytics event with page_name and, for recognised views,
     * an element_content label. btn_renqi_more and btn_newGame_more hit the default case, so they
     * only send an event with page_name.
     */
    @OnClick({R.id.btn_renqi_more, R.id.btn_newGame_more, R.id.btn_news_more, R.id.rl_libao, R.id.rl_renwu, R.id.rl_qiandao})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "手游");
        switch (view.getId()) {
            case R.id.btn_news_more://活动公告
                bundle.putString("element_content", "活动公告");
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.rl_libao:
                bundle.putString("element_content", "礼包中心");
                startActivity(new Intent(getActivity(), GameGiftActivity.class));
                break;
            case R.id.rl_qiandao:
                bundle.putString("element_content", "游戏签到");
                // Sign-in needs a stored user. Without one, the login flow is launched; with one,
                // MCUtils.getAuthCode is handed the mall sign-in URL.
                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(getActivity());
                } else {
                    MCUtils.getAuthCode(getActivity(), HttpCom.MALL_QIANDAO_URL);
                }
                break;
            case R.id.rl_renwu:
                bundle.putString("element_content", "游戏攻略");
                // Reuses NewsActivity with the extra type "gl", whereas the news "more" button
                // opens it with no extra.
                startActivity(new Intent(getActivity(), NewsActivity.class).putExtra("type", "gl"));
                break;
            default:
                break;
        }
        MCUtils.hiAnalytics(getActivity(), "$App_Click", bundle);
    }

    @Override
    public void onStart() {
        // Restarts the banner only if it has been given an adapter. The marquee flipping is
        // resumed unconditionally.
        super.onStart();
        if (isShowBinner) {
            homeBanner.start();
        }
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        // Pauses the banner loop and marquee while the fragment is not visible; onStart resumes
        // both.
        super.onStop();
        if (isShowBinner) {
            homeBanner.stop();
        }
        marqueeView.stopFlipping();
    }

    /**
     * topSY, topH5 and refresh behave the same: show the loading dialog, then reload. Both
     * loadData callbacks dismiss the dialog.
     */
    public void topSY() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    public void topH5() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    public void refresh() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    @Override
    public void onDestroy() {
        // Undoes both bus registrations made in initView.
        super.onDestroy();
        BusUtils.unregister(this);
        BusManager.getInstance().RemoveBus(this);
    }

    /**
     * 登录成功回调
     */
    @Override
    public void LoginNotice() {
        loadData();
    }

    @Override
    public void LogOutNotice() {
        loadData();
    }

}
