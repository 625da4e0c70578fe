/*
 * Supplies the fragments for the main screen's pager, whose tab layout depends on two flags in
 * Constant that are read on every call. getCount picks three, four or five pages, and getItem maps
 * each position to a fragment so that the pages line up with that count. Both methods must see the
 * same flag values, or the positions and the count disagree. Each fragment is created on its first
 * request and kept in a field, so a later request for the same page returns the same instance.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.ui.fragment.GameGiftFragment;
import com.pribebex.guawan.store.ui.fragment.HomeGameFragment;
import com.pribebex.guawan.store.ui.fragment.HomeMallFragment;
import com.pribebex.guawan.store.ui.fragment.HomeMyFragment;
import com.pribebex.guawan.store.ui.fragment.HomeRackingFragment;
import com.pribebex.guawan.store.ui.fragment.HomeSealFragment;
import com.pribebex.guawan.store.ui.fragment.HomeVideoFragment;
import com.pribebex.guawan.store.ui.fragment.YunPhoneWebFragment;
import com.pribebex.guawan.store.ui.fragment.homen_information.IfmGongGaoFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private HomeGameFragment homeGameFragment;
    private HomeMallFragment homeMallFragment;
    private GameGiftFragment gameGiftFragment;
    private HomeSealFragment homeSealFragment;
    private HomeVideoFragment homeVideoFragment;
    private HomeRackingFragment gameRackingFragment;
    private HomeMyFragment homeMyFragment;
    private IfmGongGaoFragment mGongGaoFragment;//公告
    private YunPhoneWebFragment webFragment;//云手机
    public MainPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (null == homeGameFragment)
                    homeGameFragment = new HomeGameFragment();

                return homeGameFragment;

            case 1:
                // Position 1 shows the seal page when MAIN_SEAL_STATUS is 1, otherwise the
                // announcement page when MAIN_VIDEO_STATUS is 1, otherwise the ranking page.
                if (Constant.MAIN_SEAL_STATUS == 1) {
                    if (null == homeSealFragment)
                        homeSealFragment = new HomeSealFragment();

                    return homeSealFragment;
                } else if (Constant.MAIN_VIDEO_STATUS == 1){
                    if (null == mGongGaoFragment)//第一次进入fgt
                        mGongGaoFragment = new IfmGongGaoFragment();

                    return mGongGaoFragment;
                } else {
                    if (null == gameRackingFragment)
                        gameRackingFragment = new HomeRackingFragment();

                    return gameRackingFragment;
                }

            case 2:

                // Position 2 shows the announcement page when both flags are 1 (five pages) and
                // the personal page as the last tab when both are 0. When exactly one flag is 1,
                // it shows the ranking page.
                if (Constant.MAIN_VIDEO_STATUS == 1 && Constant.MAIN_SEAL_STATUS == 1) {
                    if (null == mGongGaoFragment)//第一次进入fgt
                        mGongGaoFragment = new IfmGongGaoFragment();

                    return mGongGaoFragment;
                } else if(Constant.MAIN_VIDEO_STATUS == 0 && Constant.MAIN_SEAL_STATUS == 0) {
                    if (null == homeMyFragment)
                        homeMyFragment = new HomeMyFragment();

                    return homeMyFragment;
                } else {
                    if (null == gameRackingFragment)
                        gameRackingFragment = new HomeRackingFragment();

                    return gameRackingFragment;
                }

            case 3:
                // Position 3 shows the ranking page when both flags are 1; when only one flag is 1
                // it is the last of four tabs and shows the personal page.
                if (Constant.MAIN_VIDEO_STATUS == 1 && Constant.MAIN_SEAL_STATUS == 1) {
                    if (null == gameRackingFragment)
                        gameRackingFragment = new HomeRackingFragment();

                    return gameRackingFragment;
                }else if(Constant.MAIN_VIDEO_STATUS == 1 || Constant.MAIN_SEAL_STATUS == 1 ){
                    if (null == homeMyFragment)
                        homeMyFragment = new HomeMyFragment();

                    return homeMyFragment;
                }

                // With both flags 0, getCount returns 3, so this position lies outside the pager.
                if (null == homeMyFragment)
                    homeMyFragment = new HomeMyFragment();

                return homeMyFragment;

            // Position 4 exists only in the five-page layout.
            case 4:
                if (null == homeMyFragment)
                    homeMyFragment = new HomeMyFragment();

                return homeMyFragment;
        }

        // Positions outside 0 to 4 get null.
        return null;
    }

    @Override
    public int getCount() {
        // For example, seal 1 and video 0 gives 4 pages: game, seal, ranking and personal, at
        // getItem positions 0 to 3.
        if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1) {
            return 5;
        } else if (Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS == 0) {
            return 3;
        }
        return 4;
    }
}
