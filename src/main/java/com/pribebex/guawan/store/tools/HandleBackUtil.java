package com.pribebex.guawan.store.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pribebex.guawan.store.interfaces.HandleBackInterface;

import java.util.List;

/**
 * Offers the back key to the shown fragments that implement HandleBackInterface, last added
 * first. Returns true when one of them took it.
 */
public class HandleBackUtil {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * Only the children of fragment are asked, never fragment itself (its onBackPressed calls
     * this).
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            // In a ViewPager every page is visible; the user-visible hint marks the current one.
            if (child instanceof HandleBackInterface && child.isVisible() && child.getUserVisibleHint()
                    && ((HandleBackInterface) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
