/*
 * Grid item holder that adds delete and add image views to the shared name and icon fields. It
 * takes part in the drag library's item dragging by storing the drag state flags that the library
 * sets and later reads back.
 */
package com.zenvetia.zspark.adapter.menuadapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.zenvetia.zspark.R;

public class MenuHeaderRecyclerGridHolder extends MenuRecyclerGridHolder implements DraggableItemViewHolder {
    public ImageView iv_delete;
    public ImageView iv_add;
    /**
     * Holds the last flags the drag library passed to setDragStateFlags; it stays 0 until the
     * library first sets it.
     */
    private int mDragStateFlags;

    public MenuHeaderRecyclerGridHolder(View itemView) {
        super(itemView);
        iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
    }

    @Override
    public void setDragStateFlags(int flags) {
        mDragStateFlags = flags;
    }

    @Override
    public int getDragStateFlags() {
        return mDragStateFlags;
    }
}
