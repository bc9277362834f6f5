/*
 * Wires SelectMyCouponActivity's title, toolbar and content layout fields to the views with those
 * ids, using the window's decor view as the root when no other view is given. A missing id or a
 * wrong view type throws at bind time. unbind clears the three fields and throws if it is called a
 * second time.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class SelectMyCouponActivity_ViewBinding implements Unbinder {
    private SelectMyCouponActivity target;

    public SelectMyCouponActivity_ViewBinding(SelectMyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectMyCouponActivity_ViewBinding(SelectMyCouponActivity target, View source) {
        this.target = target;

        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
    }

    @Override
    public void unbind() {
        SelectMyCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.tbtitle = null;
        target.toolbar = null;
        target.contentLayout = null;
    }
}
