/*
 * Fills the view fields of a VehicleListAdapter.ViewHolder by finding each view id under a source
 * view and checking its type, and clears those fields again in unbind. The constructor and unbind
 * are a one-time pair. The holder stays referenced from construction until the first unbind, and
 * any later unbind throws instead of clearing twice.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class VehicleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. Null means the bindings have already been cleared,
   * which is the state unbind checks for.
   */
  private VehicleListAdapter.ViewHolder target;

  public VehicleListAdapter$ViewHolder_ViewBinding(VehicleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils throws if the id is missing under source or the
    // view is not of the given class. The quoted text names the failing field in that error. So
    // the layout must contain all thirteen ids below.
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'ivDivider'", ImageView.class);
    target.tvVehicleHead = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_head, "field 'tvVehicleHead'", TextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvVehicleEnd = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_end, "field 'tvVehicleEnd'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.tvFindbackStatus = Utils.findRequiredViewAsType(source, R.id.tv_findback_status, "field 'tvFindbackStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing. A repeated unbind then
    // finds null and throws, rather than clearing an already released holder.
    VehicleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, so they are not
    // held after unbind.
    target.ivDivider = null;
    target.tvVehicleHead = null;
    target.flHead = null;
    target.tvVehicleEnd = null;
    target.tvAuthentication = null;
    target.tvSwitch = null;
    target.ivSwitch = null;
    target.llSwitch = null;
    target.tvFindbackStatus = null;
    target.llStatus = null;
    target.rlItem = null;
    target.ivDelete = null;
    target.sml = null;
  }
}
