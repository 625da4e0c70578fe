/*
 * Holds the two documents shown at registration: the user agreement's title and url, and the
 * privacy policy's title and url.
 */
package com.pribebex.guawan.store.bean;

public class registerAgreementBean {
    private String post_title;//用户协议
    /**
     * Pairs with post_title, just as privacy_url pairs with privacy_title.
     */
    private String url;
    private String privacy_title;//隐私政策
    /**
     * Both urls are plain strings; nothing here checks that they are well formed.
     */
    private String privacy_url;

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrivacy_title() {
        return privacy_title;
    }

    public void setPrivacy_title(String privacy_title) {
        this.privacy_title = privacy_title;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }
}
