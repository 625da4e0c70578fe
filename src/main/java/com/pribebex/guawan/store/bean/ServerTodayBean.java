/*
 * Groups today's servers by opening time: one time string and the ServerAfterBean rows that share
 * it, each with its reminder status.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * Today's servers that open at one time.
 */
public class ServerTodayBean {
    private String time;
    private List<ServerAfterBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ServerAfterBean> getList() {
        return list;
    }

    public void setList(List<ServerAfterBean> list) {
        this.list = list;
    }
}
