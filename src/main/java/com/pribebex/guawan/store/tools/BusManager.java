/*
 * Process-wide registry of listeners kept in two independent lists, one for login notices and one
 * for tab-click notices. Callers get the lazily created singleton, register or unregister, then
 * read the live list and notify each entry themselves; nothing here dispatches events.
 */
package com.pribebex.guawan.store.tools;

import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.interfaces.OnTabClickNotice;

import java.util.ArrayList;

public class BusManager {
    private static BusManager instance;

    public static BusManager getInstance() {
        if (instance == null) {
            instance = new BusManager();
        }
        return instance;
    }

    ArrayList<LoginNotice> list = new ArrayList<>();

    /**
     * Duplicates are allowed, and removal drops only the first entry equal to the argument.
     */
    public void addBus(LoginNotice loginNotice) {
        list.add(loginNotice);
    }

    public void RemoveBus(LoginNotice loginNotice) {
        list.remove(loginNotice);
    }

    public ArrayList<LoginNotice> getBus() {

        return list;
    }


    //添加tab点击监听
    ArrayList<OnTabClickNotice> onTabClickNoticeList = new ArrayList<>();
    public void addTabClickBus(OnTabClickNotice onTabClickNotice) {
        onTabClickNoticeList.add(onTabClickNotice);
    }

    public void removeTabClickBus(OnTabClickNotice onTabClickNotice) {
        onTabClickNoticeList.remove(onTabClickNotice);
    }

    public ArrayList<OnTabClickNotice> getTabClickBus() {

        return onTabClickNoticeList;
    }
}
