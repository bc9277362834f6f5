/*
 * Connects AutoPayPromtActivity's fields to its layout's views. It routes clicks on the help text,
 * the Alipay row, the WeChat row and the finish button to the activity's four click methods. Each
 * clickable view is also kept in a field of its own, so unbind can remove its listener after the
 * activity's fields are cleared. unbind may run only once; a second call throws.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.BannerView;

public class AutoPayPromtActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind.
     */
    private AutoPayPromtActivity target;

    /**
     * These four fields keep the clickable views so unbind can detach their listeners.
     */
    private View tvUseHelpView;
    private View llAlipayView;
    private View llWxpayView;
    private View btnFinishView;

    @UiThread
    public AutoPayPromtActivity_ViewBinding(AutoPayPromtActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoPayPromtActivity_ViewBinding(final AutoPayPromtActivity target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped view throws with the quoted field name, so each id must exist in
        // the inflated layout with the matching type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_auto_apy, "field 'bannerView'", BannerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // For each clickable view, the one lookup feeds both the activity field and a debounced
        // listener that calls the named method.
        view = Utils.findRequiredView(source, R.id.tv_use_help, "field 'tvUseHelp' and method 'onUserHelp'");
        target.tvUseHelp = Utils.castView(view, R.id.tv_use_help, "field 'tvUseHelp'", TextView.class);
        tvUseHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onBindAlipay'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        llAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindAlipay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onBindWxpay'");
        target.llWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
        llWxpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindWxpay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'btnFinish'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoPayPromtActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tbtitle = null;
        target.bannerView = null;
        target.tvMore = null;
        target.tvUseHelp = null;
        target.llAlipay = null;
        target.llWxpay = null;
        target.btnFinish = null;

        // Listeners are removed before the stored views are dropped, so a late click cannot reach
        // an unbound activity.
        tvUseHelpView.setOnClickListener(null);
        tvUseHelpView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
        llWxpayView.setOnClickListener(null);
        llWxpayView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
