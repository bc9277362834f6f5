/*
 * Binds the eleven view fields of TimerTicketListAdapter.ViewHolder1 to views under a row's root
 * view, and clears them again on unbind. The constructor finds each id with
 * Utils.findRequiredViewAsType, which fails when a view is absent or of another type, so the row
 * layout must contain all eleven ids. unbind nulls every field so the holder stops referencing the
 * views, and it is meant to run once per binding.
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

public class TimerTicketListAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private TimerTicketListAdapter.ViewHolder1 target;

  @UiThread
  public TimerTicketListAdapter$ViewHolder1_ViewBinding(TimerTicketListAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // The quoted field name goes into the failure message, so a missing or wrongly typed view is
    // reported against the field that needed it.
    target.ivTimeTicket = Utils.findRequiredViewAsType(source, R.id.iv_TimeTicket, "field 'ivTimeTicket'", ImageView.class);
    // Each lookup is independent of the others, so their order has no effect. Only the target
    // field and the id must stay in step with the @BindView annotations in ViewHolder1.
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
    target.ivTicketName = Utils.findRequiredViewAsType(source, R.id.iv_TicketName, "field 'ivTicketName'", TextView.class);
    target.tvSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_SecondLine, "field 'tvSecondLine'", TextView.class);
    target.tvTicketTime = Utils.findRequiredViewAsType(source, R.id.tvTicketTime, "field 'tvTicketTime'", TextView.class);
    target.tvUserule = Utils.findRequiredViewAsType(source, R.id.tv_userule, "field 'tvUserule'", TextView.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.rlMiddleContent = Utils.findRequiredViewAsType(source, R.id.rl_middle_content, "field 'rlMiddleContent'", AutoRelativeLayout.class);
    target.llItemTicket = Utils.findRequiredViewAsType(source, R.id.ll_ItemTicket, "field 'llItemTicket'", AutoLinearLayout.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.llCouponDescription = Utils.findRequiredViewAsType(source, R.id.ll_coupon_description, "field 'llCouponDescription'", AutoLinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the field clearing below is
   * skipped.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimerTicketListAdapter.ViewHolder1 target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder even
    // if a later step fails.
    this.target = null;

    target.ivTimeTicket = null;
    target.llLeftContent = null;
    target.ivTicketName = null;
    target.tvSecondLine = null;
    target.tvTicketTime = null;
    target.tvUserule = null;
    target.ivExplain = null;
    target.rlMiddleContent = null;
    target.llItemTicket = null;
    target.tvCouponDescription = null;
    target.llCouponDescription = null;
  }
}
