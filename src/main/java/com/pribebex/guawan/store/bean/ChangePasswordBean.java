package com.pribebex.guawan.store.bean;

/**
 * A new password also gives a new token, which replaces the stored one.
 */
public class ChangePasswordBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
