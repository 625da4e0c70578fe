/*
 * Shows the signed-in user's two balances as swipeable tabs under a title bar, and without a
 * stored user it starts login and closes instead. An int extra picks the opening tab.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.BalancePagerAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCUtils;

/*
余额：平台币、绑定平台币（extra "type"：0 平台币，1 绑定平台币）
 */
public class BalanceActivity extends BaseActivity {

    private static final String[] TITLES = {"平台币", "绑定平台币"};

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a start without a user never inflates the layout, and
        // finish removes this screen so leaving login does not land back here.
        if (SQLiteDbHelper.getUser() == null) {
            CHLLoginManager.getInstance().launcherLogin(this);
            finish();
            return;
        }
        setContentView(R.layout.act_my_tabs);
        BarUtils.setStatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的余额");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new BalancePagerAdapter(getSupportFragmentManager()));
        // TITLES supplies the labels for the pager's pages in order, so index 0 labels the first
        // page and index 1 the second.
        MCUtils.initMagicIndicator(this, findViewById(R.id.magic_indicator), viewPager, TITLES);
        // Runs after the adapter is set, and ViewPager clamps an out-of-range value to a real
        // page, e.g. 5 opens the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

}
