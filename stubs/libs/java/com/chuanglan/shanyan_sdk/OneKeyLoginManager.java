// STAND-IN for the one-key phone sign-in SDK (com.chuanglan.shanyan_sdk), which no registry serves: own code written from this app's calls.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Stand-in for the one-key phone sign-in SDK (no registry serves it), written from this app's
 * calls. One-key sign-in needs the carrier's service, which is not to be had here, so every step
 * answers at once that it is not available: init and phone-number prefetch fail (never the
 * app's success code 1022), opening the sign-in page fails (never 1000), no page is ever shown.
 * The app then keeps its own sign-in screen as the way in.
 */
public class OneKeyLoginManager {

    /** The answer to every request: one-key sign-in is not available. */
    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "{\"message\":\"一键登录不可用\"}";

    private static OneKeyLoginManager instance;

    private boolean debug;
    private ActionListener actionListener;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    private OneKeyLoginManager() {
    }

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        loginListener.getOneKeyLoginStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
    }

    /** No sign-in page is ever open, so there is nothing to close. */
    public void finishAuthActivity() {
    }
}
