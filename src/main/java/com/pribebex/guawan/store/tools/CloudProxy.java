/*
 * Eagerly created singleton that can be registered as a login listener; its initialisation and
 * both login callbacks have empty bodies.
 */
package com.pribebex.guawan.store.tools;

import android.app.Application;

import com.pribebex.guawan.store.interfaces.LoginNotice;

public class CloudProxy implements LoginNotice {
    private static final CloudProxy mInstance = new CloudProxy();

    public static CloudProxy getInstance() {
        return mInstance;
    }

    public void init(Application application) {

    }

    @Override
    public void LoginNotice() {

    }

    @Override
    public void LogOutNotice() {

    }


}
