package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

/**
 * Footer of the coupon chooser's lists: the load-more link and the link to the voucher center. The
 * screen looks the rows up by id.
 */
public class ChooseFooterViewTicket extends LinearLayout {

    public ChooseFooterViewTicket(Context context) {
        this(context, null);
    }

    public ChooseFooterViewTicket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseFooterViewTicket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_choose_ticket_footer, this);
    }
}
