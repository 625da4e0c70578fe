/*
 * Plain data holder for one message in the user's list: title, content, creation time, a read
 * flag, a jump_event code and a game_id.
 */
package com.pribebex.guawan.store.bean;

public class MyMsgBean {
    private String title;
    private String content;
    private String create_time;
    /**
     * 0 when never set, so only an explicit 1 counts as read.
     */
    private int read_status;//1=已读
    /**
     * Only 1 and 2 are named; an unset field is 0, which matches neither.
     */
    private int jump_event;//1=代金券 2=游戏
    /**
     * Kept as a String, unlike the int ids in some other beans.
     */
    private String game_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public int getJump_event() {
        return jump_event;
    }

    public void setJump_event(int jump_event) {
        this.jump_event = jump_event;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
