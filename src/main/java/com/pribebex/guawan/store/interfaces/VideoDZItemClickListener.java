/*
 * Callback taking the position of the clicked item.
 */
package com.pribebex.guawan.store.interfaces;

public interface VideoDZItemClickListener {
    public void onItemClick(int position);
}
