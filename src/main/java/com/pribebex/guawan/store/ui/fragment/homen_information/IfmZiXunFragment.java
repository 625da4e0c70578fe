/*
 * Shows a paged, pull-to-refresh list of items requested with category 2 and 20 items per page.
 * lazyLoad sets up the list and the refresh layout, then getActivitys asks for a page; pull-down
 * resets the page counter to 1 and load-more raises it, and both go through the same callback. The
 * callback replaces or extends the shared listData, passes it to the adapter and switches between
 * the list and the no-data text. lazyLoad uses the views that initView binds, so initView has to
 * run first.
 */
package com.pribebex.guawan.store.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.NewsRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.InformationBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>===资讯===</p>
 */
public class IfmZiXunFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Created in lazyLoad before any request is sent, so the callbacks always find it set.
     */
    private NewsRecyAdapter recyAdapter;
    /**
     * All items received so far, in page order: page 1 clears it, later pages append to it, and
     * onError checks whether it is empty to choose which view to show.
     */
    private List<InformationBean> listData = new ArrayList<>();
    /**
     * The last page asked for, starting at 1: the refresh listener resets it, load-more raises it
     * before sending, and onError may lower it again.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_information;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void lazyLoad() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyAdapter = new NewsRecyAdapter(getActivity());
        recyclerView.setAdapter(recyAdapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before fetching so the callback sees page 1 and replaces the list instead
                // of appending to it.
                page = 1;
                getActivitys(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent, so a second load-more while one is pending
                // asks for the page after it.
                page++;
                getActivitys(page);
            }
        });
        getActivitys(page);
    }

    /**
     * The parameter shadows the field, so the callbacks test the page this request was sent for,
     * not whatever the counter holds when the response arrives.
     */
    private void getActivitys(final int page){
        OkGo.<McResponse<List<InformationBean>>>post(HttpCom.HOME_INFORMATION).tag(this)
                .params("category", 2)
                .params("page", page)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<List<InformationBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<InformationBean>>> response) {
                        // Both are called on every response because the callback cannot tell
                        // whether a pull-down or a load-more sent the request.
                        smartRefresh.finishRefresh();///下拉刷新完成
                        smartRefresh.finishLoadMore();//上拉加载完成
                        List<InformationBean> data = response.body().data;
                        // Example: a refresh returning 0 items empties listData and shows only the
                        // no-data text, while one returning 20 items fills the list and hides the
                        // text.
                        if (page == 1){
                            listData.clear();
                            if (data.size() > 0){
                                listData.addAll(data);
                                smartRefresh.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);
                                recyAdapter.setListData(listData);
                            }else {
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // An empty later page adds nothing and leaves both views as they were.
                            if (data.size() > 0){
                                listData.addAll(data);
                                recyAdapter.setListData(listData);
                            }
                        }
                    }

                    // A failed later page keeps the list on screen and takes the page number
                    // back, so the next load-more asks for it again. Only with nothing loaded is
                    // the no-data view shown.
                    @Override
                    public void onError(Response<McResponse<List<InformationBean>>> response) {
                        smartRefresh.finishRefresh();///下拉刷新完成
                        smartRefresh.finishLoadMore();//上拉加载完成
                        // The equality check ignores stale failures: if page 4 fails after a
                        // pull-down has reset the counter to 1, the counter stays at 1; if it
                        // still holds 4, it drops to 3.
                        if (page > 1 && page == IfmZiXunFragment.this.page) {
                            IfmZiXunFragment.this.page--;
                        }
                        smartRefresh.setVisibility(listData.isEmpty() ? View.GONE : View.VISIBLE);
                        layoutNoData.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                        // Only failures that carry an exception are logged and shown as a toast;
                        // the view updates above run either way.
                        if (response.getException() != null){
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

}
