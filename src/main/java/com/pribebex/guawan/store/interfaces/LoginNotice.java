/*
 * Callback pair, one for login and one for logout.
 */
package com.pribebex.guawan.store.interfaces;

public interface LoginNotice {
    void LoginNotice();
    void LogOutNotice();
}
