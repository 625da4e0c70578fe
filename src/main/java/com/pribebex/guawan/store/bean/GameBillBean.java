/*
 * Holds one page of order rows plus an overall total. Every value is a String, so amounts are
 * shown as sent and any arithmetic needs parsing first.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * One page of the user's orders; total is the sum of all of them.
 */
public class GameBillBean {
    /**
     * Covers all orders, not only this page, so summing pay_amount over these rows can give less.
     */
    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String game_name;
        /**
         * Kept as text, so long order numbers keep every digit and any leading zeros.
         */
        private String order_number;
        private String pay_amount;
        private String pay_time;
        /**
         * Shown as sent; nothing here maps it to a label.
         */
        private String pay_way;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }
    }
}
