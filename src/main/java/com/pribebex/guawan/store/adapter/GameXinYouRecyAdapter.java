/*
 * Adds nothing to GameRenqiRecyAdapter, so its banner and game rows behave identically.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;

/**
 * 最新游戏：与最热游戏同样的广告加游戏列表。
 */
public class GameXinYouRecyAdapter extends GameRenqiRecyAdapter {

    public GameXinYouRecyAdapter(Activity activity) {
        super(activity);
    }
}
