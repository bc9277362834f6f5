/*
 * Assigns the eight views of StationListAdapter.ViewHolder, found by id under a row's root view,
 * including llLaunchNavi as an AutoLinearLayout. A missing id or a view of the wrong type fails
 * while the holder is being built. unbind drops the holder reference before nulling the fields, so
 * it can run only once, and a second call throws.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class StationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationListAdapter.ViewHolder target;

  public StationListAdapter$ViewHolder_ViewBinding(StationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChargename = Utils.findRequiredViewAsType(source, R.id.tv_chargename, "field 'tvChargename'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_status, "field 'tvChargeStatus'", TextView.class);
    target.tvChargingCount = Utils.findRequiredViewAsType(source, R.id.tv_charging_count, "field 'tvChargingCount'", TextView.class);
    target.tvChargeFy = Utils.findRequiredViewAsType(source, R.id.tv_charge_fy, "field 'tvChargeFy'", TextView.class);
    target.ivDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'ivDizhi'", ImageView.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_address, "field 'tvChargeAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The navigation container is cast to AutoLinearLayout, so the layout must declare that view
    // as this class or a subclass of it.
    target.llLaunchNavi = Utils.findRequiredViewAsType(source, R.id.ll_launch_navi, "field 'llLaunchNavi'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    StationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind hits the check above
    // instead of nulling the fields again.
    this.target = null;

    target.tvChargename = null;
    target.tvChargeStatus = null;
    target.tvChargingCount = null;
    target.tvChargeFy = null;
    target.ivDizhi = null;
    target.tvChargeAddress = null;
    target.tvDistance = null;
    target.llLaunchNavi = null;
  }
}
