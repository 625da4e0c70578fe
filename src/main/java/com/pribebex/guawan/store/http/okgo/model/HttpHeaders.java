/*
 * Ordered header map. put ignores a null key or value, and put(HttpHeaders) merges another map in,
 * with later values replacing earlier ones under the same key.
 */
package com.pribebex.guawan.store.http.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 请求头
 */
public class HttpHeaders implements Serializable {
    private static final long serialVersionUID = 8458647755751403873L;

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }
}
