/*
 * A plain subclass of ScrollView that adds no behaviour of its own: each of its three constructors
 * hands its arguments unchanged to the matching ScrollView constructor, so it measures, scrolls
 * and handles touches exactly as ScrollView does.
 */
package com.zenvetia.zspark.widget.scroll.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrolls the details of the map's parking-lot card.
 */
public class ContentScrollView extends ScrollView {

    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
