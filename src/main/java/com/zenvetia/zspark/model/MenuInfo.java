/*
 * Describes one menu entry: a numeric id, two icon strings, a url, a name, a type and two String
 * flags. An instance is built with all eight values at once, since no no-argument constructor is
 * declared, and each value can be replaced later through its setter.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class MenuInfo implements Serializable{

    /**
     * Copies each argument into the field of the same name; the argument order must match, since
     * six of the arguments are Strings and the compiler cannot catch two of them being swapped.
     */
    public MenuInfo(int app_menuid, String icon, String icon_noshow, String url, String name, String menutype, String isshow, String is_hot) {
        this.app_menuid = app_menuid;
        this.icon = icon;
        this.icon_noshow = icon_noshow;
        this.url = url;
        this.name = name;
        this.menutype = menutype;
        // Both flags are Strings, so a caller compares them as text and not as booleans or ints.
        this.isshow = isshow;
        this.is_hot = is_hot;
    }

    private int app_menuid ;
    private String icon;
    /**
     * Kept apart from icon so that an entry carries two separate image strings; this class does
     * not choose between them.
     */
    private String icon_noshow;
    private String url;
    private String name;
    private String menutype;
    private String isshow ;
    private String is_hot;

    public int getApp_menuid() {
        return app_menuid;
    }

    public void setApp_menuid(int app_menuid) {
        this.app_menuid = app_menuid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_noshow() {
        return icon_noshow;
    }

    public void setIcon_noshow(String icon_noshow) {
        this.icon_noshow = icon_noshow;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenutype() {
        return menutype;
    }

    public void setMenutype(String menutype) {
        this.menutype = menutype;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }
}
