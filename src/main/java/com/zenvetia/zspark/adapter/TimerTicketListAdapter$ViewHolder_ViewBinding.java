/*
 * Binds the twelve view fields of TimerTicketListAdapter.ViewHolder, the holder used for
 * purchasable rows, to views under a row's root view, and clears them on unbind. Each id is
 * resolved with Utils.findRequiredViewAsType, so the row layout must contain every one of them
 * with the matching view class, or construction fails. Compared with the ViewHolder1 binding it
 * adds ivBuy and looks up the Buy-suffixed ids. unbind nulls every field and may run only once.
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

public class TimerTicketListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which makes a second unbind throw.
   */
  private TimerTicketListAdapter.ViewHolder target;

  @UiThread
  public TimerTicketListAdapter$ViewHolder_ViewBinding(TimerTicketListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted name only labels the error when a view is missing or has an unexpected class.
    target.ivTimeTicketBuy = Utils.findRequiredViewAsType(source, R.id.iv_TimeTicketBuy, "field 'ivTimeTicketBuy'", ImageView.class);
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
    target.ivTicketNameBuy = Utils.findRequiredViewAsType(source, R.id.iv_TicketNameBuy, "field 'ivTicketNameBuy'", TextView.class);
    target.tvSecondLineBuy = Utils.findRequiredViewAsType(source, R.id.tv_SecondLineBuy, "field 'tvSecondLineBuy'", TextView.class);
    target.tvTicketTime = Utils.findRequiredViewAsType(source, R.id.tvTicketTime, "field 'tvTicketTime'", TextView.class);
    target.tvUseruleBuy = Utils.findRequiredViewAsType(source, R.id.tv_useruleBuy, "field 'tvUseruleBuy'", TextView.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.rlMiddleContent = Utils.findRequiredViewAsType(source, R.id.rl_middle_content, "field 'rlMiddleContent'", AutoRelativeLayout.class);
    // The buy image has no counterpart in the ViewHolder1 binding, so item_timeticketbuy must
    // provide iv_Buy.
    target.ivBuy = Utils.findRequiredViewAsType(source, R.id.iv_Buy, "field 'ivBuy'", ImageView.class);
    target.llItemTicket = Utils.findRequiredViewAsType(source, R.id.ll_ItemTicket, "field 'llItemTicket'", AutoLinearLayout.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.llCouponDescription = Utils.findRequiredViewAsType(source, R.id.ll_coupon_description, "field 'llCouponDescription'", AutoLinearLayout.class);
  }

  /**
   * Overriding subclasses must call through to this method, or the fields below keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimerTicketListAdapter.ViewHolder target = this.target;
    // Guards against double unbinding. The second call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, and a field added there needs a
    // matching line here.
    target.ivTimeTicketBuy = null;
    target.llLeftContent = null;
    target.ivTicketNameBuy = null;
    target.tvSecondLineBuy = null;
    target.tvTicketTime = null;
    target.tvUseruleBuy = null;
    target.ivExplain = null;
    target.rlMiddleContent = null;
    target.ivBuy = null;
    target.llItemTicket = null;
    target.tvCouponDescription = null;
    target.llCouponDescription = null;
  }
}
