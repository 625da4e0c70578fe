/*
 * Holds a display value and its title, filled by the constructor and exposed only through getters.
 * The constructor takes the value before the title.
 */
package com.pribebex.guawan.store.bean;

public class HomeDiscountInfoEntity {

    private String disTitle;
    private String disValue;

    public HomeDiscountInfoEntity(String disValue, String disTitle) {
        this.disTitle = disTitle;
        this.disValue = disValue;
    }

    public String getDisValue() {
        return disValue;
    }

    public String getDisTitle() {
        return disTitle;
    }
}
