/*
 * Ordered parameter map that PostRequest turns into form fields. Each key maps to a list, so one
 * name can carry several values.
 */
package com.pribebex.guawan.store.http.okgo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 请求参数；isReplace 缺省为 true（同名参数被替换）
 */
public class HttpParams implements Serializable {
    private static final long serialVersionUID = 7369819159227055048L;

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        // Replacement happens when no flag is given or the first flag is true. Example:
        // put("a","1") then put("a","2",false) leaves a=[1,2]; a further put("a","3") leaves
        // a=[3].
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (replace) values.clear();
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }
}
