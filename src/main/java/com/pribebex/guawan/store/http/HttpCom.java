/*
 * Builds every server address once, when the class loads, from domainUrl and a fixed name per
 * endpoint. JSON endpoints go through api and web pages through web. Several page addresses end in
 * a slash and are completed with ids and a promote id, as their trailing comments show. The
 * trailing comments on the JSON fields record the parameters sent and the bean type returned.
 */
package com.pribebex.guawan.store.http;

/**
 * 接口地址
 * The server is a setting (system property "store.server", no trailing slash).
 * JSON endpoints: domainUrl + "/api/" + name in lower case; web pages: domainUrl + "/web/" + name in lower case.
 */
public class HttpCom {

    /**
     * Static fields initialize in text order, so this must stay above the URL fields; moved below
     * them, every URL would be built from null, giving "null/api/about_us". The property is read
     * once, and reassigning domainUrl later does not rebuild the fields already computed.
     */
    public static String domainUrl = System.getProperty("store.server", "http://127.0.0.1:8086");

    private static String api(String name) {
        return domainUrl + "/api/" + name.toLowerCase();
    }

    private static String web(String name) {
        return domainUrl + "/web/" + name.toLowerCase();
    }

    /* JSON 接口 */
    public static String ABOUT_US = api("ABOUT_US");
    /**
     * These fields are public, static and not final, so any class can replace a single address at
     * run time. Such a change is global and lasts until the process ends.
     */
    public static String ACCOUNT_QUICK_LOGIN = api("ACCOUNT_QUICK_LOGIN");
    public static String AGREEMENT = api("AGREEMENT");
    public static String BIND_MAIL = api("BIND_MAIL");
    public static String CHANGE_USERINFO = api("CHANGE_USERINFO");
    public static String CODE_BASE64_URL = api("CODE_BASE64_URL");
    public static String DELETE_GIFT = api("DELETE_GIFT");
    public static String DOWN_GAME_MARK = api("DOWN_GAME_MARK");
    public static String GAME_COLLECT = api("GAME_COLLECT");
    public static String GAME_DETAIL = api("GAME_DETAIL");
    public static String GAME_DISCOUNT = api("GAME_DISCOUNT");
    public static String GAME_GIFT_DETAIL = api("GAME_GIFT_DETAIL");
    public static String GAME_NEWS_DETAIL = api("GAME_NEWS_DETAIL");
    public static String GAME_ORDER = api("GAME_ORDER");
    public static String GAME_RANKING = api("GAME_RANKING");
    public static String GAME_SEARCH = api("GAME_SEARCH");
    public static String GAME_SERVER = api("GAME_SERVER");
    public static String GAME_TYPE = api("GAME_TYPE");
    public static String GAME_welfare = api("GAME_welfare");
    public static String GET_AD_PAGER = api("GET_AD_PAGER");
    public static String GET_AUTH_CODE = api("GET_AUTH_CODE");
    public static String GET_DOWN_URL = api("GET_DOWN_URL");
    public static String GET_GUIDE = api("GET_GUIDE");
    public static String GET_LIVE = api("GET_LIVE");
    public static String GET_TYPE_GAMES = api("GET_TYPE_GAMES");
    public static String GET_USER_INFO = api("GET_USER_INFO");
    public static String GIFT_DET = api("GIFT_DET");
    public static String GIFT_LIST = api("GIFT_LIST");
    public static String GIFT_RECEIVE = api("GIFT_RECEIVE");
    public static String HOME_DATA = api("HOME_DATA");
    public static String HOME_INFORMATION = api("HOME_INFORMATION");
    public static String NOTICE_GAME = api("NOTICE_GAME");
    public static String PAY_ALIPAY = api("PAY_ALIPAY");
    public static String PAY_WXPAY = api("PAY_WXPAY");
    public static String PHONE_REGISTER = api("PHONE_REGISTER");
    public static String REAL_AUTH = api("REAL_AUTH");
    public static String RETRIEVE_PASSWORD = api("RETRIEVE_PASSWORD");
    public static String SEARCH_HOT = api("SEARCH_HOT");
    public static String SERVER_NOTICE = api("SERVER_NOTICE");
    public static String SHOW_TIPS = api("SHOW_TIPS");
    public static String THIRD_LOGIN_TYPE = api("THIRD_LOGIN_TYPE");
    public static String USER_IS_BAN = api("USER_IS_BAN");
    public static String VIDEO_LIST_DZ = api("VIDEO_LIST_DZ");

