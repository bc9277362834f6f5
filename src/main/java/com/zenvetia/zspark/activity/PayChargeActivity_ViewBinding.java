/*
 * Connects a payment screen's layout to a PayChargeActivity. The constructor looks up each view by
 * id under a root view, casts it to the expected widget type and stores it in the matching
 * activity field. Three clickable views also get listeners that call the activity's
 * onChargeMxClick or btnPayClick. unbind undoes all of this by clearing every field it filled and
 * detaching the three listeners. A binding can be unbound only once, and the views must already
 * exist under the root when the constructor runs.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.javonlee.dragpointview.view.DragPointView;
import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the activity plus the three views that carry listeners, because unbind needs those views
 * after it has nulled the activity's own fields.
 */
public class PayChargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null marks the binding as
   * already cleared.
   */
  private PayChargeActivity target;

  /**
   * Same object as target.llChargeMx, kept here as a plain View so unbind can remove its listener.
   */
  private View llChargeMxClickView;

  /**
   * Same object as target.btnPay, kept here so unbind can detach its listener.
   */
  private View btnPayClickView;

  /**
   * Same object as target.btnPayPay, kept here so unbind can detach its listener.
   */
  private View btnPayPayClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If it is not, the first required lookup fails because no view with that id exists.
   */
  public PayChargeActivity_ViewBinding(PayChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong class stops construction
   * with an exception, and the quoted text names the field in that message. Fields set before the
   * failure stay set.
   */
  public PayChargeActivity_ViewBinding(final PayChargeActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that both fills a field and gets a listener.
    View view;
    // Toolbar from the androidx appcompat library, not the framework class. A toolbar of the other
    // class under this id would fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvPaySubject = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject, "field 'tvPaySubject'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.tvChargeMx = Utils.findRequiredViewAsType(source, R.id.tv_charge_mx, "field 'tvChargeMx'", TextView.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    // Fetched as a plain View first because the same object is needed twice: cast for the field
    // and kept uncast for the listener. The description mentions both the field and the method so
    // a lookup error names both.
    view = Utils.findRequiredView(source, R.id.ll_charge_mx, "field 'llChargeMx' and method 'onChargeMxClick'");
    // AutoLinearLayout from the autolayout library; a plain LinearLayout under this id would fail
    // the cast.
    target.llChargeMx = Utils.castView(view, R.id.ll_charge_mx, "field 'llChargeMx'", AutoLinearLayout.class);
    // Stored before the listener is attached so unbind can always reach the view that holds it.
    llChargeMxClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances. After
    // a click it ignores further clicks on any of these listeners until a posted re-enable runs,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target passed to the constructor, not this.target, so nulling that field does
        // not stop the call. Only removing the listener in unbind does.
        target.onChargeMxClick();
      }
    });
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    // DragPointView is a third-party badge view, so the layout must declare that exact class under
    // this id.
    target.dragCouponCount = Utils.findRequiredViewAsType(source, R.id.drag_coupon_count, "field 'dragCouponCount'", DragPointView.class);
    target.tvPayCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_coupon, "field 'tvPayCoupon'", TextView.class);
    target.cbSelectCoupon = Utils.findRequiredViewAsType(source, R.id.cb_select_coupon, "field 'cbSelectCoupon'", CheckBox.class);
    target.llPayCoupon = Utils.findRequiredViewAsType(source, R.id.ll_pay_coupon, "field 'llPayCoupon'", AutoLinearLayout.class);
    target.tvCdqbPayment = Utils.findRequiredViewAsType(source, R.id.tv_cdqb_payment, "field 'tvCdqbPayment'", TextView.class);
    target.tvCdqbYe = Utils.findRequiredViewAsType(source, R.id.tv_cdqb_ye, "field 'tvCdqbYe'", TextView.class);
    target.llChargeqbInfo = Utils.findRequiredViewAsType(source, R.id.ll_chargeqb_info, "field 'llChargeqbInfo'", AutoLinearLayout.class);
    target.tvYcqbPayment = Utils.findRequiredViewAsType(source, R.id.tv_ycqb_payment, "field 'tvYcqbPayment'", TextView.class);
    target.tvYcqbYe = Utils.findRequiredViewAsType(source, R.id.tv_ycqb_ye, "field 'tvYcqbYe'", TextView.class);
    target.tvDzf = Utils.findRequiredViewAsType(source, R.id.tv_dzf, "field 'tvDzf'", TextView.class);
    target.llChargeycqbInfo = Utils.findRequiredViewAsType(source, R.id.ll_chargeycqb_info, "field 'llChargeycqbInfo'", AutoLinearLayout.class);
    // parkPay is a CheckBox, unlike the other ll/tv fields around it.
    target.parkPay = Utils.findRequiredViewAsType(source, R.id.park_pay, "field 'parkPay'", CheckBox.class);
    target.tvParkzf = Utils.findRequiredViewAsType(source, R.id.tv_parkzf, "field 'tvParkzf'", TextView.class);
    target.tvParkpayMoney = Utils.findRequiredViewAsType(source, R.id.tv_parkpay_money, "field 'tvParkpayMoney'", TextView.class);
    target.llParkPay = Utils.findRequiredViewAsType(source, R.id.ll_park_pay, "field 'llParkPay'", AutoLinearLayout.class);
    target.ivPayChargebalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_chargebalance, "field 'ivPayChargebalance'", ImageView.class);
    target.tvPayChargebalanceName = Utils.findRequiredViewAsType(source, R.id.tv_pay_chargebalance_name, "field 'tvPayChargebalanceName'", TextView.class);
    target.tvPayChargebalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_chargebalance_value, "field 'tvPayChargebalanceValue'", TextView.class);
    target.tvPayChargebalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_chargebalance, "field 'tvPayChargebalance'", TextView.class);
    target.cbPayChargebalance = Utils.findRequiredViewAsType(source, R.id.cb_pay_chargebalance, "field 'cbPayChargebalance'", CheckBox.class);
    target.rlPayChargebalance = Utils.findRequiredViewAsType(source, R.id.rl_pay_chargebalance, "field 'rlPayChargebalance'", AutoRelativeLayout.class);
    target.ivPayYcbalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_ycbalance, "field 'ivPayYcbalance'", ImageView.class);
    target.tvPayYcbalanceName = Utils.findRequiredViewAsType(source, R.id.tv_pay_ycbalance_name, "field 'tvPayYcbalanceName'", TextView.class);
    target.tvPayYcbalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_ycbalance_value, "field 'tvPayYcbalanceValue'", TextView.class);
    target.tvPayYcbalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_ycbalance, "field 'tvPayYcbalance'", TextView.class);
    target.cbPayYcbalance = Utils.findRequiredViewAsType(source, R.id.cb_pay_ycbalance, "field 'cbPayYcbalance'", CheckBox.class);
    target.rlPayYcbalance = Utils.findRequiredViewAsType(source, R.id.rl_pay_ycbalance, "field 'rlPayYcbalance'", AutoRelativeLayout.class);
    // From here on, each payment option is bound as the same five-part group of icon, name text,
    // detail text, checkbox and row layout. The row for the charge balance also has a value text.
    // Adding an option means adding a matching block here and in unbind.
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
    target.tvChargeRecord = Utils.findRequiredViewAsType(source, R.id.tv_charge_record, "field 'tvChargeRecord'", TextView.class);
    target.ivChargerecordTz = Utils.findRequiredViewAsType(source, R.id.iv_chargerecord_tz, "field 'ivChargerecordTz'", ImageView.class);
    target.llChargeRecord = Utils.findRequiredViewAsType(source, R.id.ll_charge_record, "field 'llChargeRecord'", AutoLinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Second view with a listener, handled the same way as the charge-detail row above.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'btnPayClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View argument is not passed on, so btnPayClick gets no information about which
        // button was tapped.
        target.btnPayClick();
      }
    });
    // Plain LinearLayout here, while the other containers are AutoLinearLayout or
    // AutoRelativeLayout.
    target.llMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'llMycollectionBottomDialog'", LinearLayout.class);
    // Third view with a listener. It calls the same btnPayClick as btnPay, so both buttons start
    // the same handler.
    view = Utils.findRequiredView(source, R.id.btn_pay_pay, "field 'btnPayPay' and method 'btnPayClick'");
    target.btnPayPay = Utils.castView(view, R.id.btn_pay_pay, "field 'btnPayPay'", Button.class);
    btnPayPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPayClick();
      }
    });
  }

  /**
   * Must run at most once, usually when the activity is torn down. It leaves the activity without
   * references to any of these views.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first and the fields below still be reached.
    PayChargeActivity target = this.target;
    // A second call, or a call after another thread cleared target, fails here before anything
    // else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches any of these fields gets a
    // NullPointerException. Nothing here reattaches them.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvPaySubject = null;
    target.tvPayTotal = null;
    target.tvChargeMx = null;
    target.ivJiantou = null;
    target.llChargeMx = null;
    target.tvCouponName = null;
    target.dragCouponCount = null;
    target.tvPayCoupon = null;
    target.cbSelectCoupon = null;
    target.llPayCoupon = null;
    target.tvCdqbPayment = null;
    target.tvCdqbYe = null;
    target.llChargeqbInfo = null;
    target.tvYcqbPayment = null;
    target.tvYcqbYe = null;
    target.tvDzf = null;
    target.llChargeycqbInfo = null;
    target.parkPay = null;
    target.tvParkzf = null;
    target.tvParkpayMoney = null;
    target.llParkPay = null;
    target.ivPayChargebalance = null;
    target.tvPayChargebalanceName = null;
    target.tvPayChargebalanceValue = null;
    target.tvPayChargebalance = null;
    target.cbPayChargebalance = null;
    target.rlPayChargebalance = null;
    target.ivPayYcbalance = null;
    target.tvPayYcbalanceName = null;
    target.tvPayYcbalanceValue = null;
    target.tvPayYcbalance = null;
    target.cbPayYcbalance = null;
    target.rlPayYcbalance = null;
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
    target.tvChargeRecord = null;
    target.ivChargerecordTz = null;
    target.llChargeRecord = null;
    target.tvPayTime = null;
    target.tvSum = null;
    target.tvMoney = null;
    // Only the field is cleared here; the listener on this button is removed below through
    // btnPayClickView.
    target.btnPay = null;
    target.llMycollectionBottomDialog = null;
    target.btnPayPay = null;

    // Listeners are removed through the views kept in this class, because the activity's fields
    // were just set to null. Without this step the views would still hold listeners that reference
    // the activity.
    llChargeMxClickView.setOnClickListener(null);
    llChargeMxClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    // Last step. After this, all three kept views and the target are null, so the binding holds no
    // references.
    btnPayPayClickView.setOnClickListener(null);
    btnPayPayClickView = null;
  }
}
