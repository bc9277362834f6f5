/*
 * Attaches BaseMonthlyRecordFragment's list container and swipe layout to its fields by view id,
 * failing when either view is missing or of another type. unbind clears both fields and the stored
 * target, and a second unbind throws IllegalStateException, so the bindings are released only
 * once.
 */
package com.zenvetia.zspark.fragment.roadmonthly;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;

public class BaseMonthlyRecordFragment_ViewBinding implements Unbinder {
    private BaseMonthlyRecordFragment target;

    public BaseMonthlyRecordFragment_ViewBinding(BaseMonthlyRecordFragment target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayoutTest.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseMonthlyRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.swipeRefresh = null;
    }
}
