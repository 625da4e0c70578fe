/*
 * Checks the values a fresh Robolectric application reads before anything is stored: the danmu
 * flag is true and the guest login info is empty. It then stores a guest account and password.
 */
package com.pribebex.guawan.store.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a fresh install reads before anything is stored, and the guest-account form ThirdUtils splits. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {

    @Test
    public void freshInstallDefaultsAndGuestAccount() {
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(SharedPreferencesUtils.getDanmu(c));
        assertEquals("", SharedPreferencesUtils.getYKLoginInfo(c));

        SharedPreferencesUtils.setYKLoginInfo(c, "yk123", "pw9");
        // Only the part before the first underscore is checked, so the stored form must put the
        // account first.
        assertEquals("yk123", SharedPreferencesUtils.getYKLoginInfo(c).split("_")[0]);
    }
}
