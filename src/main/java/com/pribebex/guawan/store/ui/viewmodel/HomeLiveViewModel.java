/*
 * Fetches live-stream data in one request and splits it between two views. The hot anchors go to
 * the grid view, and the live rooms go to the room view, keeping only rooms that carry a room
 * number. Both lists are cleared and refilled on each successful reply, so repeated calls replace
 * their contents instead of appending.
 */
package com.pribebex.guawan.store.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.pribebex.guawan.store.bean.GameLiveBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.GameHomeLiveRoomView;
import com.pribebex.guawan.store.ui.view.GameHomeLiveView;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveViewModel {
    private Context mContext;
    private GameHomeLiveView mView;
    private GameHomeLiveRoomView mRoomView;
    ArrayList<GameLiveBean.GameAnchor> gameAnchorGridBeans = new ArrayList<>();
    ArrayList<GameLiveBean.GameLive> gameLiveBeans=new ArrayList<>();

    public HomeLiveViewModel(Context context, GameHomeLiveView view,GameHomeLiveRoomView roomView) {
        this.mContext = context;
        this.mView = view;
        this.mRoomView=roomView;
    }
    public  void getData(){
        OkGo.<GameLiveBean>post(HttpCom.GET_LIVE)
                .tag(this)
                .execute(new JsonCallback<GameLiveBean>() {
                    @Override
                    public void onSuccess(Response<GameLiveBean> response) {
                        // A reply counts only when it has a body and code 0; any other code leaves
                        // both views unchanged and shows no message.
                        if (response.body()!=null&&response.body().code==0){
                            gameAnchorGridBeans.clear();
                            gameAnchorGridBeans.addAll(response.body().hotAnchors);
                            mView.setData(gameAnchorGridBeans);

                            gameLiveBeans.clear();
                            // The room list is filtered first; for example, three lives where one
                            // has an empty room_No leave two rooms for mRoomView.
                            gameLiveBeans.addAll(checkLiveData(response.body().allLive));
                            mRoomView.setData(gameLiveBeans);
                        }
                    }

                    @Override
                    public void onError(Response<GameLiveBean> response) {
                        if(response.getException()!=null){
                            // Failures that carry an exception are shown to the user as a toast of
                            // the error text.
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
    /**
     * Returns a new list of the lives whose room_No is neither null nor empty, in their original
     * order; the input must not be null because size() is called on it.
     */
    private ArrayList<GameLiveBean.GameLive> checkLiveData(List<GameLiveBean.GameLive> gameLives) {
        ArrayList<GameLiveBean.GameLive> list=new ArrayList<>();
        if (gameLives.size()>0){
            for (GameLiveBean.GameLive live:gameLives){
                if (!TextUtils.isEmpty(live.room_No)){
                    list.add(live);
                }
            }
        }
        return list;
    }
}
