/*
 * Connects ActivityDetailActivity's view fields to views found by resource id, and sends clicks on
 * btn_coupon_ly to onlyActivity. The claim button's view is kept in a field so that unbind can
 * remove its click listener. The lookups happen once in the constructor. Unbind clears the fields,
 * detaches the listener and then refuses a second call.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.RecyclerWithEmptyView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  private ActivityDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View couponLyView;

  /**
   * Uses the window's decor view as the root, so all ids must be in the activity's inflated
   * layout.
   */
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.llHeaderview = Utils.findRequiredViewAsType(source, R.id.ll_header_view, "field 'llHeaderview'", LinearLayout.class);
    target.ivActiveImg = Utils.findRequiredViewAsType(source, R.id.iv_active_img, "field 'ivActiveImg'", ImageView.class);
    target.tvActivityname = Utils.findRequiredViewAsType(source, R.id.tv_activityname, "field 'tvActivityname'", TextView.class);
    target.tvActivitydate = Utils.findRequiredViewAsType(source, R.id.tv_activiydate, "field 'tvActivitydate'", TextView.class);
    target.tvDiscountCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_count, "field 'tvDiscountCount'", TextView.class);
    // The view is looked up once and reused for both the field cast and the click listener. Its
    // description names both uses for the failure message.
    View view = Utils.findRequiredView(source, R.id.btn_coupon_ly, "field 'btnCouponLy' and method 'onlyActivity'");
    target.btnCouponLy = Utils.castView(view, R.id.btn_coupon_ly, "field 'btnCouponLy'", TextView.class);
    couponLyView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // send two claim requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyActivity();
      }
    });
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerWithEmptyView.class);
    target.tvCouponSm = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sm, "field 'tvCouponSm'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind call throws instead of running again.
    ActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.activityMain = null;
    target.llHeaderview = null;
    target.ivActiveImg = null;
    target.tvActivityname = null;
    target.tvActivitydate = null;
    target.tvDiscountCount = null;
    target.btnCouponLy = null;
    target.rvDiscount = null;
    target.tvCouponSm = null;

    // Removing the listener drops the anonymous class's reference to the old activity held by the
    // view.
    couponLyView.setOnClickListener(null);
    couponLyView = null;
  }
}
