/*
 * Binds the six view fields of a parking-record row holder to views looked up by id in the row's
 * root view, and clears them again. The constructor fills every field at once; a missing id or a
 * view of the wrong class makes it throw with a message naming the field. unbind nulls the stored
 * target and every field, and may run only once per binding.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NobindParkingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private NobindParkingRecordAdapter.ViewHolder target;

  @UiThread
  public NobindParkingRecordAdapter$ViewHolder_ViewBinding(NobindParkingRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is cast to the declared class, so the layout's view types must match the
    // holder's field types.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvParkingTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_time, "field 'tvParkingTime'", TextView.class);
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    NobindParkingRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the holder.
    this.target = null;

    target.checkBox = null;
    target.tvCarNumber = null;
    target.tvMoney = null;
    target.tvParkingName = null;
    target.tvParkingTime = null;
    target.llLeftContent = null;
  }
}
