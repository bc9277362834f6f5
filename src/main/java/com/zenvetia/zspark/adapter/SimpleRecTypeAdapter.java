/*
 * RecyclerView adapter base for lists with several row types. onCreateViewHolder passes the view
 * type to both getLayoutId and newViewHolder, so each type gets its own layout and holder.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

public abstract class SimpleRecTypeAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerAdapter<T, F> {

    public SimpleRecTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row its layout params while
        // leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);
        return newViewHolder(itemView, viewType);
    }

    public abstract F newViewHolder(View view, int type);

    public abstract int getLayoutId(int type);
}
