/*
 * Shows a game's description text. setGameDesc may run before or after the view exists: it always
 * stores the text in desc and writes it only if tvDesc is bound, and initView applies whatever was
 * stored.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseFragment;

/**
 * 游戏详情-简介
 */
public class GameDetailDescFragment extends BaseFragment {
    private TextView tvDesc;
    private String desc = "";

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_desc;
    }

    @Override
    protected void initView(View view) {
        tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(desc);
    }

    @Override
    protected void lazyLoad() {
    }

    public void setGameDesc(String desc) {
        this.desc = desc;
        if (tvDesc != null) {
            tvDesc.setText(desc);
        }
    }
}
