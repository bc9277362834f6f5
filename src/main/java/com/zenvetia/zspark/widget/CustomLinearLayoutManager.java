package com.zenvetia.zspark.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager for a list that sits inside a scroll view: the list lays out all its rows and
 * leaves the scrolling to the outer view.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
