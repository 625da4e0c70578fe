/*
 * Shows news in four swipeable tabs (activities, notices, news, guides) backed by
 * InformationPagerAdapter. An intent extra can jump straight to the guide tab.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.InformationPagerAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCUtils;

/**
 * 资讯：活动、公告、资讯、攻略四页（InformationPagerAdapter 的顺序）；extra type = "gl" 打开攻略页。
 */
public class NewsActivity extends BaseActivity {

    /**
     * The order must match the adapter's pages; index 3 is the guide tab that the "gl" extra
     * selects.
     */
    private final String[] titleArr = {"活动", "公告", "资讯", "攻略"};
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news);
        BarUtils.setStatusBarLightMode(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new InformationPagerAdapter(getSupportFragmentManager()));
        // With only four pages, a limit of 4 keeps every page alive while swiping, so none reloads
        // when revisited.
        viewPager.setOffscreenPageLimit(4);
        MCUtils.initMagicIndicator(this, findViewById(R.id.magic_indicator), viewPager, titleArr);
        // A missing extra gives null, which "gl".equals handles, so the first tab stays selected.
        if ("gl".equals(getIntent().getStringExtra("type"))) {
            viewPager.setCurrentItem(3);
        }
    }

}
