/*
 * Shows a paged list of category-4 information entries in a pull-to-refresh RecyclerView. lazyLoad
 * builds the list, adapter, header and footer, then requests page 1. Pull-down resets the page
 * counter to 1 and pull-up advances it, and each gesture calls getActivitys with that number. The
 * callback clears listData for page 1 and appends to it for later pages, then hands the whole list
 * to the adapter. The empty-state text replaces the list only when page 1 returns nothing, or when
 * a failure leaves the list empty.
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
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯公告列表
 */
public class IfmGongGaoFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    private NewsRecyAdapter recyAdapter;
    /**
     * One list instance is kept for the fragment's life, and the adapter is given this same
     * reference on every update.
     */
    private List<InformationBean> listData = new ArrayList<>();

    /**
     * 1-based number of the last page requested. The refresh and load-more listeners change it,
     * and a failed later page moves it back.
     */
    private int page = 1;
    public IfmGongGaoFragment() {
        // Required empty public constructor
    }


    @Override
    protected int setContentView() {
        return R.layout.fm_information;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void lazyLoad() {

        // Setup happens in lazyLoad, not initView, so the adapter exists only after the first lazy
        // load.
        LinearLayoutManager linearLayoutManager = new  LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyAdapter = new NewsRecyAdapter(getActivity());

        recyclerView.setAdapter(recyAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which makes the callback replace the
                // list.
                page = 1;
                getActivitys(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pages 1 and 2 shown, pulling up asks for page 3.
                page+=1;
                getActivitys(page);
            }
        });

        getActivitys(page);

    }


    /**
     * pages is captured per request, so the callback knows which page it answers even if page has
     * changed since.
     */
    private void  getActivitys(int pages){
        PostRequest<McResponse<List<InformationBean>>> request= OkGo.<McResponse<List<InformationBean>>>post(HttpCom.HOME_INFORMATION).tag(this);
        //4=公告内容
        request.params("category",4);
        request.params("page",pages);
        // Each request asks for at most 20 entries.
        request.params("limit",20);

        request.execute(new JsonCallback<McResponse<List<InformationBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<List<InformationBean>>> response) {
                // Both finish calls run because either a refresh or a load-more may be in
                // progress.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                List<InformationBean>  newsbeans=response.body().data;


                // When a refresh returns 0 entries, the list is cleared, hidden, and the no-data
                // text is shown.
                if (pages==1){
                    listData.clear();

                    if (newsbeans.size()>0){
                        listData.addAll(newsbeans);


                        smartRefresh.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        recyAdapter.setListData(listData);
                    }else {
                        smartRefresh.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);

                    }

                }else {
                    // An empty later page leaves the list and the adapter untouched.
                    if (newsbeans.size()>0){
                        listData.addAll(newsbeans);
                        recyAdapter.setListData(listData);
                    }

                }
            }

            @Override
            public void onError(Response<McResponse<List<InformationBean>>> response) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                // a failed later page keeps the list and is asked for again by the next load-more
                if (pages > 1 && pages == page) {
                    // For example, if page 3 fails while page is still 3, page drops to 2, so the
                    // next pull-up asks for 3 again. If a refresh has already reset page to 1,
                    // nothing changes.
                    page--;
                }
                // Visibility follows listData, so earlier pages stay on screen after a failure,
                // and a failed first load with nothing kept shows the no-data text.
                smartRefresh.setVisibility(listData.isEmpty() ? View.GONE : View.VISIBLE);
                layoutNoData.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                // A toast and a log entry appear only when the response carries an exception.
                if (response.getException() != null) {
                    MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));

                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }

        });
    }

}
