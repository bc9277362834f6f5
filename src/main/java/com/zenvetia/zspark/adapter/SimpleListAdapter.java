/*
 * Base class for ListView-style adapters that keep one holder object per row view. getView
 * inflates getLayoutId() only when no recycled view is offered, builds a holder with newViewHolder
 * and stores it in the view's tag. Later calls reuse the holder from that tag, and convert then
 * fills it for the current item.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimpleListAdapter<T, H> extends BaseListAdapter<T> {

    public SimpleListAdapter(Context context) {
        super(context);
    }

    public SimpleListAdapter(Context context, ListItemCallback<T> itemCallback) {
        super(context, itemCallback);
    }

    public SimpleListAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = data.get(position);
        H hodler;
        if (convertView == null) {
            convertView = View.inflate(context, getLayoutId(), null);
            hodler = newViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            // This unchecked cast requires the recycled view to come from this adapter, whose tag
            // holds an H.
            hodler = (H) convertView.getTag();
        }
        convert(hodler, item, position);
        return convertView;
    }

    protected abstract H newViewHolder(View convertView);

    protected abstract void convert(H hodler, T item, int position);

    protected abstract int getLayoutId();

}
