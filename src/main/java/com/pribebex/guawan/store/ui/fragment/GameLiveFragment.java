/*
 * Builds a live page from one POST request: an optional banner, a four-column grid of hot anchors
 * ordered online first, and a two-column grid of live rooms. getLiveInfo runs on every onResume
 * and on pull-to-refresh; lazyLoad is empty and load-more is switched off. The response body is a
 * GameLiveBean read directly, and only a non-null body with code 0 counts as success. On success
 * the two ArrayLists shared with the adapters are cleared and refilled in place; any other outcome
 * hides the refresh layout and shows the no-data text.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameLiveAnchorsRecyAdapter;
import com.pribebex.guawan.store.adapter.GameLivesRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.GameLiveBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameLiveFragment extends BaseFragment {
    /**
     * Used as the tag when the banner width is logged.
     */
    private String TAG = "GameLiveFragment";
    @BindView(R.id.iv_banner)
    NiceImageView ivBanner;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerview_anchors)
    RecyclerView recyclerviewAnchors;
    @BindView(R.id.ll_all_lives)
    LinearLayout llAllLives;
    @BindView(R.id.recyclerview_lives)
    RecyclerView recyclerviewLives;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private GameLiveAnchorsRecyAdapter liveAnchorsAdapter;
    /**
     * The anchor adapter is given this same list, so refilling it in place and notifying the
     * adapter updates the grid.
     */
    ArrayList<GameLiveBean.GameAnchor> gameAnchorGridBeans;
    /**
     * Shared in the same way with livesAdapter.
     */
    ArrayList<GameLiveBean.GameLive> gameLiveBeans;
    private GameLivesRecyAdapter livesAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int setContentView() {
        return R.layout.game_live;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        // Four anchors per row.
        recyclerviewAnchors.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        gameAnchorGridBeans = new ArrayList<>();
        liveAnchorsAdapter = new GameLiveAnchorsRecyAdapter(gameAnchorGridBeans, getActivity());
        recyclerviewAnchors.setAdapter(liveAnchorsAdapter);

        // Two live rooms per row.
        recyclerviewLives.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gameLiveBeans = new ArrayList<>();
        livesAdapter = new GameLivesRecyAdapter(gameLiveBeans, getActivity());
        recyclerviewLives.setAdapter(livesAdapter);

        // Only pull-to-refresh is active. The load-more listener below just closes the footer
        // after 100 ms.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLiveInfo();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefresh.finishLoadMore(100);
            }
        });
    }

    /**
     * Left empty because loading happens in onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, in addition to manual refreshes.
        getLiveInfo();
    }

    private void getLiveInfo() {
      // The request sends no parameters. Its body is a GameLiveBean rather than an McResponse, so
      // onSuccess checks code itself.
      PostRequest<GameLiveBean> request = OkGo.<GameLiveBean>post(HttpCom.GET_LIVE)
                .tag(this);
        request.execute(new JsonCallback<GameLiveBean>() {


            @Override
            public void onSuccess(Response<GameLiveBean> response) {
                // Success needs both a non-null body and code 0. Anything else falls through to
                // the no-data branch.
                if (response.body() != null && response.body().code == 0){
                            smartRefresh.setVisibility(View.VISIBLE);

                            // This reads the width measured at response time. If the banner has
                            // not been measured yet it is 0, and the height set below is 0 as
                            // well.
                            int imageViewWidth = ivBanner.getMeasuredWidth();
                            MCLog.e(TAG,imageViewWidth+"");
                            // banner height is 3/7 of its width
                            LinearLayout.LayoutParams imgViewParam = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
                            // Integer arithmetic truncates: a width of 700 gives 2100/7 = 300, and
                            // 701 gives 2103/7 = 300.
                            imgViewParam.height = imageViewWidth*3/7;
                            ivBanner.setLayoutParams(imgViewParam);


                            ivBanner.setCornerRadius(9);
                            // An empty banner URL hides the image, which still keeps the height
                            // set above.
                            if (!StringUtils.isEmpty(response.body().banner)){
                                // Glide is started with MCUtils.con, not with the fragment.
                                Glide.with(MCUtils.con)
                                        .load(response.body().banner)
                                        .apply(GlideUtils.getInstance().getApply())
                                        .into(ivBanner);
                                ivBanner.setVisibility(View.VISIBLE);
                            }else {
                                ivBanner.setVisibility(View.GONE);
                            }

                            gameAnchorGridBeans.clear();
                            List<GameLiveBean.GameAnchor> anchorList =  response.body().hotAnchors;
                            // resetData moves online anchors ahead of the others before the grid
                            // is notified.
                            gameAnchorGridBeans.addAll(resetData(anchorList));
                            liveAnchorsAdapter.notifyDataSetChanged();

                            gameLiveBeans.clear();
                            // checkLiveData keeps only the lives that have a room number. If none
                            // remain, the whole all-lives section is hidden.
                            gameLiveBeans.addAll(checkLiveData(response.body().allLive));
                            if (gameLiveBeans.size()==0){
                                llAllLives.setVisibility(View.GONE);
                            }else {
                                llAllLives.setVisibility(View.VISIBLE);
                                livesAdapter.notifyDataSetChanged();

                            }
                            // The no-data text is hidden on success even when both grids end up
                            // empty.
                            tvNoData.setVisibility(View.GONE);
                }else {
                            // Reached for a null body or any non-zero code.
                            smartRefresh.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                }
                // Unlike load-more, the refresh header is closed inside the callbacks, once the
                // response has been handled.
                smartRefresh.finishRefresh();

            }

            @Override
            public void onError(Response<GameLiveBean> response) {
                if (response.getException() != null){
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
                smartRefresh.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                smartRefresh.finishRefresh();
            }
        });
        smartRefresh.finishLoadMore(100);


    }
    /**
     * Copies, in their original order, the lives whose room_No is neither null nor empty. For
     * example [A "12", B "", C null] gives [A], and an empty input gives an empty list.
     */
    private ArrayList<GameLiveBean.GameLive> checkLiveData(List<GameLiveBean.GameLive> oldlist) {
        ArrayList<GameLiveBean.GameLive> mylist = new ArrayList<>();
       if (oldlist.size()>0){
           for (GameLiveBean.GameLive gameLive : oldlist) {
               if (!TextUtils.isEmpty(gameLive.room_No)){
                   mylist.add(gameLive);
               }
           }
       }
       return mylist;
    }
    // online anchors first, then the rest
    private  ArrayList<GameLiveBean.GameAnchor> resetData(List<GameLiveBean.GameAnchor> oldlist){
        // The online and offline groups each keep their original order. For example [A off, B on,
        // C off, D on] becomes [B, D, A, C].
        ArrayList<GameLiveBean.GameAnchor> newList = new ArrayList<>();
        ArrayList<GameLiveBean.GameAnchor> onlineList = new ArrayList<>();
        ArrayList<GameLiveBean.GameAnchor> offlineList = new ArrayList<>();
        for (GameLiveBean.GameAnchor gameAnchor : oldlist) {
            // Only the exact string "1" counts as online. Null, empty, "0" or any other value puts
            // the anchor in the offline group.
            if (!StringUtils.isEmpty(gameAnchor.online) && gameAnchor.online.equals("1")) {
                onlineList.add(gameAnchor);

            } else {
                offlineList.add(gameAnchor);
            }
        }
        newList.addAll(onlineList);
        newList.addAll(offlineList);
        return newList;

    }

}
