/*
 * Holds the title and URL of an unsubscribe protocol as two strings with plain accessors. It
 * implements Serializable without an explicit serialVersionUID. The default ID is computed from
 * the class shape, so it changes if fields are added or renamed.
 */
package com.pribebex.guawan.store.bean;

import java.io.Serializable;

public class LogoutAgreeEntity implements Serializable {

    private String unsubscribe_protocol_title;
    private String unsubscribe_protocol_url;

    public String getUnsubscribe_protocol_title() {
        return unsubscribe_protocol_title;
    }

    public void setUnsubscribe_protocol_title(String unsubscribe_protocol_title) {
        this.unsubscribe_protocol_title = unsubscribe_protocol_title;
    }

    public String getUnsubscribe_protocol_url() {
        return unsubscribe_protocol_url;
    }

    public void setUnsubscribe_protocol_url(String unsubscribe_protocol_url) {
        this.unsubscribe_protocol_url = unsubscribe_protocol_url;
    }
}
