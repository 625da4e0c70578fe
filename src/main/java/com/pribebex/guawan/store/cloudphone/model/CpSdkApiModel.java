/*
 * Static init and fini hooks; the fragment calls fini when its view is destroyed.
 */
package com.pribebex.guawan.store.cloudphone.model;

import android.content.Context;

public class CpSdkApiModel {

    public static void init(Context appContext) {
       // 用户侧需要集成方实现初始化
    }

    public static void fini() {
       // 用户侧需要集成方实现反初始化
    }

}
