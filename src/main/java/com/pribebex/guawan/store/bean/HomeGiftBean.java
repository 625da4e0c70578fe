/*
 * Plain data holder for one game's block on the gift page: the game's icon and name plus gblist,
 * the gift bags offered for it. Each GblistBean describes one bag (id, name, digest), the code the
 * user holds for it, whether it is claimed, and a vip value. Nothing here has logic beyond getters
 * and setters.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * One game's gifts on the gift page.
 */
public class HomeGiftBean {
    private String icon;
    private String game_name;
    /**
     * Left null when never set, so callers must check it before iterating.
     */
    private List<GblistBean> gblist;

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

    public List<GblistBean> getGblist() {
        return gblist;
    }

    public void setGblist(List<GblistBean> gblist) {
        this.gblist = gblist;
    }

    public static class GblistBean {
        private String gift_id;
        private String giftbag_name;
        private String digest;
        private String novice;//激活码
        /**
         * As an int it is 0 when never set, which reads as not yet claimed.
         */
        private int geted;//0=未领取
        private int vip;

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

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }

        public int getGeted() {
            return geted;
        }

        public void setGeted(int geted) {
            this.geted = geted;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
