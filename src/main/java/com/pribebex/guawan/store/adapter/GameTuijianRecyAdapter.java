/*
 * Game recommendation list built on HomeH5RecommendAdapter; setData passes the list unchanged to
 * the parent's setListData.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;

import com.pribebex.guawan.store.bean.HomeDataBean;

import java.util.List;

/**
 * 手游推荐：与 H5 推荐同样的游戏卡片，点击进游戏详情。
 */
public class GameTuijianRecyAdapter extends HomeH5RecommendAdapter {

    public GameTuijianRecyAdapter(Activity activity) {
        super(activity);
    }

    public void setData(List<HomeDataBean.RecommendBean> listData) {
        setListData(listData);
    }
}
