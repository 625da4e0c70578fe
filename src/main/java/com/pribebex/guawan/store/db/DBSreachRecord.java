/*
 * Row holder for the search table; getSreachRecords fills all three fields.
 */
package com.pribebex.guawan.store.db;

public class DBSreachRecord {
    public int id;
    public String name;
    public long sreachTime;
}
