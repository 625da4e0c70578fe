/*
 * Adapts a CookieStore to okhttp's CookieJar. okhttp calls saveFromResponse after a response and
 * loadForRequest before a request, and both go straight to the store given at construction.
 */
package com.pribebex.guawan.store.http.okgo.cookie;

import com.pribebex.guawan.store.http.okgo.cookie.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttpClient 的 CookieJar，cookie 交给 cookieStore 保存
 */
public class CookieJarImpl implements CookieJar {

    private final CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }
}
