/*
 * Connects a StateView's state_viewstub field to the ViewStub with that id and nulls it on unbind,
 * which may run once before it throws IllegalStateException.
 */
package com.zenvetia.zspark.widget;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class StateView_ViewBinding implements Unbinder {
  private StateView target;

  public StateView_ViewBinding(StateView target) {
    // One-argument form searches the target itself.
    this(target, target);
  }

  public StateView_ViewBinding(StateView target, View source) {
    this.target = target;

    target.state_viewstub = Utils.findRequiredViewAsType(source, R.id.state_viewstub, "field 'state_viewstub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_viewstub = null;
  }
}
