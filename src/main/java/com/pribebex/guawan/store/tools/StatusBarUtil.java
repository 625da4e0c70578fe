package com.pribebex.guawan.store.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

/**
 * Status bar style per tab, and the status-bar spacer on Huawei notch screens.
 */
public class StatusBarUtil {

    /**
     * light: dark icons on a light bar. transparent: keep the content under a transparent bar.
     */
    public static void setLightStatusBar(Activity activity, boolean light, boolean transparent) {
        if (transparent) {
            com.blankj.utilcode.util.BarUtils.transparentStatusBar(activity);
        }
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(activity, light);
    }

    /**
     * On a Huawei notch screen the notch can be taller than the status bar; the spacer then
     * takes the notch height.
     */
    public static void setIsHuaWei(View spacer, Context context) {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            if (!(Boolean) util.getMethod("hasNotchInScreen").invoke(null)) {
                return;
            }
            int[] size = (int[]) util.getMethod("getNotchSize").invoke(null);
            if (size[1] > spacer.getLayoutParams().height) {
                spacer.getLayoutParams().height = size[1];
                spacer.requestLayout();
            }
        } catch (Exception e) {
            MCLog.w("StatusBarUtil", "notch size: " + e);
        }
    }
}
