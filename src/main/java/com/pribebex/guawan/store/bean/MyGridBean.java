/*
 * Public mutable pair of an Android Drawable image and a display name.
 */
package com.pribebex.guawan.store.bean;

import android.graphics.drawable.Drawable;

public class MyGridBean {
    public Drawable img;
    public String name;
}
