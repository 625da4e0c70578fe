/*
 * Gson model of the WeChat payment fields received from the server. Each field is a plain string
 * with a getter and setter, named like its JSON key except package.
 */
package com.pribebex.guawan.store.third.pay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request fields; out_trade_no is the prepay id.
 */
public class WeChatBean {
    private String appid;
    private String partnerid;
    private String out_trade_no;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword and cannot name a field, so the JSON key "package" is mapped onto
     * packageX.
     */
    @SerializedName("package")
    private String packageX;
    /**
     * Stored as received; this class neither computes nor checks the signature.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
