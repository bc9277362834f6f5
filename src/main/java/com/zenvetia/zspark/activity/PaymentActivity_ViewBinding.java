/*
 * Binds PaymentActivity's annotated view fields to views found under a root view and routes the
 * two pay buttons' clicks to the activity's btnAlipay and btnWxpay methods. The binder keeps the
 * activity and both clicked views so that unbind can null the fields and detach the listeners;
 * unbind can run only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the target activity.
   */
  private View alipayClickView;
  private View wxpayClickView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.paymentTvAlipay = Utils.findRequiredViewAsType(source, R.id.payment_tv_alipay, "field 'paymentTvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'btnAlipay'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", Button.class);
    alipayClickView = view;
    // The debouncing listener drops a repeat click that arrives within the same main-thread pass,
    // so a quick double tap calls btnAlipay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAlipay();
      }
    });
    target.paymentRlAlipay = Utils.findRequiredViewAsType(source, R.id.payment_rl_alipay, "field 'paymentRlAlipay'", RelativeLayout.class);
    target.tvUseHelp = Utils.findRequiredViewAsType(source, R.id.tv_use_help, "field 'tvUseHelp'", TextView.class);
    target.paymentTvWxpay = Utils.findRequiredViewAsType(source, R.id.payment_tv_wxpay, "field 'paymentTvWxpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wxpay, "field 'btnWxpay' and method 'btnWxpay'");
    target.btnWxpay = Utils.castView(view, R.id.btn_wxpay, "field 'btnWxpay'", Button.class);
    wxpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWxpay();
      }
    });
    target.paymentRlWx = Utils.findRequiredViewAsType(source, R.id.payment_rl_wx, "field 'paymentRlWx'", RelativeLayout.class);
    target.flWxpay = Utils.findRequiredViewAsType(source, R.id.fl_wxpay, "field 'flWxpay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.paymentTvAlipay = null;
    target.btnAlipay = null;
    target.paymentRlAlipay = null;
    target.tvUseHelp = null;
    target.paymentTvWxpay = null;
    target.btnWxpay = null;
    target.paymentRlWx = null;
    target.flWxpay = null;

    // Detaching the listeners breaks the link from the button views back to the activity.
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wxpayClickView.setOnClickListener(null);
    wxpayClickView = null;
  }
}
