// STAND-IN for the one-key phone sign-in SDK (com.chuanglan.shanyan_sdk), which no registry serves: own code written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the one-key phone sign-in SDK (no registry serves it), written from this app's
 * calls: the click callback of a view the app adds to the sign-in page. That page never opens
 * here (see OneKeyLoginManager).
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
