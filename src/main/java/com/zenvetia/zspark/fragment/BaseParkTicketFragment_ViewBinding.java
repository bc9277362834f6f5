/*
 * Binds the two views that BaseParkTicketFragment marks with @BindView, looking each up by ID in
 * the given root and failing at construction if either is missing or of another type. unbind nulls
 * both fields and the target.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class BaseParkTicketFragment_ViewBinding implements Unbinder {
    private BaseParkTicketFragment target;

    public BaseParkTicketFragment_ViewBinding(BaseParkTicketFragment target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
        target.llBottomGogetticket = Utils.findRequiredViewAsType(source, R.id.ll_bottom_gogetticket, "field 'llBottomGogetticket'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseParkTicketFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.llBottomGogetticket = null;
    }
}
