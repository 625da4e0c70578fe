package com.pribebex.guawan.store.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.MyGamePagerAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.ui.fragment.MyGameCollectFragment;
import com.pribebex.guawan.store.ui.fragment.MyGameDownFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/*
我的游戏：下载（本地数据库）和收藏（服务器）两页，可编辑、全选、删除
 */
public class MyGameActivity extends BaseActivity {

    private static final String[] TITLES = {"我的下载", "我的收藏"};

    private ViewPager viewPager;
    private TextView btnEdit;
    private View layoutEdit;
    private ImageView imgSelectAll;
    private MyGamePagerAdapter pagerAdapter;
    private boolean isEdit = false;
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SQLiteDbHelper.getUser() == null) {
            CHLLoginManager.getInstance().launcherLogin(this);
            finish();
            return;
        }
        setContentView(R.layout.act_my_tabs);
        BarUtils.setStatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的游戏");
        viewPager = findViewById(R.id.view_pager);
        btnEdit = findViewById(R.id.btn_edit);
        layoutEdit = findViewById(R.id.layout_edit);
        imgSelectAll = findViewById(R.id.img_select_all);
        btnEdit.setVisibility(View.VISIBLE);

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        btnEdit.setOnClickListener(v -> {
            // 当前页没有数据时不能编辑
            boolean haveData = viewPager.getCurrentItem() == 0 ? pagerAdapter.downHaveData() : pagerAdapter.collectHaveData();
            if (isEdit || haveData) {
                setEdit(!isEdit);
            }
        });
        findViewById(R.id.btn_select_all).setOnClickListener(v -> {
            selectAllChanged(!isSelectAll);
            if (viewPager.getCurrentItem() == 0) {
                if (MyGameDownFragment.instance != null) MyGameDownFragment.instance.selectAll(isSelectAll);
            } else if (MyGameCollectFragment.instance != null) {
                MyGameCollectFragment.instance.selectAll(isSelectAll);
            }
        });
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            // 先取出选中的再退出编辑（退出编辑会清空选中）
            if (viewPager.getCurrentItem() == 0) {
                if (MyGameDownFragment.instance != null) MyGameDownFragment.instance.delete();
            } else if (MyGameCollectFragment.instance != null) {
                MyGameCollectFragment.instance.delete();
            }
            setEdit(false);
        });

        pagerAdapter = new MyGamePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    /**
     * 进入编辑只作用于当前页，退出编辑两页都退出
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        btnEdit.setText(edit ? "完成" : "编辑");
        layoutEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        selectAllChanged(false);
        if (MyGameDownFragment.instance != null && (!edit || viewPager.getCurrentItem() == 0)) {
            MyGameDownFragment.instance.edit(edit);
        }
        if (MyGameCollectFragment.instance != null && (!edit || viewPager.getCurrentItem() == 1)) {
            MyGameCollectFragment.instance.edit(edit);
        }
    }

    /**
     * 全选按钮的状态（列表全部勾选或取消了某一项时由列表页调用）
     */
    public void selectAllChanged(boolean selectAll) {
        isSelectAll = selectAll;
        imgSelectAll.setBackgroundResource(selectAll ? R.mipmap.downlaod_btn_s : R.mipmap.downlaod_btn_n);
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FFAA40));
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(120));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(getResources().getColor(R.color.color_FFAA40));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
                // 换页时退出上一页的编辑
                if (isEdit) {
                    setEdit(false);
                }
            }
        });
    }
}
