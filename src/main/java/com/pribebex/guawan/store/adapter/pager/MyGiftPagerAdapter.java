/*
 * Feeds a two-page pager with MyGiftHavedFragment at position 0 and MyGiftExpiredFragment at
 * position 1. Each fragment is built once, and the cached instance is returned afterwards.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.MyGiftExpiredFragment;
import com.pribebex.guawan.store.ui.fragment.MyGiftHavedFragment;

public class MyGiftPagerAdapter extends FragmentPagerAdapter {
    private MyGiftHavedFragment havedFragment;
    private MyGiftExpiredFragment expiredFragment;

    public MyGiftPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (null == havedFragment)
                    havedFragment = new MyGiftHavedFragment();

                return havedFragment;

            case 1:
                if (null == expiredFragment)
                    expiredFragment = new MyGiftExpiredFragment();

                return expiredFragment;
        }

        // Any position other than 0 or 1 yields null, and the count of 2 keeps the pager from
        // requesting one.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
