/*
 * Holds the code handed back when a gift is taken.
 */
package com.pribebex.guawan.store.bean;

public class GiftReceiveBean {
    private String novice;//领到的激活码

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }
}
