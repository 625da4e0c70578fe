/*
 * Lists game servers of request type 3 page by page in a pull-to-refresh list, showing a no-data
 * text instead when no rows are loaded. initView binds the views, makes the adapter and wires
 * refresh and load-more to loadData, and lazyLoad makes the first request, so loadData depends on
 * initView having run. Every path shares the page counter and listData: loadData posts the page,
 * appends the result and hands the whole list to the adapter.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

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
import com.pribebex.guawan.store.adapter.ServerAfterAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.ServerAfterBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeServerAfterFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ServerAfterAdapter afterAdapter;
    /**
     * Every row loaded since the last page-1 request, in arrival order; this same list is passed
     * to the adapter.
     */
    private List<ServerAfterBean> listData = new ArrayList<>();
    /**
     * Page to request next, from 1; refresh and the top calls reset it, load-more raises it, and a
     * failed request above page 1 lowers it again.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server_child;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);

        afterAdapter = new ServerAfterAdapter(getActivity());
        recyclerView.setAdapter(afterAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // A page-1 request drops the old rows before sending, so if it fails the list stays empty
        // and the no-data text shows.
        if (page == 1) {
            listData.clear();
            afterAdapter.notifyDataSetChanged();
        }

        // type 3: servers opening soon
        OkGo.<McResponse<List<ServerAfterBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("type", "3")
                .execute(new JsonCallback<McResponse<List<ServerAfterBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerAfterBean>>> response) {
                        // Both finish calls run on every reply, so whichever spinner started the
                        // request stops.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        listData.addAll(response.body().data);
                        // The check counts all rows, not this page: an empty page 3 after 40 rows
                        // keeps the list visible.
                        if (listData.size()>0){
                            tvNoData.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            afterAdapter.setListData(listData);
                        }else {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerAfterBean>>> response) {
                        // A failed page is asked for again by the next load-more; the rows
                        // already loaded stay, and the no-data view shows only when there are none.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Example: load-more moves page from 2 to 3 and fails; page goes back to
                        // 2, so the next load-more asks for 3 again, while a failed page 1 stays
                        // at 1.
                        if (page > 1) {
                            page--;
                        }
                        tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                        smartRefresh.setVisibility(listData.size() > 0 ? View.VISIBLE : View.GONE);
                        // Only failures carrying an exception are logged; the view updates above
                        // run either way.
                        if (response.getException() != null) {
                            MCLog.e("获取即将开服数据失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Reloads from page 1, clearing the list first; topH5 does exactly the same.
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
        BusUtils.unregister(this);
    }
}
