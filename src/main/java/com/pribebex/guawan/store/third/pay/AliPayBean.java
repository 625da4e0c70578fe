/*
 * Holds the single orderInfo string of an Alipay order, read and written through its getter and
 * setter.
 */
package com.pribebex.guawan.store.third.pay;

public class AliPayBean {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
