/*
 * Plain data holder for one server-opening row: game id, icon and name, server name, start time, a
 * download flag and a list of tag names. ServerAfterBean extends it, so any field added here also
 * appears on every upcoming-server row.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * An opened server.
 */
public class ServerAlreadyBean {
    private String game_id;
    private String icon;
    private String game_name;
    private String server_name;
    /**
     * Text as received; nothing here parses or compares it.
     */
    private String start_time;
    /**
     * Only 1 is named; an unset field is 0.
     */
    private int down_status;//1=可下载
    /**
     * Null when never set, not an empty list.
     */
    private List<String> tag_name;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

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

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }
}
