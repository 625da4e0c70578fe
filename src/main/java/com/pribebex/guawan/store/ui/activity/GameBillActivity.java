/*
 * Shows the signed-in user's game bill as a paged list with a total amount, loading 20 rows per
 * request from the server. onCreate binds the views, attaches the adapter and sets up the
 * SmartRefreshLayout: pull-to-refresh resets the page field to 1 and pull-up increments it, and
 * both then call getGameOrder with the new value. The request's callback either replaces listData
 * (page 1) or appends to it (later pages), then passes the whole list to the adapter. The page
 * field and listData are shared between the two listeners and the callback.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameBillRecyAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.GameBillBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 游戏账单
 */
public class GameBillActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.RecyclerView_bill)
    RecyclerView RecyclerViewBill;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Receives the whole accumulated listData on every successful load, not just the newly fetched
     * page.
     */
    private GameBillRecyAdapter recyAdapter;

    /**
     * Page number sent to the server, starting at 1. A refresh resets it and each load-more
     * increments it before the request.
     */
    private int page=1;
    /**
     * Rows from every page loaded so far. It is cleared only when a page-1 response succeeds.
     */
    private List<GameBillBean.DataBean> listData=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_bill);
        BarUtils.setStatusBarLightMode(this);
        // Must run after setContentView so the views exist, and before any bound field such as
        // RecyclerViewBill or smartRefresh is used below.
        ButterKnife.bind(this);
        recyAdapter=new GameBillRecyAdapter(this);
        RecyclerViewBill.setAdapter(recyAdapter);
        smartRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setRefreshFooter(new BallPulseFooter(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes the success callback clear listData instead of
                // appending to it.
                page=1;
                getGameOrder(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded (40 rows), page becomes 3 and that
                // response's rows are added after the 40 already held.
                page++;
                getGameOrder(page);
            }
        });
        // First load, using the initial page value of 1.
        getGameOrder(page);

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is wired to this handler, so this check is the only case.
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     *获取游戏帐单
     */
    private void getGameOrder(int page) {
        // Sends the locally stored user's id, the requested page and a fixed page size of 20, and
        // tags the request with this activity.
        OkGo.<McResponse<GameBillBean>>post(HttpCom.GAME_ORDER)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("page", page)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<GameBillBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameBillBean>> response) {
                        // Both indicators are stopped whichever gesture started the request, so
                        // the one that is spinning always stops.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        GameBillBean data= response.body().data;
                        // This is the method parameter captured by the callback, not the field, so
                        // each response is handled according to the page it asked for.
                        if(page==1){
                            listData.clear();
                            if(data.getData().size()>0){
                                // The total is set only from a non-empty page-1 response; later
                                // pages leave it unchanged.
                                tvPrice.setText("￥"+data.getTotal());
                                listData.addAll(data.getData());
                                smartRefresh.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);
                                layoutPrice.setVisibility(View.VISIBLE);
                                recyAdapter.setData(listData);
                            }else{
                                // An empty first page hides the list and the total and shows the
                                // no-data text instead.
                                layoutPrice.setVisibility(View.GONE);
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // An empty later page leaves the list and adapter unchanged.
                            if(data.getData().size()>0){
                                listData.addAll(data.getData());
                                recyAdapter.setData(listData);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<GameBillBean>> response) {
                        // Any failure, including one during load-more, hides the list and total
                        // and shows the no-data text.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        layoutPrice.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        // The error is logged and shown as a toast only when the response carries
                        // an exception.
                        if(response.getException()!=null){
                            MCLog.e("删除礼包失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }

                    }
                });
    }
}
