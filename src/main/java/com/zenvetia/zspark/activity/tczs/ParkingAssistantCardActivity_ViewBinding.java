/*
 * Finds the back-button layout and the vehicle list in a view tree and stores them in the
 * activity's fields, failing when either view is missing, then clears both fields again on unbind.
 */
package com.zenvetia.zspark.activity.tczs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ParkingAssistantCardActivity_ViewBinding implements Unbinder {
  private ParkingAssistantCardActivity target;

  public ParkingAssistantCardActivity_ViewBinding(ParkingAssistantCardActivity target) {
    // With no view given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingAssistantCardActivity_ViewBinding(ParkingAssistantCardActivity target, View source) {
    this.target = target;

    target.rl_xyfBack = Utils.findRequiredViewAsType(source, R.id.rl_xyfBack, "field 'rl_xyfBack'", RelativeLayout.class);
    target.vehicle_rv = Utils.findRequiredViewAsType(source, R.id.vehicle_rv, "field 'vehicle_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParkingAssistantCardActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_xyfBack = null;
    target.vehicle_rv = null;
  }
}
