/*
 * Builds a tabbed page of server lists: a MagicIndicator header with one title per entry of
 * titleArr over a ViewPager. initView binds the views and builds the header, where each title is a
 * colour-fading label that selects its page on tap and the underline is a fixed-width line. The
 * pager only gets its adapter of child fragments in lazyLoad. Only page selections reach the
 * header, through a listener that hands them to FragmentContainerHelper to animate the underline.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.HomeServerChildPagerAdapter;
import com.pribebex.guawan.store.base.BaseFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeServerFragment extends  BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Tab titles in page order; index i is both the text of tab i and the page its tap selects.
     */
    private ArrayList<String> titleArr = new ArrayList<>();

    private HomeServerChildPagerAdapter pagerAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);;

        initMagicIndicator();

    }
    @Override
    protected void lazyLoad() {
        // The child fragment manager keeps the pages owned by this fragment; an offscreen limit of
        // 3 keeps up to three pages either side alive, so with three tabs none is destroyed when
        // switching.
        pagerAdapter = new HomeServerChildPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {

        // Clearing first keeps exactly three titles if this runs again for a new view.
        titleArr.clear();
        titleArr.add("今日开服");
        titleArr.add("即将开服");
        titleArr.add("已开服");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FFAA40));
                simplePagerTitleView.setText(titleArr.get(index));
                // Sizes are given in pt and turned into pixels by AdaptScreenUtils;
                // COMPLEX_UNIT_PX makes setTextSize take that pixel value without scaling it
                // again.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 180 pt width set below rather than
                // following the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(180));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(getResources().getColor(R.color.color_FFAA40));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Middle dividers appear only between titles, so three titles get two 50 pt gaps and none
        // at the edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // transparent divider used only as spacing between titles
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(50);
            }
        });
        // This helper only receives selected positions from the listener below, so the underline
        // jumps to a new tab with a 300 ms overshoot animation after each selection rather than
        // tracking the finger during a swipe.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

}
