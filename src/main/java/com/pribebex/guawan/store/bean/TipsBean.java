/*
 * Holds a tip as four public strings: a code, a message, and two URLs. It implements Serializable.
 */
package com.pribebex.guawan.store.bean;

import java.io.Serializable;

/**
 * 提示代码
 */
public class TipsBean implements Serializable {
    public String code;
    public String message;
    public String picurl;
    public String tipurl;

    @Override
    public String toString() {
        // Quotes each value. A null field prints as 'null', for example code='null'.
        return "TipsBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", picurl='" + picurl + '\'' +
                ", tipurl='" + tipurl + '\'' +
                '}';
    }
}
