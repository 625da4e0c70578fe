package com.pribebex.guawan.store.tools.permissions;

import android.Manifest;
import android.app.Activity;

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
     * Asks for read/write external storage, which the download library checks before every task.
     */
    public static void requestExternalStorage(Activity activity, RxPermissions rxPermissions, RequestPermission callback) {
        rxPermissions.request((denied, neverAsk) -> {
            if (denied.isEmpty()) {
                callback.onSuccess();
            } else {
                callback.onFailure(denied, neverAsk);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
