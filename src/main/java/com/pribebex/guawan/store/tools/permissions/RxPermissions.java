/*
 * Asks for runtime permissions for a FragmentActivity and reports which were refused. request
 * drops permissions already granted, and if none remain it answers at once with two empty lists.
 * Otherwise it attaches a UI-less fragment under a fixed tag, or reuses it, stores the callback on
 * it and starts the system request. The fragment's onRequestPermissionsResult then sorts the
 * refusals into the two lists and clears the callback after calling it.
 */
package com.pribebex.guawan.store.tools.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions of an activity through a headless fragment.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public interface Result {
        /**
         * denied: refused this time; neverAsk: refused with "don't ask again" (also in denied).
         */
        void onResult(List<String> denied, List<String> neverAsk);
    }

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void request(Result result, String... permissions) {
        // Only ungranted permissions go to the system; e.g. with write granted and read not, only
        // read is asked.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onResult(new ArrayList<>(), new ArrayList<>());
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions below is called
            // on an already added fragment.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        // Replaces any earlier callback, so only the latest caller gets the next result.
        fragment.result = result;
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
    }

    public static class RequestFragment extends Fragment {
        Result result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // A refused permission for which the system no longer wants a rationale shown
                    // is counted as never-ask.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        neverAsk.add(permissions[i]);
                    }
                }
            }
            if (result != null) {
                result.onResult(denied, neverAsk);
                // Cleared after one delivery so a repeated or late result cannot reach the same
                // caller twice.
                result = null;
            }
        }
    }
}
