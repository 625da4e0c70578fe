/*
 * Turns an okhttp response into the caller's type T and carries the success and error hooks that
 * Request.execute posts back on the main thread. T is read once, in the constructor, from the
 * generic superclass of the anonymous subclass. convertResponse runs on the network thread and
 * reports every failure by throwing; Request turns the exception into an onError call.
 */
package com.pribebex.guawan.store.http.okgo;

import com.google.gson.Gson;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回的 json 解析成子类泛型参数 T 的对象（new JsonCallback<X>(){...}）。
 * T 为 McResponse 时，code 不为 0 就以服务器的 msg 作为异常信息走 onError。
 * onSuccess / onError 都在主线程调用。
 */
public abstract class JsonCallback<T> {
    private static final String TAG = "JsonCallback";
    private static final Gson GSON = new Gson();

    private final Type type;

    public JsonCallback() {
        // getClass() is the anonymous subclass, so its generic superclass carries T. For example,
        // new JsonCallback<McResponse<String>>(){...} stores McResponse<String>.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** 在网络线程中调用 */
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("服务器错误：" + response.code());
        }
        // string() reads the whole body; Request.execute closes the response afterwards.
        T data = GSON.fromJson(response.body().string(), type);
        if (data == null) {
            throw new IOException("服务器没有返回数据");
        }
        // A parsed envelope with a non-zero code counts as a server refusal. Its msg becomes the
        // exception message, which MCUtils.getErrorString shows as it is.
        if (data instanceof McResponse && ((McResponse<?>) data).code != 0) {
            throw new IllegalStateException(((McResponse<?>) data).msg);
        }
        return data;
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        MCLog.e(TAG, "请求失败：" + response.getException());
    }
}
