/*
 * Shows two pages, downloads and collections, in a ViewPager with a shared edit bar for select-all
 * and delete. It needs a stored user; without one it starts login and closes. The edit and
 * select-all state lives in isEdit and isSelectAll and reaches the pages through the fragments'
 * static instance fields, each of which is checked for null before use. Changing page leaves edit
 * mode.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.MyGamePagerAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.ui.fragment.MyGameCollectFragment;
import com.pribebex.guawan.store.ui.fragment.MyGameDownFragment;
import com.pribebex.guawan.store.tools.MCUtils;

/*
我的游戏：下载（本地数据库）和收藏（服务器）两页，可编辑、全选、删除
 */
public class MyGameActivity extends BaseActivity {

    /**
     * The code treats page 0 as downloads and page 1 as collections, so this order must match
     * those index checks.
     */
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
        // The return after finish stops the rest of onCreate from running without a layout or
        // views.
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
            // Leaving edit mode is always allowed; entering it is allowed only when the current
            // page has data.
            if (isEdit || haveData) {
                setEdit(!isEdit);
            }
        });
        findViewById(R.id.btn_select_all).setOnClickListener(v -> {
            // The flag flips first, and then the new value goes only to the fragment of the
            // current page.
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
            // Leaving edit mode after delete also resets select-all and tells both fragments to
            // leave edit mode.
            setEdit(false);
        });

        pagerAdapter = new MyGamePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        MCUtils.initMagicIndicator(this, findViewById(R.id.magic_indicator), viewPager, TITLES);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 换页时退出上一页的编辑
                if (isEdit) {
                    setEdit(false);
                }
            }
        });
    }

    /**
     * 进入编辑只作用于当前页，退出编辑两页都退出
     */
    private void setEdit(boolean edit) {
        // Example: entering edit mode on page 1 calls edit(true) only on the collections fragment;
        // leaving it calls edit(false) on both.
        isEdit = edit;
        btnEdit.setText(edit ? "完成" : "编辑");
        layoutEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Every change of edit mode clears select-all.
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
        // Public so that a list page can update the icon when the user checks every item or
        // unchecks one.
        isSelectAll = selectAll;
        imgSelectAll.setBackgroundResource(selectAll ? R.mipmap.downlaod_btn_s : R.mipmap.downlaod_btn_n);
    }

}
