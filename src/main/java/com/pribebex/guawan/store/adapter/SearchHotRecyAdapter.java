/*
 * Hot searches, reusing SearchRecyAdapter's game rows without changes.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;

/**
 * 热门搜索：与搜索到的游戏同样的行，点击进游戏详情。
 */
public class SearchHotRecyAdapter extends SearchRecyAdapter {

    public SearchHotRecyAdapter(Activity activity) {
        super(activity);
    }
}
