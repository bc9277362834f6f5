/*
 * Looks up each view that MonthlyPayCityActivity needs by resource id under one root view and
 * stores it in the matching activity field, and unbind() sets those fields back to null. The
 * one-argument constructor uses the window's decor view as that root, so it only works once the
 * activity's content view has been set. Binding and unbinding are a pair: unbind() may run once
 * per binding, and a second call throws.
 */
package com.zenvetia.zspark.activity.monthlycar.municipal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

/**
 * Binds MonthlyPayCityActivity's view fields to the views under one root; unbind() reverses this.
 * The first commit holds no generated binding for this screen, so this one is written in their
 * form.
 */
public class MonthlyPayCityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, and a null here is how a
   * repeated unbind is detected.
   */
  private MonthlyPayCityActivity target;

  public MonthlyPayCityActivity_ViewBinding(MonthlyPayCityActivity target) {
    // Takes the whole window as the search root, so every id below must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyPayCityActivity_ViewBinding(MonthlyPayCityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text only names the field in that error message.
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_Balance, "field 'rlBalance'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cbMonthlyBalancePay = Utils.findRequiredViewAsType(source, R.id.cb_Monthly_BalancePay, "field 'cbMonthlyBalancePay'", CheckBox.class);
    target.tvPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
    target.tvPayBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_name, "field 'tvPayBalanceName'", TextView.class);
    target.tvPayBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_value, "field 'tvPayBalanceValue'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_PayAmount, "field 'tvPayAmount'", TextView.class);
    target.ivIconVx = Utils.findRequiredViewAsType(source, R.id.iv_IconVx, "field 'ivIconVx'", ImageView.class);
    target.ivIconAlipay = Utils.findRequiredViewAsType(source, R.id.iv_IconAlipay, "field 'ivIconAlipay'", ImageView.class);
    target.tvPayWxpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay, "field 'tvPayWxpay'", TextView.class);
    target.cbMonthlyWxpay = Utils.findRequiredViewAsType(source, R.id.cb_Monthly_Wxpay, "field 'cbMonthlyWxpay'", CheckBox.class);
    target.cbMonthlyAlipay = Utils.findRequiredViewAsType(source, R.id.cb_Monthly_Alipay, "field 'cbMonthlyAlipay'", CheckBox.class);
    target.rlWxPayWay = Utils.findRequiredViewAsType(source, R.id.rl_WxPayWay, "field 'rlWxPayWay'", RelativeLayout.class);
    target.rlAliPayWay = Utils.findRequiredViewAsType(source, R.id.rl_AliPayWay, "field 'rlAliPayWay'", RelativeLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_CountDown, "field 'tvCountDown'", TextView.class);
    target.ivIconBalance = Utils.findRequiredViewAsType(source, R.id.iv_IconBalance, "field 'ivIconBalance'", ImageView.class);
    target.tvPayAmountFinally = Utils.findRequiredViewAsType(source, R.id.tv_PayAmountFinally, "field 'tvPayAmountFinally'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.tvPayAmountFinallyBiao = Utils.findRequiredViewAsType(source, R.id.tv_PayAmountFinallyBiao, "field 'tvPayAmountFinallyBiao'", TextView.class);
    target.tvUnionpayDescribe = Utils.findRequiredViewAsType(source, R.id.tv_UnionpayDescribe, "field 'tvUnionpayDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the view fields can still be cleared after this.target has been
    // nulled.
    MonthlyPayCityActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently act on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be garbage collected even while the activity object lives
    // on; no listeners were attached here, so only fields need resetting.
    target.rlBalance = null;
    target.toolbar = null;
    target.title = null;
    target.cbMonthlyBalancePay = null;
    target.tvPayBalance = null;
    target.tvPayBalanceName = null;
    target.tvPayBalanceValue = null;
    target.tvPayAmount = null;
    target.ivIconVx = null;
    target.ivIconAlipay = null;
    target.tvPayWxpay = null;
    target.cbMonthlyWxpay = null;
    target.cbMonthlyAlipay = null;
    target.rlWxPayWay = null;
    target.rlAliPayWay = null;
    target.tvCountDown = null;
    target.ivIconBalance = null;
    target.tvPayAmountFinally = null;
    target.tvMycoupon = null;
    target.tvPayAmountFinallyBiao = null;
    target.tvUnionpayDescribe = null;
  }
}
