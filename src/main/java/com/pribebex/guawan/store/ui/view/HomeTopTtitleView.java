/*
 * Two text tabs that choose between mobile games and H5 games. A click stores the chosen type in
 * the global Constant.CHANGE_GAME_TYPE and recolours both tabs from it. It then walks every
 * fragment of the activity given to setActivity, including nested ones, and calls topSY or topH5
 * on each one that has a view.
 */
package com.pribebex.guawan.store.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.tools.Constant;

/**
 * 手游/H5 切换，平台两类游戏都有时（GAMET_TYPE==3）显示在游戏页顶部。
 * 选中的一类写进 Constant.CHANGE_GAME_TYPE（1 手游，2 H5），再让已建好视图的页面重新加载：
 * 这些页面向 BusUtils 注册，但它们的 topSY()/topH5() 没有 @BusUtils.Bus 标签（BaseApplication
 * 只登记带标签的方法），代码里也没有发这两个切换的标签，所以按方法名直接调用各页面的 topSY()/topH5()。
 */
public class HomeTopTtitleView extends LinearLayout implements View.OnClickListener {
    private final TextView tvSY;
    private final TextView tvH5;
    /**
     * Until setActivity is called, a click still changes the type and the colours, but no page
     * reloads.
     */
    private Activity activity;

    public HomeTopTtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_gametab_top_title, this);
        tvSY = findViewById(R.id.tv_gametab_sy);
        tvH5 = findViewById(R.id.tv_gametab_h5);
        tvSY.setOnClickListener(this);
        tvH5.setOnClickListener(this);
        // The colours follow the current global type, so a newly built view matches a choice made
        // elsewhere.
        showType();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void showType() {
        // Type 2 highlights H5; any other value highlights the mobile tab.
        tvSY.setTextColor(Color.parseColor(Constant.CHANGE_GAME_TYPE == 2 ? "#999999" : "#2089FE"));
        tvH5.setTextColor(Color.parseColor(Constant.CHANGE_GAME_TYPE == 2 ? "#2089FE" : "#999999"));
    }

    @Override
    public void onClick(View v) {
        // Any view other than tvH5 counts as type 1.
        int type = v == tvH5 ? 2 : 1;
        // Clicking the tab that is already chosen does nothing, so pages are not reloaded for no
        // change.
        if (type == Constant.CHANGE_GAME_TYPE) {
            return;
        }
        Constant.CHANGE_GAME_TYPE = type;
        showType();
        if (activity instanceof FragmentActivity) {
            reload(((FragmentActivity) activity).getSupportFragmentManager(), type == 1 ? "topSY" : "topH5");
        }
    }

    private void reload(FragmentManager fm, String method) {
        // Depth-first: each fragment is handled before its children, and its children are visited
        // even when it has no view.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getView() != null) {
                try {
                    // getMethod finds only public methods with no parameters, inherited ones
                    // included.
                    fragment.getClass().getMethod(method).invoke(fragment);
                } catch (NoSuchMethodException e) {
                    // 这个页面不随类型变化
                } catch (ReflectiveOperationException e) {
                    // Any other reflective failure, including an exception thrown by the method
                    // itself, is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
            reload(fragment.getChildFragmentManager(), method);
        }
    }
}
