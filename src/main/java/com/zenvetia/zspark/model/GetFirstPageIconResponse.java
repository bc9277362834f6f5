/*
 * Pairs a menu id string with a list of MenuInfo entries. Both are null until set, and nothing
 * here links the ids to the list.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class GetFirstPageIconResponse implements Serializable {

   private String app_menuids;

    private List<MenuInfo> menulist;

    public List<MenuInfo> getMenulist() {
        return menulist;
    }

    public void setMenulist(List<MenuInfo> menulist) {
        this.menulist = menulist;
    }

    public String getApp_menuids() {
        return app_menuids;
    }

    public void setApp_menuids(String app_menuids) {
        this.app_menuids = app_menuids;
    }

}
