/*
 * Adds nothing to XRecyclerContentLayout. Its three constructors pass straight to the matching
 * parent constructors, so it behaves like the parent under its own class name in layouts.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/**
 * Content layout of the record lists (park, monthly and road monthly records).
 */
public class XRecyclerContentLayoutTest extends XRecyclerContentLayout {

    public XRecyclerContentLayoutTest(Context context) {
        super(context);
    }

    public XRecyclerContentLayoutTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerContentLayoutTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
