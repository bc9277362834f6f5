/*
 * Connects MyWalletActivity's view fields to the views in its layout and sends clicks on seven of
 * them to the activity's handler methods. The constructor looks up each id under the source root
 * and casts the view to the field's type. For each clickable view it also keeps the view in a
 * private field, so unbind can detach the listener later. unbind can run only once: it drops the
 * target, nulls the activity's fields and removes every listener it attached.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor. unbind clears it and uses null here to detect a
   * second call.
   */
  private MyWalletActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor. It is kept only
   * so unbind can remove the listener attached to it.
   */
  private View view7f09043c;

  private View view7f090446;

  private View view7f090463;

  private View view7f09006c;

  private View view7f090701;

  private View view7f09006d;

  private View view7f090453;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   * Utils.findRequiredView and castView throw IllegalStateException when an id is missing or the
   * view is not of the expected class, and the quoted text names the field in that message.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    target.tvPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_value, "field 'tvPaymentValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'goBalance'");
    target.rlBalance = Utils.castView(view, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    view7f09043c = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread runs the re-enable it posts after the first click. A fast double tap therefore calls
    // goBalance once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'goCoupon'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment, "field 'rlPayment' and method 'goPayment'");
    target.rlPayment = Utils.castView(view, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gocz, "field 'btGoCz' and method 'btGoCz'");
    target.btGoCz = Utils.castView(view, R.id.bt_gocz, "field 'btGoCz'", Button.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btGoCz();
      }
    });
    // Display-only views get no listener and no private field, so unbind only nulls them.
    target.tvBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tvBalanceName'", TextView.class);
    target.tvDjStatus = Utils.findRequiredViewAsType(source, R.id.tv_dj_status, "field 'tvDjStatus'", TextView.class);
    target.tvDjValue = Utils.findRequiredViewAsType(source, R.id.tv_dj_value, "field 'tvDjValue'", TextView.class);
    // tvRefund is a TextView, but it still takes clicks and calls goRefund.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'goRefund'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view7f090701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRefund();
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tvMycouponName = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon_name, "field 'tvMycouponName'", TextView.class);
    target.tvMycouponValue = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon_value, "field 'tvMycouponValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_gomycoupon, "field 'btGomycoupon' and method 'btGoMycoupon'");
    target.btGomycoupon = Utils.castView(view, R.id.bt_gomycoupon, "field 'btGomycoupon'", Button.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btGoMycoupon();
      }
    });
    // rlMycoupon routes to goMyCoupon, while the button above routes to btGoMycoupon. These are
    // separate methods on the activity.
    view = Utils.findRequiredView(source, R.id.rl_mycoupon, "field 'rlMycoupon' and method 'goMyCoupon'");
    target.rlMycoupon = Utils.castView(view, R.id.rl_mycoupon, "field 'rlMycoupon'", RelativeLayout.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets these views be collected while the activity object lives
    // on.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvBalanceValue = null;
    target.ivCoupon = null;
    target.tvCouponValue = null;
    target.ivPayment = null;
    target.tvPaymentValue = null;
    target.rlBalance = null;
    target.rlCoupon = null;
    target.rlPayment = null;
    target.btGoCz = null;
    target.tvBalanceName = null;
    target.tvDjStatus = null;
    target.tvDjValue = null;
    target.tvRefund = null;
    target.activityMain = null;
    target.tvMycouponName = null;
    target.tvMycouponValue = null;
    target.btGomycoupon = null;
    target.rlMycoupon = null;

    // Each listener is an anonymous class that holds the activity. Removing it cuts the
    // view-to-activity reference before the stored view is dropped.
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
  }
}
