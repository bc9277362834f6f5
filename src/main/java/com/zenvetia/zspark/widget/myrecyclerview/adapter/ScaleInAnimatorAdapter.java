/*
 * Wraps another RecyclerView adapter and passes view creation, binding, counts, types, ids,
 * recycling and attach calls to it. On top of that, it scales a row's view from half size to full
 * when the row is bound at a position past the highest one animated so far. A data observer on the
 * wrapped adapter re-sends each change from this adapter, so the RecyclerView sees it. The
 * observer also moves lastAnimatedPosition back on full reloads and removals, so those rows
 * animate again. Rows bound at lower positions, as when scrolling back up, do not animate.
 */
package com.zenvetia.zspark.widget.myrecyclerview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows another adapter's rows in a recycler view, each row scaling in from half size the first
 * time it appears. Everything else (rows, types, changes) is the wrapped adapter's.
 */
public class ScaleInAnimatorAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final float FROM_SCALE = 0.5f;
    private static final long DURATION = 300;

    private final RecyclerView.Adapter<T> adapter;
    /**
     * Highest position that has scaled in; −1 means none has.
     */
    private int lastAnimatedPosition = -1;

    /** recyclerView: the view the rows are shown in; this adapter is set on it (or on its wrapper). */
    public ScaleInAnimatorAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        // Stable ids mirror the wrapped adapter's. They are set here because RecyclerView refuses
        // to change them once the adapter has observers.
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A reload (e.g. page 1 again) scales its rows in again.
                lastAnimatedPosition = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Example: with 9 animated, removing rows from position 4 sets it to 3, so rows
                // bound again at 4 and after scale in. A removal past the animated rows leaves it
                // unchanged.
                lastAnimatedPosition = Math.min(lastAnimatedPosition, positionStart - 1);
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        adapter.onBindViewHolder(holder, position);
        scaleIn(holder, position);
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        adapter.onBindViewHolder(holder, position, payloads);
        // Both bind overloads run the same check, so partial rebinds with payloads can also
        // animate a row not yet animated.
        scaleIn(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public void onViewRecycled(T holder) {
        // A recycled view may be mid-animation at half scale. Cancelling and resetting to full
        // size keeps a reused view from showing too small when its new position does not animate.
        holder.itemView.animate().cancel();
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
        adapter.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    private void scaleIn(T holder, int position) {
        // Positions at or below the mark have animated already, or are being reached by scrolling
        // back.
        if (position <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = position;
        holder.itemView.setScaleX(FROM_SCALE);
        holder.itemView.setScaleY(FROM_SCALE);
        holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }
}
