/*
 * Holds one list of received rebates; each entry has the game name, the amount and the creation
 * time, all as server text.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * The user's received rebates.
 */
public class FanLiBean {
    /**
     * Null when the answer has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String game_name;
        /**
         * A String, so it must be parsed before it is summed or compared.
         */
        private String ratio_amount;//返利金额
        private String create_time;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getRatio_amount() {
            return ratio_amount;
        }

        public void setRatio_amount(String ratio_amount) {
            this.ratio_amount = ratio_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
