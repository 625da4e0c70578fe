/*
 * Holds the signed-in user's profile: account and contact details, avatar, three kinds of balance,
 * real-name data, VIP level, an unread-message flag and membership state. It implements
 * Serializable, so a whole instance can travel in an Intent or Bundle extra. Every field is a
 * String or int, which keeps that possible.
 */
package com.pribebex.guawan.store.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile. bind_balance is a number as text.
 */
public class UserInfoBean implements Serializable {
    private String account;
    private String nickname;
    private String phone;
    private String email;
    private String qq;
    private String head_img;
    /**
     * balance and point are strings too, like bind_balance, so parse them before any arithmetic,
     * and expect null when never set.
     */
    private String balance;//平台币
    private String bind_balance;//绑定平台币
    private String point;//积分
    /**
     * real_name and idcard are personal data that travel with the bean whenever it is serialized.
     */
    private String real_name;
    private String idcard;
    /**
     * An int, so an unset level reads as 0.
     */
    private int vip_level;
    /**
     * Only 1 is named; an unset field is 0.
     */
    private int tip_status;//1=有未读消息
    private String mcard_name;
    /**
     * An unset field is 0, which matches 未开通, so a profile without membership data reads as never
     * opened.
     */
    private int member_status;//0=未开通 1=未过期 2=已过期
    /**
     * Text as received. end_time, member_status and member_days are separate fields, and nothing
     * here keeps them consistent with each other.
     */
    private String end_time;
    /**
     * An int count that is 0 when never set.
     */
    private int member_days;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBind_balance() {
        return bind_balance;
    }

    public void setBind_balance(String bind_balance) {
        this.bind_balance = bind_balance;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getTip_status() {
        return tip_status;
    }

    public void setTip_status(int tip_status) {
        this.tip_status = tip_status;
    }

    public String getMcard_name() {
        return mcard_name;
    }

    public void setMcard_name(String mcard_name) {
        this.mcard_name = mcard_name;
    }

    public int getMember_status() {
        return member_status;
    }

    public void setMember_status(int member_status) {
        this.member_status = member_status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getMember_days() {
        return member_days;
    }

    public void setMember_days(int member_days) {
        this.member_days = member_days;
    }
}
