/*
 * Holds the withdrawal and payment settings. All six values are strings. The four switches follow
 * the rule in the class comment: "1" means on and anything else means off. Each boolean helper
 * tests its switch against "1", so a missing or null value counts as off. limit_money and
 * payment_fee are returned exactly as stored and are never parsed here.
 */
package com.pribebex.guawan.store.bean;

import java.io.Serializable;

public class WithdrawConfigEntity implements Serializable {

    /**
     * 	tx_status	字符串	1=开启 2=关闭
     * 	alipay_show	字符串	1=开启 2=关闭
     * 	weixin_show	字符串	1=开启 2=关闭
     */

    private String limit_money;
    /**
     * Kept as text. Fee calculations must parse it first and handle a null or malformed value.
     */
    private String payment_fee;
    private String tx_status;
    private String alipay_show;
    private String weixin_show;
    /**
     * Missing from the class comment, but read by isRecharge with the same "1" rule.
     */
    private String app_recharge_switch;

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getPayment_fee() {
        return payment_fee;
    }

    public void setPayment_fee(String payment_fee) {
        this.payment_fee = payment_fee;
    }

    public String getTx_status() {
        return tx_status;
    }

    /**
     * 是否开启提现
     *
     * @return true=开启
     */
    public boolean isWithdraw() {
        // The literal comes first, so a null tx_status returns false instead of throwing.
        // Withdrawal therefore counts as off until the config is loaded.
        return "1".equals(tx_status);
    }

    public void setTx_status(String tx_status) {
        this.tx_status = tx_status;
    }

    public String getAlipay_show() {
        return alipay_show;
    }

    public void setAlipay_show(String alipay_show) {
        this.alipay_show = alipay_show;
    }

    /**
     * 是否开启支付宝支付
     *
     * @return true=开启
     */
    public boolean isAlipay() {
        // Only "1" enables it. "2", an empty string or null all return false.
        return "1".equals(alipay_show);
    }

    public String getWeixin_show() {
        return weixin_show;
    }

    public void setWeixin_show(String weixin_show) {
        this.weixin_show = weixin_show;
    }

    /**
     * 是否开启微信支付
     *
     * @return true=开启
     */
    public boolean isWX() {
        // Same rule as isAlipay, applied to weixin_show.
        return "1".equals(weixin_show);
    }

    public String getApp_recharge_switch() {
        return app_recharge_switch;
    }

    public void setApp_recharge_switch(String app_recharge_switch) {
        this.app_recharge_switch = app_recharge_switch;
    }

    /**
     * 是否开启充值开关
     *
     * @return true=开启
     */
    public boolean isRecharge() {
        // Same "1" test, applied to app_recharge_switch.
        return "1".equals(app_recharge_switch);
    }
}
