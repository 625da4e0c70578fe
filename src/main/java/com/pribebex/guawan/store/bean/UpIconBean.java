/*
 * Stores one URL string. The accessors expose it as head_icon, so the bean property name is
 * head_icon, not url.
 */
package com.pribebex.guawan.store.bean;

public class UpIconBean {
    private String url;

    public String getHead_icon() {
        return url;
    }

    public void setHead_icon(String url) {
        this.url = url;
    }
}
