/*
 * Process-wide singleton holding the network settings that requests read at run time: the
 * OkHttpClient that runs calls, common headers, the retry count used by Request.execute, and a
 * main-thread Handler that delivers results. The configuration methods return this, so calls can
 * be chained. Configure before building requests, because each Request copies the common headers
 * when it is constructed, and later additions do not reach requests already built.
 */
package com.pribebex.guawan.store.http.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pribebex.guawan.store.http.okgo.cache.CacheMode;
import com.pribebex.guawan.store.http.okgo.model.HttpHeaders;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：全局配置（OkHttpClient、公共请求头、重试次数）和 post 请求。
 * 回调通过 mDelivery 回到主线程。
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient = new OkHttpClient();
    private final HttpHeaders mCommonHeaders = new HttpHeaders();
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private long mCacheTime = -1L;
    /**
     * Starts at 0, meaning a failed call is not retried.
     */
    private int mRetryCount;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * Static factory whose type argument fixes T for the callback, as in
     * OkGo.<McResponse<String>>post(url).
     */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        // Merges into the existing map; a key already present takes the new value.
        mCommonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** 只有 NO_CACHE：不缓存 */
    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    /** -1 为永不过期 */
    public OkGo setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
        return this;
    }

    /** 失败后的重试次数 */
    public OkGo setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public Handler getDelivery() {
        return mDelivery;
    }
}
