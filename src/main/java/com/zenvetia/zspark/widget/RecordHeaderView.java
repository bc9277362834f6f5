/*
 * A RelativeLayout that fills itself from a fixed layout resource when built; the one- and
 * two-argument constructors chain to the three-argument one, so inflation runs once whichever
 * constructor is used.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenvetia.zspark.R;

public class RecordHeaderView extends RelativeLayout {
    public RecordHeaderView(Context context) {
        this(context, null);
    }

    public RecordHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.rc_record_headerview_layout, this);
    }

}
