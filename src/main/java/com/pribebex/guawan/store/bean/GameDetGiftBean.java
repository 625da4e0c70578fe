/*
 * Holds one gift as listed on a game's page, with plain getters and setters. Counts are ints,
 * times are long seconds, and the texts and the code stay as sent.
 */
package com.pribebex.guawan.store.bean;

/**
 * One gift on a game's page. Times are unix seconds; end_time 0 never expires.
 */
public class GameDetGiftBean {
    private String gift_id;
    private String giftbag_name;
    private String digest;//礼包内容
    private String desribe;//使用说明
    private String novice;//激活码
    private int novice_num;//总数
    /**
     * With novice_num 100 and surplus 30, 70 codes are taken and 30% remain.
     */
    private int surplus;//剩余
    private int received;//1=已领取
    private int vip;//领取所需VIP等级
    /**
     * In seconds, so multiply by 1000 before comparing with java.util.Date or
     * System.currentTimeMillis, which count milliseconds.
     */
    private long start_time;
    /**
     * Check for 0 before comparing with the current time, since 0 would otherwise read as long
     * past.
     */
    private long end_time;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public void setGiftbag_name(String giftbag_name) {
        this.giftbag_name = giftbag_name;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getDesribe() {
        return desribe;
    }

    public void setDesribe(String desribe) {
        this.desribe = desribe;
    }

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }

    public int getNovice_num() {
        return novice_num;
    }

    public void setNovice_num(int novice_num) {
        this.novice_num = novice_num;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
