/*
 * Groups collected games under one date. Each item carries the id, name and icon from the server,
 * plus two flags that the views set.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * The user's collected games of one day.
 */
public class GameCollectBean {
    private String date;
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * show and Select are view state, as in MyDownBean.
     */
    public static class ListBean {
        /**
         * Field initializers run when the object is built, so every parsed item starts closed and
         * unselected.
         */
        public boolean show = false;//可用于二级菜单状态显示
        public boolean Select = false;//可用于删除功能
        /**
         * A String id, so compare it with equals, not ==.
         */
        private String game_id;
        private String game_name;
        private String icon;

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
