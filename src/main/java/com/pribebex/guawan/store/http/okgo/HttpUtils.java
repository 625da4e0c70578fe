/*
 * Builds parts of an okhttp request from this package's models. createUrlFromParams appends a
 * parameter map to a URL as a UTF-8 encoded query string. appendHeaders copies a header map onto a
 * Request.Builder, which PostRequest uses when it builds the final request.
 */
package com.pribebex.guawan.store.http.okgo;

import com.pribebex.guawan.store.http.okgo.model.HttpHeaders;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class HttpUtils {

    /**
     * url 加上 ?key=value&... （键和值都经 UTF-8 编码）
     */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        StringBuilder sb = new StringBuilder(url);
        // If url already has a '?', the first pair joins the existing query with '&', and every
        // pair after the first uses '&'. Example: "a?x=1" plus {k:[v1,v2]} gives
        // "a?x=1&k=v1&k=v2".
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        try {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    sb.append(sep).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(value, "UTF-8"));
                    sep = '&';
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; it is
            // rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static Request.Builder appendHeaders(Request.Builder builder, HttpHeaders headers) {
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            // header() replaces any value already set under that name, so each key ends up with
            // one value.
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }
}
