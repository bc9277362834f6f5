package com.zenvetia.zspark.model;

import java.util.List;

/**
 * A group of menu entries on the menu editing screen: its key, its title and its entries.
 */
public class EditItem {
    private String group;
    private String title;
    private List<MenuItem> menuItemList;

    public EditItem(String group, String title, List<MenuItem> menuItemList) {
        this.group = group;
        this.title = title;
        this.menuItemList = menuItemList;
    }

    public String getGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public List<MenuItem> getMenuItemList() {
        return menuItemList;
    }
}
