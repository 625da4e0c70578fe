// STAND-IN for the one-key phone sign-in SDK (com.chuanglan.shanyan_sdk), which no registry serves: own code written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the one-key phone sign-in SDK (no registry serves it), written from this app's
 * calls: reports taps on the SDK's sign-in page, which never opens here (see OneKeyLoginManager).
 */
public interface ActionListener {
    void ActionListner(int code, int result, String content);
}
