/*
 * Ranking screen with four tabs. initView sizes the top spacer to the status bar height and links
 * the MagicIndicator titles to the ViewPager. lazyLoad then attaches the child pager adapter and
 * keeps every page alive.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.HomeRankingChildPagerAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.tools.StatusBarUtil;
import com.pribebex.guawan.store.tools.MCUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/*
排行榜：热门、新游、推荐、下载四个榜单
 */
public class HomeRackingFragment extends BaseFragment {

    /**
     * The tab order and count. Its length also sets the pager's offscreen limit.
     */
    private static final String[] TITLES = {"热门榜", "新游榜", "推荐榜", "下载榜"};

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_racking;
    }

    @Override
    protected void initView(View view) {
        ImageView imgLine = view.findViewById(R.id.img_line);
        // The spacer is as tall as the status bar, so the content below starts under it.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        MCUtils.initMagicIndicator(getActivity(), magicIndicator, viewPager, TITLES);
    }

    @Override
    protected void lazyLoad() {
        viewPager.setAdapter(new HomeRankingChildPagerAdapter(getChildFragmentManager()));
        // With four titles the limit is 4, more than the three other pages, so no visited page is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(TITLES.length);
    }

}
