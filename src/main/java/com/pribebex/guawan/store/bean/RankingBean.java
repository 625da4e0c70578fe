/*
 * Holds one game entry in a ranking list, with plain getters and setters and no logic. Several
 * values are strings here that are ints in other beans. relation_game_id and dow_num are examples,
 * so numeric sorting or comparison needs parsing first. The class-comment sample shows id 1 and
 * dow_num 4165. down_port, down_status and game_id do not appear in that sample. Those ints
 * default to 0 and game_id stays null until set.
 */
package com.pribebex.guawan.store.bean;

public class RankingBean {


    /**
     * id : 1
     * game_name : 单机游戏
     * relation_game_id : 136
     * sdk_version : 0
     * relation_game_name : 梦想世界
     * features : 官方推荐，首充一分钱，0氪在这玩游戏
     * icon : 1
     * dow_num : 4165
     * game_type_name : 中型
     * game_size : 3DMB
     */


    private int id;
    private String game_name;
    /**
     * This is a String here, while HomeDiscountBean and MyDownBean hold relation_game_id as an
     * int.
     */
    private String relation_game_id;
    private int sdk_version;
    private String relation_game_name;
    private String features;
    private String icon;
    /**
     * A String, so the sample count 4165 sorts as text. "4165" sorts before "50" unless it is
     * parsed first.
     */
    private String dow_num;
    private String game_type_name;
    private String game_size;
    /**
     * Missing from the sample. As an int it reads 0 when never set.
     */
    private int down_port;
    private int down_status;
    /**
     * This second id is separate from id and relation_game_id, and it stays null until set.
     */
    private String game_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getRelation_game_id() {
        return relation_game_id;
    }

    public void setRelation_game_id(String relation_game_id) {
        this.relation_game_id = relation_game_id;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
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

    public String getDow_num() {
        return dow_num;
    }

    public void setDow_num(String dow_num) {
        this.dow_num = dow_num;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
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

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
