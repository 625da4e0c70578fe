package com.pribebex.guawan.store.cloudphone;

/**
 * Cloud-phone settings.
 */
public class AppConst {
    /**
     * Phone ids listed when the account has no cloud phone of its own (test builds); none here.
     */
    public static String[] TEST_USER_PHONE_IDS = {};
}
