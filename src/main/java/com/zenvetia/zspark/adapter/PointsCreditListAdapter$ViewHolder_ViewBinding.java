/*
 * Binds the thirteen views of a points-credit coupon row onto a PointsCreditListAdapter.ViewHolder
 * and later releases them. The constructor finds each view by its id inside the row and stores it
 * in the holder's field of the same role. unbind nulls those same fields so the holder keeps no
 * view references, and it works only once per binding.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class PointsCreditListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which also marks this binding as
   * already cleared.
   */
  private PointsCreditListAdapter.ViewHolder target;

  @UiThread
  public PointsCreditListAdapter$ViewHolder_ViewBinding(PointsCreditListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view for the id. It throws an exception naming the field if the
    // id is missing or the view is of another type. So a layout that drops or retypes any of these
    // views fails here, rather than leaving a null field to crash later in onBindViewHolder.
    target.ivCouponBgLeft = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg_left, "field 'ivCouponBgLeft'", ImageView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    target.tvCouponDw = Utils.findRequiredViewAsType(source, R.id.tv_coupon_dw, "field 'tvCouponDw'", TextView.class);
    target.llCouponLeft = Utils.findRequiredViewAsType(source, R.id.ll_coupon_left, "field 'llCouponLeft'", AutoLinearLayout.class);
    target.tvYxq = Utils.findRequiredViewAsType(source, R.id.tv_coupon_yxq, "field 'tvYxq'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.llCouponRight = Utils.findRequiredViewAsType(source, R.id.ll_coupon_right, "field 'llCouponRight'", AutoLinearLayout.class);
    target.ivCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivCouponType'", ImageView.class);
    target.flCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'flCoupon'", AutoFrameLayout.class);
    target.ivCouponBgRight = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg_right, "field 'ivCouponBgRight'", ImageView.class);
    target.couponInfo = Utils.findRequiredViewAsType(source, R.id.coupon_info, "field 'couponInfo'", AutoLinearLayout.class);
    target.tvCouponJf = Utils.findRequiredViewAsType(source, R.id.tv_coupon_jf, "field 'tvCouponJf'", TextView.class);
    target.btnCouponDh = Utils.findRequiredViewAsType(source, R.id.btn_coupon_dh, "field 'btnCouponDh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsCreditListAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields, so a second unbind reaches this check and throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCouponBgLeft = null;
    target.tvCouponValue = null;
    target.tvCouponDw = null;
    target.llCouponLeft = null;
    target.tvYxq = null;
    target.tvCouponDate = null;
    target.llCouponRight = null;
    target.ivCouponType = null;
    target.flCoupon = null;
    target.ivCouponBgRight = null;
    target.couponInfo = null;
    target.tvCouponJf = null;
    target.btnCouponDh = null;
  }
}
