package com.pribebex.guawan.store.base;

/**
 * Lazy-loading base of the pages: the contract of BaseBackFragment (setContentView, initView,
 * lazyLoad once visible), but the page never takes the back key.
 */
public abstract class BaseFragment extends BaseBackFragment {

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
