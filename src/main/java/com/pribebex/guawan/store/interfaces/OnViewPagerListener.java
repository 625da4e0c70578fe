/*
 * Page callbacks: setup complete, page selected, and page released, with position and direction
 * flags.
 */
package com.pribebex.guawan.store.interfaces;

public interface OnViewPagerListener {
    //初始化完成，某页已选中
    void onInitComplete(int position, boolean isBottom);

    //选择某页
    void onPageSelected(int position, boolean isBottom);

    //滑动释放当前页
    void onPageRelease(boolean isNext, int position);
}
