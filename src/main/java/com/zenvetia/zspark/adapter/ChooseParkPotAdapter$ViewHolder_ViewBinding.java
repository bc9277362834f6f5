/*
 * Fills the public view fields of a ChooseParkPotAdapter.ViewHolder by looking up each one by id
 * in the row view, and clears them again in unbind. The constructor must run before any of those
 * fields is read. unbind may succeed only once per instance, because the stored target reference
 * is what records whether the bindings are still live.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseParkPotAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ChooseParkPotAdapter.ViewHolder target;

  @UiThread
  public ChooseParkPotAdapter$ViewHolder_ViewBinding(ChooseParkPotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing from source or
    // its view is not of the given class, so a layout change that drops or retypes one of these
    // ids fails at bind time rather than at first use.
    target.tvParkPotName = Utils.findRequiredViewAsType(source, R.id.tv_ParkPotName, "field 'tvParkPotName'", TextView.class);
    target.tvParkpottype = Utils.findRequiredViewAsType(source, R.id.tv_parkpottype, "field 'tvParkpottype'", TextView.class);
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", AutoLinearLayout.class);
    target.tvParkPotAddress = Utils.findRequiredViewAsType(source, R.id.tv_ParkPotAddress, "field 'tvParkPotAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", AutoLinearLayout.class);
    target.tvBerthnum = Utils.findRequiredViewAsType(source, R.id.tv_berthnum, "field 'tvBerthnum'", TextView.class);
    target.llBerthnum = Utils.findRequiredViewAsType(source, R.id.ll_berthnum, "field 'llBerthnum'", AutoLinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", AutoLinearLayout.class);
    target.tvRemaincount = Utils.findRequiredViewAsType(source, R.id.tv_remaincount, "field 'tvRemaincount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseParkPotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the check above reject any repeat call.
    this.target = null;

    target.tvParkPotName = null;
    target.tvParkpottype = null;
    target.llTopview = null;
    target.tvParkPotAddress = null;
    target.llAddress = null;
    target.tvBerthnum = null;
    target.llBerthnum = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvRemaincount = null;
  }
}
