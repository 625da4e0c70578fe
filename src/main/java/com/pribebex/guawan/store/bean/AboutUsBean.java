/*
 * Holds the app settings as plain text. Every field is a String with one getter and one setter and
 * no other logic, so callers must parse numbers and compare switches themselves.
 */
package com.pribebex.guawan.store.bean;

/**
 * App settings from ABOUT_US. version is the newest version code as digits; a larger one than
 * the installed code offers down_url through the update dialog.
 */
public class AboutUsBean {
    private String qq;//客服QQ
    private String app_name;
    /**
     * Held as text, so a caller compares it with "1" as a string; an int compare needs parsing
     * first.
     */
    private String app_xgkf_switch;//1=网页客服，其他=QQ客服
    private String app_xgkf_url;//网页客服地址
    /**
     * A text switch like app_xgkf_switch, not a boolean.
     */
    private String one_click_login_switch;//闪验登录开关
    private String one_click_login_app_id;//闪验appid
    private String app_copyright;
    private String app_copyright_en;
    /**
     * Must be parsed to a number before it is compared with the installed version code. As text,
     * "9" sorts above "10", and a value with non-digits fails the parse.
     */
    private String version;//最新版本号
    private String down_url;//新版安装包地址
    /**
     * Returned by its getter as given, with no line-break handling like GiftDetBean's.
     */
    private String update_content;//更新说明

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_xgkf_switch() {
        return app_xgkf_switch;
    }

    public void setApp_xgkf_switch(String app_xgkf_switch) {
        this.app_xgkf_switch = app_xgkf_switch;
    }

    public String getApp_xgkf_url() {
        return app_xgkf_url;
    }

    public void setApp_xgkf_url(String app_xgkf_url) {
        this.app_xgkf_url = app_xgkf_url;
    }

    public String getOne_click_login_switch() {
        return one_click_login_switch;
    }

    public void setOne_click_login_switch(String one_click_login_switch) {
        this.one_click_login_switch = one_click_login_switch;
    }

    public String getOne_click_login_app_id() {
        return one_click_login_app_id;
    }

    public void setOne_click_login_app_id(String one_click_login_app_id) {
        this.one_click_login_app_id = one_click_login_app_id;
    }

    public String getApp_copyright() {
        return app_copyright;
    }

    public void setApp_copyright(String app_copyright) {
        this.app_copyright = app_copyright;
    }

    public String getApp_copyright_en() {
        return app_copyright_en;
    }

    public void setApp_copyright_en(String app_copyright_en) {
        this.app_copyright_en = app_copyright_en;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }
}
