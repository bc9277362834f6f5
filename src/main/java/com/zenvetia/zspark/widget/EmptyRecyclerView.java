/*
 * setAdapter moves one shared observer from the old adapter to the new one, so only the current
 * adapter's changes trigger a check. checkIfEmpty shows either the empty view or the list, never
 * both, and does nothing until an empty view is set.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.droidlover.xrecyclerview.XRecyclerView;

/**
 * List that hides itself and shows its empty view while its adapter holds no items. It checks
 * whenever the adapter's data change, and checkIfEmpty checks at once.
 */
public class EmptyRecyclerView extends XRecyclerView {

    private View emptyView;
    private Adapter adapter;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // Unregistering the old adapter stops its later changes from toggling the views after
            // it has been replaced.
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        // Checked at once because registering an observer or setting an adapter fires none of the
        // observer's callbacks.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void checkIfEmpty() {
        if (emptyView == null) {
            return;
        }
        // A null adapter counts as empty; the count is that of the adapter passed to setAdapter.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
