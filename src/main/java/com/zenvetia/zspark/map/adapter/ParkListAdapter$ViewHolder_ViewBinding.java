/*
 * Copies a row's child views into a ParkListAdapter.ViewHolder and later releases them. The
 * constructor looks up each id under the given root view and stores the typed result in the
 * holder's matching field. unbind then drops the holder reference and nulls those same fields so
 * the views can be collected. The sixteen assignments in each method must stay in step with each
 * other and with the @BindView fields declared on ViewHolder.
 */
package com.zenvetia.zspark.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ParkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards, which is how a second unbind
   * is detected.
   */
  private ParkListAdapter.ViewHolder target;

  /**
   * Every lookup is required: ButterKnife's helper throws if an id is missing under source or its
   * view is not of the stated class, and the quoted field name goes into that error message. A
   * layout change therefore fails here at bind time rather than as a null later.
   */
  public ParkListAdapter$ViewHolder_ViewBinding(ParkListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivParkingType = Utils.findRequiredViewAsType(source, R.id.iv_parking_type, "field 'ivParkingType'", ImageView.class);
    target.tvPlaygroundName = Utils.findRequiredViewAsType(source, R.id.tv_playground_name, "field 'tvPlaygroundName'", TextView.class);
    target.tvParkType = Utils.findRequiredViewAsType(source, R.id.tv_park_type, "field 'tvParkType'", TextView.class);
    target.llPlaygroundName = Utils.findRequiredViewAsType(source, R.id.ll_playground_name, "field 'llPlaygroundName'", AutoLinearLayout.class);
    target.ivPlaygroundSitStatus = Utils.findRequiredViewAsType(source, R.id.iv_playground_sit_status, "field 'ivPlaygroundSitStatus'", ImageView.class);
    target.tvPlaygroundCwzt = Utils.findRequiredViewAsType(source, R.id.tv_playground_cwzt, "field 'tvPlaygroundCwzt'", TextView.class);
    target.tvPlaygroundSitStatus = Utils.findRequiredViewAsType(source, R.id.tv_playground_sit_status, "field 'tvPlaygroundSitStatus'", TextView.class);
    target.tvPlaygroundFreecount = Utils.findRequiredViewAsType(source, R.id.tv_playground_freecount, "field 'tvPlaygroundFreecount'", TextView.class);
    target.linearPlaygroundPosition = Utils.findRequiredViewAsType(source, R.id.linear_playground_position, "field 'linearPlaygroundPosition'", AutoLinearLayout.class);
    target.tvPlaygroundDesc = Utils.findRequiredViewAsType(source, R.id.tv_playground_desc, "field 'tvPlaygroundDesc'", TextView.class);
    target.llPlaygroundDesc = Utils.findRequiredViewAsType(source, R.id.ll_playground_desc, "field 'llPlaygroundDesc'", AutoLinearLayout.class);
    target.tvLaunchNavi = Utils.findRequiredViewAsType(source, R.id.tv_launch_navi, "field 'tvLaunchNavi'", TextView.class);
    target.llLaunchNavi = Utils.findRequiredViewAsType(source, R.id.ll_launch_navi, "field 'llLaunchNavi'", AutoLinearLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_LookMore, "field 'tvLookMore'", TextView.class);
    target.autoLinearLayout = Utils.findRequiredViewAsType(source, R.id.al_item, "field 'autoLinearLayout'", AutoLinearLayout.class);
    target.tvRoadMonthly = Utils.findRequiredViewAsType(source, R.id.tv_road_monthly, "field 'tvRoadMonthly'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local and cleared before any views are nulled, so a second call
    // to unbind throws instead of quietly doing nothing.
    ParkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivParkingType = null;
    target.tvPlaygroundName = null;
    target.tvParkType = null;
    target.llPlaygroundName = null;
    target.ivPlaygroundSitStatus = null;
    target.tvPlaygroundCwzt = null;
    target.tvPlaygroundSitStatus = null;
    target.tvPlaygroundFreecount = null;
    target.linearPlaygroundPosition = null;
    target.tvPlaygroundDesc = null;
    target.llPlaygroundDesc = null;
    target.tvLaunchNavi = null;
    target.llLaunchNavi = null;
    target.tvLookMore = null;
    target.autoLinearLayout = null;
    target.tvRoadMonthly = null;
  }
}
