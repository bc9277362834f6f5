/*
 * Assigns the twelve view fields of a DiscountInfoAdapter.ViewHolder from the row view by id, and
 * nulls all twelve in unbind. The fields mix ImageView and TextView with AutoLinearLayout and
 * AutoRelativeLayout containers. Each construction pairs with at most one successful unbind, and
 * the target field records whether the bindings are still in place.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DiscountInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountInfoAdapter.ViewHolder target;

  @UiThread
  public DiscountInfoAdapter$ViewHolder_ViewBinding(DiscountInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCouponLeft = Utils.findRequiredViewAsType(source, R.id.iv_coupon_left, "field 'ivCouponLeft'", ImageView.class);
    target.tvCouponFree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_free, "field 'tvCouponFree'", TextView.class);
    // The containers are type-checked as the autolayout classes, so a plain LinearLayout or
    // RelativeLayout at these ids would fail the lookup.
    target.rlCouponFree = Utils.findRequiredViewAsType(source, R.id.rl_coupon_free, "field 'rlCouponFree'", AutoRelativeLayout.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponDw = Utils.findRequiredViewAsType(source, R.id.coupon_dw, "field 'couponDw'", TextView.class);
    target.rlCouponPrice = Utils.findRequiredViewAsType(source, R.id.rl_coupon_price, "field 'rlCouponPrice'", AutoRelativeLayout.class);
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_discount_info, "field 'tvDiscountInfo'", TextView.class);
    // Field tvParkpotname binds to id tv_parkpot_name; the lookup throws with that field name if
    // the id is absent or its view is not a TextView.
    target.tvParkpotname = Utils.findRequiredViewAsType(source, R.id.tv_parkpot_name, "field 'tvParkpotname'", TextView.class);
    target.llMiddleContent = Utils.findRequiredViewAsType(source, R.id.ll_middle_content, "field 'llMiddleContent'", AutoLinearLayout.class);
    target.llDiscountInfo = Utils.findRequiredViewAsType(source, R.id.ll_discount_info, "field 'llDiscountInfo'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, every later unbind throws IllegalStateException.
    this.target = null;

    target.ivCouponLeft = null;
    target.tvCouponFree = null;
    target.rlCouponFree = null;
    target.couponPrice = null;
    target.couponDw = null;
    target.rlCouponPrice = null;
    target.llLeftContent = null;
    target.tvDiscountTitle = null;
    target.tvDiscountInfo = null;
    target.tvParkpotname = null;
    target.llMiddleContent = null;
    target.llDiscountInfo = null;
  }
}
