package com.zenvetia.zspark.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Get a View that displays an data item at the specified position in a data
     * set.
     *
     * @param index       the item index 当前条目数ID
     * @param convertView the old view to reuse if possible 上一个控件用
     * @param parent      the parent that this view will eventually be attached to
     *                    父view （wheelView）
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get a View that displays the data at the specified position in a data
     * set. This view is used as an empty wheel item.
     *
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     *
     * @param observer the object that gets notifications
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
