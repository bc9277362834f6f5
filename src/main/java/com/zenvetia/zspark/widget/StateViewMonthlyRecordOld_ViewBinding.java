/*
 * Sets StateViewMonthlyRecordOld's state_viewstub from the view with the same id under source and
 * nulls it on unbind; binding holds the target until then, and a second unbind throws
 * IllegalStateException.
 */
package com.zenvetia.zspark.widget;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class StateViewMonthlyRecordOld_ViewBinding implements Unbinder {
  private StateViewMonthlyRecordOld target;

  public StateViewMonthlyRecordOld_ViewBinding(StateViewMonthlyRecordOld target) {
    // One-argument form uses the target itself as the root to search.
    this(target, target);
  }

  public StateViewMonthlyRecordOld_ViewBinding(StateViewMonthlyRecordOld target, View source) {
    this.target = target;

    target.state_viewstub = Utils.findRequiredViewAsType(source, R.id.state_viewstub, "field 'state_viewstub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StateViewMonthlyRecordOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field reset so a repeat unbind fails on the check above.
    this.target = null;

    target.state_viewstub = null;
  }
}
