/*
 * Holds the detail data for one game, mostly with plain getters and setters. Types differ from the
 * other beans: game_id is a String here, and the two lists have no element type. The sample in the
 * class comment shows list elements as objects, not plain strings. Callers therefore have to check
 * or cast each element themselves.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

public class InformationDetBean {


    /**
     * game_id : 154
     * game_name : 梦想世界
     * features : 角色扮演
     * icon : 111
     * game_type_name : 中型
     * dow_num : 50
     * game_size : 222
     * game_score : 4.5
     * down_status : 1
     * down_url : android
     * tag_name : [{"tag_name":"ssd"},{"tag_name":"bb"}]
     * screenshot : [{"screenshot_url":"111"},{"screenshot_url":"222"}]
     */

    private String game_id;
    private String game_name;
    private String features;
    private String icon;
    private String game_type_name;


    private int dow_num;
    private String game_size;
    /**
     * Stored as a float, so a score like 4.5 from the sample keeps its fraction.
     */
    private float game_score;
    private int down_status;
    private String down_url;
    /**
     * This key is missing from the class-comment sample and stays null until it is set.
     */
    private String article_url;
    /**
     * The element type is unknown, and the sample shows objects that each carry a tag_name key.
     * Reading an element as a String would fail with a ClassCastException if it is actually a map
     * or object.
     */
    private List<?> tag_name;
    /**
     * Untyped in the same way as tag_name, with sample elements that each hold a screenshot_url
     * key.
     */
    private List<?> screenshot;

    /**
     * This id is a String, while HomeDiscountBean uses int ids. Comparing across the two needs a
     * conversion.
     */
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

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public int getDow_num() {
        return dow_num;
    }

    public void setDow_num(int dow_num) {
        this.dow_num = dow_num;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public float getGame_score() {
        return game_score;
    }

    public void setGame_score(float game_score) {
        this.game_score = game_score;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public List<?> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<?> tag_name) {
        this.tag_name = tag_name;
    }

    public List<?> getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(List<?> screenshot) {
        this.screenshot = screenshot;
    }

}
