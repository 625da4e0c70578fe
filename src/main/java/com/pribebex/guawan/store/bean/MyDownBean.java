/*
 * Represents one entry in a user's game list, mixing server data with client-side view state. The
 * three public boolean flags start false and no accessor touches them. They exist only in memory
 * on each instance and are toggled directly by whatever code shows the list. The private fields
 * cover the game's identity, icon and tags, platform and screen support, play-time tracking, and a
 * redirect address. They have plain getters and setters with no checks or conversions.
 */
package com.pribebex.guawan.store.bean;

public class MyDownBean {

    //可用于二级菜单状态显示
    public boolean show = false;
    //可用于删除功能
    public boolean Select = false;
    /**是否是云游戏，是=true，否=false*/
    public boolean isYunGame = false;

    private String game_name;
    private String game_id;//游戏id
    /**
     * Named in camelCase, unlike the snake_case fields around it, and held as an int code with no
     * meaning defined here.
     */
    private int downStatus;
    private int relation_game_id;
    private String id;//用于删除的ID
    private String features;//标签
    private String icon;//icon
    /**
     * An int with no range check. Any value other than the three listed is stored as is.
     */
    private int sdk_version;  //游戏支持 0=全部支持  1=只支持ios 2=只支持安卓
    private int screen_type;//游戏方向  1=横屏 2=竖屏
    private int fullscreen; //是否支持1=全屏 0=否
    /**
     * A boolean, so its getter is isPlay_time rather than getPlay_time, following the JavaBean
     * naming rule for booleans.
     */
    private boolean play_time; //是否可以累计游戏时长
    /**
     * Kept as a string and never parsed here. Callers must convert it before doing any arithmetic.
     */
    private String total_play_time; // 总游戏时长 精确到分钟
    private String user_id;
    /**
     * Stored and returned unchanged. Nothing here ties it to isYunGame.
     */
    private String redirect_url;//云游戏跳转的地址
    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRelation_game_id() {
        return relation_game_id;
    }

    public void setRelation_game_id(int relation_game_id) {
        this.relation_game_id = relation_game_id;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public int getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(int screen_type) {
        this.screen_type = screen_type;
    }

    public int getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(int fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Because of the "is" prefix, bean introspection sees the property name as "play_time".
     */
    public boolean isPlay_time() {
        return play_time;
    }

    public void setPlay_time(boolean play_time) {
        this.play_time = play_time;
    }

    public String getTotal_play_time() {
        return total_play_time;
    }

    public void setTotal_play_time(String total_play_time) {
        this.total_play_time = total_play_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
