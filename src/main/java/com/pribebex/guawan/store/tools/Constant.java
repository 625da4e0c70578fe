/*
 * Global mutable settings shared across the app as public static fields. Most start at zero,
 * false, null or empty and are assigned at runtime elsewhere, so readers see whatever value was
 * last written; only FRAGMENT_TAG is final. The TAG_ strings hold fragment class names as plain
 * text.
 */
package com.pribebex.guawan.store.tools;

import com.pribebex.guawan.store.bean.HomeDataBean;

public class Constant {


    /**
     * Empty strings rather than null, so callers can compare or concatenate these before real
     * values are assigned.
     */
    public static String SERVICE_SWITCH = "";

    public static String SERVICE_URL = "";

    public static String QUICK_LOGIN_SHANYAN = "";

    public static String SHANYAN_APPID = "";

    public static boolean IS_SHOW_DANMU = true;
    public static boolean IS_SHOW_DANMU_A = true;
    /**
     * These ints stay 0 until assigned; what each value means is decided by the code that writes
     * them.
     */
    public static int VIP_STATUS;
    public static int HOME_DISCOUNT_STATUS;
    public static int HOME_LIVE_STATUS;
    public static int HOME_CLASS_STATUS;
    public static int HOME_RANKING_STATUS;
    public static int HOME_SERVER_STATUS;
    public static int MAIN_SEAL_STATUS;
    public static int MAIN_MALL_STATUS;
    public static int MAIN_VIDEO_STATUS;
    public static int MCCARD_STATUS;
    public static int MUST_UPDATA;
    public static int REAL_REGISTER;
    public static HomeDataBean homeData;
    public static int VIDEO_TITLE_POS = 0;
    public static String AGREEMENT_URL;
    public static String AGREEMENT_TITLE;
    public static String YINSI_URL;
    public static String YINSI_TITLE;
    public static String COPYRIGHT;
    public static String EDT_ACCOUNT;
    public static String EDT_PASSWORD;
    public static String EDT_PASSWORD_AGAIN;
    public static String EDT_REALN_NAME;
    public static String EDT_ID_CARD;

    public static int GAMET_TYPE;
    public static String serverQQ = "";

    public static String appName = "";

    /**
     * Not final, so a reassignment changes the tag seen by every later reader.
     */
    public static String TAG_TJ = "GameRecommendFragment";
    public static String TAG_FL = "GameClassFragment";
    public static String TAG_ZK = "GameDiscountFragment";
    public static String TAG_LB = "GameGiftFragment";
    public static String TAG_PH = "GameRackingFragment";
    public static String TAG_ZB = "GameLiveFragment";
    public static String TAG_QF = "GameServerFragment";

    public static int CHOOSE_GAME_TYPE = 0;
    public static int CHANGE_GAME_TYPE = 0;

    public static boolean CAN_SHOW_NET_WORK_TIPS = true;
    public static boolean CAN_PLAY_VIDEO = false;

    public static boolean IS_CHECK_VIDEO = false;

    public static final String FRAGMENT_TAG = "shouyouapp_fragment";


    /**
     * Analytics collection settings; like the other fields they can be overwritten at runtime.
     */
    public static String ANALYTICS_COLLECTURL = "https://cgs-gz.martech.saas.huaweicloud.com:8443";


    public static String ANALYTICS_PROJECT_ID = "YOUR_ANALYTICS_PROJECT_ID";
    public static String ANALYTICS_APP_ID = "YOUR_ANALYTICS_APP_ID";
    public static String ANALYTICS_TENANTKEY = "YOUR_ANALYTICS_TENANT_KEY";
    public static String ANALYTICS_PUBLICKEY = "YOUR_ANALYTICS_PUBLIC_KEY";


}
