/*
 * Shows game categories on the left and a paged list of games for the selected sub-category on the
 * right. lazyLoad first fetches the categories, picks the first one, and then loads games. All
 * later reloads share subCategoryId and page: pull-to-refresh, category clicks, topSY and topH5
 * set page back to 1, and load-more increments it, before each calls loadData. loadData empties
 * the list when page is 1 and appends every answer, so the list shows pages 1 through page of the
 * current category.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.HomeRankingRecyAdapter;
import com.pribebex.guawan.store.adapter.SecondTypeRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.RankingBean;
import com.pribebex.guawan.store.bean.SecondTabBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.ClassTabItemClickListener;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏分类：左边是服务器给的分类，右边是选中分类的游戏（GET_TYPE_GAMES，分页），点游戏进详情。
 */
public class GameClassFragment extends BaseFragment implements ClassTabItemClickListener {

    private RecyclerView recyClassType;
    private RecyclerView recyGame;
    private SmartRefreshLayout smartRefresh;
    private TextView tvNoData;

    private SecondTypeRecyAdapter typeAdapter;
    private HomeRankingRecyAdapter gameAdapter;
    /**
     * Replaced wholesale by the category response. onSecondTypeClick indexes it by adapter
     * position, so it must be the same list that was given to typeAdapter.
     */
    private List<SecondTabBean> listType = new ArrayList<>();
    private List<RankingBean> listData = new ArrayList<>();
    /**
     * 选中分类的 id；"0" 为全部。
     */
    private String subCategoryId = "0";
    /**
     * 1-based page number sent with the next GET_TYPE_GAMES request.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_gametab_class;
    }

    @Override
    protected void initView(View view) {
        recyClassType = view.findViewById(R.id.recy_class_type);
        recyGame = view.findViewById(R.id.recy_game);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        tvNoData = view.findViewById(R.id.tv_no_data);

        typeAdapter = new SecondTypeRecyAdapter(getActivity());
        typeAdapter.setOnItemClickListener(this);
        recyClassType.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyClassType.setAdapter(typeAdapter);

        // 与排行榜"热门"页同一接口，行的样式也相同（type 1 不显示名次奖牌）
        gameAdapter = new HomeRankingRecyAdapter(getActivity());
        gameAdapter.setType(1);
        recyGame.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyGame.setAdapter(gameAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request. For example, with pages 1 and 2
                // shown, pulling up requests page 3 and appends it.
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        OkGo.<McResponse<List<SecondTabBean>>>post(HttpCom.GAME_CATEGORY)
                .tag(this)
                .execute(new JsonCallback<McResponse<List<SecondTabBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<SecondTabBean>>> response) {
                        // If the list is empty, subCategoryId keeps its previous value.
                        listType = response.body().data;
                        typeAdapter.setData(listType);
                        if (listType.size() > 0) {
                            subCategoryId = listType.get(0).getSub_category_id();
                        }
                        // Games load only after categories answer, so the first page is requested
                        // for the first category rather than the initial id.
                        loadData();
                    }

                    @Override
                    public void onError(Response<McResponse<List<SecondTabBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取游戏分类失败", MCUtils.getErrorString(response));
                        }
                        // Games still load when the category request fails, using the current
                        // subCategoryId.
                        loadData();
                    }
                });
    }

    private void loadData() {
        // Old rows are cleared and redrawn before the request, so a category switch does not show
        // the previous category's games while waiting.
        if (page == 1) {
            listData.clear();
            gameAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<List<RankingBean>>>post(HttpCom.GET_TYPE_GAMES)
                .tag(this)
                .params("category_id", "0")
                .params("sub_category_id", subCategoryId)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<RankingBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<RankingBean>>> response) {
                        // Each answer is appended. The empty message is visible only while the
                        // accumulated list has no rows.
                        listData.addAll(response.body().data);
                        tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                        gameAdapter.setListData(listData);
                    }

                    @Override
                    public void onError(Response<McResponse<List<RankingBean>>> response) {
                        // Failures are only logged, and the list keeps what it had.
                        if (response.getException() != null) {
                            MCLog.e("获取分类游戏失败", MCUtils.getErrorString(response));
                        }
                    }
                });
        // The footer and header are closed right after the request is queued, not when it answers.
        // finishLoadMore does this after a 100 ms delay.
        smartRefresh.finishLoadMore(100);
        smartRefresh.finishRefresh();
    }

    @Override
    public void onItemClick(int position) {
        // 分类只有一级，SecondTypeRecyAdapter 只回调 onSecondTypeClick
    }

    @Override
    public void onSecondTypeClick(int position) {
        // The row is highlighted first, then the category switches and its games reload from page
        // 1.
        typeAdapter.setSelectedItem(position);
        subCategoryId = listType.get(position).getSub_category_id();
        page = 1;
        loadData();
    }

    /**
     * Reloads page 1 of the currently selected category without changing it.
     */
    public void topSY() {
        page = 1;
        loadData();
    }

    /**
     * Same as topSY: reloads page 1 of the current category.
     */
    public void topH5() {
        page = 1;
        loadData();
    }
}
