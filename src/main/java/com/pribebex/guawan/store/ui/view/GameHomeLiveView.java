/*
 * Home-screen section that shows anchors in a four-column grid. setData puts online anchors first,
 * adds offline ones until four are shown, installs a new adapter over that list, and shows or
 * hides the section. The "more" button sends a tab-switch notice through BusManager.
 */
package com.pribebex.guawan.store.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameLiveAnchorsRecyAdapter;
import com.pribebex.guawan.store.bean.GameLiveBean;
import com.pribebex.guawan.store.interfaces.OnTabClickNotice;
import com.pribebex.guawan.store.tools.BusManager;

import java.util.ArrayList;

public class GameHomeLiveView extends LinearLayout {
    @BindView(R.id.rl_lives_more)
    RelativeLayout rlLivesMore;
    @BindView(R.id.recyclerview_home_anchors)
    RecyclerView recyclerviewHomeAnchors;

    private Context context;
    private View view;
    private GameLiveAnchorsRecyAdapter liveAnchorsAdapter;

    public GameHomeLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_homelive, this);
        ButterKnife.bind(this, view);
        recyclerviewHomeAnchors.setLayoutManager(new GridLayoutManager(context, 4));
    }

    @OnClick(R.id.rl_lives_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lives_more:
                ArrayList<OnTabClickNotice> listeners = BusManager.getInstance().getTabClickBus();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).OnTabClickNotice("zb");
                }
                break;
        }
    }

    /**
     * The adapter is replaced even when the list is empty. Visibility is tested on the unfiltered
     * anchors, which gives the same answer because resetData returns at least one item whenever
     * its input is non-empty.
     */
    public void setData(ArrayList<GameLiveBean.GameAnchor> anchors) {
        liveAnchorsAdapter = new GameLiveAnchorsRecyAdapter(resetData(anchors), (Activity) context);
        recyclerviewHomeAnchors.setAdapter(liveAnchorsAdapter);
        if (anchors.size() > 0) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }

    }
    /**
     * Online means a non-empty flag equal to "1"; every other anchor counts as offline. All online
     * anchors are kept in input order, and offline ones are added only to bring the total up to
     * four. Example: 2 online and 5 offline give 4 items, the 2 online followed by the first 2
     * offline; 6 online and 3 offline give 6 items and no offline ones.
     */
    private ArrayList<GameLiveBean.GameAnchor> resetData(ArrayList<GameLiveBean.GameAnchor> anchors) {
        ArrayList<GameLiveBean.GameAnchor> anchorsOnLine=new ArrayList<>();
        ArrayList<GameLiveBean.GameAnchor> anchorsOffLine=new ArrayList<>();
        ArrayList<GameLiveBean.GameAnchor> result=new ArrayList<>();
        for (GameLiveBean.GameAnchor anchor : anchors) {
            if(!StringUtils.isEmpty(anchor.online)&&anchor.online.equals("1")){
                anchorsOnLine.add(anchor);
            }else{
                anchorsOffLine.add(anchor);
            }
        }
        result.addAll(anchorsOnLine);
        int onlineNum=result.size();
        if(onlineNum<4&&anchorsOffLine.size()>0){
            for(int i=0;i<4-onlineNum;i++){
                // Covers having fewer offline anchors than free slots. With 1 online and 1
                // offline, i runs from 0 to 2 but only i = 0 adds, giving 2 items.
                if(anchorsOffLine.size()>i){
                    result.add(anchorsOffLine.get(i));
                }
            }
        }
        return result;
    }
}
