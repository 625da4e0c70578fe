/*
 * Public mutable pair of a tag string and an int position, with no logic.
 */
package com.pribebex.guawan.store.bean;

public class HomeTopLableBean {
    public String tag;
    public int pos;
}
