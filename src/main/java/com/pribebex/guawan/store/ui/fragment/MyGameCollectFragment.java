/*
 * Loads the user's favourites from MY_COLLECT as date groups, each holding its own list of games,
 * and gives them to a new GameCollectGroupAdapter on every load. MyGameActivity drives edit mode,
 * select-all and deletion through the public methods, and selectAllCollect reports selection
 * changes back to it. Deleting sends one GAME_COLLECT request per selected game, which toggles the
 * favourite off, and reloads once every request has answered.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameCollectGroupAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.GameCollectBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.MyGameActivity;

import java.util.ArrayList;
import java.util.List;

/*
我的游戏-收藏：按收藏日期分组，删除即取消收藏
 */
public class MyGameCollectFragment extends BaseFragment {

    /**
     * Set in initView and cleared in onDestroyView only while it still points here, so tearing
     * down an older fragment does not clear a newer one's reference.
     */
    public static MyGameCollectFragment instance;

    private RecyclerView recyclerView;
    private TextView layoutNoData;
    private GameCollectGroupAdapter adapter;
    /**
     * Replaced by the server's list on each load; downHaveData reads it.
     */
    private List<GameCollectBean> listData = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_my_list;
    }

    @Override
    protected void initView(View view) {
        instance = this;
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutNoData = view.findViewById(R.id.layout_no_data);
        // An empty adapter is set first so the list has one before the first response arrives.
        adapter = new GameCollectGroupAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        getCollect();
    }

    private void getCollect() {
        OkGo.<McResponse<List<GameCollectBean>>>post(HttpCom.MY_COLLECT)
                .tag(this)
                .execute(new JsonCallback<McResponse<List<GameCollectBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<GameCollectBean>>> response) {
                        // Skips the update if the view was destroyed while the request was
                        // running.
                        if (getView() == null) return;
                        listData = response.body().data;
                        // Counts the games across all date groups, for example groups of 3 and 2
                        // give 5. The total is given to the adapter before the groups themselves.
                        int allSize = 0;
                        for (GameCollectBean bean : listData) {
                            allSize += bean.getList().size();
                        }
                        // 子列表只在创建时拿到总数，所以每次加载都换一个新的分组适配器
                        adapter = new GameCollectGroupAdapter(getActivity());
                        adapter.setAllSize(allSize);
                        adapter.setListData(listData);
                        recyclerView.setAdapter(adapter);
                        // The empty text shows when no date groups came back.
                        layoutNoData.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<McResponse<List<GameCollectBean>>> response) {
                        // Only responses that carry an exception are logged and shown as a toast;
                        // others pass silently.
                        if (response.getException() != null) {
                            MCLog.e("获取收藏失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    public boolean downHaveData() {
        // True when the last load returned at least one date group.
        return !listData.isEmpty();
    }

    /**
     * 列表全部勾选（true）或取消了某一项（false）
     */
    public void selectAllCollect(boolean isSelectAll) {
        // Forwarded only when the host is MyGameActivity; elsewhere the call does nothing.
        if (getActivity() instanceof MyGameActivity) {
            ((MyGameActivity) getActivity()).selectAllChanged(isSelectAll);
        }
    }

    public void edit(boolean edit) {
        adapter.Show(edit);
    }

    public void selectAll(boolean select) {
        adapter.isSelectAll(select);
    }

    /**
     * 取消收藏选中的游戏（收藏接口是开关），全部返回后重新加载
     */
    public void delete() {
        ArrayList<GameCollectBean.ListBean> list = adapter.getDelete();
        // A one-element array lets the anonymous callbacks count down. For example, with 3
        // selected games only the third answer, success or failure, triggers the reload. With
        // nothing selected, no request is sent and nothing reloads.
        final int[] left = {list.size()};
        for (GameCollectBean.ListBean bean : list) {
            OkGo.<McResponse<String>>post(HttpCom.GAME_COLLECT)
                    .tag(this)
                    .params("game_id", bean.getGame_id())
                    .execute(new JsonCallback<McResponse<String>>() {
                        @Override
                        public void onSuccess(Response<McResponse<String>> response) {
                            if (--left[0] == 0) getCollect();
                        }

                        @Override
                        public void onError(Response<McResponse<String>> response) {
                            if (response.getException() != null) {
                                MCUtils.TS("取消收藏失败：" + MCUtils.getErrorString(response));
                            }
                            // Failures count down too, so one failed request does not stop the
                            // reload.
                            if (--left[0] == 0) getCollect();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }
}
