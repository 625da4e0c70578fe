/*
 * Plain row holder for the game table. String fields default to empty and cloudStatus defaults to
 * null.
 */
package com.pribebex.guawan.store.db;

public class DBGame {
    public String id = "";
    public String name = "";
    public String icon = "";
    public String url = "";
    public String packageName = "";
    public String taskid = "";
    public int status;
    public String cloudStatus;
}
