/*
 * Base for requests sent with no body: building one rebuilds url from baseUrl plus the URL
 * parameters and copies the headers into a new OkHttp builder.
 */
package com.pribebex.guawan.store.http.okgo.request.base;

import com.pribebex.guawan.store.http.okgo.HttpUtils;

import okhttp3.RequestBody;

/**
 * 描述:没有body的所有请求
 */
public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    private static final long serialVersionUID = 1200621102761691196L;

    public NoBodyRequest(String url) {
        super(url);
    }

    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        url = HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
        return HttpUtils.appendHeaders(new okhttp3.Request.Builder(), headers);
    }

    @Override
    public RequestBody generateRequestBody() {
        // No body is made, and generateRequestBuilder ignores its argument anyway.
        return null;
    }
}
