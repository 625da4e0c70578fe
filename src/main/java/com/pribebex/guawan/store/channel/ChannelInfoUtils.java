/*
 * Finds the channel id of the running APK by opening it as a zip and scanning entry names for the
 * prefix KEY. getPromoteId gives "0" until init has run. The shared instance then keeps the result
 * for every later call.
 */
package com.pribebex.guawan.store.channel;

import android.app.Application;

import com.pribebex.guawan.store.tools.MCLog;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Promote (channel) id of this package. A channel build carries an empty file
 * META-INF/cychannel_<id> in its APK (the same mark XgUserManager reads); without one the id is "0".
 */
public class ChannelInfoUtils {
    private static final String KEY = "META-INF/cychannel_";
    private static ChannelInfoUtils instance;
    private String promoteId = "0";

    public static ChannelInfoUtils getInstance() {
        if (instance == null) {
            instance = new ChannelInfoUtils();
        }
        return instance;
    }

    public void init(Application application) {
        String apk = application.getApplicationInfo().sourceDir;
        if (apk == null) {
            return;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The length check skips an entry named exactly the prefix. For
                // META-INF/cychannel_123 the id becomes 123.
                if (name.startsWith(KEY) && name.length() > KEY.length()) {
                    promoteId = name.substring(KEY.length());
                    // The first matching entry in zip order wins; later marks are ignored.
                    break;
                }
            }
        } catch (IOException e) {
            // promoteId keeps whatever it already held, which is "0" if nothing matched.
            MCLog.w("ChannelInfoUtils", "no channel mark: " + e);
        }
    }

    public String getPromoteId() {
        return promoteId;
    }
}
