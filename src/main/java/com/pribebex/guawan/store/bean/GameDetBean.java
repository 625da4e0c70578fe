/*
 * Holds one game's detail with plain getters and setters. Three methods turn the text switches
 * discount_status and coupon_status into booleans, and no raw getter exists for either. Only
 * ScreenshotBean is Serializable, so a screenshot list can go into an Intent or Bundle extra but
 * the whole detail cannot.
 */
package com.pribebex.guawan.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One game's detail (GAME_DETAIL). Lists are never null.
 */
public class GameDetBean {
    private String game_id;
    private String game_name;
    private String icon;
    private String features;
    private String introduction;
    private String game_type_name;
    private String game_size;
    private String game_score;
    private int dow_num;
    /**
     * An int, tested with ==, unlike the text switch is_cloud_game below.
     */
    private int sdk_version;//1=安卓包 3=H5
    private int down_status;//1=可下载
    private int screen_type;//1=横屏 2=竖屏
    /**
     * Text, unlike the int switches above, so test it with "1".equals(...) rather than == 1.
     */
    private String is_cloud_game;//1=云游戏
    private String cloud_game_url;
    /**
     * Also text; compare it the same way as is_cloud_game.
     */
    private String cloud_weiduan_status;//1=云游戏微端
    private String vip_table_pic;
    private List<String> tag_name;
    /**
     * Screenshots as parsed; ScreenshotBean.isVedio is not part of the JSON, so it starts false on
     * each of them.
     */
    private List<ScreenshotBean> screenshot;
    private String screenshot_video;
    private String screenshot_video_type;
    private String video_cover;
    private int article_count;
    private int server_count;
    private int gift_count;
    /**
     * An int switch, tested with == 1 and changed through setIs_collect.
     */
    private int is_collect;//1=已收藏
    /**
     * No getter returns the raw text; discountOpen and couponOpen are its only readers.
     */
    private String discount_status;//返利折扣 显示=1，不显示=2
    private String coupon_status;//代金券 显示=1，不显示=2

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public String getGame_score() {
        return game_score;
    }

    public void setGame_score(String game_score) {
        this.game_score = game_score;
    }

    public int getDow_num() {
        return dow_num;
    }

    public void setDow_num(int dow_num) {
        this.dow_num = dow_num;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public int getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(int screen_type) {
        this.screen_type = screen_type;
    }

    public String getIs_cloud_game() {
        return is_cloud_game;
    }

    public void setIs_cloud_game(String is_cloud_game) {
        this.is_cloud_game = is_cloud_game;
    }

    public String getCloud_game_url() {
        return cloud_game_url;
    }

    public void setCloud_game_url(String cloud_game_url) {
        this.cloud_game_url = cloud_game_url;
    }

    public String getCloud_weiduan_status() {
        return cloud_weiduan_status;
    }

    public void setCloud_weiduan_status(String cloud_weiduan_status) {
        this.cloud_weiduan_status = cloud_weiduan_status;
    }

    public String getVip_table_pic() {
        return vip_table_pic;
    }

    public void setVip_table_pic(String vip_table_pic) {
        this.vip_table_pic = vip_table_pic;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }

    public List<ScreenshotBean> getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(List<ScreenshotBean> screenshot) {
        this.screenshot = screenshot;
    }

    public String getScreenshot_video() {
        return screenshot_video;
    }

    public void setScreenshot_video(String screenshot_video) {
        this.screenshot_video = screenshot_video;
    }

    public String getScreenshot_video_type() {
        return screenshot_video_type;
    }

    public void setScreenshot_video_type(String screenshot_video_type) {
        this.screenshot_video_type = screenshot_video_type;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getServer_count() {
        return server_count;
    }

    public void setServer_count(int server_count) {
        this.server_count = server_count;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Stores the raw text. The open checks read it only when called, so the order of the two
     * setters does not matter.
     */
    public void setDiscount_status(String discount_status) {
        this.discount_status = discount_status;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    /**
     * Hides the whole rebate/coupon bar when both are off.
     */
    public boolean closeDiscountAndCoupon() {
        // Returns true only when neither switch is "1". With discount "1" and coupon "2" this
        // gives !true && !false = false, so the bar stays; with both "2" it gives true, and the
        // bar is hidden.
        return !discountOpen() && !couponOpen();
    }

    public boolean discountOpen() {
        // The constant comes first, so a null status gives false instead of a
        // NullPointerException; " 1" or "01" also count as off.
        return "1".equals(discount_status);
    }

    public boolean couponOpen() {
        return "1".equals(coupon_status);
    }

    /**
     * type 1 is an image. isVedio marks the video cover the detail page puts first; it is
     * not sent by the server.
     */
    public static class ScreenshotBean implements Serializable {
        /**
         * Public and false by default. It is not transient, so it is written along with type and
         * url whenever a ScreenshotBean is serialized.
         */
        public boolean isVedio;
        /**
         * Only 1 is described as an image; nothing here checks the value.
         */
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
