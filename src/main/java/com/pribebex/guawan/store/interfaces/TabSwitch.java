/*
 * Callback taking the position of the selected tab.
 */
package com.pribebex.guawan.store.interfaces;

public interface TabSwitch {
    public void TabSelected(int position);
}
