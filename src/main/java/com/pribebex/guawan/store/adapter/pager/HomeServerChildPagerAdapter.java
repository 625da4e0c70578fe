/*
 * Supplies three server-list pages, with positions 0, 1 and 2 mapping to the today, after and
 * already fragments. Each fragment is created the first time its position is requested, and the
 * same instance is returned after that.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.HomeServerAfterFragment;
import com.pribebex.guawan.store.ui.fragment.HomeServerAlreadyFragment;
import com.pribebex.guawan.store.ui.fragment.HomeServerTodayFragment;

public class HomeServerChildPagerAdapter extends FragmentPagerAdapter {
    private HomeServerTodayFragment todayFragment;
    private HomeServerAfterFragment afterFragment;
    private HomeServerAlreadyFragment alreadyFragment;


    @Override
    public int getCount() {
        // Must agree with the three position branches in getItem.
        return 3;
    }
    public HomeServerChildPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A page's fragment exists only once the pager has asked for that position.
        if (position == 0) {
            if (todayFragment == null) {
                todayFragment = new HomeServerTodayFragment();
            }
            return todayFragment;
        } else  if (position == 1) {
            if (afterFragment == null) {
                afterFragment = new HomeServerAfterFragment();
            }
            return afterFragment;
        }else  if (position == 2) {
            if (alreadyFragment == null) {
                alreadyFragment = new HomeServerAlreadyFragment();
            }
            return alreadyFragment;
        }else {
            return null;
        }
    }
}
