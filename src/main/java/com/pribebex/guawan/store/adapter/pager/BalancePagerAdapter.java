/*
 * Supplies the two pages of a balance pager. Position 0 gives the PTB fragment and position 1 the
 * bind-B fragment, matching the count of 2. Each fragment is created on its first request and the
 * same instance is returned after that.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.BalanceBindBFragment;
import com.pribebex.guawan.store.ui.fragment.BalancePTBFragment;

public class BalancePagerAdapter extends FragmentPagerAdapter {
    private BalancePTBFragment ptbFragment;
    private BalanceBindBFragment bindBFragment;


    @Override
    public int getCount() {
        return 2;
    }
    public BalancePagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The fragments are cached in fields, so repeated calls for one position return a single
        // instance.
        if (position == 0) {
            if (ptbFragment == null) {
                ptbFragment = new BalancePTBFragment();
            }
            return ptbFragment;
        } else  if (position == 1) {
            if (bindBFragment == null) {
                bindBFragment = new BalanceBindBFragment();
            }
            return bindBFragment;
        }  else {
            return null;
        }
    }
}
