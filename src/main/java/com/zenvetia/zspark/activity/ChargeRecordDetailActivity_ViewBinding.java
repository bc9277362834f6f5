/*
 * Binds the views of ChargeRecordDetailActivity by resource id, assigning each one into a field of
 * the activity, and clears those same fields when unbound. The one-argument constructor passes the
 * window's decor view to the two-argument one, which uses it as the lookup root, so the activity's
 * content view must already be set when it runs. Every lookup is required: a view missing from the
 * layout, or of another type, stops construction with an exception. unbind works once; a second
 * call throws because target is already null.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ChargeRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind; unbind checks this field for null to
   * detect a repeated call.
   */
  private ChargeRecordDetailActivity target;

  /**
   * The decor view is the root of the whole window, so the search also reaches the toolbar; if
   * this runs before the layout is inflated, the first required lookup throws.
   */
  public ChargeRecordDetailActivity_ViewBinding(ChargeRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one by one and nothing is rolled back, so if a lookup throws, the fields
   * assigned before it stay set on the activity. A caller passing its own source view binds
   * against that subtree instead of the window.
   */
  public ChargeRecordDetailActivity_ViewBinding(ChargeRecordDetailActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message ButterKnife builds when the id
    // is missing or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.ivPaymode = Utils.findRequiredViewAsType(source, R.id.iv_paymode, "field 'ivPaymode'", ImageView.class);
    target.tvPaymode = Utils.findRequiredViewAsType(source, R.id.tv_paymode, "field 'tvPaymode'", TextView.class);
    target.transmoney = Utils.findRequiredViewAsType(source, R.id.transmoney, "field 'transmoney'", TextView.class);
    target.tvZdjg = Utils.findRequiredViewAsType(source, R.id.tv_zdjg, "field 'tvZdjg'", TextView.class);
    target.tvPaymodeName = Utils.findRequiredViewAsType(source, R.id.tv_paymode_name, "field 'tvPaymodeName'", TextView.class);
    target.tvSecondPaymode = Utils.findRequiredViewAsType(source, R.id.tv_second_paymode, "field 'tvSecondPaymode'", TextView.class);
    target.llPaymode = Utils.findRequiredViewAsType(source, R.id.ll_paymode, "field 'llPaymode'", LinearLayout.class);
    target.tvChargename = Utils.findRequiredViewAsType(source, R.id.tv_chargename, "field 'tvChargename'", TextView.class);
    target.llChargename = Utils.findRequiredViewAsType(source, R.id.ll_chargename, "field 'llChargename'", LinearLayout.class);
    target.tvChargenumber = Utils.findRequiredViewAsType(source, R.id.tv_chargenumber, "field 'tvChargenumber'", TextView.class);
    target.llChargenumber = Utils.findRequiredViewAsType(source, R.id.ll_chargenumber, "field 'llChargenumber'", LinearLayout.class);
    target.tvChargetime = Utils.findRequiredViewAsType(source, R.id.tv_chargetime, "field 'tvChargetime'", TextView.class);
    target.llChargetime = Utils.findRequiredViewAsType(source, R.id.ll_chargetime, "field 'llChargetime'", LinearLayout.class);
    target.tvChargedate = Utils.findRequiredViewAsType(source, R.id.tv_chargedate, "field 'tvChargedate'", TextView.class);
    target.llChargedate = Utils.findRequiredViewAsType(source, R.id.ll_chargedate, "field 'llChargedate'", LinearLayout.class);
    target.tvChargedl = Utils.findRequiredViewAsType(source, R.id.tv_chargedl, "field 'tvChargedl'", TextView.class);
    target.llChargeDl = Utils.findRequiredViewAsType(source, R.id.ll_charge_dl, "field 'llChargeDl'", LinearLayout.class);
    target.tvChargeaddress = Utils.findRequiredViewAsType(source, R.id.tv_chargeaddress, "field 'tvChargeaddress'", TextView.class);
    target.llChargeAddress = Utils.findRequiredViewAsType(source, R.id.ll_charge_address, "field 'llChargeAddress'", LinearLayout.class);
    target.tvChargecwbh = Utils.findRequiredViewAsType(source, R.id.tv_chargecwbh, "field 'tvChargecwbh'", TextView.class);
    target.llChargeCwbh = Utils.findRequiredViewAsType(source, R.id.ll_charge_cwbh, "field 'llChargeCwbh'", LinearLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.llOrderno = Utils.findRequiredViewAsType(source, R.id.ll_orderno, "field 'llOrderno'", LinearLayout.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.rlNorefund = Utils.findRequiredViewAsType(source, R.id.rl_norefund, "field 'rlNorefund'", RelativeLayout.class);
    // The root layout is bound like any child, so the layout's top-level view must carry this id.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tvChargeedate = Utils.findRequiredViewAsType(source, R.id.tv_chargeedate, "field 'tvChargeedate'", TextView.class);
    target.llChargeedate = Utils.findRequiredViewAsType(source, R.id.ll_chargeedate, "field 'llChargeedate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before resetting it, so the activity's fields can still be
    // cleared after this.target becomes null.
    ChargeRecordDetailActivity target = this.target;
    // Protects against a double unbind: after the first call, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity keeps no view
    // references after unbinding; any field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.tbtitle = null;
    target.ivPaymode = null;
    target.tvPaymode = null;
    target.transmoney = null;
    target.tvZdjg = null;
    target.tvPaymodeName = null;
    target.tvSecondPaymode = null;
    target.llPaymode = null;
    target.tvChargename = null;
    target.llChargename = null;
    target.tvChargenumber = null;
    target.llChargenumber = null;
    target.tvChargetime = null;
    target.llChargetime = null;
    target.tvChargedate = null;
    target.llChargedate = null;
    target.tvChargedl = null;
    target.llChargeDl = null;
    target.tvChargeaddress = null;
    target.llChargeAddress = null;
    target.tvChargecwbh = null;
    target.llChargeCwbh = null;
    target.tvOrderno = null;
    target.llOrderno = null;
    target.rlRefund = null;
    target.tvMsg = null;
    target.rlNorefund = null;
    target.activityMain = null;
    target.tvChargeedate = null;
    target.llChargeedate = null;
  }
}
