/*
 * Looks up each view of the parking payment screen under a given view tree and stores it in the
 * matching field of a PayParkingActivity, then attaches debounced click handlers that call
 * btnPayClick and onViewYhXzClick. The constructor fills every field in one pass. It also keeps
 * the two clickable views in private fields, because unbind needs them later to detach their
 * listeners. unbind reverses the work: it nulls each field it set on the activity, removes both
 * listeners and drops its own target, so it can run only once per binding. Between the two calls
 * the activity can use its view fields; after unbind they are null.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.javonlee.dragpointview.view.DragPointView;
import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayParkingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here marks a binding that has
   * already been released.
   */
  private PayParkingActivity target;

  /**
   * Kept so unbind can still reach the view and remove its listener after it has nulled the
   * activity's btnPayPay field, which points at the same instance.
   */
  private View btnPayPayView;
  private View ivYhxzView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs; otherwise the required lookups below find nothing and throw.
   */
  public PayParkingActivity_ViewBinding(PayParkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the id under source and casts the view to the given
   * class. ButterKnife throws IllegalStateException, naming the field from the description string,
   * when the id is absent or the view has another type. A layout change that drops or retypes any
   * of these ids therefore fails here, at bind time, rather than later as a null field.
   */
  public PayParkingActivity_ViewBinding(final PayParkingActivity target, View source) {
    this.target = target;

    // Reused only for the views that need both a field and a click handler, so one lookup serves
    // the cast, the kept reference and the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvPaySubject = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject, "field 'tvPaySubject'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.llPayCoupon = Utils.findRequiredViewAsType(source, R.id.ll_pay_coupon, "field 'llPayCoupon'", LinearLayout.class);
    target.ivPayBalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'ivPayBalance'", ImageView.class);
    target.tvPayBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_name, "field 'tvPayBalanceName'", TextView.class);
    target.tvPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
    target.cbPayBalance = Utils.findRequiredViewAsType(source, R.id.cb_pay_balance, "field 'cbPayBalance'", CheckBox.class);
    target.rlPayBalance = Utils.findRequiredViewAsType(source, R.id.rl_pay_balance, "field 'rlPayBalance'", RelativeLayout.class);
    target.ivPayWxpay = Utils.findRequiredViewAsType(source, R.id.iv_pay_wxpay, "field 'ivPayWxpay'", ImageView.class);
    target.tvPayWxpayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay_name, "field 'tvPayWxpayName'", TextView.class);
    target.tvPayWxpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay, "field 'tvPayWxpay'", TextView.class);
    target.cbPayWxpay = Utils.findRequiredViewAsType(source, R.id.cb_pay_wxpay, "field 'cbPayWxpay'", CheckBox.class);
    target.rlPayWxpay_jh = Utils.findRequiredViewAsType(source, R.id.rl_pay_wxpay_jh, "field 'rlPayWxpay_jh'", RelativeLayout.class);
    target.rlPayWxpay = Utils.findRequiredViewAsType(source, R.id.rl_pay_wxpay, "field 'rlPayWxpay'", RelativeLayout.class);
    target.ivPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay, "field 'ivPayAlipay'", ImageView.class);
    target.tvPayAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay_name, "field 'tvPayAlipayName'", TextView.class);
    target.tvPayAlipay = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay, "field 'tvPayAlipay'", TextView.class);
    target.cbPayAlipay = Utils.findRequiredViewAsType(source, R.id.cb_pay_alipay, "field 'cbPayAlipay'", CheckBox.class);
    target.cbPayWxpay_jh = Utils.findRequiredViewAsType(source, R.id.cb_pay_wxpay_jh, "field 'cbPayWxpay_jh'", CheckBox.class);
    target.rlPayAlipay = Utils.findRequiredViewAsType(source, R.id.rl_pay_alipay, "field 'rlPayAlipay'", RelativeLayout.class);
    target.rlPaySmk = Utils.findRequiredViewAsType(source, R.id.rl_pay_smk, "field 'rlPaySmk'", RelativeLayout.class);
    target.cbPaySmk = Utils.findRequiredViewAsType(source, R.id.cb_pay_smk, "field 'cbPaySmk'", CheckBox.class);
    // Looked up untyped first, so the same instance can be cast into the field, remembered for
    // unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_pay, "field 'btnPayPay' and method 'btnPayClick'");
    target.btnPayPay = Utils.castView(view, R.id.btn_pay_pay, "field 'btnPayPay'", Button.class);
    btnPayPayView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier handled click has
    // been re-enabled on the main thread, so a fast double tap calls btnPayClick once. The
    // anonymous class captures target, which is why unbind must remove this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPayClick();
      }
    });
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
    target.tvYhJe = Utils.findRequiredViewAsType(source, R.id.tv_yhje, "field 'tvYhJe'", TextView.class);
    target.tvPayYhJe = Utils.findRequiredViewAsType(source, R.id.tv_pay_yhje, "field 'tvPayYhJe'", TextView.class);
    // Same pattern as the pay button: the ivYhxz field, ivYhxzView and the listener all refer to
    // one ImageView instance.
    view = Utils.findRequiredView(source, R.id.iv_yhxz, "field 'ivYhxz' and method 'onViewYhXzClick'");
    target.ivYhxz = Utils.castView(view, R.id.iv_yhxz, "field 'ivYhxz'", ImageView.class);
    ivYhxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewYhXzClick();
      }
    });
    target.ivPayYwt = Utils.findRequiredViewAsType(source, R.id.iv_pay_ywt, "field 'ivPayYwt'", ImageView.class);
    target.tvPayYwtName = Utils.findRequiredViewAsType(source, R.id.tv_pay_ywt_name, "field 'tvPayYwtName'", TextView.class);
    target.tvPayYwt = Utils.findRequiredViewAsType(source, R.id.tv_pay_ywt, "field 'tvPayYwt'", TextView.class);
    target.cbPayYwt = Utils.findRequiredViewAsType(source, R.id.cb_pay_ywt, "field 'cbPayYwt'", CheckBox.class);
    target.rlPayYwt = Utils.findRequiredViewAsType(source, R.id.rl_pay_ywt, "field 'rlPayYwt'", RelativeLayout.class);
    // The layout entry must be a DragPointView or a subclass of it, or the cast check throws at
    // bind time.
    target.dragCouponCount = Utils.findRequiredViewAsType(source, R.id.drag_coupon_count, "field 'dragCouponCount'", DragPointView.class);
    target.tvPayCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_coupon, "field 'tvPayCoupon'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvHaspay = Utils.findRequiredViewAsType(source, R.id.tv_haspay, "field 'tvHaspay'", TextView.class);
    target.tvStartdate = Utils.findRequiredViewAsType(source, R.id.tv_startdate, "field 'tvStartdate'", TextView.class);
    target.tvParktime = Utils.findRequiredViewAsType(source, R.id.tv_parktime, "field 'tvParktime'", TextView.class);
    target.tvPayBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_value, "field 'tvPayBalanceValue'", TextView.class);
    target.ivPayNhpay = Utils.findRequiredViewAsType(source, R.id.iv_pay_nhpay, "field 'ivPayNhpay'", ImageView.class);
    target.tvPayNhpayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_nhpay_name, "field 'tvPayNhpayName'", TextView.class);
    target.tvPayNhpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_nhpay, "field 'tvPayNhpay'", TextView.class);
    target.cbPayNhpay = Utils.findRequiredViewAsType(source, R.id.cb_pay_nhpay, "field 'cbPayNhpay'", CheckBox.class);
    // Checked against the AutoRelativeLayout class rather than the plain RelativeLayout used for
    // the other rows. The layout must declare this id with that class or a subclass of it.
    target.rlPayNhpay = Utils.findRequiredViewAsType(source, R.id.rl_pay_nhpay, "field 'rlPayNhpay'", AutoRelativeLayout.class);
    // Likewise this id must be an AutoLinearLayout in the layout, not just a LinearLayout.
    target.llParkingInfo = Utils.findRequiredViewAsType(source, R.id.ll_parking_info, "field 'llParkingInfo'", AutoLinearLayout.class);
    target.ivPayWxpay2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_wxpay2, "field 'ivPayWxpay2'", ImageView.class);
    target.tvPayWxpayName2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay_name2, "field 'tvPayWxpayName2'", TextView.class);
    target.tvPayWxpay2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay2, "field 'tvPayWxpay2'", TextView.class);
    target.tvPayWxpay_jh = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay_jh, "field 'tvPayWxpay_jh'", TextView.class);
    target.cbPayWxpay2 = Utils.findRequiredViewAsType(source, R.id.cb_pay_wxpay2, "field 'cbPayWxpay2'", CheckBox.class);
    target.ivPayAlipay2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay2, "field 'ivPayAlipay2'", ImageView.class);
    target.tvPayAlipayName2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay_name2, "field 'tvPayAlipayName2'", TextView.class);
    target.tvPayAlipay2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay2, "field 'tvPayAlipay2'", TextView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_Marquee, "field 'tvMarquee'", TextView.class);
    target.cbPayAlipay2 = Utils.findRequiredViewAsType(source, R.id.cb_pay_alipay2, "field 'cbPayAlipay2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared before the views are released. A second
    // call sees null and throws, so each binding must be unbound exactly once.
    PayParkingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds these views;
    // activity code that reads them after this point gets null.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvPaySubject = null;
    target.tvPayTotal = null;
    target.tvCouponNum = null;
    target.tvCouponName = null;
    target.llPayCoupon = null;
    target.ivPayBalance = null;
    target.tvPayBalanceName = null;
    target.tvPayBalance = null;
    target.cbPayBalance = null;
    target.rlPayBalance = null;
    target.ivPayWxpay = null;
    target.tvPayWxpayName = null;
    target.tvPayWxpay = null;
    target.cbPayWxpay = null;
    target.rlPayWxpay_jh = null;
    target.rlPayWxpay = null;
    target.ivPayAlipay = null;
    target.tvPayAlipayName = null;
    target.tvPayAlipay = null;
    target.cbPayAlipay = null;
    target.cbPayWxpay_jh = null;
    target.rlPayAlipay = null;
    target.rlPaySmk = null;
    target.cbPaySmk = null;
    target.btnPayPay = null;
    target.tvPayTime = null;
    target.tvSelectMoney = null;
    target.tvYhJe = null;
    target.tvPayYhJe = null;
    target.ivYhxz = null;
    target.ivPayYwt = null;
    target.tvPayYwtName = null;
    target.tvPayYwt = null;
    target.cbPayYwt = null;
    target.rlPayYwt = null;
    target.dragCouponCount = null;
    target.tvPayCoupon = null;
    target.tvPayment = null;
    target.tvHaspay = null;
    target.tvStartdate = null;
    target.tvParktime = null;
    target.tvPayBalanceValue = null;
    target.ivPayNhpay = null;
    target.tvPayNhpayName = null;
    target.tvPayNhpay = null;
    target.cbPayNhpay = null;
    target.rlPayNhpay = null;
    target.llParkingInfo = null;
    target.ivPayWxpay2 = null;
    target.tvPayWxpayName2 = null;
    target.tvPayWxpay2 = null;
    target.tvPayWxpay_jh = null;
    target.cbPayWxpay2 = null;
    target.ivPayAlipay2 = null;
    target.tvPayAlipayName2 = null;
    target.tvPayAlipay2 = null;
    target.tvMarquee = null;
    target.cbPayAlipay2 = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // by now. Dropping them also releases the listener objects, which hold the activity.
    btnPayPayView.setOnClickListener(null);
    btnPayPayView = null;
    ivYhxzView.setOnClickListener(null);
    ivYhxzView = null;
  }
}
