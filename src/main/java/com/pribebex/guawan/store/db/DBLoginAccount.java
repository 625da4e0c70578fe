/*
 * Row holder matching the login table's id, account and loginTime columns.
 */
package com.pribebex.guawan.store.db;

public class DBLoginAccount {
    public int id;
    public String account;
    public long loginTime;
}
