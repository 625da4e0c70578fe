package com.pribebex.guawan.store.tools;

/**
 * Holds the process state of AppStatus. It starts at STATUS_RECYCLE until SplashActivity sets
 * STATUS_NORMAL, so a screen restored into a fresh process goes back through the splash.
 */
public class AppStatusManager {
    private static AppStatusManager instance;
    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
