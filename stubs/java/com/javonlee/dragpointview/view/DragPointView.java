// Stand-in for the unserved DragPointView library: the count badge, as a plain TextView (not draggable).
package com.javonlee.dragpointview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DragPointView extends TextView {

    public DragPointView(Context context) {
        super(context);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The badge isn't draggable here, so the listener is never called. */
    public void setOnPointDragListener(OnPointDragListener listener) {
    }

    public interface OnPointDragListener {
    }
}
