/*
 * Feeds a two-page pager with the download page first and the collection page second. Each
 * fragment is created on its first request and cached, so the query methods below can reach it.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.MyGameCollectFragment;
import com.pribebex.guawan.store.ui.fragment.MyGameDownFragment;
import com.pribebex.guawan.store.ui.fragment.YunGameFragment;

public class MyGamePagerAdapter extends FragmentPagerAdapter {
    private MyGameDownFragment gameDownFragment;
    private MyGameCollectFragment gameCollectFragment;
    private YunGameFragment yungameFragment;
    public MyGamePagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (null == gameDownFragment)
                    gameDownFragment = new MyGameDownFragment();

                return gameDownFragment;
            case 1:
                if (null == gameCollectFragment)
                    gameCollectFragment = new MyGameCollectFragment();

                return gameCollectFragment;
        }

        return null;
    }

    /**
     * Reports false until getItem has created the download page; after that, the answer comes from
     * that fragment.
     */
    public boolean downHaveData(){
        if (gameDownFragment != null) {
            return gameDownFragment.downHaveData();
        }
        return false;
    }

    /**
     * Same pattern for the collection page, which is asked through its downHaveData method.
     */
    public boolean collectHaveData(){
        if (gameCollectFragment != null) {
            return gameCollectFragment.downHaveData();
        }
        return false;
    }
    /**
     * Must stay in step with the cases in getItem; a larger count would reach its null return.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
