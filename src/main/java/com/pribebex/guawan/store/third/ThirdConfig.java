package com.pribebex.guawan.store.third;

/*
 * 第三方登录/支付配置类
 */
public class ThirdConfig {

    //微信AppId
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    //qqAppId
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    //云盾一键登录->业务id
    public static String YD_BUSSINESS_ID = "YOUR_YD_BUSINESS_ID";
}
