/*
 * Gives the cloud-phone fragments one creation path: subclasses supply a layout id and three setup
 * hooks. The base keeps the inflated root in mRootView until the view is destroyed.
 */
package com.pribebex.guawan.store.cloudphone.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the cloud-phone pages: inflates getLayout() into mRootView, then runs initView,
 * initListener and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    public abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getLayout(), container, false);
        initView();
        initListener();
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held while the fragment instance lives on;
        // subclasses must not touch mRootView after onDestroyView.
        mRootView = null;
    }
}
