/*
 * Recently played games, using HomeH5RecommendAdapter's rows without changes.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;

/**
 * 最近在玩：与 H5 推荐同样的游戏卡片，点击进游戏详情。
 */
public class HomeLatelyAdapter extends HomeH5RecommendAdapter {

    public HomeLatelyAdapter(Activity activity) {
        super(activity);
    }
}
