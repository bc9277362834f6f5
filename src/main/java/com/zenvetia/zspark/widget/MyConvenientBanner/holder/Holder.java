package com.zenvetia.zspark.widget.MyConvenientBanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page: createView once per page, UpdateUI with the page's
 * position and data.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
