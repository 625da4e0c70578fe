package com.pribebex.guawan.store.tools;

import android.util.Log;

/**
 * App log: error and warning lines under a tag.
 */
public class MCLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
