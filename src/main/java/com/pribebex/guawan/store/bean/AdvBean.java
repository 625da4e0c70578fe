package com.pribebex.guawan.store.bean;

import java.io.Serializable;

/**
 * The splash ad. An empty data (image) skips the ad. type 0 opens url, any other type opens the
 * game game_id, which MainActivity reads as an int extra.
 */
public class AdvBean implements Serializable {
    private String data;//图片
    private int type;//0=链接 其他=游戏
    private String url;
    private int game_id;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }
}
