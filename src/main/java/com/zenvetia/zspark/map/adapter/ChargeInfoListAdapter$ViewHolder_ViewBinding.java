/*
 * Wires a ChargeInfoListAdapter.ViewHolder to the views in its row and later lets them go. The
 * constructor looks up each required child of the row view by resource id and stores it, typed, in
 * the matching holder field. unbind then clears those same fields. The binding keeps its target
 * only until the first unbind, so it can be unbound once.
 */
package com.zenvetia.zspark.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ChargeInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ChargeInfoListAdapter.ViewHolder target;

  public ChargeInfoListAdapter$ViewHolder_ViewBinding(ChargeInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails here, naming the field in its message, if source has no view with that id
    // or the view is of another class. A layout change therefore shows up at bind time, not as a
    // null later.
    target.ivParkingType = Utils.findRequiredViewAsType(source, R.id.iv_parking_type, "field 'ivParkingType'", ImageView.class);
    target.tvPlaygroundName = Utils.findRequiredViewAsType(source, R.id.tv_playground_name, "field 'tvPlaygroundName'", TextView.class);
    target.tvParkType = Utils.findRequiredViewAsType(source, R.id.tv_park_type, "field 'tvParkType'", TextView.class);
    target.tvRoadMonthly = Utils.findRequiredViewAsType(source, R.id.tv_road_monthly, "field 'tvRoadMonthly'", TextView.class);
    target.tvLaunchNavi = Utils.findRequiredViewAsType(source, R.id.tv_launch_navi, "field 'tvLaunchNavi'", TextView.class);
    target.tvPlaygroundCwztCount = Utils.findRequiredViewAsType(source, R.id.tv_playground_cwztCount, "field 'tvPlaygroundCwztCount'", TextView.class);
    target.tvPlaygroundFreecount = Utils.findRequiredViewAsType(source, R.id.tv_playground_freecount, "field 'tvPlaygroundFreecount'", TextView.class);
    target.tvPlaygroundDesc = Utils.findRequiredViewAsType(source, R.id.tv_playground_desc, "field 'tvPlaygroundDesc'", TextView.class);
    target.llLaunchNavi = Utils.findRequiredViewAsType(source, R.id.ll_launch_navi, "field 'llLaunchNavi'", LinearLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_LookMore, "field 'tvLookMore'", TextView.class);
    target.tvYYS = Utils.findRequiredViewAsType(source, R.id.tv_YYS, "field 'tvYYS'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeInfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above instead of
    // working on a holder that is already cleared.
    this.target = null;

    // Dropping the view references lets the row views be collected even if the holder object
    // itself stays alive.
    target.ivParkingType = null;
    target.tvPlaygroundName = null;
    target.tvParkType = null;
    target.tvRoadMonthly = null;
    target.tvLaunchNavi = null;
    target.tvPlaygroundCwztCount = null;
    target.tvPlaygroundFreecount = null;
    target.tvPlaygroundDesc = null;
    target.llLaunchNavi = null;
    target.tvLookMore = null;
    target.tvYYS = null;
  }
}
