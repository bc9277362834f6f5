/*
 * Connects five fields of a TimeTicketActivity to views looked up by id: the title and coupon text
 * views, the toolbar, the tab layout and the ticket ViewPager. By default the lookup runs under
 * the window's decor view, and unbind nulls all five fields. Each lookup requires the view to
 * exist and to have the declared type.
 */
package com.zenvetia.zspark.activity.timeticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;

public class TimeTicketActivity_ViewBinding implements Unbinder {
  private TimeTicketActivity target;

  @UiThread
  public TimeTicketActivity_ViewBinding(TimeTicketActivity target) {
    // The decor view is used as the root so that any id in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeTicketActivity_ViewBinding(TimeTicketActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpTicket = Utils.findRequiredViewAsType(source, R.id.vp_Ticket, "field 'vpTicket'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTicketActivity target = this.target;
    // A cleared binder refuses a second unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvMycoupon = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.vpTicket = null;
  }
}
