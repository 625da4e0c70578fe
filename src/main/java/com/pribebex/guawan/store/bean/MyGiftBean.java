/*
 * Holds the user's gifts in two lists, received for those still valid and overdue for expired
 * ones. OverdueBean extends ReceivedBean, so an expired gift carries every field of a valid one
 * (icon, game and gift names, start and end times, code) plus its record id.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * The user's claimed gifts, still valid and expired.
 */
public class MyGiftBean {
    /**
     * Either list is null when never set, so check each before iterating, even if the other one is
     * filled.
     */
    private List<ReceivedBean> received;
    private List<OverdueBean> overdue;

    public List<ReceivedBean> getReceived() {
        return received;
    }

    public void setReceived(List<ReceivedBean> received) {
        this.received = received;
    }

    public List<OverdueBean> getOverdue() {
        return overdue;
    }

    public void setOverdue(List<OverdueBean> overdue) {
        this.overdue = overdue;
    }

    public static class ReceivedBean {
        private String icon;
        private String game_name;
        private String gift_name;
        /**
         * Both times are plain strings, and nothing in this class compares them with the current
         * time.
         */
        private String start_time;
        private String end_time;
        private String novice;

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

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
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

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }
    }

    /**
     * id is the user's record, which DELETE_GIFT removes.
     */
    public static class OverdueBean extends ReceivedBean {
        /**
         * An int that is 0 when never set, so an unset record id cannot be told apart from a real
         * id 0.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
