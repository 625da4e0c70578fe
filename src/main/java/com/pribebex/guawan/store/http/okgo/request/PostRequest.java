/*
 * Sends the parameters as an application/x-www-form-urlencoded POST. Request.execute calls
 * generateRequestBody first, then passes that body to generateRequest, which adds the headers, URL
 * and tag.
 */
package com.pribebex.guawan.store.http.okgo.request;

import com.pribebex.guawan.store.http.okgo.HttpUtils;
import com.pribebex.guawan.store.http.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 表单 POST 请求
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final long serialVersionUID = -8451598378217315425L;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            // Each value of a multi-valued key becomes its own form field, in insertion order.
            for (String value : entry.getValue()) {
                body.add(entry.getKey(), value);
            }
        }
        return body.build();
    }

    @Override
    public okhttp3.Request generateRequest(RequestBody requestBody) {
        // The tag is the object passed to tag(), such as the activity in MCUtils, and okhttp keeps
        // it on the built request.
        return HttpUtils.appendHeaders(new okhttp3.Request.Builder(), headers)
                .url(url).tag(tag).post(requestBody).build();
    }
}
