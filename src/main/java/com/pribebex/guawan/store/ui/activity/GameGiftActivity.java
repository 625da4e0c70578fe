/*
 * Shows the game_gift screen with a back control and an entry to the user's own gift list. Both
 * clicks come through onViewClicked. The gift-list entry only opens MyGiftActivity when
 * SQLiteDbHelper has a stored user; otherwise it starts the login flow instead.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;

/**
 * 游戏礼包列表
 */
public class GameGiftActivity extends BaseActivity {
    private static final String TAG = "GameGiftActivity";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_my_gift)
    TextView tvMyGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_gift);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back control closes this screen. The gift-list entry first checks
     * SQLiteDbHelper.getUser(); when it is null, the login flow starts.
     */
    @OnClick({R.id.rl_back, R.id.tv_my_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_my_gift:
                if(SQLiteDbHelper.getUser() == null){
                    // Returning here keeps MyGiftActivity from opening, so after logging in the
                    // user has to tap the entry again.
                    CHLLoginManager.getInstance().launcherLogin(GameGiftActivity.this);
                    return;
                }
                startActivity(new Intent(this, MyGiftActivity.class));
                break;
        }
    }



}
