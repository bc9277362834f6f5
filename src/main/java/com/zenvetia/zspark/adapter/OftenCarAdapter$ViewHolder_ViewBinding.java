/*
 * Connects an OftenCarAdapter.ViewHolder to the views of one row. The constructor finds six views
 * in the given row view by id and stores them in the holder's fields. unbind later sets those
 * fields back to null and releases the holder, and it works only once per instance.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OftenCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private OftenCarAdapter.ViewHolder target;

  public OftenCarAdapter$ViewHolder_ViewBinding(OftenCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has another type, so the row must contain all six views.
    target.tvVehicleHphm = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_hphm, "field 'tvVehicleHphm'", TextView.class);
    target.tvIsbind = Utils.findRequiredViewAsType(source, R.id.tv_isbind, "field 'tvIsbind'", TextView.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", AutoLinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", AutoRelativeLayout.class);
    target.llDeleteCar = Utils.findRequiredViewAsType(source, R.id.ll_DeleteCar, "field 'llDeleteCar'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    OftenCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleHphm = null;
    target.tvIsbind = null;
    target.llSwitch = null;
    target.rlItem = null;
    target.llDeleteCar = null;
    target.ivArrow = null;
  }
}
