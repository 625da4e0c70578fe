/*
 * Loads the gift packs for the game shown on the game detail screen and hands them to the gift
 * view together with the user's VIP level. When a user is stored locally, getData first fetches
 * that user's profile so its VIP level can be passed on. With no stored user, or when the profile
 * request fails, the level falls back to 0. The gift request asks for the first page of up to 20
 * entries, and results build up in the shared list before the view is refreshed.
 */
package com.pribebex.guawan.store.ui.viewmodel;

import android.content.Context;
import android.view.View;

import com.pribebex.guawan.store.bean.GameDetGiftBean;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.GameDetailGiftView;

import java.util.ArrayList;

public class GameDetailGiftViewModel {
    private Context mContext;
    private GameDetailGiftView mView;
    /**
     * Accumulates gifts across every successful gift reply of this instance; it is only ever
     * appended to, never cleared, so its size decides whether an empty reply hides the view.
     */
    ArrayList<GameDetGiftBean> list = new ArrayList<>();

    public GameDetailGiftViewModel(Context context, GameDetailGiftView view) {
        this.mContext = context;
        this.mView = view;

    }

    /**
     * A stored user triggers a profile lookup whose callback then requests gifts; otherwise gifts
     * are requested directly with level 0, so each call starts exactly one gift request.
     */
    public void getData() {
        if(SQLiteDbHelper.getUser()!=null){
            getUserInfo(SQLiteDbHelper.getUser().id);
        }else {
            getGiftList(0);
        }
    }

    private void getUserInfo(String userId) {
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", userId)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        // The level read here flows unchanged through getGiftList into the view's
                        // setData.
                        int vip_level = response.body().data.getVip_level();
                        getGiftList(vip_level);
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if(response.getException()!=null){
                            MCLog.e("请求用户信息失败",MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }

                        // Runs after any error, whether or not an exception is attached, so gifts
                        // still load with level 0 as they would for a guest.
                        getGiftList(0);
                    }
                });
    }

    private void getGiftList(final int userVIP) {
        OkGo.<McResponse<ArrayList<GameDetGiftBean>>>post(HttpCom.GAME_GIFT_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page", "1")
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDetGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        ArrayList<GameDetGiftBean> data = response.body().data;
                        // A null or empty page hides the view only if no earlier reply filled the
                        // list; for example, a first reply of 3 gifts followed by an empty one
                        // leaves those 3 shown.
                        if (data == null || data.size() == 0) {
                            if (list.size() == 0) {
                                mView.setVisibility(View.GONE);
                            }
                        } else {
                            list.addAll(data);
                            mView.setData(list, userVIP);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        // Failures are only logged, with no message to the user, and the view
                        // keeps its current state.
                        if(response.getException()!=null){
                            MCLog.e("获取游戏详情礼包失败",MCUtils.getErrorString(response));
                        }

                    }
                });
    }
}
