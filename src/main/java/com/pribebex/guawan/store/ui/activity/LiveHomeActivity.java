/*
 * Shows the live_home screen. Its only interaction is a back control, which closes the activity
 * through onViewClicked.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.tools.BarUtils;

/**
 * 直播间首页
 */
public class LiveHomeActivity extends BaseActivity {
    private static final String TAG = "LiveHomeActivity";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_home);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
    }

    /**
     * Only delegates to BaseActivity. It holds no cleanup of its own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * rl_back is the only id bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }



}
