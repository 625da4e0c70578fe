package com.pribebex.guawan.store.tools;

import android.app.Activity;

/**
 * Status bar helpers of the app, on top of utilcode's BarUtils.
 */
public class BarUtils {

    public static int getStatusBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }

    /**
     * Dark status bar icons, for the white title bars.
     */
    public static void setStatusBarLightMode(Activity activity) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * Transparent status bar with the content laid out under it; callers size a spacer view to
     * getStatusBarHeight().
     */
    public static void setTranslucentStatus2(Activity activity) {
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(activity);
    }
}
