/*
 * Base for the app's activities: it scales resources to a 1080-unit design width, locks portrait
 * orientation, sends a recycled process back through the splash screen, and lets fragments handle
 * the back key first.
 */
package com.pribebex.guawan.store.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.pribebex.guawan.store.tools.AppStatus;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.HandleBackUtil;
import com.pribebex.guawan.store.ui.activity.SplashActivity;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adapting before super.onCreate means that resources used during setup already carry the
        // scaling; getResources repeats it for every later lookup.
        AdaptScreenUtils.adaptWidth(getResources(), 1080);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 应用被回收后重新从启动页进入
        if (AppStatusManager.getInstance().getAppStatus() == AppStatus.STATUS_RECYCLE) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    public void onBackPressed() {
        // A true result means a fragment consumed the key, so the default close is skipped.
        if (!HandleBackUtil.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
