/*
 * Base callback with empty click and long-click hooks to override.
 */
package com.zenvetia.zspark.adapter;

public  abstract  class ListItemCallback<T> {
    public void onItemClick(int position, T t, int type) {
    }

    public void onItemLongClick(int position, T t, int type) {
    }
}
