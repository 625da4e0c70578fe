/*
 * Keeps small flags and account strings in one private preferences file that every accessor opens
 * through sp. Each setter writes one key with apply, so it returns before the value reaches disk,
 * while later reads in the same process already see it.
 */
package com.pribebex.guawan.store.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags and accounts kept across starts. First-run flags (agreement, guide, danmu) read true
 * until set; the guest account reads "" until one is stored.
 */
public class SharedPreferencesUtils {
    /**
     * The only file name used here; renaming it would make every stored flag read its default and
     * every string read empty.
     */
    private static final String NAME = "mc_store";

    /**
     * Opened on each call instead of cached; Android hands back the same instance for a given name
     * within a process, so edits from one call are seen by the next.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getDanmu(Context context) {
        return sp(context).getBoolean("danmu", true);
    }

    public static void setDanmu(Context context, boolean show) {
        sp(context).edit().putBoolean("danmu", show).apply();
    }

    public static boolean getShowAgreement(Context context) {
        return sp(context).getBoolean("show_agreement", true);
    }

    public static void setShowAgreement(Context context, boolean show) {
        sp(context).edit().putBoolean("show_agreement", show).apply();
    }

    public static boolean getShowGuild(Context context) {
        return sp(context).getBoolean("show_guild", true);
    }

    public static void setShowGuild(Context context, boolean show) {
        sp(context).edit().putBoolean("show_guild", show).apply();
    }

    /**
     * 游客账号，格式 账号_密码
     */
    public static String getYKLoginInfo(Context context) {
        return sp(context).getString("yk_login_info", "");
    }

    /**
     * Stored as one joined string, e.g. account "guest1" and password "x9" give "guest1_x9"; a
     * null argument is written as the text "null" by string concatenation.
     */
    public static void setYKLoginInfo(Context context, String account, String password) {
        sp(context).edit().putString("yk_login_info", account + "_" + password).apply();
    }

    /**
     * Writes its own key, apart from the guest string above, and like every setter here commits
     * with apply.
     */
    public static void setLoginAccount(Context context, String account) {
        sp(context).edit().putString("login_account", account).apply();
    }

    public static void setPhoneNum(Context context, String phone) {
        sp(context).edit().putString("phone_num", phone).apply();
    }
}
