package com.pribebex.guawan.store.userhelper;

import java.io.Serializable;

/**
 * A user kept in the channel cache (ACache.getAsObject).
 */
public class XgUserBean implements Serializable {
}
