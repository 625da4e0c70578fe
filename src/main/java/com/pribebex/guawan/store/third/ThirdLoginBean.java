package com.pribebex.guawan.store.third;

/*
 * 第三方登录返回用户授权信息类
 */
public class ThirdLoginBean {

    public String id;//用户id
    public String nickname;//用户昵称
    public String icon;//用户头像
    public String token;//用户token
    public String wxCode;
}
