/*
 * Single-value enum naming the cache mode that OkGo stores; NO_CACHE is the only choice.
 */
package com.pribebex.guawan.store.http.okgo.cache;

/**
 * 缓存模式：本应用不缓存
 */
public enum CacheMode {
    NO_CACHE
}
