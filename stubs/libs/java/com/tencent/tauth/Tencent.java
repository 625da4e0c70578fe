// STAND-IN for the QQ SDK (com.tencent.tauth), which no registry serves: own code written from this app's calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK (no registry serves it), written from this app's calls. QQ is not to be
 * had here, so this answers as a phone without QQ: there is never a valid session, and sign-in and
 * share report an error ("QQ not installed") to their listener at once. Since no QQ screen is ever
 * started, no activity result belongs to it.
 */
public class Tencent {

    private static final int NOT_INSTALLED = -1;
    private static final String NOT_INSTALLED_MSG = "未安装QQ";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(NOT_INSTALLED, NOT_INSTALLED_MSG, "login " + scope + ", appId " + appId));
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(NOT_INSTALLED, NOT_INSTALLED_MSG, "share to QQ: " + params.getString("targetUrl")));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(NOT_INSTALLED, NOT_INSTALLED_MSG, "share to Qzone: " + params.getString("targetUrl")));
    }

    /** Returns whether the result was a QQ screen's; none ever is here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Returns whether data held a QQ result; it never does here. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
