/*
 * Connects each view field of a coupon row holder to its view in the row layout, and later clears
 * those references. The constructor looks up all twenty views by id under the given root and
 * stores them on the holder. unbind then nulls the same twenty fields and drops the holder, so it
 * can succeed only once per binding.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CarCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private CarCouponListAdapter.ViewHolder target;

  public CarCouponListAdapter$ViewHolder_ViewBinding(CarCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is absent
    // under source or the view is not of the given class. The quoted string names the field in
    // that error. Removing or retyping any of these ids in the layout therefore fails when the
    // holder is built, not later when a row is bound.
    target.ivCouponLeft = Utils.findRequiredViewAsType(source, R.id.iv_coupon_left, "field 'ivCouponLeft'", ImageView.class);
    target.tvCouponFree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_free, "field 'tvCouponFree'", TextView.class);
    target.rlCouponFree = Utils.findRequiredViewAsType(source, R.id.rl_coupon_free, "field 'rlCouponFree'", AutoLinearLayout.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponDw = Utils.findRequiredViewAsType(source, R.id.coupon_dw, "field 'couponDw'", TextView.class);
    target.rlCouponPrice = Utils.findRequiredViewAsType(source, R.id.rl_coupon_price, "field 'rlCouponPrice'", AutoRelativeLayout.class);
    target.couponType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'couponType'", TextView.class);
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
    target.llCouponDescription = Utils.findRequiredViewAsType(source, R.id.ll_coupon_description, "field 'llCouponDescription'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    CarCouponListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached first; the field clearing below works through the local copy.
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added there needs a
    // matching line here.
    target.ivCouponLeft = null;
    target.tvCouponFree = null;
    target.rlCouponFree = null;
    target.couponPrice = null;
    target.couponDw = null;
    target.rlCouponPrice = null;
    target.couponType = null;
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
    target.llCouponDescription = null;
  }
}
