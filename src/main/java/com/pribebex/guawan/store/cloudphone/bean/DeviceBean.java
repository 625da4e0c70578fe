/*
 * Plain data holder for one cloud-phone device row: owning user id, the user phone id, a display
 * name and an itemType int, with no logic beyond getters and setters.
 */
package com.pribebex.guawan.store.cloudphone.bean;

public class DeviceBean {
    private String userId;
    private String userPhoneId;
    private String deviceName;
    /**
     * An int, so a bean built without it reads as type 0.
     */
    private int itemType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(String userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
