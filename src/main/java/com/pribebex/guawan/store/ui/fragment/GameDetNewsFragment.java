/*
 * Shows a game's news tab. Each lazyLoad builds a new GameDetailNewsViewModel over the view bound
 * in initView and asks it to load the news.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.ui.view.GameDetailNewsView;
import com.pribebex.guawan.store.ui.viewmodel.GameDetailNewsViewModel;

/**
 * 游戏详情-资讯：GameDetailNewsViewModel 取本游戏资讯
 */
public class GameDetNewsFragment extends BaseFragment {
    private GameDetailNewsView newsView;

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_news;
    }

    @Override
    protected void initView(View view) {
        newsView = view.findViewById(R.id.gd_news_view);
    }

    @Override
    protected void lazyLoad() {
        new GameDetailNewsViewModel(getActivity(), newsView).getData();
    }
}
