/*
 * Base ListView adapter that shows its own internal list of items; subclasses supply getView. The
 * count, item and id all read that list, and the id is simply the position.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Never null: setData copies the given items into it, so later changes to the caller's list do
     * not reach the adapter.
     */
    protected List<T> data = new ArrayList<>();
    /**
     * Only the second constructor sets it; the others leave it null.
     */
    protected ListItemCallback<T> itemCallback;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public BaseListAdapter(Context context, ListItemCallback<T> itemCallback) {
        this.context = context;
        this.itemCallback = itemCallback;
    }

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        setData(data);
    }

    /** Shows these items in place of the former ones. */
    public void setData(List<T> data) {
        this.data.clear();
        // A null list just empties the adapter.
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
