/*
 * Provides a lazily created singleton with helpers for a per-channel user cache on external
 * storage and for reading a channel id out of the installed APK. Cache lookups resolve the folder
 * zq_sdk/userCache/<channel> under the external storage root, creating it if needed, and read a
 * serialized XgUserBean from an ACache there. The channel id comes from the first META-INF entry
 * whose name starts with cychannel, taking everything after the first underscore, with a fixed
 * default when there is no such part.
 */
package com.pribebex.guawan.store.userhelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.pribebex.guawan.store.userhelper.utils.ACache;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class XgUserManager {

    private static final String UNITS = "data_cache_username";
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile XgUserManager instance;
    private static String tgid = "ea0000001";

    private XgUserManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static XgUserManager getInstance() {
        if (instance == null) {
            synchronized (XgUserManager.class) {
                if (instance == null) {
                    instance = new XgUserManager();
                }
            }
        }
        return instance;
    }

    private String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private File getDataCacheFileDir(String dir) {
        // Both null and empty channel ids throw NullPointerException, so a cache path is never
        // built without a channel folder.
        if (dir == null || TextUtils.isEmpty(dir)) {
            throw new NullPointerException("渠道标识不能为空");
        }
        File cacheFile = new File(new File(getInnerSDCardPath(), "zq_sdk"), "userCache");
        cacheFile = new File(cacheFile, dir);
        // mkdirs also creates missing parent folders, so the first lookup for a new channel builds
        // the whole path.
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        return cacheFile;
    }

    private XgUserBean getCacheUser(String key, String channelId) {
        ACache aCache = ACache.get(getDataCacheFileDir(channelId));
        return (XgUserBean) aCache.getAsObject(key);
    }

    private boolean checkPermissions(Context context, String permission) {
        // Runtime permission checks exist only from API 23 on; older versions grant permissions at
        // install time, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private static final String TARGET_TGID = "PLATFORM_APP_TGID";
    private static String defaultTgid = "ea0000001";

    /**
     * 获取压缩包META-INF下的渠道文件
     */
    private static String getChannelFromApk(Context context) {
        // 从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        // Stays empty when the APK cannot be read or has no matching entry, which leads to the
        // default value below.
        String ret = "";

        // 渠道文件放在META-INF/里
        String key = "META-INF/cychannel";
        String[] channelArr;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry)entries.nextElement());
                String entryName = entry.getName();
                // Matching is by prefix, so an entry such as META-INF/cychannel_abc matches, and
                // the first such entry in zip order wins.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            // Read errors are only printed; the method then continues with ret unchanged.
            e.printStackTrace();
        } finally {
            // Closed in finally so the file handle is released whether or not the scan threw.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        channelArr = ret.split("_");
        // The id is everything after the first underscore; for example, META-INF/cychannel_12_a
        // splits into three parts and yields 12_a. With no underscore, including an empty ret, the
        // split gives one part and the default is returned.
        return null != channelArr && channelArr.length >= 2 ? ret.substring(channelArr[0].length() + 1) : defaultTgid;
    }
}
