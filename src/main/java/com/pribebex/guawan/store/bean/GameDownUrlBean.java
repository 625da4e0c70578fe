/*
 * Holds the single download address returned for a game.
 */
package com.pribebex.guawan.store.bean;

public class GameDownUrlBean {
    private String url;//以.apk结尾时应用内下载

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
