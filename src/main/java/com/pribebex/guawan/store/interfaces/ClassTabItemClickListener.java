/*
 * Callback for item clicks and second-type clicks, each by position.
 */
package com.pribebex.guawan.store.interfaces;

public interface ClassTabItemClickListener {
    void onItemClick(int position);
    void onSecondTypeClick(int position);
}
