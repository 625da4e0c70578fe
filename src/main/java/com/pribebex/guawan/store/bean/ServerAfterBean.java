package com.pribebex.guawan.store.bean;

/**
 * A server still to open, with the user's reminder.
 */
public class ServerAfterBean extends ServerAlreadyBean {
    private String server_id;
    private int notice_status;//0=未提醒 1=已提醒

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public int getNotice_status() {
        return notice_status;
    }

    public void setNotice_status(int notice_status) {
        this.notice_status = notice_status;
    }
}
