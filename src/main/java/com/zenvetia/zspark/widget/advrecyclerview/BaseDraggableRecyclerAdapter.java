package com.zenvetia.zspark.widget.advrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of entries whose order the user can change by dragging them in the recycler
 * view that shows them.
 */
public abstract class BaseDraggableRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends BaseSimpleRecyclerAdapter<VH, T> {

    protected RecyclerView mRecyclerView;

    public BaseDraggableRecyclerAdapter(List<T> items, RecyclerView recyclerView) {
        super(items);
        this.mRecyclerView = recyclerView;
    }
}
