/*
 * Connects each view field of a ParkingTicketAdapter.ViewHolder to its view in the row layout, and
 * clears those links again. The constructor looks up every id under the row's root view with
 * Butter Knife's Utils.findRequiredViewAsType and assigns the result to the holder's
 * package-private fields. A missing view, or one of the wrong class, makes that call throw instead
 * of leaving the field null. unbind reverses this once: it drops its own target reference and then
 * nulls every field, so a second call fails.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Keeps the one holder it filled so that unbind clears the same fields later.
 */
public class ParkingTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards; the null value is what
   * unbind checks to detect a repeated call.
   */
  private ParkingTicketAdapter.ViewHolder target;

  /**
   * source is the row's root view. Every id below must exist under it, so a layout that drops or
   * retypes any of these views makes construction throw.
   */
  public ParkingTicketAdapter$ViewHolder_ViewBinding(ParkingTicketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the lookup or the type check
    // fails.
    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_userule, "field 'tvUseRule'", TextView.class);
    target.cbchooseticket = Utils.findRequiredViewAsType(source, R.id.cb_chooseticket, "field 'cbchooseticket'", CheckBox.class);
    target.rlRightTxtCb = Utils.findRequiredViewAsType(source, R.id.rl_right_txt_cb, "field 'rlRightTxtCb'", AutoRelativeLayout.class);
    target.ivCouponLeft = Utils.findRequiredViewAsType(source, R.id.iv_coupon_left, "field 'ivCouponLeft'", ImageView.class);
    target.tvCouponFree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_free, "field 'tvCouponFree'", TextView.class);
    // Each class argument must match the view in the layout. rlCouponFree, llLeftContent and
    // similar fields are looked up as AutoLinearLayout or AutoRelativeLayout, while llManjian and
    // llTimeLayout use plain LinearLayout.
    target.rlCouponFree = Utils.findRequiredViewAsType(source, R.id.rl_coupon_free, "field 'rlCouponFree'", AutoLinearLayout.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    target.couponDw = Utils.findRequiredViewAsType(source, R.id.coupon_dw, "field 'couponDw'", TextView.class);
    target.rlCouponPrice = Utils.findRequiredViewAsType(source, R.id.rl_coupon_price, "field 'rlCouponPrice'", AutoRelativeLayout.class);
    target.llManjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'llManjian'", LinearLayout.class);
    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_TimeLayout, "field 'llTimeLayout'", LinearLayout.class);
    target.couponType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'couponType'", TextView.class);
    target.tvIsCanAdd = Utils.findRequiredViewAsType(source, R.id.tv_IsCanAdd, "field 'tvIsCanAdd'", TextView.class);
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
    target.schemeName = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'schemeName'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.rlMiddleContent = Utils.findRequiredViewAsType(source, R.id.rl_middle_content, "field 'rlMiddleContent'", AutoRelativeLayout.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.llRightTxt = Utils.findRequiredViewAsType(source, R.id.ll_right_txt, "field 'llRightTxt'", AutoLinearLayout.class);
    target.ivCouponState = Utils.findRequiredViewAsType(source, R.id.iv_coupon_state, "field 'ivCouponState'", ImageView.class);
    target.btnSuitGoods = Utils.findRequiredViewAsType(source, R.id.btn_suit_goods, "field 'btnSuitGoods'", TextView.class);
    target.llItemCoupon = Utils.findRequiredViewAsType(source, R.id.ll_item_coupon, "field 'llItemCoupon'", AutoLinearLayout.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvFreeHphm = Utils.findRequiredViewAsType(source, R.id.tv_freeHphm, "field 'tvFreeHphm'", TextView.class);
    target.llCouponDescription = Utils.findRequiredViewAsType(source, R.id.ll_coupon_description, "field 'llCouponDescription'", AutoLinearLayout.class);
  }

  /**
   * Copies target to a local, then clears the field before nulling the views. A second call
   * therefore finds null and throws IllegalStateException instead of passing silently.
   */
  @Override
  public void unbind() {
    ParkingTicketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no reference to any row view, and code that reads these fields
    // gets null.
    target.tvUseRule = null;
    target.cbchooseticket = null;
    target.rlRightTxtCb = null;
    target.ivCouponLeft = null;
    target.tvCouponFree = null;
    target.rlCouponFree = null;
    target.couponPrice = null;
    target.couponTime = null;
    target.couponDw = null;
    target.rlCouponPrice = null;
    target.llManjian = null;
    target.llTimeLayout = null;
    target.couponType = null;
    target.tvIsCanAdd = null;
    target.llLeftContent = null;
    target.schemeName = null;
    target.tvRange = null;
    target.tvCouponTime = null;
    target.ivExplain = null;
    target.rlMiddleContent = null;
    target.tvRightTxt = null;
    target.llRightTxt = null;
    target.ivCouponState = null;
    target.btnSuitGoods = null;
    target.llItemCoupon = null;
    target.tvCouponDescription = null;
    target.tvFreeHphm = null;
    target.llCouponDescription = null;
  }
}
