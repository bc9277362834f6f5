/*
 * Inflates its header layout into itself as a vertical LinearLayout and wires two rows to one
 * listener: ll_HphmClick calls HphmClick and ll_ParkPotClick calls ParkPotClick. The listener is
 * read at click time, so it can be set later or replaced; without one, taps are ignored. Its
 * listener interface is its own, so an implementation of MonthlyRecordHeaderView's listener does
 * not fit here.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

/**
 * Header of the monthly record list of the monthlyold fragments: the plate and parking-lot choices
 * of layout_monthly_record_header_new. A tap on a row goes to the MonthlyHeaderClickListener.
 */
public class MonthlyRecordHeaderViewNew extends LinearLayout {

    private MonthlyHeaderClickListener monthlyHeaderClickListener;

    public MonthlyRecordHeaderViewNew(Context context) {
        // Every constructor ends in the three-argument one, so inflation and wiring happen for XML
        // and code alike.
        this(context, null);
    }

    public MonthlyRecordHeaderViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthlyRecordHeaderViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Both ll_ ids must be in this layout, or findViewById returns null and the listener call
        // throws.
        inflate(getContext(), R.layout.layout_monthly_record_header_new, this);
        findViewById(R.id.ll_HphmClick).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthlyHeaderClickListener != null) {
                    monthlyHeaderClickListener.HphmClick();
                }
            }
        });
        findViewById(R.id.ll_ParkPotClick).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthlyHeaderClickListener != null) {
                    monthlyHeaderClickListener.ParkPotClick();
                }
            }
        });
    }

    public void setMonthlyHeaderClickListener(MonthlyHeaderClickListener monthlyHeaderClickListener) {
        this.monthlyHeaderClickListener = monthlyHeaderClickListener;
    }

    public interface MonthlyHeaderClickListener {
        void HphmClick();

        void ParkPotClick();
    }
}
