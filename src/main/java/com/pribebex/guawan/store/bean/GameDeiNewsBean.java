package com.pribebex.guawan.store.bean;

/**
 * One article of a game; the same fields as InformationBean.
 */
public class GameDeiNewsBean extends InformationBean {
}
