/*
 * Builds the game home screen: a swipeable pager of game sections with a row of tab labels above
 * it, plus download, message and search entry points. initView binds the views, registers the
 * fragment on two buses and hides every tab button. lazyLoad then decides which sections exist,
 * shows their buttons and creates the pager adapter. The ordered list of HomeTopLableBean entries
 * ties the two together: each entry's tag names a section and its pos is the pager page. That list
 * links tab clicks to pages through getPos, and page swipes back to tab highlighting through the
 * page-change listener. Every tab click and the live-stream notice also send an analytics event.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.GamePagerAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.HomeTopLableBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.interfaces.OnTabClickNotice;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.StatusBarUtil;
import com.pribebex.guawan.store.ui.activity.LiveHomeActivity;
import com.pribebex.guawan.store.ui.activity.MyGameActivity;
import com.pribebex.guawan.store.ui.activity.MyMsgActivity;
import com.pribebex.guawan.store.ui.activity.SearchActivity;
import com.pribebex.guawan.store.ui.view.HomeTopTtitleView;
import com.pribebex.guawan.store.ui.view.TopLabelTextView;

import java.util.ArrayList;

/**
 * Receives tab-click notices from BusManager through OnTabClickNotice, and unread-message state
 * through onMessageRedPointShow.
 */
