package com.pribebex.guawan.store.bean;

/**
 * A game card in search.
 */
public class SearchHotGameBean extends HomeDataBean.RecommendBean {
}
