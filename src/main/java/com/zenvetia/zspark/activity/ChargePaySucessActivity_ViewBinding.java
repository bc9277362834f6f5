/*
 * Connects ChargePaySucessActivity's annotated fields to the views in its layout, wires the
 * ll_gopaytcf row to llGoPayTcf, and undoes all of this in unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root it is given. Each
 * lookup throws if its id is missing or the view has another type, so the layout must contain
 * every listed id. The row view is also kept in a field so that unbind can detach its click
 * listener.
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

public class ChargePaySucessActivity_ViewBinding implements Unbinder {
  /**
   * Refers to the activity until unbind runs. A null value marks the bindings as already cleared.
   */
  private ChargePaySucessActivity target;

  /**
   * Keeps the ll_gopaytcf row so that unbind can remove the click listener attached to it.
   */
  private View view7f0902f7;

  public ChargePaySucessActivity_ViewBinding(ChargePaySucessActivity target) {
    // Searches from the decor view, so the activity's content must already be set before this
    // constructor runs; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ChargePaySucessActivity_ViewBinding(final ChargePaySucessActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and casts the view to the given
    // class. The quoted text names the field in the exception message when the view is absent or
    // has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.ivPaysucess = Utils.findRequiredViewAsType(source, R.id.iv_paysucess, "field 'ivPaysucess'", ImageView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.tvChargemoney = Utils.findRequiredViewAsType(source, R.id.tv_chargemoney, "field 'tvChargemoney'", TextView.class);
    target.llChargemoney = Utils.findRequiredViewAsType(source, R.id.ll_chargemoney, "field 'llChargemoney'", LinearLayout.class);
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
    // This view backs both a field and a click method. It is fetched once with findRequiredView
    // and then cast separately, and its error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_gopaytcf, "field 'llGopaytcf' and method 'llGoPayTcf'");
    target.llGopaytcf = Utils.castView(view, R.id.ll_gopaytcf, "field 'llGopaytcf'", AutoLinearLayout.class);
    view7f0902f7 = view;
    // A debouncing listener ignores taps that arrive before it re-enables itself, so a quick
    // double tap does not run llGoPayTcf twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llGoPayTcf();
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first means a second unbind call throws
    // IllegalStateException instead of clearing the fields again.
    ChargePaySucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so that the activity no longer points at its views
    // after unbinding.
    target.toolbar = null;
    target.tbtitle = null;
    target.ivPaysucess = null;
    target.tvSm = null;
    target.tvChargemoney = null;
    target.llChargemoney = null;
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

    // Removing the listener drops the row view's reference to the anonymous listener, and with it
    // the listener's reference to the activity.
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
