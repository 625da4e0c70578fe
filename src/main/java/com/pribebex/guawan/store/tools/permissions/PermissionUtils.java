package com.pribebex.guawan.store.tools.permissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import java.util.List;

/**
 * Storage permission for downloads.
 */
public class PermissionUtils {

    public interface RequestPermission {
        void onSuccess();

        /**
         * fail: the refused permissions; refuse: those refused for good.
         */
        void onFailure(List<String> fail, List<String> refuse);
    }

    /**
     * Downloads go to the app's own folder under Android/data, which needs no permission from
     * Android 10 on; before that read/write external storage are asked for.
     */
    public static void requestExternalStorage(Activity activity, RxPermissions rxPermissions, RequestPermission callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback.onSuccess();
            return;
        }
        rxPermissions.request((denied, neverAsk) -> {
            if (denied.isEmpty()) {
                callback.onSuccess();
            } else {
                callback.onFailure(denied, neverAsk);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
