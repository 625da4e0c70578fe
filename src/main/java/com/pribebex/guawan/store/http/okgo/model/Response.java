/*
 * Result handed to JsonCallback. success() fills only body and error() fills only the throwable,
 * so which callback ran tells the caller which field is set.
 */
package com.pribebex.guawan.store.http.okgo.model;

/**
 * 请求结果：成功时有 body，失败时有 exception
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }
}
