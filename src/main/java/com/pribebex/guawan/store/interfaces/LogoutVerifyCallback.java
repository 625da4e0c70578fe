/*
 * Callback receiving a result code and message as strings.
 */
package com.pribebex.guawan.store.interfaces;

public interface LogoutVerifyCallback {
    void onResult(String code, String msg);
}
