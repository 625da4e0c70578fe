/*
 * Base fragment that loads its data lazily. The view is built in onCreateView, but lazyLoad runs
 * only once the view exists and the fragment is marked visible, whichever of the two happens last.
 * isInit and isLoad hold that state, and onDestroyView clears both so that a rebuilt view loads
 * again. Back presses are passed to HandleBackUtil for this fragment.
 */
package com.pribebex.guawan.store.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pribebex.guawan.store.interfaces.HandleBackInterface;
import com.pribebex.guawan.store.tools.HandleBackUtil;

public abstract class BaseBackFragment extends Fragment implements HandleBackInterface {
    protected boolean isInit = false;//控件是否初始化过
    protected boolean isLoad = false;//数据是否加载过
    protected final String TAG = "LazyLoadFragment";
    private View view;

    /**
     * 初始化控件
     */
    protected abstract void initView(View rootView);


    protected abstract int setContentView();


    /**
     * View 创建
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;
        initView(view);
        // Covers a fragment that was already marked visible before its view existed.
        isCanLoadData();
        return view;
    }

    /**
     * 可见状态变化时检查是否加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 是否可以加载数据 可以加载数据的条件： 1.视图已经初始化 2.视图对用户可见
     */

    private void isCanLoadData() {
        // setUserVisibleHint can arrive before onCreateView; returning here defers the load until
        // the view is built.
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint() && !isLoad) {
            lazyLoad();
            isLoad = true;
        } else {
            // Once data is loaded, stopLoad runs on any check that does not start a load,
            // including a hint of false after the first load.
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 视图销毁的时候讲Fragment是否初始化的状态变为false
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }


    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    protected abstract void lazyLoad();


    /**
     * 当视图已经对用户不可见并且加载过数据，如果需要在切换到其他页面时停止加载数据，可以覆写此方法
     */
    protected void stopLoad() {

    }

    protected View getContentView() {
        return view;
    }

    @Override
    public boolean onBackPressed() {
        return HandleBackUtil.handleBackPress(this);
    }
}