public class HomeGameFragment extends BaseFragment implements OnTabClickNotice{

    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_msg_weidu)
    ImageView ivMsg;
    @BindView(R.id.layout_title)
    HomeTopTtitleView layoutTitle;
    @BindView(R.id.btn_sreach)
    RelativeLayout btnSreach;
    @BindView(R.id.layout_child_search)
    RelativeLayout layoutChildSearch;
    @BindView(R.id.btn_tuijian)
    RelativeLayout btnTuijian;
    @BindView(R.id.tv_tuijian)
    TopLabelTextView tvTuijian;
    @BindView(R.id.btn_server)
    RelativeLayout btnServer;
    @BindView(R.id.tv_server)
    TopLabelTextView tvServer;
    @BindView(R.id.btn_racking)
    RelativeLayout btnRacking;
    @BindView(R.id.tv_racking)
    TopLabelTextView tvRacking;
    @BindView(R.id.btn_zhekou)
    RelativeLayout btnZhekou;
    @BindView(R.id.tv_zhekou)
    TopLabelTextView tvZhekou;
    @BindView(R.id.btn_zhibo)
    RelativeLayout btnZhibo;
    @BindView(R.id.tv_zhibo)
    TopLabelTextView tvZhibo;
    @BindView(R.id.btn_classification)
    RelativeLayout btnClass;
    @BindView(R.id.tv_classification)
    TopLabelTextView tvClass;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.tv_gift)
    TopLabelTextView tvGift;
    @BindView(R.id.btn_down)
    RelativeLayout btnDown;

    @BindView(R.id.game_pager)
    ViewPager gamePager;
    /**
     * Created once in lazyLoad from homeTopLableBeans, using the child fragment manager.
     */
    private GamePagerAdapter gamePagerAdapter;
    /**
     * Section entries in pager order, where each entry's pos equals its index. The list stays null
     * until lazyLoad runs, so getPos and the page listener depend on lazyLoad having run first.
     */
    private ArrayList<HomeTopLableBean> homeTopLableBeans;


    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }


    /**
     * Binding has to come first, because every later line here uses the bound fields.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        // Sizes the spacer view to the status bar height so the header sits below the status bar.
        imgLine.getLayoutParams().height  = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine,getContext());
        layoutTitle.setActivity(getActivity());

        // Hides all seven tab buttons. lazyLoad shows only the sections it actually adds to the
        // pager, so hidden buttons cannot be clicked before the list exists.
        btnTuijian.setVisibility(View.GONE);
        btnServer.setVisibility(View.GONE);
        btnRacking.setVisibility(View.GONE);
        btnZhekou.setVisibility(View.GONE);
        btnZhibo.setVisibility(View.GONE);
        btnClass.setVisibility(View.GONE);
        btnGift.setVisibility(View.GONE);

        // A GAMET_TYPE of 3 shows the title view. Any other value hides it, and values 1 and 2
        // also set the first tab's text. The child search layout ends up hidden in both branches.
        if (Constant.GAMET_TYPE == 3){
            layoutTitle.setVisibility(View.VISIBLE);
            layoutChildSearch.setVisibility(View.GONE);
        }else {
            if(Constant.GAMET_TYPE == 1){
                tvTuijian.setText("手游");
            }
            if(Constant.GAMET_TYPE == 2){
                tvTuijian.setText("H5");
            }
            layoutTitle.setVisibility(View.GONE);
            layoutChildSearch.setVisibility(View.GONE);
        }

        // Subscribes to tab-click notices. onDestroy removes this subscription, so the two calls
        // must stay paired.
        BusManager.getInstance().addTabClickBus(this);

    }

    /**
     * Builds the section list, with the first section always at page 0. It then adds the discount,
     * live and server sections in that fixed order when their status flag equals 1, giving each
     * added section the next page number. For example, with discount off and live and server on,
     * the list is TJ=0, ZB=1, QF=2.
     */
    @Override
    protected void lazyLoad() {

        homeTopLableBeans = new ArrayList<>();

        HomeTopLableBean homeTopLableBeantj = new HomeTopLableBean();
        homeTopLableBeantj.tag = Constant.TAG_TJ;
        homeTopLableBeantj.pos = 0;
        btnTuijian.setVisibility(View.VISIBLE);
        homeTopLableBeans.add(homeTopLableBeantj);

        // Counts the last page number given out. Each included section increments it before use,
        // so pages stay contiguous with no gaps.
        int pos = 0;


        if(Constant.HOME_DISCOUNT_STATUS == 1){
            HomeTopLableBean homeTopLableBean = new HomeTopLableBean();
            homeTopLableBean.tag = Constant.TAG_ZK;
            pos++;
            homeTopLableBean.pos = pos;
            btnZhekou.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(homeTopLableBean);
        }

        if(Constant.HOME_LIVE_STATUS == 1){
            HomeTopLableBean homeTopLableBean = new HomeTopLableBean();
            homeTopLableBean.tag = Constant.TAG_ZB;
            pos++;
            homeTopLableBean.pos = pos;
            btnZhibo.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(homeTopLableBean);
        }

        if(Constant.HOME_SERVER_STATUS == 1){
            HomeTopLableBean homeTopLableBean = new HomeTopLableBean();
            homeTopLableBean.tag = Constant.TAG_QF;
            pos++;
            homeTopLableBean.pos = pos;
            btnServer.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(homeTopLableBean);
        }

        // Keeping as many off-screen pages as there are sections means no section page is ever
        // destroyed while swiping. With three sections the limit is 3.
        gamePager.setOffscreenPageLimit(homeTopLableBeans.size());

        // The list always starts with the TJ entry, so the first tab is the one highlighted at
        // start. The remaining branches map the other tags to their labels.
        HomeTopLableBean homeTopLableBean = homeTopLableBeans.get(0);
        if(homeTopLableBean.tag.equals(Constant.TAG_TJ)){
            tvTuijian.setSelected(true);
        }else if(homeTopLableBean.tag.equals(Constant.TAG_FL)){
            tvClass.setSelected(true);
        }else if(homeTopLableBean.tag.equals(Constant.TAG_ZK)){
            tvZhekou.setSelected(true);
        }else if(homeTopLableBean.tag.equals(Constant.TAG_ZB)){
            tvZhibo.setSelected(true);
        }else if(homeTopLableBean.tag.equals(Constant.TAG_QF)){
            tvServer.setSelected(true);
        }else if(homeTopLableBean.tag.equals(Constant.TAG_PH)){
            tvRacking.setSelected(true);
        }else if(homeTopLableBean.tag.equals(Constant.TAG_LB)){
            tvGift.setSelected(true);
        }


        gamePagerAdapter = new GamePagerAdapter(homeTopLableBeans, getChildFragmentManager());
        gamePager.setAdapter(gamePagerAdapter);
        // Keeps the tab highlighting in step with swipes. This listener is added after setAdapter
        // and after the initial highlight, so the first page's highlight comes from the block
        // above, not from this callback.
        gamePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Looks up the entry whose pos equals the selected page, then highlights exactly
                // that tag's label and clears the other six. Because pos equals the list index,
                // the match at index i is page i.
                for (int i = 0; i < homeTopLableBeans.size(); i++) {
                    HomeTopLableBean homeTopLableBean1 = homeTopLableBeans.get(i);
                    if(homeTopLableBean1.pos == position){
                        if(homeTopLableBean1.tag.equals(Constant.TAG_TJ)){
                            tvTuijian.setSelected(true);
                            tvZhekou.setSelected(false);
                            tvZhibo.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        }else if(homeTopLableBean1.tag.equals(Constant.TAG_FL)){
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvZhibo.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(true);
                            tvGift.setSelected(false);
                        }else if(homeTopLableBean1.tag.equals(Constant.TAG_ZK)){
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(true);
                            tvZhibo.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        }else if(homeTopLableBean1.tag.equals(Constant.TAG_ZB)){
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvZhibo.setSelected(true);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        }else if(homeTopLableBean1.tag.equals(Constant.TAG_QF)){
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvZhibo.setSelected(false);
                            tvServer.setSelected(true);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        }else if(homeTopLableBean1.tag.equals(Constant.TAG_PH)){
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvZhibo.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(true);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        }else if(homeTopLableBean1.tag.equals(Constant.TAG_LB)){
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvZhibo.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(true);
                        }
                    }
                }


            }
        });

    }







    /**
     * Handles header actions and tab clicks. It fills a bundle with an element_content label for
     * each action, then sends it as an App_Click analytics event with the page name appended.
     */
    @OnClick({R.id.iv_download, R.id.iv_message, R.id.btn_sreach, R.id.btn_tuijian,
            R.id.btn_server, R.id.btn_racking, R.id.btn_zhekou,
            R.id.btn_zhibo, R.id.btn_classification, R.id.btn_gift,
            R.id.layout_child_search,
            R.id.btn_down})
    public void onViewClicked(View view) {
        // Collects the analytics parameters. The layout_child_search case adds no element_content,
        // so its event carries only page_name.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The download icon and the down button share one path. Without a stored user it opens
            // the login flow instead, and the early return skips both the activity launch and the
            // analytics event.
            case R.id.btn_down:
            case R.id.iv_download:
                bundle.putString("element_content","下载管理");
                //下载管理
                if (SQLiteDbHelper.getUser() == null) {
                    // Login is launched only while the fragment is attached, because getActivity()
                    // can be null after it detaches.
                    if(getActivity() != null){
                        CHLLoginManager.getInstance().launcherLogin(getActivity());
                    }
                    return;
                }
                startActivity(new Intent(getActivity(), MyGameActivity.class));
                break;
            case R.id.iv_message:
                bundle.putString("element_content","消息中心");
                //消息
                startActivity(new Intent(getActivity(), MyMsgActivity.class));
                break;
            case R.id.btn_sreach:
                bundle.putString("element_content","搜索框");
                //搜索框
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.layout_child_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.btn_tuijian:
                bundle.putString("element_content","手游");
                //推荐
                gamePager.setCurrentItem(getPos(Constant.TAG_TJ));
                // Sets the highlight directly as well as through setCurrentItem. Selecting the
                // page that is already showing does not fire onPageSelected, so this line is what
                // keeps the labels correct in that case.
                tvTuijian.setSelected(true);
                tvZhekou.setSelected(false);
                tvZhibo.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_server:
                bundle.putString("element_content","区服");
                //区服
                gamePager.setCurrentItem(getPos(Constant.TAG_QF));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvZhibo.setSelected(false);
                tvServer.setSelected(true);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_racking:
                bundle.putString("element_content","排行");
                //排行
                gamePager.setCurrentItem(getPos(Constant.TAG_PH));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvZhibo.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(true);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_zhekou:
                bundle.putString("element_content","折扣");
                //折扣
                gamePager.setCurrentItem(getPos(Constant.TAG_ZK));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(true);
                tvZhibo.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_zhibo:
                bundle.putString("element_content","直播");
                //直播
                gamePager.setCurrentItem(getPos(Constant.TAG_ZB));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvZhibo.setSelected(true);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_classification:
                bundle.putString("element_content","分类");
                //分类
                gamePager.setCurrentItem(getPos(Constant.TAG_FL));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvZhibo.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(true);
                tvGift.setSelected(false);
                break;
            case R.id.btn_gift:
                bundle.putString("element_content","礼包");
                //礼包
                gamePager.setCurrentItem(getPos(Constant.TAG_LB));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvZhibo.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(true);
                break;
        }

        // Every path through the switch that does not return reaches this point, so each click
        // except a download click without a user is logged once.
        bundle.putString("page_name","游戏");
        MCUtils.hiAnalytics(getActivity(), "$App_Click", bundle);
    }


    /**
     * Returns the pager page for a section tag by scanning homeTopLableBeans for the first entry
     * with that tag. If no entry matches, it returns 0, the first page. For example, with sections
     * TJ=0 and QF=1, getPos(TAG_QF) gives 1, and a tag that was never added gives 0.
     */
    private int getPos(String tag){
        int pos = 0;
        for (int i = 0; i < homeTopLableBeans.size(); i++) {
            HomeTopLableBean homeTopLableBean = homeTopLableBeans.get(i);
            if(homeTopLableBean.tag.equals(tag)){
                pos = homeTopLableBean.pos;
                break;
            }
        }
        return pos;
    }


    /**
     * Sets the first tab's label to the same text initView uses when GAMET_TYPE is 1.
     */
    public void topSY(){
        tvTuijian.setText("手游");
    }

    /**
     * Sets the first tab's label to the same text initView uses when GAMET_TYPE is 2.
     */
    public void topH5(){
        tvTuijian.setText("H5");
    }

    /**
     * Undoes both registrations made in initView, so the buses no longer hold or call this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getInstance().removeTabClickBus(this);
        BusUtils.unregister(this);
    }

    /**
     * Reacts only to the "zb" tag. It logs the click and then opens the live home screen, and any
     * other tag is ignored.
     */
    @Override
    public void OnTabClickNotice(String tag) {
        if(tag.equals("zb")){
            Bundle bundle = new Bundle();
            bundle.putString("page_name","手游");
            bundle.putString("element_content","热门主播查看更多");
            MCUtils.hiAnalytics(getActivity(), "$App_Click", bundle);
            startActivity(new Intent(getActivity(), LiveHomeActivity.class));
        }
    }

    /**
     * Shows the unread-message badge when isShow is true and hides it otherwise. GONE removes the
     * badge from layout entirely rather than only hiding it.
     */
    @Override
    public void onMessageRedPointShow(boolean isShow){
        if (isShow)
            ivMsg.setVisibility(View.VISIBLE);
        else
            ivMsg.setVisibility(View.GONE);
    }
}
