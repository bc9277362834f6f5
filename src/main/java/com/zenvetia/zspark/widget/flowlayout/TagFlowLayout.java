/*
 * Fills the layout with one view per adapter tag, in adapter order, and replaces any views already
 * there. Each view gets its selected state from the adapter's setSelected before it is added.
 */
package com.zenvetia.zspark.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout that shows the tags of a TagAdapter; the tags the adapter selects are shown selected.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Clearing first makes a second setAdapter call replace the tags instead of adding to
        // them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            tag.setSelected(adapter.setSelected(i, item));
            addView(tag);
        }
    }
}
