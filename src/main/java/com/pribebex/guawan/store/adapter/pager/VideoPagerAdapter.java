/*
 * Feeds the two-page video pager, HomeVideoTJFragment then HomeVideoDZFragment. Each fragment is
 * cached after its first creation, so vedioStop can reach the first page later.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.HomeVideoDZFragment;
import com.pribebex.guawan.store.ui.fragment.HomeVideoTJFragment;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    private HomeVideoTJFragment tjFragment;
    private HomeVideoDZFragment dzFragment;

    public VideoPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (null == tjFragment)
                    tjFragment = new HomeVideoTJFragment();

                return tjFragment;

            case 1:
                if (null == dzFragment)
                    dzFragment = new HomeVideoDZFragment();

                return dzFragment;
        }

        return null;
    }
    /**
     * Only the first page is asked to release its video, and nothing happens if that page was
     * never created. The second page is not touched.
     */
    public void vedioStop(){
        if (tjFragment != null) {
            tjFragment.releaseVideo(0);
        }
    }
    @Override
    public int getCount() {
        return 2;
    }
}
