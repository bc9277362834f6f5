/*
 * Base RecyclerView adapter for rows that all share one layout. onCreateViewHolder inflates
 * getLayoutId and hands the view to newViewHolder; binding is left to subclasses and the parent
 * adapter.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

/**
 * RecyclerView adapter with one layout and one holder type for all rows.
 */
public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerAdapter<T, F> {

    public SimpleRecAdapter(Context context) {
        super(context);
    }

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while false leaves attaching the row to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return newViewHolder(itemView);
    }

    public abstract F newViewHolder(View itemView);

    public abstract int getLayoutId();
}
