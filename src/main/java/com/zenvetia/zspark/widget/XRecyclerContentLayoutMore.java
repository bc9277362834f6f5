package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/**
 * Content layout of the coupon chooser's lists, which load further pages from their footer link.
 */
public class XRecyclerContentLayoutMore extends XRecyclerContentLayout {

    public XRecyclerContentLayoutMore(Context context) {
        super(context);
    }

    public XRecyclerContentLayoutMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerContentLayoutMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
