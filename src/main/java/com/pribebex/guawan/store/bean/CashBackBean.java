package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * One game's rebate tiers and discounts (GAME_welfare). Only the first balance and welfare entries
 * are shown.
 */
public class CashBackBean {
    private List<RebateEntity> rebate_list;
    private List<BalanceListEntity> balance_list;//余额(绑币)折扣
    private List<WelfareListBean> welfare_list;//福利折扣

    public List<RebateEntity> getRebate_list() {
        return rebate_list;
    }

    public void setRebate_list(List<RebateEntity> rebate_list) {
        this.rebate_list = rebate_list;
    }

    public List<BalanceListEntity> getBalance_list() {
        return balance_list;
    }

    public void setBalance_list(List<BalanceListEntity> balance_list) {
        this.balance_list = balance_list;
    }

    public List<WelfareListBean> getWelfare_list() {
        return welfare_list;
    }

    public void setWelfare_list(List<WelfareListBean> welfare_list) {
        this.welfare_list = welfare_list;
    }

    /**
     * One rebate tier: recharging money or more returns ratio percent. status 1 means tiers by
     * recharge amount; any other value means one ratio for every recharge.
     */
    public static class RebateEntity {
        private int status;
        private String money;
        private String ratio;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }

    public static class BalanceListEntity {
        private String first_discount;//首充折扣
        private String continue_discount;//续充折扣
        private String first_status;//显示=1，不显示=2
        private String continue_status;//显示=1，不显示=2

        public String getFirst_discount() {
            return first_discount;
        }

        public void setFirst_discount(String first_discount) {
            this.first_discount = first_discount;
        }

        public String getContinue_discount() {
            return continue_discount;
        }

        public void setContinue_discount(String continue_discount) {
            this.continue_discount = continue_discount;
        }

        public void setFirst_status(String first_status) {
            this.first_status = first_status;
        }

        public void setContinue_status(String continue_status) {
            this.continue_status = continue_status;
        }

        /**
         * Only the exact "1" means shown, as in HomeDiscountBean; "2", null or any other text hides it.
         */
        public boolean getFirst_status() {
            return "1".equals(first_status);
        }

        public boolean getContinue_status() {
            return "1".equals(continue_status);
        }
    }

    /**
     * Same fields as the balance discount.
     */
    public static class WelfareListBean extends BalanceListEntity {
    }
}
