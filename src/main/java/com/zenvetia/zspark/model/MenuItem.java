/*
 * Holds one menu entry's id, icons, name, description, type, flags, link and group as plain
 * mutable fields, each with a getter and setter pair. EditItem collects MenuItem lists under its
 * own group key; the group field here is a separate value, and nothing keeps the two equal.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * A menu entry as the menu screens show it, made from MenuInfo.
 */
public class MenuItem implements Serializable {
    /**
     * Defaults to 0 until setItemId is called.
     */
    private int itemId;
    private String icon;
    private String name;
    private String desc;
    private String menutype;
    /**
     * isshow and is_hot are strings, not booleans, so their meaning rests on the exact text
     * stored, and an unset value reads as null.
     */
    private String isshow;
    private String icon_noshow;
    private String is_hot;
    /**
     * Stored as given, with no check of its form.
     */
    private String url;
    private String group;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getIcon_noshow() {
        return icon_noshow;
    }

    public void setIcon_noshow(String icon_noshow) {
        this.icon_noshow = icon_noshow;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
