package com.pribebex.guawan.store.bean;

/**
 * The new account after registering: token plus the user it signs in.
 */
public class RegisterBean extends ChangePasswordBean {
    private String user_id;
    private String account;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
