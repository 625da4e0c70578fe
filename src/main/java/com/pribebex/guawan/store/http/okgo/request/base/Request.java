/*
 * Base of the fluent request builders. Subclasses supply the body and the okhttp request. execute
 * adds the user's token, enqueues the call on OkGo's client, retries failed calls up to the
 * configured count, converts the response through the callback and posts the outcome to the main
 * thread. R is the concrete subclass, so chained setters keep their type.
 */
package com.pribebex.guawan.store.http.okgo.request.base;

import android.text.TextUtils;

import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.HttpHeaders;
import com.pribebex.guawan.store.http.okgo.model.HttpParams;
import com.pribebex.guawan.store.http.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;

/**
 * 所有请求的基类：地址、参数、请求头，execute 异步执行并在主线程回调。
 * 已登录时每个请求都带上用户的 token 参数。
 */
public abstract class Request<T, R extends Request> implements Serializable {
    private static final long serialVersionUID = -7174118653689916252L;

    protected String url;
    protected String baseUrl;
    /**
     * Marked transient, so the tag is not serialized with the request.
     */
    protected transient Object tag;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        baseUrl = url;
        // Copies OkGo's common headers at this moment; headers added to OkGo later do not reach
        // this request.
        headers.put(OkGo.getInstance().getCommonHeaders());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        // Unchecked cast to the subclass type so calls can chain, e.g. post(url).tag(a).params(k,
        // v).
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    public void execute(final JsonCallback<T> callback) {
        DBUser user = SQLiteDbHelper.getUser();
        // The token is put with replace semantics, so calling execute twice still leaves a single
        // token value.
        if (user != null && !TextUtils.isEmpty(user.token)) {
            params.put("token", user.token);
        }
        // generateRequestBody reads params, so the token has to be added before this line for it
        // to be sent.
        okhttp3.Request request = generateRequest(generateRequestBody());
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            // The counter lives on this Callback instance, which is reused for every clone, so all
            // attempts share one count.
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call goes straight to onError without a retry. With getRetryCount()
                // of 2, a call is tried at most three times in all.
                if (!call.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                    retried++;
                    // An okhttp Call can run only once, so a fresh clone is enqueued with this
                    // same callback.
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.<T>error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // onResponse runs for any HTTP status. convertResponse throws on a non-2xx
                    // status, an empty body or a refused envelope, and the catch sends those cases
                    // to onError.
                    deliver(callback, Response.success(callback.convertResponse(response)), true);
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t), false);
                } finally {
                    // Closes the response on every path, including after an exception, which
                    // releases the connection.
                    response.close();
                }
            }
        });
    }

    private void deliver(final JsonCallback<T> callback, final Response<T> response, final boolean success) {
        // okhttp calls back on its worker threads; posting here moves onSuccess and onError onto
        // the main thread.
        OkGo.getInstance().getDelivery().post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
