/*
 * Supplies the four tabs of the information pager, with positions 0 through 3 mapping in order to
 * the HuoDong, GongGao, ZiXun and GongLve fragments. Each fragment is created on its first request
 * and held in a field, so later requests reuse the same instance.
 */
package com.pribebex.guawan.store.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribebex.guawan.store.ui.fragment.homen_information.IfmGongGaoFragment;
import com.pribebex.guawan.store.ui.fragment.homen_information.IfmGongLveFragment;
import com.pribebex.guawan.store.ui.fragment.homen_information.IfmHuoDongFragment;
import com.pribebex.guawan.store.ui.fragment.homen_information.IfmZiXunFragment;

public class InformationPagerAdapter extends FragmentPagerAdapter {
    private IfmHuoDongFragment huodongFarment;
    private IfmGongGaoFragment gonggaoFragment;
    private IfmZiXunFragment zixunFragment;
    private IfmGongLveFragment gonglveFragment;


    @Override
    public int getCount() {
        // Kept at 4 to match the four branches in getItem. Raising it without adding a branch
        // makes the extra position return null.
        return 4;
    }
    public InformationPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The branches are checked in order, and each creates its fragment only while its field is
        // still null.
        if (position == 0) {
            if (huodongFarment == null) {
                huodongFarment = new IfmHuoDongFragment();
            }
            return huodongFarment;
        } else  if (position == 1) {
            if (gonggaoFragment == null) {
                gonggaoFragment = new IfmGongGaoFragment();
            }
            return gonggaoFragment;
        }else  if (position == 2) {
            if (zixunFragment == null) {
                zixunFragment = new IfmZiXunFragment();
            }
            return zixunFragment;
        }else if (position == 3) {
            if (gonglveFragment == null) {
                gonglveFragment = new IfmGongLveFragment();
            }
            return gonglveFragment;
        }else {
            return null;
        }
    }
}
