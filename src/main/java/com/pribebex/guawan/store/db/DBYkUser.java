/*
 * Plain holder of id, account and pass, all strings defaulting to null.
 */
package com.pribebex.guawan.store.db;

public class DBYkUser {
    public String id;
    public String account;
    public String pass;
}
