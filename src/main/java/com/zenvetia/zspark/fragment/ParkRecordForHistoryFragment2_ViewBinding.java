/*
 * Fills ParkRecordForHistoryFragment2's tab layout and view pager from the given root view by id,
 * and releases both on unbind.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;

public class ParkRecordForHistoryFragment2_ViewBinding implements Unbinder {
    private ParkRecordForHistoryFragment2 target;

    public ParkRecordForHistoryFragment2_ViewBinding(ParkRecordForHistoryFragment2 target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so both views
        // must exist in the layout.
        target.tabHistroy = Utils.findRequiredViewAsType(source, R.id.tab_histroy, "field 'tabHistroy'", TabLayout.class);
        target.vpHistroy = Utils.findRequiredViewAsType(source, R.id.vp_histroy, "field 'vpHistroy'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind call hits the
        // IllegalStateException instead of clearing twice.
        ParkRecordForHistoryFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabHistroy = null;
        target.vpHistroy = null;
    }
}
