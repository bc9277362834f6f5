/*
 * Binds the views of MyPointsActivity's layout into that activity's fields and routes taps on
 * three rows to its goJfrw, goJfjl and goJfdh methods. The constructor looks up each required id
 * in the source view and casts it to the field's type. It also keeps its own reference to each
 * clickable row, so unbind can detach the listeners after the activity's fields are nulled. The
 * single-argument constructor uses the window's decor view as the source. unbind works once; a
 * second call throws.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class MyPointsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private MyPointsActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those fields before it removes
     * the listeners from these views.
     */
    private View llJfrwView;
    private View llJfjlView;
    private View llJfdhView;

    public MyPointsActivity_ViewBinding(MyPointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // quoted text names the field in that error.
        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivJf = Utils.findRequiredViewAsType(source, R.id.iv_jf, "field 'ivJf'", ImageView.class);
        target.tvJfName = Utils.findRequiredViewAsType(source, R.id.tv_jf_name, "field 'tvJfName'", TextView.class);
        target.tvJfValue = Utils.findRequiredViewAsType(source, R.id.tv_jf_value, "field 'tvJfValue'", TextView.class);
        target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jfrw, "field 'llJfrw' and method 'goJfrw'");
        target.llJfrw = Utils.castView(view, R.id.ll_jfrw, "field 'llJfrw'", LinearLayout.class);
        llJfrwView = view;
        // DebouncingOnClickListener drops a click that follows too soon after one already handled,
        // so a rapid double tap calls goJfrw once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goJfrw();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jfjl, "field 'llJfjl' and method 'goJfjl'");
        target.llJfjl = Utils.castView(view, R.id.ll_jfjl, "field 'llJfjl'", LinearLayout.class);
        llJfjlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goJfjl();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jfdh, "field 'llJfdh' and method 'goJfdh'");
        target.llJfdh = Utils.castView(view, R.id.ll_jfdh, "field 'llJfdh'", LinearLayout.class);
        llJfdhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goJfdh();
            }
        });
    }

    @Override
    public void unbind() {
        MyPointsActivity target = this.target;
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbtitle = null;
        target.toolbar = null;
        target.ivJf = null;
        target.tvJfName = null;
        target.tvJfValue = null;
        target.tvQd = null;
        target.llJfrw = null;
        target.llJfjl = null;
        target.llJfdh = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        llJfrwView.setOnClickListener(null);
        llJfrwView = null;
        llJfjlView.setOnClickListener(null);
        llJfjlView = null;
        llJfdhView.setOnClickListener(null);
        llJfdhView = null;
    }
}
