/*
 * Carries the login-option switches and the address of the verification page. qq and wx are ints,
 * while the guest and smart-verify switches are strings. No helper turns any of them into a
 * boolean, so callers compare the raw values themselves. The class comment documents
 * smart_verify_switch as "1" for on and "2" for off.
 */
package com.pribebex.guawan.store.bean;

public class ThirdLoginTypeBean {

    /**
     * qq : 1
     * wx : 1
     * youke_login_switch : 1
     * 验证码loginh5url：new_yzm_h5_url
     * 智能验证：smart_verify_switch 1=开启 2=关闭
     */

    private int qq;
    /**
     * An int switch like qq, with the sample value 1. It differs in type from the string switches
     * below.
     */
    private int wx;
    //游客登录选项
    private String youke_login_switch;
    //是否开启智能验证
    private String smart_verify_switch;
    //智能验证码地址
    private String new_yzm_h5_url;

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWx() {
        return wx;
    }

    public void setWx(int wx) {
        this.wx = wx;
    }

    public String getYouke_login_switch() {
        return youke_login_switch;
    }

    public void setYouke_login_switch(String youke_login_switch) {
        this.youke_login_switch = youke_login_switch;
    }

    /**
     * Returns the raw string. A null means the value was never set, and it is not treated as
     * either on or off here.
     */
    public String getSmart_verify_switch() {
        return smart_verify_switch;
    }

    public void setSmart_verify_switch(String smart_verify_switch) {
        this.smart_verify_switch = smart_verify_switch;
    }

    public String getNew_yzm_h5_url() {
        return new_yzm_h5_url;
    }

    public void setNew_yzm_h5_url(String new_yzm_h5_url) {
        this.new_yzm_h5_url = new_yzm_h5_url;
    }
}
