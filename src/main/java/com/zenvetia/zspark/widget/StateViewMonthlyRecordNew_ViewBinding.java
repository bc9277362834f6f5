/*
 * Connects StateViewMonthlyRecordNew's state_viewstub field to the ViewStub with the same id and
 * clears it on unbind; unbind may run once, and a second call throws IllegalStateException.
 */
package com.zenvetia.zspark.widget;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class StateViewMonthlyRecordNew_ViewBinding implements Unbinder {
  private StateViewMonthlyRecordNew target;

  public StateViewMonthlyRecordNew_ViewBinding(StateViewMonthlyRecordNew target) {
    // With one argument the target view is also the root searched for the stub.
    this(target, target);
  }

  public StateViewMonthlyRecordNew_ViewBinding(StateViewMonthlyRecordNew target, View source) {
    this.target = target;

    target.state_viewstub = Utils.findRequiredViewAsType(source, R.id.state_viewstub, "field 'state_viewstub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StateViewMonthlyRecordNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind hit the check above.
    this.target = null;

    target.state_viewstub = null;
  }
}
