package com.zenvetia.zspark.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a Guide beside its highlighted target: getAnchor says on which side of the
 * target, getFitPosition how it lines up along that side, and the offsets (in dp) move it further.
 */
public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
