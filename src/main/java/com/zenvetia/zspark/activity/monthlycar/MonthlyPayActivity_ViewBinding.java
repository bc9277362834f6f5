/*
 * Binds MonthlyPayActivity's views and click handlers with ButterKnife. The constructor finds each
 * view under the source root and assigns it to the matching activity field. The Alipay, WeChat and
 * third payment-method rows each call onViewClicked with the tapped view, and the final-amount
 * text calls onClick with no argument. Each click goes through a debouncing listener. unbind nulls
 * every field, removes the four click listeners and throws if called again.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class MonthlyPayActivity_ViewBinding implements Unbinder {
  private MonthlyPayActivity target;

  /**
   * Alipay row, kept so that unbind can remove its click listener.
   */
  private View view7f090416;

  /**
   * WeChat Pay row, kept for the same reason.
   */
  private View view7f090439;

  /**
   * Final-amount text, kept so that unbind can remove its listener.
   */
  private View view7f090594;

  /**
   * Third payment-method row, kept so that unbind can remove its listener.
   */
  private View view7f090434;

  @UiThread
  public MonthlyPayActivity_ViewBinding(MonthlyPayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyPayActivity_ViewBinding(final MonthlyPayActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or a wrong view type throws at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_CountDown, "field 'tvCountDown'", TextView.class);
    target.ivIconAlipay = Utils.findRequiredViewAsType(source, R.id.iv_IconAlipay, "field 'ivIconAlipay'", ImageView.class);
    target.tvPayNhpayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_nhpay_name, "field 'tvPayNhpayName'", TextView.class);
    target.cbMonthlyAlipay = Utils.findRequiredViewAsType(source, R.id.cb_Monthly_Alipay, "field 'cbMonthlyAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_AliPayWay, "field 'rlAliPayWay' and method 'onViewClicked'");
    target.rlAliPayWay = Utils.castView(view, R.id.rl_AliPayWay, "field 'rlAliPayWay'", RelativeLayout.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can tell the three payment rows apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvAlipayDescribe = Utils.findRequiredViewAsType(source, R.id.tv_AlipayDescribe, "field 'tvAlipayDescribe'", TextView.class);
    target.ivIconVx = Utils.findRequiredViewAsType(source, R.id.iv_IconVx, "field 'ivIconVx'", ImageView.class);
    target.cbMonthlyWxpay = Utils.findRequiredViewAsType(source, R.id.cb_Monthly_Wxpay, "field 'cbMonthlyWxpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_WxPayWay, "field 'rlWxPayWay' and method 'onViewClicked'");
    target.rlWxPayWay = Utils.castView(view, R.id.rl_WxPayWay, "field 'rlWxPayWay'", RelativeLayout.class);
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxpayDescribe = Utils.findRequiredViewAsType(source, R.id.tv_WxpayDescribe, "field 'tvWxpayDescribe'", TextView.class);
    target.tvPayAmountFinallyBiao = Utils.findRequiredViewAsType(source, R.id.tv_PayAmountFinallyBiao, "field 'tvPayAmountFinallyBiao'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_PayAmount, "field 'tvPayAmount'", TextView.class);
    // This view is bound to onClick, a different method from the payment rows.
    view = Utils.findRequiredView(source, R.id.tv_PayAmountFinally, "field 'tvPayAmountFinally' and method 'onClick'");
    target.tvPayAmountFinally = Utils.castView(view, R.id.tv_PayAmountFinally, "field 'tvPayAmountFinally'", TextView.class);
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view, because only this one view is bound to it.
        target.onClick();
      }
    });
    target.tvPayWxpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay, "field 'tvPayWxpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_SmkPayWay, "field 'rlSmkPayWay' and method 'onViewClicked'");
    target.rlSmkPayWay = Utils.castView(view, R.id.rl_SmkPayWay, "field 'rlSmkPayWay'", RelativeLayout.class);
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbMonthlySmkpay = Utils.findRequiredViewAsType(source, R.id.cb_Monthly_Smkpay, "field 'cbMonthlySmkpay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyPayActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvMycoupon = null;
    target.toolbar = null;
    target.tvCountDown = null;
    target.ivIconAlipay = null;
    target.tvPayNhpayName = null;
    target.cbMonthlyAlipay = null;
    target.rlAliPayWay = null;
    target.tvAlipayDescribe = null;
    target.ivIconVx = null;
    target.cbMonthlyWxpay = null;
    target.rlWxPayWay = null;
    target.tvWxpayDescribe = null;
    target.tvPayAmountFinallyBiao = null;
    target.tvPayAmount = null;
    target.tvPayAmountFinally = null;
    target.tvPayWxpay = null;
    target.rlSmkPayWay = null;
    target.cbMonthlySmkpay = null;

    // Removing the listeners drops their references to the activity through the captured target.
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
  }
}
