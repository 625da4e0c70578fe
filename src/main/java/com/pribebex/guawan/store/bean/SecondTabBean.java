/*
 * Holds one sub-category tab, with an id and a display name both kept as strings. The
 * class-comment sample pairs id "2" with "MMORPG". Accessors only.
 */
package com.pribebex.guawan.store.bean;

public class SecondTabBean {


    /**
     * sub_category_id : 2
     * type_name : MMORPG
     */

    private String sub_category_id;
    private String type_name;

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
