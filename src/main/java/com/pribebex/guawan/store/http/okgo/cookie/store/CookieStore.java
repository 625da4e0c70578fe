package com.pribebex.guawan.store.http.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 的存储
 */
public interface CookieStore {

    /** 保存响应带回的 cookie */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** 发往 url 的请求应带的 cookie（已过期的除外） */
    List<Cookie> loadCookie(HttpUrl url);
}
