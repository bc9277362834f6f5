package com.zenvetia.zspark.widget.carsearchEditView;

import android.widget.BaseAdapter;

/**
 * Adapter of an EditSpinner's drop-down list: getItemString gives the text of a row, which the
 * spinner puts into its field when the row is chosen.
 */
public abstract class BaseEditSpinnerAdapter extends BaseAdapter {
    public abstract String getItemString(int position);
}
