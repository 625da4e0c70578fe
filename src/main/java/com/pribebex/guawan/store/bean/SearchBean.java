/*
 * Groups one search response into three lists: games as SearchHotGameBean, gifts as GiftDetBean
 * and articles as InformationBean.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

public class SearchBean {
    /**
     * Each list is null when never set, so test for null before taking its size or iterating.
     */
    private List<SearchHotGameBean> game;
    private List<GiftDetBean> gift;
    private List<InformationBean> article;

    public List<SearchHotGameBean> getGame() {
        return game;
    }

    public void setGame(List<SearchHotGameBean> game) {
        this.game = game;
    }

    public List<GiftDetBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftDetBean> gift) {
        this.gift = gift;
    }

    public List<InformationBean> getArticle() {
        return article;
    }

    public void setArticle(List<InformationBean> article) {
        this.article = article;
    }
}
