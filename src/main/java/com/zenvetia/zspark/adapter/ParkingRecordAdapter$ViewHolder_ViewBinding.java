/*
 * Looks up six child views of one parking-record row by resource id and stores them in the
 * holder's fields, and unbind later nulls the same six fields. The constructor must run before any
 * of those fields are read, and unbind may run only once per binding.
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
import com.zhy.autolayout.AutoLinearLayout;

public class ParkingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParkingRecordAdapter.ViewHolder target;

  @UiThread
  public ParkingRecordAdapter$ViewHolder_ViewBinding(ParkingRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view is not of the given class,
    // so a row layout that drops or retypes one of these views fails here, at bind time.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvParkingTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_time, "field 'tvParkingTime'", TextView.class);
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call hits the throw
    // above instead of nulling the fields again.
    this.target = null;

    target.checkBox = null;
    target.tvCarNumber = null;
    target.tvMoney = null;
    target.tvParkingName = null;
    target.tvParkingTime = null;
    target.llLeftContent = null;
  }
}
