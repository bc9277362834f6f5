package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The earlier name of MonthlyRecordHeaderView, kept for StateViewMonthlyRecordOld: the same header
 * and listener.
 */
public class MonthlyRecordHeaderViewOld extends MonthlyRecordHeaderView {

    public MonthlyRecordHeaderViewOld(Context context) {
        super(context);
    }

    public MonthlyRecordHeaderViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthlyRecordHeaderViewOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
