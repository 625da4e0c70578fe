/*
 * Shows discount entries in a two-column grid inside a pull-to-refresh layout, loading them with
 * one POST request that carries a page number. The no-data text replaces the layout when the list
 * comes back empty or the request fails. initView binds the views, creates the adapter and sets
 * the refresh listeners. lazyLoad, a pull-to-refresh, topSY and topH5 all lead to loadData, and
 * the last three first reset the page to 1. Load-more never requests data. The fragment registers
 * with BusUtils in initView and unregisters in onDestroy.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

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
import com.pribebex.guawan.store.adapter.HomeDiscountRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.HomeDiscountBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.List;

public class GameDiscountFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private HomeDiscountRecyAdapter adapter;

    /**
     * Sent as the "page" request parameter. Refresh, topSY and topH5 set it back to 1 before they
     * call loadData.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_discount;
    }

    @Override
    protected void initView(View view) {
        // Assigns the @BindView fields through GameDiscountFragment_ViewBinding, so it has to run
        // before any of them is used below.
        ButterKnife.bind(this, view);
        // Paired with BusUtils.unregister in onDestroy.
        BusUtils.register(this);
        adapter = new HomeDiscountRecyAdapter(getActivity());
        // Span count 2 lays the entries out two per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page so that a pull-to-refresh requests page 1 again.
                page = 1;
                loadData();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches nothing. It only closes the footer after 100 ms, so the grid
                // holds only what loadData last returned.
                smartRefresh.finishLoadMore(100);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // The request is tagged with this fragment, and the page number is sent as a string, e.g.
        // page 1 becomes "1".
        PostRequest<McResponse<List<HomeDiscountBean>>> request = OkGo.<McResponse<List<HomeDiscountBean>>>post(HttpCom.GAME_DISCOUNT)
                .tag(this)
                .params("page", String.valueOf(page));
        request.execute(new JsonCallback<McResponse<List<HomeDiscountBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<List<HomeDiscountBean>>> response) {
                // A non-empty list shows the refresh layout and hands the list to the adapter. An
                // empty one hides the whole refresh layout, grid included, and shows the no-data
                // text.
                if (response.body().data.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                    adapter.setListData(response.body().data);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<List<HomeDiscountBean>>> response) {
                // Every error shows the no-data text, but a log entry is written only when the
                // response carries an exception.
                tvNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                if (response.getException() != null) {
                    MCLog.e("获取折扣列表数据失败", MCUtils.getErrorString(response));
                }
            }
        });
        // These calls run as soon as the request has been started, not from the callbacks, so the
        // header and footer close whatever the outcome.
        smartRefresh.finishLoadMore(100);
        smartRefresh.finishRefresh();
    }

    /**
     * Reloads from page 1. The body is the same as topH5's.
     */
    public void topSY() {
        page = 1;
        loadData();
    }

    /**
     * Same behaviour as topSY: reset to page 1 and reload.
     */
    public void topH5() {
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the BusUtils.register call in initView.
        BusUtils.unregister(this);
    }
}
