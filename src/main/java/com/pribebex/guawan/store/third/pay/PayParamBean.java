/*
 * Plain mutable holder for a payment's price, game ID and code.
 */
package com.pribebex.guawan.store.third.pay;

public class PayParamBean {
    /**
     * 价格
     */
    public String price;
    /**
     * 游戏ID
     */
    public String game_id;
    public String code;
}
