package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

/**
 * Header of the coupon chooser's stackable list, with its reset link. The screen looks the rows up
 * by id.
 */
public class ChooseHeaderViewCanAddTicket extends LinearLayout {

    public ChooseHeaderViewCanAddTicket(Context context) {
        this(context, null);
    }

    public ChooseHeaderViewCanAddTicket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseHeaderViewCanAddTicket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_choose_ticket_header_can_add, this);
    }
}
