// STAND-IN for the device-identifier SDK (com.bun.miitmdid), which no registry serves: own code written from this app's calls.
package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the device-identifier SDK's loader (no registry serves it), written from this app's
 * call. There is no native library to load here, so it starts nothing.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
