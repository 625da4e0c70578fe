/*
 * Shows a two-column grid of VideoBean items fetched page by page from HttpCom.VIDEO_LIST_DZ. Each
 * page is appended into listVideo, and the whole list is handed to the adapter. Page 1 is
 * requested from initView, and again on pull-to-refresh, on refresh(), and on both login and
 * logout notices received through BusManager; load-more asks for page + 1. Fetching page 1 clears
 * listVideo before the request goes out, so listVideo and page together are the state every
 * callback reads. Tapping an item opens VideoDZDetActivity with the list loaded so far, the tapped
 * index and a page number.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.VideoDZRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.VideoBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.interfaces.VideoDZItemClickListener;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.VideoDZDetActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeVideoDZFragment extends BaseFragment implements LoginNotice {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    /**
     * Holds the page number of the latest request; load-more raises it before fetching, and
     * onError lowers it back when that request fails.
     */
    private int page = 1;

    private VideoDZRecyAdapter dzRecyAdapter;

    /**
     * Holds every item loaded since the last page-1 fetch; it is passed both to the adapter and
     * into the detail screen's intent.
     */
    private List<VideoBean> listVideo = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_video_dz;
    }

    /**
     * Left empty because the first fetch is started from initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);

        //注册EventBus通知
        BusUtils.register(this);
        // Registers this fragment for login and logout notices; onDestroy removes it again.
        BusManager.getInstance().addBus(this);

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dzRecyAdapter = new VideoDZRecyAdapter(getActivity());
        recyclerview.setAdapter(dzRecyAdapter);

        getDzVides(page);

        smartRefresh.setEnableLoadMore(true);//是否可以加载更多
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDzVides(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, page becomes 3 and page 3 is fetched, and its
                // items are appended after the earlier ones.
                page = page + 1;
                getDzVides(page);
            }
        });
    }

    private void getDzVides(int currentPage) {
        // Clearing here, before the request, empties the list at once on refresh; if page 1 then
        // fails, onError finds the list empty and shows the no-data layout.
        if (currentPage == 1) {
            listVideo.clear();
        }
        OkGo.<McResponse<List<VideoBean>>>post(HttpCom.VIDEO_LIST_DZ)
                .tag(this)
                .params("page", String.valueOf(currentPage))
                .execute(new JsonCallback<McResponse<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<VideoBean>>> response) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        smartRefresh.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        // Null or empty data on page 1 means there is nothing to show; on a later
                        // page it only ends load-more and keeps the current list on screen.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            listVideo.addAll(response.body().data);
                            // RecyclerView rejects adapter change notifications while it is
                            // computing a layout, so in that case setData is posted to run after
                            // the current layout pass.
                            if (recyclerview.isComputingLayout()) {
                                recyclerview.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dzRecyAdapter.setData(listVideo);
                                    }
                                });
                            } else {
                                dzRecyAdapter.setData(listVideo);
                            }
                            // The listener is set again on each successful page, so the page extra
                            // holds the page of the most recent successful load, for example 3
                            // after page 3 arrives.
                            dzRecyAdapter.setOnItemClickListener(new VideoDZItemClickListener() {
                                @Override
                                public void onItemClick(int index) {
                                    Intent intent = new Intent(getActivity(), VideoDZDetActivity.class);
                                    intent.putExtra("page", currentPage);
                                    intent.putExtra("selected_pos", index);
                                    // The cast holds because listVideo is an ArrayList; the extra
                                    // carries all items loaded so far, and selected_pos indexes
                                    // into them.
                                    intent.putExtra("list_data", (Serializable) listVideo);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            if (currentPage == 1) {
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<VideoBean>>> response) {
                        // A failed later page keeps the loaded list on screen and takes the page
                        // number back, so the next load-more asks for that page again. Only with
                        // nothing loaded is the no-data layout shown.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // The currentPage == page check keeps a late failure from undoing a newer
                        // request. If load-more for page 4 fails, page goes from 4 back to 3; if a
                        // refresh has already reset page to 1, it stays at 1.
                        if (currentPage > 1 && currentPage == page) {
                            page--;
                        }
                        smartRefresh.setVisibility(listVideo.isEmpty() ? View.GONE : View.VISIBLE);
                        layoutNoData.setVisibility(listVideo.isEmpty() ? View.VISIBLE : View.GONE);
                        if (response.getException() != null) {
                            MCLog.e("获取点赞视频列表失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Public entry that reloads from the first page, the same as pull-down refresh.
     */
    public void refresh() {
        page = 1;
        getDzVides(page);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus通知
        BusUtils.unregister(this);
        // Removes the fragment from BusManager so no further login or logout notices reach it
        // after destruction.
        BusManager.getInstance().RemoveBus(this);
    }

    /**
     * Login and logout both restart from page 1, which also clears the loaded list.
     */
    @Override
    public void LoginNotice() {
        page = 1;
        getDzVides(page);
    }

    @Override
    public void LogOutNotice() {
        page = 1;
        getDzVides(page);
    }
}
