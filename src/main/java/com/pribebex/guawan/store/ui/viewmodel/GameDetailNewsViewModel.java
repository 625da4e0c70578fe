/*
 * Loads the first page of up to 20 news items for the game in GameDetActivity.game_id and shows
 * them in the news view, hiding the view when the reply holds none. Items are appended to the
 * instance's list, and the whole accumulated list is passed to the view on each successful reply.
 */
package com.pribebex.guawan.store.ui.viewmodel;

import android.content.Context;
import android.view.View;

import com.pribebex.guawan.store.bean.GameDeiNewsBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.GameDetailNewsView;

import java.util.ArrayList;

public class GameDetailNewsViewModel {
    private Context mContext;
    private GameDetailNewsView mView;
    /**
     * Only ever appended to, so every successful reply adds its items to those from earlier
     * replies before the full list goes to the view.
     */
    ArrayList<GameDeiNewsBean> list = new ArrayList<>();

    public GameDetailNewsViewModel(Context context, GameDetailNewsView view) {
        this.mContext = context;
        this.mView = view;

    }

    public void getData() {
        OkGo.<McResponse<ArrayList<GameDeiNewsBean>>>post(HttpCom.GAME_NEWS_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page", "1")
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDeiNewsBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDeiNewsBean>>> response) {
                        ArrayList<GameDeiNewsBean> data = response.body().data;
                        // Unlike the gift loader, an empty or null reply hides the view even if
                        // earlier replies had already filled the list.
                        if (data == null || data.size() == 0) {
                            mView.setVisibility(View.GONE);
                        } else {
                            list.addAll(data);
                            mView.setData(list);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDeiNewsBean>>> response) {
                        // Errors are only logged; no toast is shown and the view is left as it
                        // was.
                        if(response.getException()!=null){
                            MCLog.e("游戏资讯失败",MCUtils.getErrorString(response));
                        }

                    }
                });
    }
}
