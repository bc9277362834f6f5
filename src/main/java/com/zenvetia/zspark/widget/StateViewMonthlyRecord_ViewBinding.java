/*
 * Binds the state_viewstub field of a StateViewMonthlyRecord to the ViewStub with that id,
 * searching under source, and nulls the field on unbind. Unbind may run once; a later call finds
 * target null and throws IllegalStateException.
 */
package com.zenvetia.zspark.widget;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class StateViewMonthlyRecord_ViewBinding implements Unbinder {
  private StateViewMonthlyRecord target;

  public StateViewMonthlyRecord_ViewBinding(StateViewMonthlyRecord target) {
    this(target, target);
  }

  public StateViewMonthlyRecord_ViewBinding(StateViewMonthlyRecord target, View source) {
    this.target = target;

    target.state_viewstub = Utils.findRequiredViewAsType(source, R.id.state_viewstub, "field 'state_viewstub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StateViewMonthlyRecord target = this.target;
    // Copying to a local lets this.target be cleared first while the view's field can still be
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_viewstub = null;
  }
}
