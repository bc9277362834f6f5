package com.zenvetia.zspark.widget.advrecyclerview;

import android.view.View;

/**
 * A tap on an entry of a menu grid: the entry's view, its data and position, and the position of
 * the tapped child inside the entry (-1 for the entry as a whole).
 */
public interface OnRecyclerItemClickListener<T> {
    void onItemClick(View view, T data, int position, int childPosition);
}
