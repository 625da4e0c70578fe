package com.pribebex.guawan.store.bean;

/**
 * A signed-in user. password is only sent for a new guest account, so it can be kept for the
 * next guest login.
 */
public class LoginBean extends RegisterBean {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
