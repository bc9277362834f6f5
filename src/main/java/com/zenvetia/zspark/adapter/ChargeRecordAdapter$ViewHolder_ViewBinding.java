/*
 * Binds the seven views of a ChargeRecordAdapter.ViewHolder (six TextViews and one ImageView) from
 * its item view, and nulls them in unbind. Every id must be present in the given view, since each
 * required lookup throws when one is missing or has a different class. unbind may run once; a
 * second call finds target null and throws IllegalStateException.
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

public class ChargeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeRecordAdapter.ViewHolder target;

  @UiThread
  public ChargeRecordAdapter$ViewHolder_ViewBinding(ChargeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChargename = Utils.findRequiredViewAsType(source, R.id.tv_chargename, "field 'tvChargename'", TextView.class);
    // This id and field name must stay in step with the layout and with the ViewHolder
    // declaration.
    target.tvChargeNmber = Utils.findRequiredViewAsType(source, R.id.tv_charge_nmber, "field 'tvChargeNmber'", TextView.class);
    target.tvChargetime = Utils.findRequiredViewAsType(source, R.id.tv_chargetime, "field 'tvChargetime'", TextView.class);
    target.tvChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_charge_price, "field 'tvChargePrice'", TextView.class);
    target.tvGotopay = Utils.findRequiredViewAsType(source, R.id.tv_gotopay, "field 'tvGotopay'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_status, "field 'tvChargeStatus'", TextView.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.tvChargename = null;
    target.tvChargeNmber = null;
    target.tvChargetime = null;
    target.tvChargePrice = null;
    target.tvGotopay = null;
    target.tvChargeStatus = null;
    target.ivJiantou = null;
  }
}
