/*
 * Holds the platform switches as ints, with one getter and one setter each and no logic. A key
 * missing from the JSON leaves its field at 0, which every 1-means-on switch reads as off.
 */
package com.pribebex.guawan.store.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Platform switches from GAME_TYPE. All are numbers; the *_show switches are 1 = shown.
 */
public class AppGameTypeBean {
    /**
     * Gson fills this from the JSON key "model" through the annotation, so the Java name may
     * change but the annotation value must stay.
     */
    @SerializedName("model")
    private int modelX;//1=单手游 2=单H5 3=手游H5双平台
    /**
     * Only 2 is described; any other value, 0 included, is not the H5 default.
     */
    private int default_show_sy_h5;//2=默认H5
    private int forced_update;//1=强制更新
    private int discount_show;
    private int server_show;
    private int live_show;
    private int rank_show;
    private int category_show;
    private int video_show;//云游戏
    private int trade_show;//交易
    private int zhuanjin;//商城
    /**
     * A missing key also parses to 0, the same value as registration without real-name, so the two
     * cannot be told apart here.
     */
    private int real_register;//0=注册不需实名
    /**
     * Ints like the rest, unlike the text switches in AboutUsBean, so they are tested with ==
     * rather than equals.
     */
    private int mcard_status;//尊享卡
    private int vip_status;

    public int getModelX() {
        return modelX;
    }

    public void setModelX(int modelX) {
        this.modelX = modelX;
    }

    public int getDefault_show_sy_h5() {
        return default_show_sy_h5;
    }

    public void setDefault_show_sy_h5(int default_show_sy_h5) {
        this.default_show_sy_h5 = default_show_sy_h5;
    }

    public int getForced_update() {
        return forced_update;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public int getDiscount_show() {
        return discount_show;
    }

    public void setDiscount_show(int discount_show) {
        this.discount_show = discount_show;
    }

    public int getServer_show() {
        return server_show;
    }

    public void setServer_show(int server_show) {
        this.server_show = server_show;
    }

    public int getLive_show() {
        return live_show;
    }

    public void setLive_show(int live_show) {
        this.live_show = live_show;
    }

    public int getRank_show() {
        return rank_show;
    }

    public void setRank_show(int rank_show) {
        this.rank_show = rank_show;
    }

    public int getCategory_show() {
        return category_show;
    }

    public void setCategory_show(int category_show) {
        this.category_show = category_show;
    }

    public int getVideo_show() {
        return video_show;
    }

    public void setVideo_show(int video_show) {
        this.video_show = video_show;
    }

    public int getTrade_show() {
        return trade_show;
    }

    public void setTrade_show(int trade_show) {
        this.trade_show = trade_show;
    }

    public int getZhuanjin() {
        return zhuanjin;
    }

    public void setZhuanjin(int zhuanjin) {
        this.zhuanjin = zhuanjin;
    }

    public int getReal_register() {
        return real_register;
    }

    public void setReal_register(int real_register) {
        this.real_register = real_register;
    }

    public int getMcard_status() {
        return mcard_status;
    }

    public void setMcard_status(int mcard_status) {
        this.mcard_status = mcard_status;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }
}
