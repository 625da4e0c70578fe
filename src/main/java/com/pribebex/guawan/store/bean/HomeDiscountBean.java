/*
 * Carries one game's discount data for a home-page list and turns it into display entries. The
 * four status fields are strings in which "1" means show, and each status helper compares its
 * field against that literal. getDisInfoList rebuilds its list from the current field values on
 * every call, in a fixed order: rebate, first recharge, continued recharge, bound-coin first, then
 * bound-coin continued. Every call returns the same list instance. A reference kept from an
 * earlier call is therefore cleared and refilled by the next one.
 */
package com.pribebex.guawan.store.bean;

import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscountBean {
    private int game_id;
    /**游戏图标*/
    private String icon;
    /**返利比例*/
    private String ratio;
    /**游戏名称*/
    private String relation_game_name;
    /**游戏id*/
    private int relation_game_id;

    private String game_type_name;
    private int dow_num;
    private String game_size;
    private String url;
    /**对应：首充 折扣*/
    private String first_discount;
    /**对应：续充 折扣*/
    private String continue_discount;
    /**对应：首充折扣状态，显示=1，不显示=2*/
    private String first_status;
    /**对应：续充折扣状态，显示=1，不显示=2*/
    private String continue_status;
    /**对应：首充绑币 折扣*/
    private String bind_first_discount;
    /**对应：续充绑币 折扣*/
    private String bind_continue_discount;
    /**
     * getDisInfoList does not read this field, so it never produces an entry in the discount list.
     */
    private String bind_recharge_discount;
    /**对应：首充绑币 折扣状态，显示=1，不显示=2*/
    private String bind_first_status;
    /**对应：续充绑币 折扣状态，显示=1，不显示=2*/
    private String bind_continue_status;

    /**
     * Created once per bean and reused. Its contents match the field values only as of the last
     * getDisInfoList call.
     */
    private List<HomeDiscountInfoEntity> disInfoList = new ArrayList<>();

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getRelation_game_name() {
        return relation_game_name;
    }

    public void setRelation_game_name(String relation_game_name) {
        this.relation_game_name = relation_game_name;
    }

    public int getRelation_game_id() {
        return relation_game_id;
    }

    public void setRelation_game_id(int relation_game_id) {
        this.relation_game_id = relation_game_id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public void setFirst_discount(String first_discount) {
        this.first_discount = first_discount;
    }

    public String getContinue_discount() {
        return continue_discount;
    }

    public void setContinue_discount(String continue_discount) {
        this.continue_discount = continue_discount;
    }

    /**
     * The literal is on the left, so a null first_status returns false instead of throwing. Any
     * value other than "1", including "2", also hides the entry.
     */
    public boolean firstStatus() {
        return "1".equals(first_status);
    }

    public String getFirst_status() {
        return first_status;
    }

    public void setFirst_status(String first_status) {
        this.first_status = first_status;
    }

    /**
     * Same rule as firstStatus: only "1" is true, and null gives false.
     */
    public boolean continueStatus() {
        return "1".equals(continue_status);
    }

    public String getContinue_status() {
        return continue_status;
    }

    public void setContinue_status(String continue_status) {
        this.continue_status = continue_status;
    }

    public String getBind_recharge_discount() {
        return bind_recharge_discount;
    }

    public void setBind_recharge_discount(String bind_recharge_discount) {
        this.bind_recharge_discount = bind_recharge_discount;
    }

    /**
     * Same "1" test, applied to bind_first_status.
     */
    public boolean bindFirstStatus() {
        return "1".equals(bind_first_status);
    }

    public String getBind_first_status() {
        return bind_first_status;
    }

    public void setBind_first_status(String bind_first_status) {
        this.bind_first_status = bind_first_status;
    }

    public String getBind_first_discount() {
        return bind_first_discount;
    }

    public void setBind_first_discount(String bind_first_discount) {
        this.bind_first_discount = bind_first_discount;
    }

    /**
     * Same "1" test, applied to bind_continue_status.
     */
    public boolean bindContinueStatus() {
        return "1".equals(bind_continue_status);
    }

    public String getBind_continue_status() {
        return bind_continue_status;
    }

    public void setBind_continue_status(String bind_continue_status) {
        this.bind_continue_status = bind_continue_status;
    }

    public String getBind_continue_discount() {
        return bind_continue_discount;
    }

    public void setBind_continue_discount(String bind_continue_discount) {
        this.bind_continue_discount = bind_continue_discount;
    }

    /**
     * Builds value/title pairs, passing the value first to the constructor. Example: ratio "5",
     * first_status "1", first_discount "8.5", and the other statuses "2" give ("5%","返利") and then
     * ("8.5折","首充").
     */
    public List<HomeDiscountInfoEntity> getDisInfoList() {
        // Clearing first keeps repeated calls from piling up duplicate entries in the shared list.
        disInfoList.clear();
        // The rebate has no status flag. It is gated only by MCUtils.canRatio.
        if (MCUtils.canRatio(ratio)) {
            disInfoList.add(new HomeDiscountInfoEntity((ratio + "%"), "返利"));
        }
        // Both tests must pass. The status is checked first, so a hidden entry skips the
        // canDiscount call because of short-circuit evaluation.
        if (firstStatus() && MCUtils.canDiscount(first_discount)) {
            disInfoList.add(new HomeDiscountInfoEntity((first_discount + "折"), "首充"));
        }
        if (continueStatus() && MCUtils.canDiscount(continue_discount)) {
            disInfoList.add(new HomeDiscountInfoEntity((continue_discount + "折"), "续充"));
        }
        if (bindFirstStatus() && MCUtils.canDiscount(bind_first_discount)) {
            disInfoList.add(new HomeDiscountInfoEntity((bind_first_discount + "折"), "首充绑币"));
        }
        if (bindContinueStatus() && MCUtils.canDiscount(bind_continue_discount)) {
            disInfoList.add(new HomeDiscountInfoEntity((bind_continue_discount + "折"), "续充绑币"));
        }
        // Returns the internal list itself. Anything a caller adds or removes is wiped on the next
        // call.
        return disInfoList;
    }
}
