// STAND-IN for the X5 web core SDK (com.tencent.smtt), which no registry serves: own code written from this app's calls.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for the X5 web core SDK (no registry serves it), written from this app's calls. There is
 * no X5 core here and none is started; the app's pages use android.webkit.WebView. The callback is
 * told at once that the X5 view was not set up.
 */
public class QbSdk {

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }
}
