/*
 * Looks up the seven views of a vehicle row by id and assigns them to the holder's fields. unbind
 * nulls the same seven fields and detaches the holder. A second unbind throws
 * IllegalStateException.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class CarManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarManagerAdapter.ViewHolder target;

  public CarManagerAdapter$ViewHolder_ViewBinding(CarManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type, so layout
    // mismatches fail when the holder is built.
    target.tvVehicleHphm = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_hphm, "field 'tvVehicleHphm'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvQygl = Utils.findRequiredViewAsType(source, R.id.tv_qygl, "field 'tvQygl'", TextView.class);
    target.tvCarCertification = Utils.findRequiredViewAsType(source, R.id.tv_car_certification, "field 'tvCarCertification'", TextView.class);
    target.imgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'imgCertification'", ImageView.class);
    target.rlCarCertification = Utils.findRequiredViewAsType(source, R.id.rl_car_certification, "field 'rlCarCertification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarManagerAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleHphm = null;
    target.imgDelete = null;
    target.ivSwitch = null;
    target.tvQygl = null;
    target.tvCarCertification = null;
    target.imgCertification = null;
    target.rlCarCertification = null;
  }
}
