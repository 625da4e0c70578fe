/*
 * Converts dp and sp to pixels with the display metrics of the given context, reads the screen
 * width in pixels, and checks whether a string parses as an int.
 */
package com.pribebex.guawan.store.model;

import android.content.Context;

/**
 * Size conversions and small checks used by views and routes.
 */
public class Utils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int getScreenPxWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Null, empty, decimal or out-of-range text makes parseInt throw NumberFormatException, so
     * each of these gives false.
     */
    public static boolean canParseInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
