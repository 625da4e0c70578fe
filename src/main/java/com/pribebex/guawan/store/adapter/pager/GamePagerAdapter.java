/*
 * Builds the home pager's pages from a list of top labels, so the page count and order follow that
 * list rather than a fixed set. Each position looks up its label's tag and maps it to one of seven
 * fragment types. Each fragment is created on first use and the cached instance is returned after
 * that. Because fragments are cached by type, two labels with the same tag share one fragment
 * instance.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.bean.HomeTopLableBean;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.ui.fragment.GameClassFragment;
import com.pribebex.guawan.store.ui.fragment.GameDiscountFragment;
import com.pribebex.guawan.store.ui.fragment.GameGiftFragment;
import com.pribebex.guawan.store.ui.fragment.GameLiveFragment;
import com.pribebex.guawan.store.ui.fragment.GameRecommendFragment;
import com.pribebex.guawan.store.ui.fragment.HomeRackingFragment;
import com.pribebex.guawan.store.ui.fragment.HomeServerFragment;

import java.util.ArrayList;

public class GamePagerAdapter extends FragmentPagerAdapter {
    private GameRecommendFragment gameRecommendFragment;
    private GameDiscountFragment gameDiscountFragment;
    private GameClassFragment gameClassFragment;
    private GameLiveFragment gameLiveFragment;
    private GameGiftFragment gameGiftFragment;
    private HomeServerFragment gameServerFragment;
    private HomeRackingFragment gameRackingFragment;

    /**
     * Stored as given, and its size is the page count, so any change to the list must be followed
     * by notifying the pager.
     */
    private final ArrayList<HomeTopLableBean> homeTopLableBeans;

    @Override
    public int getCount() {
        return homeTopLableBeans.size();
    }
    public GamePagerAdapter(ArrayList<HomeTopLableBean> homeTopLableBeans, FragmentManager fm) {
        super(fm);
        this.homeTopLableBeans = homeTopLableBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position indexes the label list directly, so it must be below the list's size. The
        // label's tag then picks the fragment.
        return getFragment(homeTopLableBeans.get(position).tag);
    }
    private Fragment getFragment(String tag) {
        // The tag is compared against the constants with equals called on the tag, so a null tag
        // throws here. A tag matching none of the seven constants returns null.
        if (tag.equals(Constant.TAG_TJ)) {
            if (gameRecommendFragment == null) {
                gameRecommendFragment = new GameRecommendFragment();
            }
            return gameRecommendFragment;
        }else if (tag.equals(Constant.TAG_FL)) {
            if (gameClassFragment == null) {
                gameClassFragment = new GameClassFragment();
            }
            return gameClassFragment;
        }
        else if (tag.equals(Constant.TAG_ZK)) {
            if (gameDiscountFragment == null) {
                gameDiscountFragment = new GameDiscountFragment();
            }
            return gameDiscountFragment;
        }
        else if (tag.equals(Constant.TAG_ZB)) {
            if (gameLiveFragment == null) {
                gameLiveFragment = new GameLiveFragment();
            }
            return gameLiveFragment;
        }
        else if (tag.equals(Constant.TAG_QF)) {
            if (gameServerFragment == null) {
                gameServerFragment = new HomeServerFragment();
            }
            return gameServerFragment;
        }
        else if (tag.equals(Constant.TAG_PH)) {
            if (gameRackingFragment == null) {
                gameRackingFragment = new HomeRackingFragment();
            }
            return gameRackingFragment;
        }
        else if (tag.equals(Constant.TAG_LB)) {
            if (gameGiftFragment == null) {
                gameGiftFragment = new GameGiftFragment();
            }
            return gameGiftFragment;
        }
        else {
            return null;
        }
    }
}
