/*
 * Shows the signed-in user's gifts as two swipeable tabs, received and expired, with the pages
 * supplied by MyGiftPagerAdapter and the tab strip wired by MCUtils.initMagicIndicator. When no
 * user is stored, it opens the login flow and closes itself before any layout is set.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.MyGiftPagerAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCUtils;

/*
我的礼包：已领取、已过期
 */
public class MyGiftActivity extends BaseActivity {

    /**
     * Tab labels for the indicator. Their order must match the order of the pages
     * MyGiftPagerAdapter returns: received first, then expired.
     */
    private static final String[] TITLES = {"已领取", "已过期"};

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return after finish is needed; without it, onCreate would go on to inflate and wire
        // the layout for a user who is not logged in.
        if (SQLiteDbHelper.getUser() == null) {
            CHLLoginManager.getInstance().launcherLogin(this);
            finish();
            return;
        }
        setContentView(R.layout.act_my_tabs);
        BarUtils.setStatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的礼包");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyGiftPagerAdapter(getSupportFragmentManager()));
        MCUtils.initMagicIndicator(this, findViewById(R.id.magic_indicator), viewPager, TITLES);
    }

}
