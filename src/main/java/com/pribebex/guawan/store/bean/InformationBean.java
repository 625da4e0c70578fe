/*
 * Plain data holder for one article row: numeric id, title, thumbnail and creation time, with
 * getters and setters only.
 */
package com.pribebex.guawan.store.bean;

/**
 * One article row. article_id is a number, the extra NewsDetailActivity takes.
 */
public class InformationBean {
    /**
     * An int, so it is 0 when never set instead of null.
     */
    private int article_id;
    private String post_title;
    private String thumbnail;
    /**
     * Kept as text as received; nothing here parses it.
     */
    private String create_time;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
