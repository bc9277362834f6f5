/*
 * Binds a payment screen's views to the fields of a PayDiscountTimeActivity by looking each one up
 * by resource id under a root view, and routes a debounced click on the pay button to the
 * activity's btnPayClick. All binding happens in the constructor, and unbind reverses it by
 * nulling every field and removing the click listener. A binding is single-use: unbind clears
 * target, so a second unbind throws IllegalStateException. The one-argument constructor searches
 * the window's decor view, so the activity's layout must already be set when it runs.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.snappingstepper.SnappingStepper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayDiscountTimeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PayDiscountTimeActivity target;

  /**
   * Keeps the pay button as a plain View so unbind can still remove its listener after the
   * activity's btnPayPay field has been nulled.
   */
  private View btnPayPayView;

  /**
   * Delegates with the window's decor view as the search root. If it runs before the content view
   * is set, the required lookups fail.
   */
  public PayDiscountTimeActivity_ViewBinding(PayDiscountTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each findRequiredViewAsType throws if the id is
   * absent or the view is not of the requested class, and the quoted string names the field in
   * that error. Assignments run in order, so a failure partway leaves the earlier fields already
   * set.
   */
  public PayDiscountTimeActivity_ViewBinding(final PayDiscountTimeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.tvPaySubject = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject, "field 'tvPaySubject'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    // Each payment row repeats one pattern: an image, two or three text views, a check box and the
    // row's AutoRelativeLayout. The rows are balance, Ywt, Wxpay, Wxpay_jh, Alipay, Wxpay2,
    // Alipay2 and Nhpay, and every id must exist in the layout.
    target.ivPayBalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'ivPayBalance'", ImageView.class);
    target.tvPayBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_name, "field 'tvPayBalanceName'", TextView.class);
    target.tvPayBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_value, "field 'tvPayBalanceValue'", TextView.class);
    target.tvPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
    target.cbPayBalance = Utils.findRequiredViewAsType(source, R.id.cb_pay_balance, "field 'cbPayBalance'", CheckBox.class);
    target.rlPayBalance = Utils.findRequiredViewAsType(source, R.id.rl_pay_balance, "field 'rlPayBalance'", AutoRelativeLayout.class);
    target.ivPayYwt = Utils.findRequiredViewAsType(source, R.id.iv_pay_ywt, "field 'ivPayYwt'", ImageView.class);
    target.tvPayYwtName = Utils.findRequiredViewAsType(source, R.id.tv_pay_ywt_name, "field 'tvPayYwtName'", TextView.class);
    target.tvPayYwt = Utils.findRequiredViewAsType(source, R.id.tv_pay_ywt, "field 'tvPayYwt'", TextView.class);
    target.cbPayYwt = Utils.findRequiredViewAsType(source, R.id.cb_pay_ywt, "field 'cbPayYwt'", CheckBox.class);
    target.rlPayYwt = Utils.findRequiredViewAsType(source, R.id.rl_pay_ywt, "field 'rlPayYwt'", AutoRelativeLayout.class);
    target.ivPayWxpay = Utils.findRequiredViewAsType(source, R.id.iv_pay_wxpay, "field 'ivPayWxpay'", ImageView.class);
    target.tvPayWxpayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay_name, "field 'tvPayWxpayName'", TextView.class);
    target.tvPayWxpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay, "field 'tvPayWxpay'", TextView.class);
    target.cbPayWxpay = Utils.findRequiredViewAsType(source, R.id.cb_pay_wxpay, "field 'cbPayWxpay'", CheckBox.class);
    target.rlPayWxpay = Utils.findRequiredViewAsType(source, R.id.rl_pay_wxpay, "field 'rlPayWxpay'", AutoRelativeLayout.class);
    target.ivPayWxpayJh = Utils.findRequiredViewAsType(source, R.id.iv_pay_wxpay_jh, "field 'ivPayWxpayJh'", ImageView.class);
    target.tvPayWxpayNameJh = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay_name_jh, "field 'tvPayWxpayNameJh'", TextView.class);
    target.tvPayWxpay_jh = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay_jh, "field 'tvPayWxpay_jh'", TextView.class);
    target.cbPayWxpay_jh = Utils.findRequiredViewAsType(source, R.id.cb_pay_wxpay_jh, "field 'cbPayWxpay_jh'", CheckBox.class);
    target.rlPayWxpay_jh = Utils.findRequiredViewAsType(source, R.id.rl_pay_wxpay_jh, "field 'rlPayWxpay_jh'", AutoRelativeLayout.class);
    target.ivPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay, "field 'ivPayAlipay'", ImageView.class);
    target.tvPayAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay_name, "field 'tvPayAlipayName'", TextView.class);
    target.tvPayAlipay = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay, "field 'tvPayAlipay'", TextView.class);
    target.cbPayAlipay = Utils.findRequiredViewAsType(source, R.id.cb_pay_alipay, "field 'cbPayAlipay'", CheckBox.class);
    target.rlPayAlipay = Utils.findRequiredViewAsType(source, R.id.rl_pay_alipay, "field 'rlPayAlipay'", AutoRelativeLayout.class);
    target.ivPayWxpay2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_wxpay2, "field 'ivPayWxpay2'", ImageView.class);
    target.tvPayWxpayName2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay_name2, "field 'tvPayWxpayName2'", TextView.class);
    target.tvPayWxpay2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay2, "field 'tvPayWxpay2'", TextView.class);
    target.cbPayWxpay2 = Utils.findRequiredViewAsType(source, R.id.cb_pay_wxpay2, "field 'cbPayWxpay2'", CheckBox.class);
    target.rlPayWxpay2 = Utils.findRequiredViewAsType(source, R.id.rl_pay_wxpay2, "field 'rlPayWxpay2'", AutoRelativeLayout.class);
    target.ivPayAlipay2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay2, "field 'ivPayAlipay2'", ImageView.class);
    target.tvPayAlipayName2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay_name2, "field 'tvPayAlipayName2'", TextView.class);
    target.tvPayAlipay2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay2, "field 'tvPayAlipay2'", TextView.class);
    target.cbPayAlipay2 = Utils.findRequiredViewAsType(source, R.id.cb_pay_alipay2, "field 'cbPayAlipay2'", CheckBox.class);
    target.rlPayAlipay2 = Utils.findRequiredViewAsType(source, R.id.rl_pay_alipay2, "field 'rlPayAlipay2'", AutoRelativeLayout.class);
    target.ivPayNhpay = Utils.findRequiredViewAsType(source, R.id.iv_pay_nhpay, "field 'ivPayNhpay'", ImageView.class);
    target.tvPayNhpayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_nhpay_name, "field 'tvPayNhpayName'", TextView.class);
    target.tvPayNhpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_nhpay, "field 'tvPayNhpay'", TextView.class);
    target.cbPayNhpay = Utils.findRequiredViewAsType(source, R.id.cb_pay_nhpay, "field 'cbPayNhpay'", CheckBox.class);
    target.rlPayNhpay = Utils.findRequiredViewAsType(source, R.id.rl_pay_nhpay, "field 'rlPayNhpay'", AutoRelativeLayout.class);
    target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // The pay button is fetched untyped first because the same view serves both as the Button
    // field and as the click host. The message names both the field and the method, so a missing
    // id reports both.
    View view = Utils.findRequiredView(source, R.id.btn_pay_pay, "field 'btnPayPay' and method 'btnPayClick'");
    // Throws if the view with this id is not a Button.
    target.btnPayPay = Utils.castView(view, R.id.btn_pay_pay, "field 'btnPayPay'", Button.class);
    btnPayPayView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap normally reaches btnPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target. Because unbind removes
        // this listener, no call arrives after unbinding.
        target.btnPayClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
    // The layout must declare this id as a SnappingStepper or one of its subclasses, or the cast
    // check throws.
    target.stepperCustom = Utils.findRequiredViewAsType(source, R.id.stepperCustom, "field 'stepperCustom'", SnappingStepper.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    PayDiscountTimeActivity target = this.target;
    // Reached on any second call to unbind, since the constructor always assigns target before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity, even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references into the view tree, so the views can be
    // collected while the activity object lives on. Code that reads these fields after unbind sees
    // null.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvMycoupon = null;
    target.tvPaySubject = null;
    target.tvPayTotal = null;
    target.ivPayBalance = null;
    target.tvPayBalanceName = null;
    target.tvPayBalanceValue = null;
    target.tvPayBalance = null;
    target.cbPayBalance = null;
    target.rlPayBalance = null;
    target.ivPayYwt = null;
    target.tvPayYwtName = null;
    target.tvPayYwt = null;
    target.cbPayYwt = null;
    target.rlPayYwt = null;
    target.ivPayWxpay = null;
    target.tvPayWxpayName = null;
    target.tvPayWxpay = null;
    target.cbPayWxpay = null;
    target.rlPayWxpay = null;
    target.ivPayWxpayJh = null;
    target.tvPayWxpayNameJh = null;
    target.tvPayWxpay_jh = null;
    target.cbPayWxpay_jh = null;
    target.rlPayWxpay_jh = null;
    target.ivPayAlipay = null;
    target.tvPayAlipayName = null;
    target.tvPayAlipay = null;
    target.cbPayAlipay = null;
    target.rlPayAlipay = null;
    target.ivPayWxpay2 = null;
    target.tvPayWxpayName2 = null;
    target.tvPayWxpay2 = null;
    target.cbPayWxpay2 = null;
    target.rlPayWxpay2 = null;
    target.ivPayAlipay2 = null;
    target.tvPayAlipayName2 = null;
    target.tvPayAlipay2 = null;
    target.cbPayAlipay2 = null;
    target.rlPayAlipay2 = null;
    target.ivPayNhpay = null;
    target.tvPayNhpayName = null;
    target.tvPayNhpay = null;
    target.cbPayNhpay = null;
    target.rlPayNhpay = null;
    target.tvSelectMoney = null;
    target.tvPayTime = null;
    // Only the field is cleared here. The listener is detached separately through btnPayPayView
    // below.
    target.btnPayPay = null;
    target.llBottom = null;
    target.stepperCustom = null;

    // Removing the listener releases the anonymous class, which captured the activity through the
    // constructor's final parameter.
    btnPayPayView.setOnClickListener(null);
    btnPayPayView = null;
  }
}
