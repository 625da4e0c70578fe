// STAND-IN for the one-key phone sign-in SDK (com.chuanglan.shanyan_sdk), which no registry serves: own code written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the one-key phone sign-in SDK (no registry serves it), written from this app's
 * calls. One-key sign-in is not available here (see OneKeyLoginManager); this callback type
 * only carries that answer.
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
