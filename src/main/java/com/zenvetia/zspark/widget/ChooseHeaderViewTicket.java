package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

/**
 * Header of the coupon chooser's non-stackable list: the "don't use" row, the time-coupon row and
 * the list label. The screen looks the rows up by id.
 */
public class ChooseHeaderViewTicket extends LinearLayout {

    public ChooseHeaderViewTicket(Context context) {
        this(context, null);
    }

    public ChooseHeaderViewTicket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseHeaderViewTicket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_choose_ticket_header, this);
    }
}
