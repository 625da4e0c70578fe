/*
 * Callback for a tab condition string and red-point visibility.
 */
package com.pribebex.guawan.store.interfaces;

public interface OnTabClickNotice {
    public void OnTabClickNotice(String condition);
    public void onMessageRedPointShow(boolean isShow);
}
