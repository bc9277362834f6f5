/*
 * Reads and writes menu lists stored as JSON under "menu_" plus the group name, decoding them with
 * Gson into MenuItem lists. Every add or delete is a full read-change-write: getList decodes the
 * stored text, the list is changed in memory, and saveList writes the whole list back. Nothing is
 * kept between calls. When nothing is stored, getList returns a new empty list, so it never
 * returns null.
 */
package com.zenvetia.zspark.widget.advrecyclerview;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored menu lists: the entries of the home screen (group "favorite") and the other services
 * (group "home_hd"), each kept as JSON in SharedPref under its group's name. Entries are matched by
 * item id.
 */
public class MenuHelper {
    private static final String GROUP_FAVORITE = "favorite";
    private static final String GROUP_COLD_WEAPON = "home_hd";
    private static final String KEY_PREFIX = "menu_";

    public static List<MenuItem> getPreferFavoriteList() {
        return getList(GROUP_FAVORITE);
    }

    public static List<MenuItem> getPreferColdWeaponList() {
        return getList(GROUP_COLD_WEAPON);
    }

    public static void savePreferFavoriteList(List<MenuItem> items) {
        saveList(GROUP_FAVORITE, items);
    }

    public static void savePreferColdWeaponList(List<MenuItem> items) {
        saveList(GROUP_COLD_WEAPON, items);
    }

    public static void addPreferFavoriteItem(MenuItem item) {
        addItem(GROUP_FAVORITE, item);
    }

    public static void deletePreferFavoriteItem(MenuItem item) {
        deleteItem(GROUP_FAVORITE, item);
    }

    /** Appends the entry to the group's list, unless an entry with its item id is there already. */
    public static void addItem(String group, MenuItem item) {
        List<MenuItem> list = getList(group);
        // An entry whose item id is already present is not added and nothing is written. For
        // example, adding id 7 to a list that holds id 7 leaves storage untouched.
        if (indexOf(list, item) < 0) {
            list.add(item);
            saveList(group, list);
        }
    }

    public static void deleteItem(String group, MenuItem item) {
        List<MenuItem> list = getList(group);
        // Only the first entry with the item's id is removed. An index of -1 means the entry is
        // absent, and the write is skipped.
        int index = indexOf(list, item);
        if (index >= 0) {
            list.remove(index);
            saveList(group, list);
        }
    }

    /**
     * Linear scan by item id; returns the index of the first match, or -1.
     */
    private static int indexOf(List<MenuItem> list, MenuItem item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return -1;
    }

    private static List<MenuItem> getList(String group) {
        // The key is the prefix plus the group, e.g. "menu_favorite". The default "" means nothing
        // has been stored yet.
        String json = SharedPref.getInstance(ZSParkApp.getContext()).getString(KEY_PREFIX + group, "");
        List<MenuItem> list = null;
        if (json != null && !json.isEmpty()) {
            // The TypeToken keeps the element type, so Gson builds MenuItem objects rather than
            // generic maps.
            list = new Gson().fromJson(json, new TypeToken<List<MenuItem>>() {
            }.getType());
        }
        return list != null ? list : new ArrayList<MenuItem>();
    }

    private static void saveList(String group, List<MenuItem> items) {
        // Overwrites the group's whole stored value with the serialized list; an empty list is
        // stored as "[]".
        SharedPref.getInstance(ZSParkApp.getContext()).putString(KEY_PREFIX + group, new Gson().toJson(items));
    }
}
