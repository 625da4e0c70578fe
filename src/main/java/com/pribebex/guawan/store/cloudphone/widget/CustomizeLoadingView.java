/*
 * Offers the usual view constructor arguments. Each constructor chains down to the three-argument
 * form, using null attributes and a style of 0, and that form stores nothing.
 */
package com.pribebex.guawan.store.cloudphone.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CustomizeLoadingView {
    private static final String TAG = "CustomizeLoadingView";

    public CustomizeLoadingView(Context context) {
        this(context, null);
    }

    public CustomizeLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    }
}
