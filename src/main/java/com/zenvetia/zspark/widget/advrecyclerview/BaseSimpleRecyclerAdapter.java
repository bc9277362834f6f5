package com.zenvetia.zspark.widget.advrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of entries: subclasses make the holder (createRecyclerViewHolder) and fill it
 * with one entry (bindViewHolder); a tap on an entry goes to the OnRecyclerItemClickListener.
 */
public abstract class BaseSimpleRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> mRecyclerItems;
    private OnRecyclerItemClickListener<T> mOnRecyclerItemClickListener;

    public BaseSimpleRecyclerAdapter(List<T> items) {
        this.mRecyclerItems = items;
    }

    public abstract VH createRecyclerViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, T item);

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener<T> listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    public List<T> getRecyclerItems() {
        return mRecyclerItems;
    }

    /** Shows the given entries in place of the current ones, in the given recycler view. */
    public void updateRecyclerItems(RecyclerView recyclerView, List<T> items) {
        mRecyclerItems = items;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final T item = mRecyclerItems.get(position);
        bindViewHolder(holder, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnRecyclerItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnRecyclerItemClickListener.onItemClick(v, mRecyclerItems.get(pos), pos, -1);
                }
            }
        });
    }
}
