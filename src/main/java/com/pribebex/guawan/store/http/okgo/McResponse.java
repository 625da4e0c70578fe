/*
 * Server envelope parsed by Gson. JsonCallback rejects it when code is non-zero; otherwise data
 * holds the payload of type T.
 */
package com.pribebex.guawan.store.http.okgo;

import java.io.Serializable;

/**
 * 服务器返回的外层：code 为 0 表示成功，否则 msg 是失败原因
 */
public class McResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;
}
