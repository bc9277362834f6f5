/*
 * Inflates its header layout into itself as a vertical LinearLayout and wires two rows of that
 * layout to one listener: rl_HphmClick calls HphmClick and rl_ParkPotClick calls ParkPotClick. The
 * listener is read at click time, so it can be set or replaced after construction; without one,
 * taps are ignored.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

/**
 * Header of the monthly-car record list: the plate row and the parking-lot row of
 * layout_monthly_record_header. A tap on a row goes to the MonthlyHeaderClickListener.
 */
public class MonthlyRecordHeaderView extends LinearLayout {

    private MonthlyHeaderClickListener monthlyHeaderClickListener;

    public MonthlyRecordHeaderView(Context context) {
        // The shorter constructors chain to the three-argument one, so the layout is inflated and
        // the clicks are wired whichever constructor the system or the code uses.
        this(context, null);
    }

    public MonthlyRecordHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthlyRecordHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Both row ids must exist in this layout; otherwise findViewById returns null and setting
        // the click listener throws.
        inflate(getContext(), R.layout.layout_monthly_record_header, this);
        findViewById(R.id.rl_HphmClick).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthlyHeaderClickListener != null) {
                    monthlyHeaderClickListener.HphmClick();
                }
            }
        });
        findViewById(R.id.rl_ParkPotClick).setOnClickListener(new OnClickListener() {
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
