/*
 * Shows a list of ServerTodayBean groups inside a pull-to-refresh layout, fetched by POST from
 * HttpCom.GAME_SERVER with type "1" and the current page. The first fetch comes from lazyLoad.
 * Later fetches come from pull-down refresh and from topSY and topH5, and each of these resets
 * page to 1 first. A non-empty result replaces the adapter's list, while an empty result or an
 * error hides the refresh layout and shows the no-data text instead. The page field is only ever
 * set to 1, so every request asks for the first page.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.pribebex.guawan.store.adapter.ServerTodayGroupAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.ServerTodayBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.List;

public class HomeServerTodayFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Created in initView, and loadData's callbacks write into it, so initView must have run
     * before any load.
     */
    private ServerTodayGroupAdapter groupAdapter;

    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server_child;
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        //注册EventBus通知
        BusUtils.register(this);
        // The adapter is created with the host activity and set on the RecyclerView before any
        // data arrives, so the list starts empty.
        groupAdapter = new ServerTodayGroupAdapter(getActivity());
        recyclerView.setAdapter(groupAdapter);

        smartRefresh.setEnableLoadMore(true);//是否可以加载更多
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests nothing here; it only closes the footer animation after a 100
                // ms delay.
                smartRefresh.finishLoadMore(100);
            }
        });
    }

    private void loadData() {
        // Page and type are sent as form strings, for example page=1 and type=1, and the request
        // is tagged with this fragment.
        PostRequest postRequest = OkGo.<McResponse<List<ServerTodayBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("type", "1");
        postRequest.execute(new JsonCallback<McResponse<List<ServerTodayBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<List<ServerTodayBean>>> response) {
                // A non-empty result replaces the whole adapter list; for example, 5 groups hide
                // the text and show the list with those 5.
                if (response.body().data.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                    groupAdapter.setListData(response.body().data);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<List<ServerTodayBean>>> response) {
                // Any failure is shown the same way as no data, and the error is logged only when
                // the response carries an exception.
                tvNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                if (response.getException() != null) {
                    MCLog.e("获取今日开服数据失败", MCUtils.getErrorString(response));
                }
            }
        });
        // These run right after the asynchronous request is queued, not inside its callbacks, so
        // the header and footer close without waiting for the answer.
        smartRefresh.finishLoadMore(100);
        smartRefresh.finishRefresh();
    }

    /**
     * Resets to the first page and fetches again; topH5 below does exactly the same.
     */
    public void topSY() {
        page = 1;
        loadData();
    }

    public void topH5() {
        page = 1;
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus通知
        BusUtils.unregister(this);
    }
}
