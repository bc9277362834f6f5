/*
 * Binds the views of the coupon detail screen into fields of a PointCreditDetailActivity, and
 * later clears them. The one-argument constructor uses the window's decor view as the search root
 * and passes it to the two-argument constructor. That constructor looks up each id under that root
 * and casts it to the field's type, failing with an exception if a view is missing or has another
 * type. unbind clears the fields and may run only once: a second call throws because the target
 * has already been set to null.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class PointCreditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks the bindings as cleared.
   */
  private PointCreditDetailActivity target;

  public PointCreditDetailActivity_ViewBinding(PointCreditDetailActivity target) {
    // The decor view is the root of the whole window, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PointCreditDetailActivity_ViewBinding(PointCreditDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the id is absent or the view has
    // the wrong type.
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCouponJf = Utils.findRequiredViewAsType(source, R.id.tv_coupon_jf, "field 'tvCouponJf'", TextView.class);
    target.btnCouponDh = Utils.findRequiredViewAsType(source, R.id.btn_coupon_dh, "field 'btnCouponDh'", TextView.class);
    target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    target.tvCouponSm = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sm, "field 'tvCouponSm'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    target.tvCouponDw = Utils.findRequiredViewAsType(source, R.id.tv_coupon_dw, "field 'tvCouponDw'", TextView.class);
    target.llCouponLeft = Utils.findRequiredViewAsType(source, R.id.ll_coupon_left, "field 'llCouponLeft'", AutoLinearLayout.class);
    target.tvCouponYxq = Utils.findRequiredViewAsType(source, R.id.tv_coupon_yxq, "field 'tvCouponYxq'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.llCouponRight = Utils.findRequiredViewAsType(source, R.id.ll_coupon_right, "field 'llCouponRight'", AutoLinearLayout.class);
    target.ivCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivCouponType'", ImageView.class);
    target.couponInfo = Utils.findRequiredViewAsType(source, R.id.coupon_info, "field 'couponInfo'", AutoLinearLayout.class);
    target.ivCouponBgLeft = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg_left, "field 'ivCouponBgLeft'", ImageView.class);
    target.flCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'flCoupon'", AutoFrameLayout.class);
    target.ivCouponBgRight = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg_right, "field 'ivCouponBgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointCreditDetailActivity target = this.target;
    // Checking before clearing makes a repeated unbind fail loudly instead of writing nulls into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.tvCouponJf = null;
    target.btnCouponDh = null;
    target.tvCouponContent = null;
    target.tvCouponSm = null;
    target.activityMain = null;
    target.tvCouponValue = null;
    target.tvCouponDw = null;
    target.llCouponLeft = null;
    target.tvCouponYxq = null;
    target.tvCouponDate = null;
    target.llCouponRight = null;
    target.ivCouponType = null;
    target.couponInfo = null;
    target.ivCouponBgLeft = null;
    target.flCoupon = null;
    target.ivCouponBgRight = null;
  }
}
