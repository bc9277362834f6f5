package com.zenvetia.zspark.widget.editspinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The refund screen's name of the text field with a drop-down: the same view as the plate search's
 * carsearchEditView.EditSpinner.
 */
public class EditSpinner extends com.zenvetia.zspark.widget.carsearchEditView.EditSpinner {

    public EditSpinner(Context context) {
        super(context);
    }

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
