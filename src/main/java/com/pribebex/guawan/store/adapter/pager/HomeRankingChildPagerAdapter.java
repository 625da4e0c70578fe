/*
 * Supplies four ranking pages that all use the same fragment class, told apart only by a type
 * number set before the fragment is returned. Position 0 gets type 1, position 1 type 2, and so on
 * up to position 3 with type 4. Each instance is created on its first request and reused after
 * that.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.HomeRankingChildFragment;

public class HomeRankingChildPagerAdapter extends FragmentPagerAdapter {
    private HomeRankingChildFragment hotFragment;
    private HomeRankingChildFragment newFragment;
    private HomeRankingChildFragment recFragment;
    private HomeRankingChildFragment downFragment;


    @Override
    public int getCount() {
        return 4;
    }
    public HomeRankingChildPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (hotFragment == null) {
                hotFragment = new HomeRankingChildFragment();
                // setType runs only when the fragment is created, so a cached page keeps the type
                // it was first given.
                hotFragment.setType(1);

            }
            return hotFragment;
        } else  if (position == 1) {
            if (newFragment == null) {
                newFragment = new HomeRankingChildFragment();
                newFragment.setType(2);

            }
            return newFragment;
        }else  if (position == 2) {
            if (recFragment == null) {
                recFragment = new HomeRankingChildFragment();
                recFragment.setType(3);
            }
            return recFragment;
        }else  if (position == 3) {
            if (downFragment == null) {
                downFragment = new HomeRankingChildFragment();
                downFragment.setType(4);
            }
            return downFragment;
        }else {
            return null;
        }
    }
}
