/*
 * Shows a game detail page's gift tab and delegates each load to a new GameDetailGiftViewModel.
 * The static instance points at the most recently created fragment so other code can call getData
 * to refresh. It is set in setContentView and cleared in onDestroy.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.ui.view.GameDetailGiftView;
import com.pribebex.guawan.store.ui.viewmodel.GameDetailGiftViewModel;

/**
 * 游戏详情-礼包：GameDetailGiftViewModel 取用户VIP和本游戏礼包
 */
public class GameDetGiftFragment extends BaseFragment {
    public static GameDetGiftFragment instance = null;
    private GameDetailGiftView giftView;

    @Override
    protected int setContentView() {
        instance = this;
        return R.layout.fm_game_det_gift;
    }

    @Override
    protected void initView(View view) {
        giftView = view.findViewById(R.id.gd_gift_view);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * 领取礼包后刷新（GameDetGiftRecyAdapter）
     */
    public void getData() {
        // getData does nothing until initView has bound giftView.
        if (giftView != null) {
            new GameDetailGiftViewModel(getActivity(), giftView).getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the reference if it still points here, so destroying an older fragment does
        // not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }
}
