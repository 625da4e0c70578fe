/*
 * Describes one game video entry: game identity, video cover and address, download and follow
 * state, server opening info, tags, and recent comments. It is a Serializable holder with plain
 * accessors. Counts use mixed types: follow_num and dow_num are ints while comment_num is a
 * string. down_status and follow_status are int codes, and nothing here checks that they stay
 * within the listed values. The setters store the list references they are given. A later change
 * to a caller's list shows up here, and Java serialization of this bean requires those lists to be
 * serializable too.
 */
package com.pribebex.guawan.store.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    /**
     * game_id : 154
     * game_name : 梦想世界
     * relation_game_name : 梦想世界
     * icon : 111
     * features : 角色扮演
     * dow_num : 50
     * game_size : 222
     * comment_num : 1
     * url : 111
     * server_name : 天龙1区
     * server_time : 2017.02.06-01:34
     * game_type_name : 中型
     * comment : 评论内容
     */

    private String game_id;//游戏ID
    private String game_name;//游戏名称
    private String relation_game_name;//关联游戏名字
    private String icon;//游戏图标
    private String video_cover;//视频封面
    private String game_type_name;//游戏大小类型
    /**
     * Absent from the class-comment sample, and it reads 0 when never set.
     */
    private int down_port;
    /**
     * Not in the sample. Nothing here changes it when follow_status changes, so the caller must
     * keep the two in step.
     */
    private int follow_num;
    private String features;//游戏标签
    private int dow_num;//游戏下载量
    private String game_size;//游戏内存大小
    private String video_url;//视频地址
    /**
     * A String, as in the sample value "1". It must be parsed before it is used as a number.
     */
    private String comment_num;//评论数
    private String server_name;//开服名称
    /**
     * Kept exactly as received and never parsed into a date here.
     */
    private String server_time;//开服时间
    private int sdk_version;
    private int  down_status;    ///0 未下载 1已下载 2版本更新
    private int  follow_status;   //是否关注  0未关注 1已关注
    /**
     * This list holds strings, unlike the List<?> tag_name in InformationDetBean.
     */
    private List<String> tag_name;//游戏标签
    private List<String> comment;//最新回复的游戏评论信息

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getRelation_game_name() {
        return relation_game_name;
    }

    public void setRelation_game_name(String relation_game_name) {
        this.relation_game_name = relation_game_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public int getDown_port() {
        return down_port;
    }

    public void setDown_port(int down_port) {
        this.down_port = down_port;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public int getDow_num() {
        return dow_num;
    }

    public void setDow_num(int dow_num) {
        this.dow_num = dow_num;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public int getFollow_status() {
        return follow_status;
    }

    /**
     * Sets only the status. follow_num is left as it was.
     */
    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }

    public List<String> getComment() {
        return comment;
    }

    /**
     * Stores the caller's list reference. Passing null makes getComment return null.
     */
    public void setComment(List<String> comment) {
        this.comment = comment;
    }

}
