// STAND-IN for MarqueeView (com.sunfusheng.marqueeview), which no registry serves: own code written from this app's calls.
package com.sunfusheng.marqueeview;

import android.content.Context;

/**
 * Stand-in for the MarqueeView library's helpers (no registry serves it), written from this app's
 * calls: screen width and dp-to-px, both in pixels.
 */
public class Utils {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
