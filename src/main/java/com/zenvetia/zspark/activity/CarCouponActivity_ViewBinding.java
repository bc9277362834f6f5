/*
 * Connects CarCouponActivity's six view fields to views found by id under a source view, and later
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * source. unbind may be called only once, because a second call finds no target and throws.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class CarCouponActivity_ViewBinding implements Unbinder {
  private CarCouponActivity target;

  public CarCouponActivity_ViewBinding(CarCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarCouponActivity_ViewBinding(CarCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // the view is not of the requested class. Layout changes must therefore keep these ids and
    // types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCarhphm = Utils.findRequiredViewAsType(source, R.id.tv_Carhphm, "field 'tvCarhphm'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_CouponNum, "field 'tvCouponNum'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    CarCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind call fails the null check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.title = null;
    target.tvMycoupon = null;
    target.toolbar = null;
    target.tvCarhphm = null;
    target.tvCouponNum = null;
    target.contentLayout = null;
  }
}
