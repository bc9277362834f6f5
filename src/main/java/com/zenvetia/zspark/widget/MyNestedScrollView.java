/*
 * NestedScrollView subclass with no added behaviour: its three constructors pass their arguments
 * straight to the matching NestedScrollView constructors, so it scrolls and nests exactly as the
 * base class does.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling content of the home screen's pull-to-refresh view.
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
