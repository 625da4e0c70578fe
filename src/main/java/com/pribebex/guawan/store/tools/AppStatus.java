/*
 * Integer constants that tell the app's normal state from its recycled state.
 */
package com.pribebex.guawan.store.tools;

public class AppStatus {
    //程序默认状态
    public static final int STATUS_NORMAL=1;
    //程序回收状态
    public static final int STATUS_RECYCLE=-1;
}
