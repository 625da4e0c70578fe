/*
 * Row holder for the user table; getUser fills id, account and token, not psd.
 */
package com.pribebex.guawan.store.db;

public class DBUser {
    public String id;
    public String account;
    public String psd;
    public String token;
}