    /* HttpHelper */
    public static String SEND_PHONE_CODE = api("SEND_PHONE_CODE"); // code_type, phone, account, img_verify_code
    /**
     * The parameter lists in these comments match what HttpHelper posts to each address.
     */
    public static String CHECK_CODE = api("CHECK_CODE");           // phone, code
    public static String SEND_MAIL_CODE = api("SEND_MAIL_CODE");   // code_type, email, img_verify_code
    public static String THIRD_LOGIN = api("THIRD_LOGIN");         // account ("" = new guest) -> LoginBean (游客登录)

    /* 登录、找回密码、我的、资讯等页面 */
    public static String ACCOUNT_LOGIN = api("ACCOUNT_LOGIN");     // account (or bound phone), password -> LoginBean
    public static String PHONE_LOGIN = api("PHONE_LOGIN");         // phone, code -> LoginBean
    public static String QQ_LOGIN = api("QQ_LOGIN");               // openid, access_token, nickname, icon -> LoginBean (QQ登录)
    public static String CHECK_ACCOUNT = api("CHECK_ACCOUNT");     // account -> {user_id, account, phone}
    public static String BIND_PHONE = api("BIND_PHONE");           // phone, code, is_bind 1/0
    public static String NEWS_DETAIL = api("NEWS_DETAIL");         // article_id -> InformationDetBean
    public static String MSG_LIST = api("MSG_LIST");               // -> List<MyMsgBean>; listing marks them read
    public static String MY_GIFT = api("MY_GIFT");                 // -> MyGiftBean {received, overdue}
    public static String MY_COLLECT = api("MY_COLLECT");           // -> List<GameCollectBean>
    public static String GAME_CATEGORY = api("GAME_CATEGORY");     // -> List<SecondTabBean>
    public static String COUPON_LIST = api("COUPON_LIST");         // game_id
    public static String COUPON_RECEIVE = api("COUPON_RECEIVE");   // coupon_id
    public static String GAME_COMMENT = api("GAME_COMMENT");       // game_id, page
    public static String ADD_COMMENT = api("ADD_COMMENT");         // game_id, content
    public static String WITHDRAW_CONFIG = api("WITHDRAW_CONFIG"); // -> WithdrawConfigEntity
    public static String REBATE_RECORD = api("REBATE_RECORD");     // page -> FanLiBean

    /* 网页 */
    public static String POINT_URL = web("POINT_URL");
    public static String TRADE = web("TRADE");
    public static String MALL_TASK_URL = web("MALL_TASK_URL");
    public static String INVITE_URL = web("INVITE_URL");
    public static String MCCARD_URL = web("MCCARD_URL");
    public static String MALL_QIANDAO_URL = web("MALL_QIANDAO_URL");
    public static String TRUMPET_URL = web("TRUMPET_URL");
    public static String REBATE_URL = web("REBATE_URL");
    public static String FEEDBACK = web("FEEDBACK");
    /**
     * This address has no trailing slash, so the suffix must start with its own slash:
     * .../web/coupon_url/type/1.
     */
    public static String COUPON_URL = web("COUPON_URL");              // + "/type/1"
    /**
     * Because of the added slash, callers append a path without a leading slash. For example,
     * promote_id/0/user_id/9/is_app/1.html gives
     * .../web/yun_phone/promote_id/0/user_id/9/is_app/1.html.
     */
    public static String YUN_PHONE = web("YUN_PHONE") + "/";          // + "promote_id/<pid>/user_id/<uid>/is_app/1.html"
    public static String MY_SERVICE = web("MY_SERVICE") + "/";        // + "promote_id/<pid>/is_app/1.html"
    public static String GAME_DET_URL = web("GAME_DET_URL") + "/";    // + game_id + "/pid/" + pid
    /**
     * Built the same way as GAME_DET_URL, so the game id and the promote id go in the same order.
     */
    public static String OPEN_H5_GAME = web("OPEN_H5_GAME") + "/";    // + game_id + "/pid/" + pid
}
