package com.pribebex.guawan.store.cloudphone.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribebex.guawan.store.cloudphone.bean.DeviceBean;

import java.util.List;

public class CloudPhoneListAdapter {
    private static final String TAG = "CloudPhoneListAdapter";
    private SharedPreferences mSharedPreferences;

    public CloudPhoneListAdapter(Context context, List<DeviceBean> devices) {

    }

    public CloudPhoneListAdapter(Context context) {
        // The preferences file is named after the app package and is private to the app.
        mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
