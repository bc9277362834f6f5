/*
 * Sets StateViewRecord's state_viewstub from the ViewStub with the same id under source and nulls
 * it on unbind; a second unbind throws IllegalStateException.
 */
package com.zenvetia.zspark.widget;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class StateViewRecord_ViewBinding implements Unbinder {
  private StateViewRecord target;

  public StateViewRecord_ViewBinding(StateViewRecord target) {
    this(target, target);
  }

  public StateViewRecord_ViewBinding(StateViewRecord target, View source) {
    this.target = target;

    target.state_viewstub = Utils.findRequiredViewAsType(source, R.id.state_viewstub, "field 'state_viewstub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StateViewRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so any repeat call fails on the check above.
    this.target = null;

    target.state_viewstub = null;
  }
}
