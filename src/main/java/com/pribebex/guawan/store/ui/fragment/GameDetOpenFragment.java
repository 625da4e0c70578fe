/*
 * Loads two server lists for the game in GameDetActivity.game_id through GAME_SERVER. Type 3 gives
 * upcoming servers for afterAdapter, and type 2 gives opened servers for alreadAdapter. The two
 * requests run independently. Each success adds its row count to shown, so the empty message hides
 * as soon as either list has rows, whichever answers first.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.ServerAfterAdapter;
import com.pribebex.guawan.store.adapter.ServerAlreadAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.ServerAfterBean;
import com.pribebex.guawan.store.bean.ServerAlreadyBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;

import java.util.List;

/**
 * 游戏详情-开服：本游戏即将开服（可提醒）和已开服的区服
 */
public class GameDetOpenFragment extends BaseFragment {
    private ServerAfterAdapter afterAdapter;
    private ServerAlreadAdapter alreadAdapter;
    private TextView tvNoData;
    /**
     * Running total of rows from both answers of the current load.
     */
    private int shown;

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_open;
    }

    @Override
    protected void initView(View view) {
        tvNoData = view.findViewById(R.id.tv_no_data);
        afterAdapter = new ServerAfterAdapter(getActivity());
        ((RecyclerView) view.findViewById(R.id.recyclerView_after)).setAdapter(afterAdapter);
        alreadAdapter = new ServerAlreadAdapter(getActivity());
        ((RecyclerView) view.findViewById(R.id.recyclerView_already)).setAdapter(alreadAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Reset before the requests, so a reload does not count the previous load's rows.
        shown = 0;
        // type 3: 即将开服
        OkGo.<McResponse<List<ServerAfterBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("type", "3")
                .execute(new JsonCallback<McResponse<List<ServerAfterBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerAfterBean>>> response) {
                        afterAdapter.setListData(response.body().data);
                        showNoData(response.body().data.size());
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerAfterBean>>> response) {
                        // Errors are only logged and add nothing to shown. If both requests fail,
                        // the empty message keeps its layout-default visibility.
                        MCLog.e("获取开服数据失败", MCUtils.getErrorString(response));
                    }
                });
        // type 2: 已开服
        OkGo.<McResponse<List<ServerAlreadyBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("type", "2")
                .execute(new JsonCallback<McResponse<List<ServerAlreadyBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerAlreadyBean>>> response) {
                        alreadAdapter.setListData(response.body().data);
                        showNoData(response.body().data.size());
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerAlreadyBean>>> response) {
                        MCLog.e("获取已开服数据失败", MCUtils.getErrorString(response));
                    }
                });
    }

    private void showNoData(int size) {
        // For example, upcoming returns 0 rows, so shown is 0 and the text is visible. Opened then
        // returns 3, so shown is 3 and the text hides. The final state does not depend on which
        // answer arrives first.
        shown += size;
        tvNoData.setVisibility(shown > 0 ? View.GONE : View.VISIBLE);
    }
}
