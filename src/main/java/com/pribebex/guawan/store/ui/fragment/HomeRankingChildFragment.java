/*
 * Shows one ranking list of games with pull-to-refresh and paged load-more, fetching pages from
 * one of two endpoints chosen by type. The owner must call setType before the view is built,
 * because initView passes type to the adapter and then starts the first loadData. page and
 * listData hold the shared paging state. Refresh, topSY and topH5 reset page to 1, which makes
 * loadData clear the list, while load-more increments page. Each successful response is appended
 * to the list and the whole list is handed back to the adapter. The three top layouts open the
 * game detail screen for the first three list entries.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.HomeRankingRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.RankingBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingChildFragment extends BaseFragment {

    @BindView(R.id.img_hg_one)
    ImageView imgHgOne;
    @BindView(R.id.img_icon_one)
    NiceImageView imgIconOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.btn_down_one)
    TextView btnDownOne;
    @BindView(R.id.ll_layout_top_one)
    LinearLayout llLayoutTopOne;
    @BindView(R.id.img_hg_two)
    ImageView imgHgTwo;
    @BindView(R.id.img_icon_two)
    NiceImageView imgIconTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.btn_down_two)
    TextView btnDownTwo;
    @BindView(R.id.ll_layout_top_two)
    LinearLayout llLayoutTopTwo;
    @BindView(R.id.ll_layout_top_three)
    LinearLayout llLayoutTopThree;
    @BindView(R.id.img_hg_three)
    ImageView imgHgThree;
    @BindView(R.id.img_icon_three)
    NiceImageView imgIconThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.btn_down_three)
    TextView btnDownThree;
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Created in initView. loadData calls notifyDataSetChanged on it, so loadData must not run
     * before initView.
     */
    private HomeRankingRecyAdapter adapter;
    /**
     * 1-based page number sent to the server, where 1 means start over. It stays at the last page
     * requested and is stepped back after a failed load-more.
     */
    private int page = 1;
    /**
     * Selects the endpoint in loadData. 1 posts to GET_TYPE_GAMES with category and sub-category
     * 0. Any other value posts to GAME_RANKING with type passed as a parameter. It stays 0 if
     * setType is never called, which takes the GAME_RANKING branch with type "0".
     */
    private int type;
    /**
     * Holds every row loaded since the last page-1 load. The adapter is given this same list
     * instance, and onViewClicked reads its first three entries by index.
     */
    private List<RankingBean> listData = new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_ranking_child;
    }

    /**
     * Runs once the layout is inflated. It binds views, registers with BusUtils (undone in
     * onDestroy), hides the top-three layouts, wires the refresh and load-more listeners, and
     * fires the first page-1 load.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        imgIconOne.setCornerRadius(100);
        imgIconTwo.setCornerRadius(100);
        imgIconThree.setCornerRadius(100);
        llLayoutTopOne.setVisibility(View.INVISIBLE);
        llLayoutTopTwo.setVisibility(View.INVISIBLE);
        llLayoutTopThree.setVisibility(View.INVISIBLE);
        adapter = new HomeRankingRecyAdapter(getActivity());
        // type must already be set at this point. A later setType call still reaches loadData, but
        // not the adapter.
        adapter.setType(type);
        recyGame.setAdapter(adapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, so loadData drops the old rows first.
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent. onError steps it back if this page fails.
                page++;
                loadData();
            }
        });
        // The first load runs with page 1, so loadData starts from an empty list.
        loadData();
    }

    /**
     * Takes full effect only when called before the fragment's view is created (see initView).
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Issues one asynchronous POST for the current page. Both branches share the same success and
     * error handling and differ only in endpoint and parameters.
     */
    private void loadData() {
        // On page 1 the list is emptied and the adapter notified before the request is sent. The
        // list stays blank until the response arrives, and old rows never mix with the new ones.
        if (page == 1) {
            listData.clear();
            adapter.notifyDataSetChanged();
        }
        // Example: type 1 posts category_id=0, sub_category_id=0 and page=N. Type 3 takes the else
        // branch and posts page=N and type=3.
        if (type == 1) {
            OkGo.<McResponse<List<RankingBean>>>post(HttpCom.GET_TYPE_GAMES)
                    .tag(this)
                    .params("category_id", "0")
                    .params("sub_category_id", "0")
                    .params("page", String.valueOf(page))
                    .execute(new JsonCallback<McResponse<List<RankingBean>>>() {
                        @Override
                        public void onSuccess(Response<McResponse<List<RankingBean>>> response) {
                            // Refresh and load-more share this callback, so both indicators are
                            // finished whichever one started the load.
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            // Rows are appended, so after page 2 the list holds the page 1 rows
                            // followed by the page 2 rows.
                            listData.addAll(response.body().data);
                            // The label on the three top buttons depends on the global
                            // Constant.CHANGE_GAME_TYPE: 1 gives one label, and any other value
                            // gives the other.
                            if (Constant.CHANGE_GAME_TYPE == 1) {
                                btnDownOne.setText("下载游戏");
                                btnDownTwo.setText("下载游戏");
                                btnDownThree.setText("下载游戏");
                            } else {
                                btnDownOne.setText("去玩");
                                btnDownTwo.setText("去玩");
                                btnDownThree.setText("去玩");
                            }
                            recyGame.setVisibility(View.VISIBLE);
                            // The no-data text appears only when no rows have been loaded at all.
                            // An empty later page keeps the existing rows showing.
                            tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                            // The adapter receives the same accumulated list object each time, not
                            // just the new page.
                            adapter.setListData(listData);
                        }

                        @Override
                        public void onError(Response<McResponse<List<RankingBean>>> response) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            // page 1 is never decremented, so a failed refresh retries page 1. For
                            // example, a failure while fetching page 3 leaves page at 2.
                            if (page > 1) {
                                page--; // the next load-more asks for the failed page again
                            }
                            // Logs only when the failure carries an exception.
                            if (response.getException() != null) {
                                MCLog.e("获取排行榜数据失败", MCUtils.getErrorString(response));
                            }
                        }
                    });

        } else {
            // Same flow as the type-1 branch, but against the ranking endpoint with type passed
            // through.
            OkGo.<McResponse<List<RankingBean>>>post(HttpCom.GAME_RANKING)
                    .tag(this)
                    .params("page", String.valueOf(page))
                    .params("type", String.valueOf(type))
                    .execute(new JsonCallback<McResponse<List<RankingBean>>>() {
                        @Override
                        public void onSuccess(Response<McResponse<List<RankingBean>>> response) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            listData.addAll(response.body().data);
                            if (Constant.CHANGE_GAME_TYPE == 1) {
                                btnDownOne.setText("下载游戏");
                                btnDownTwo.setText("下载游戏");
                                btnDownThree.setText("下载游戏");
                            } else {
                                btnDownOne.setText("去玩");
                                btnDownTwo.setText("去玩");
                                btnDownThree.setText("去玩");
                            }
                            recyGame.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                            adapter.setListData(listData);
                        }

                        @Override
                        public void onError(Response<McResponse<List<RankingBean>>> response) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            if (page > 1) {
                                page--; // the next load-more asks for the failed page again
                            }
                            if (response.getException() != null) {
                                MCLog.e("获取排行榜数据失败", MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
    }

    /**
     * Each top layout maps to a fixed index in listData: one to 0, two to 1, three to 2. The
     * detail screen opens only when that entry has a non-empty relation game id, which is passed
     * as the game_id extra.
     */
    @OnClick({R.id.ll_layout_top_two, R.id.ll_layout_top_three, R.id.ll_layout_top_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_layout_top_one:
                if (!TextUtils.isEmpty(listData.get(0).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", listData.get(0).getRelation_game_id());
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout_top_two:
                if (!TextUtils.isEmpty(listData.get(1).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", listData.get(1).getRelation_game_id());
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout_top_three:
                if (!TextUtils.isEmpty(listData.get(2).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", listData.get(2).getRelation_game_id());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * topSY and topH5 both do a full reload from page 1, the same as a pull-to-refresh but started
     * from code.
     */
    public void topSY() {
        page = 1;
        loadData();
    }

    public void topH5() {
        page = 1;
        loadData();
    }


    /**
     * Pairs with the BusUtils.register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
