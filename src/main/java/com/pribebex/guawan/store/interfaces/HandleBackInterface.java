/*
 * Single method that answers a back press with a boolean.
 */
package com.pribebex.guawan.store.interfaces;

public interface HandleBackInterface {
    boolean onBackPressed();
}
