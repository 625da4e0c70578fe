/*
 * Supplies the four tabs of the game detail pager: description, news, open and gift, in that
 * order. Each fragment is created on its first request and then cached in a field. setGameDesc
 * forwards description text to the description fragment only once that fragment exists, so text
 * passed before position 0 has been requested is dropped.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.GameDetGiftFragment;
import com.pribebex.guawan.store.ui.fragment.GameDetNewsFragment;
import com.pribebex.guawan.store.ui.fragment.GameDetOpenFragment;
import com.pribebex.guawan.store.ui.fragment.GameDetailDescFragment;

public class GameDetPagerAdapter extends FragmentPagerAdapter {
    private GameDetailDescFragment gameDetDescFragment;
    private GameDetNewsFragment gameDetNewsFragment;
    private GameDetOpenFragment gameDetOpenFragment;
    private GameDetGiftFragment gameDetGiftFragment;


    @Override
    public int getCount() {
        return 4;
    }
    public GameDetPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the four cached fragments, and a later call for the same
        // position returns the same instance.
        if (position == 0) {
            if (gameDetDescFragment == null) {
                gameDetDescFragment = new GameDetailDescFragment();
            }
            return gameDetDescFragment;
        } else if (position == 1) {
            if (gameDetNewsFragment == null) {
                gameDetNewsFragment = new GameDetNewsFragment();
            }
            return gameDetNewsFragment;
        } else if (position == 2) {
            if (gameDetOpenFragment == null) {
                gameDetOpenFragment = new GameDetOpenFragment();
            }
            return gameDetOpenFragment;
        } else if (position == 3) {
            if (gameDetGiftFragment == null) {
                gameDetGiftFragment = new GameDetGiftFragment();
            }
            return gameDetGiftFragment;
        } else {
            return null;
        }
    }

    /**
     * Returns silently while getItem(0) has not yet created the description fragment.
     */
    public void setGameDesc(String desc) {
        if (gameDetDescFragment != null) {
            gameDetDescFragment.setGameDesc(desc);
        }

    }
}
