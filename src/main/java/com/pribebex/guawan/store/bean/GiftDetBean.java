/*
 * Holds one gift's full page with plain getters and setters. Three extra getters pass digest,
 * desribe and notice through one helper that turns escaped line breaks into real ones. The plain
 * getters return the raw fields, which may be null, while the AndLine ones never return null.
 */
package com.pribebex.guawan.store.bean;

/**
 * One gift's page. start_time and end_time are formatted dates.
 */
public class GiftDetBean {
    private String gift_id;
    private String icon;
    private String game_name;
    private String giftbag_name;
    /**
     * Already text, so it is shown as sent, never converted from seconds as in GameDetGiftBean.
     */
    private String start_time;
    private String end_time;
    private String competence;//领取资格
    private String digest;//礼包内容
    private String desribe;//使用说明
    private String notice;//注意事项
    private String novice;//激活码
    private int novice_num;
    /**
     * With novice_num 200 and surplus 50, 150 codes have been taken.
     */
    private int surplus;
    /**
     * Only 0 is described, so a check for not-taken should test == 0.
     */
    private int received;//0=未领取
    private int vip;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public void setGiftbag_name(String giftbag_name) {
        this.giftbag_name = giftbag_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCompetence() {
        return competence;
    }

    public void setCompetence(String competence) {
        this.competence = competence;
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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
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

    /**
     * The text with each typed "\n" (backslash, n) turned into a line break.
     */
    public String getDigestAndLine() {
        // For the text a, backslash, n, b it returns a, a line break, b; a null digest gives "".
        return withLines(digest);
    }

    /**
     * Same conversion as getDigestAndLine, applied to the instructions.
     */
    public String getDesribeAndLine() {
        return withLines(desribe);
    }

    /**
     * Same conversion, applied to the notes.
     */
    public String getNoticeAndLine() {
        return withLines(notice);
    }

    private static String withLines(String text) {
        // String.replace swaps every match as literal text, not as a regex. In Java source "\\n"
        // is the two characters backslash and n, while "\n" is one line break.
        return text == null ? "" : text.replace("\\n", "\n");
    }
}
