/*
 * Connects the activity's annotated fields to the views in its layout and later undoes that link.
 * The constructor looks up each view by id under the given root and assigns it to the matching
 * field of the target. It also wires the ll_gopaytcf row so that a click calls the target's
 * llGoPayTcf. unbind clears all of those fields and the listener. The lookups run at construction,
 * so the binding must be built after the layout is set, and unbind may be called only once.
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
import com.zhy.autolayout.AutoLinearLayout;

public class ChargeAutoPaySucessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks a binding that has already been cleared.
   */
  private ChargeAutoPaySucessActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the ll_gopaytcf view it was set
   * on.
   */
  private View view7f0902f7;

  public ChargeAutoPaySucessActivity_ViewBinding(ChargeAutoPaySucessActivity target) {
    // Uses the window's decor view as the root, which holds the content only after setContentView
    // has run, so this constructor must come after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeAutoPaySucessActivity_ViewBinding(final ChargeAutoPaySucessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing under source or the view is not of the given class. A layout change that drops one
    // of these ids therefore fails here at bind time rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvPaySubject = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject, "field 'tvPaySubject'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.tvChargepaymode = Utils.findRequiredViewAsType(source, R.id.tv_chargepaymode, "field 'tvChargepaymode'", TextView.class);
    target.llChargepaymode = Utils.findRequiredViewAsType(source, R.id.ll_chargepaymode, "field 'llChargepaymode'", LinearLayout.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.llChargename = Utils.findRequiredViewAsType(source, R.id.ll_chargename, "field 'llChargename'", LinearLayout.class);
    target.tvPaymodeName = Utils.findRequiredViewAsType(source, R.id.tv_paymode_name, "field 'tvPaymodeName'", TextView.class);
    target.tvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'tvChargeTime'", TextView.class);
    target.llChargetime = Utils.findRequiredViewAsType(source, R.id.ll_chargetime, "field 'llChargetime'", LinearLayout.class);
    target.tvChargestarttime = Utils.findRequiredViewAsType(source, R.id.tv_chargestarttime, "field 'tvChargestarttime'", TextView.class);
    target.llChargestarttime = Utils.findRequiredViewAsType(source, R.id.ll_chargestarttime, "field 'llChargestarttime'", LinearLayout.class);
    target.tvChargeendtime = Utils.findRequiredViewAsType(source, R.id.tv_chargeendtime, "field 'tvChargeendtime'", TextView.class);
    target.llChargeendtime = Utils.findRequiredViewAsType(source, R.id.ll_chargeendtime, "field 'llChargeendtime'", LinearLayout.class);
    target.tvChargedl = Utils.findRequiredViewAsType(source, R.id.tv_chargedl, "field 'tvChargedl'", TextView.class);
    target.llChargeDl = Utils.findRequiredViewAsType(source, R.id.ll_charge_dl, "field 'llChargeDl'", LinearLayout.class);
    target.tvChargedqdl = Utils.findRequiredViewAsType(source, R.id.tv_chargedqdl, "field 'tvChargedqdl'", TextView.class);
    target.llChargeDqdl = Utils.findRequiredViewAsType(source, R.id.ll_charge_dqdl, "field 'llChargeDqdl'", LinearLayout.class);
    target.tvParkusertime = Utils.findRequiredViewAsType(source, R.id.tv_parkusertime, "field 'tvParkusertime'", TextView.class);
    target.llParkusertime = Utils.findRequiredViewAsType(source, R.id.ll_parkusertime, "field 'llParkusertime'", LinearLayout.class);
    target.tvParktime = Utils.findRequiredViewAsType(source, R.id.tv_parktime, "field 'tvParktime'", TextView.class);
    target.llParktime = Utils.findRequiredViewAsType(source, R.id.ll_parktime, "field 'llParktime'", LinearLayout.class);
    target.tvParkPayment = Utils.findRequiredViewAsType(source, R.id.tv_park_payment, "field 'tvParkPayment'", TextView.class);
    target.llParkPayment = Utils.findRequiredViewAsType(source, R.id.ll_park_payment, "field 'llParkPayment'", LinearLayout.class);
    target.tvParkHaspay = Utils.findRequiredViewAsType(source, R.id.tv_park_haspay, "field 'tvParkHaspay'", TextView.class);
    target.llParkHaspay = Utils.findRequiredViewAsType(source, R.id.ll_park_haspay, "field 'llParkHaspay'", LinearLayout.class);
    target.tvParkPaymode = Utils.findRequiredViewAsType(source, R.id.tv_park_paymode, "field 'tvParkPaymode'", TextView.class);
    target.llParkPaymode = Utils.findRequiredViewAsType(source, R.id.ll_park_paymode, "field 'llParkPaymode'", LinearLayout.class);
    target.tvGopaytcf = Utils.findRequiredViewAsType(source, R.id.tv_gopaytcf, "field 'tvGopaytcf'", TextView.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    // This view is looked up untyped first because it serves both a field and the click method,
    // and the message names both so that a missing id reports each.
    view = Utils.findRequiredView(source, R.id.ll_gopaytcf, "field 'llGopaytcf' and method 'llGoPayTcf'");
    // castView checks the same view against AutoLinearLayout before assigning it to the field.
    target.llGopaytcf = Utils.castView(view, R.id.ll_gopaytcf, "field 'llGopaytcf'", AutoLinearLayout.class);
    view7f0902f7 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap calls llGoPayTcf once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llGoPayTcf();
      }
    });
    // The root layout is looked up last; the order of lookups only decides which missing id is
    // reported first.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChargeAutoPaySucessActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as unbound from here on.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so code that touches them
    // after unbind gets a NullPointerException.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvPaySubject = null;
    target.tvPayTotal = null;
    target.tvChargepaymode = null;
    target.llChargepaymode = null;
    target.tvChargeName = null;
    target.tvStationName = null;
    target.llChargename = null;
    target.tvPaymodeName = null;
    target.tvChargeTime = null;
    target.llChargetime = null;
    target.tvChargestarttime = null;
    target.llChargestarttime = null;
    target.tvChargeendtime = null;
    target.llChargeendtime = null;
    target.tvChargedl = null;
    target.llChargeDl = null;
    target.tvChargedqdl = null;
    target.llChargeDqdl = null;
    target.tvParkusertime = null;
    target.llParkusertime = null;
    target.tvParktime = null;
    target.llParktime = null;
    target.tvParkPayment = null;
    target.llParkPayment = null;
    target.tvParkHaspay = null;
    target.llParkHaspay = null;
    target.tvParkPaymode = null;
    target.llParkPaymode = null;
    target.tvGopaytcf = null;
    target.ivJiantou = null;
    target.llGopaytcf = null;
    target.activityMain = null;

    // Removing the listener breaks the link from the view back to the target through the anonymous
    // class, and then the stored view reference is dropped.
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
