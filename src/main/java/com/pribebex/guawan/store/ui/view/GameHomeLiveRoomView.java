/*
 * Home-screen section that lists live rooms in a horizontal RecyclerView. setData keeps only rooms
 * whose online flag is exactly "1", then either shows a new adapter over them or hides the
 * section. The "more" button sends a tab-switch notice to the listeners held by BusManager.
 */
package com.pribebex.guawan.store.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameHomeLivesRecyAdapter;
import com.pribebex.guawan.store.bean.GameLiveBean;
import com.pribebex.guawan.store.interfaces.OnTabClickNotice;
import com.pribebex.guawan.store.tools.BusManager;

import java.util.ArrayList;

public class GameHomeLiveRoomView extends LinearLayout {
    @BindView(R.id.rl_liveroom_more)
    RelativeLayout rlLiveroomMore;
    @BindView(R.id.recyclerview_live_room)
    RecyclerView recyclerviewLiveRoom;
    private Context context;
    private View view;
    private GameHomeLivesRecyAdapter liveRoomsAdapter;

    public GameHomeLiveRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_home_liveroom, this);
        ButterKnife.bind(this, view);
        // Orientation is set once here, before any adapter exists, so each setData call only swaps
        // the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerviewLiveRoom.setLayoutManager(manager);
    }

    @OnClick(R.id.rl_liveroom_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_liveroom_more:
                // Each listener on the shared tab-click bus receives the "zb" key, in list order;
                // with no listeners nothing happens.
                ArrayList<OnTabClickNotice> listeners = BusManager.getInstance().getTabClickBus();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).OnTabClickNotice("zb");
                }
                break;
        }
    }

    /**
     * liveRooms must not be null. If no room is online the section goes GONE and the earlier
     * adapter stays. The context must be an Activity or the cast throws.
     */
    public void setData(ArrayList<GameLiveBean.GameLive> liveRooms) {
        ArrayList<GameLiveBean.GameLive> resetLiveRooms=resetData(liveRooms);
        if (resetLiveRooms.size() > 0) {
            this.setVisibility(VISIBLE);
            liveRoomsAdapter = new GameHomeLivesRecyAdapter(resetLiveRooms, (Activity) context);
            recyclerviewLiveRoom.setAdapter(liveRoomsAdapter);
        } else {
            this.setVisibility(GONE);
        }
    }
    /**
     * Returns a new list and leaves the input unchanged. For rooms with online "1", "0" and null,
     * only the first is kept. The isEmpty check runs first, so a null flag never reaches equals.
     */
    private ArrayList<GameLiveBean.GameLive> resetData(ArrayList<GameLiveBean.GameLive> liveRooms){
        ArrayList<GameLiveBean.GameLive> list=new ArrayList<>();
        for(GameLiveBean.GameLive live:liveRooms){
            if(!StringUtils.isEmpty(live.online)&&live.online.equals("1")){
            list.add(live);
            }
        }
        return list;
    }
}
