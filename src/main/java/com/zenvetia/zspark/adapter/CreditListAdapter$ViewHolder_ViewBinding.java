/*
 * Looks up the four text views of a CreditListAdapter.ViewHolder by id in the row view, assigns
 * them to its package-private fields, and nulls them in unbind. A missing or wrongly typed view
 * makes the constructor throw with the quoted field name. A second unbind throws because target is
 * already null.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class CreditListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditListAdapter.ViewHolder target;

  @UiThread
  public CreditListAdapter$ViewHolder_ViewBinding(CreditListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCreditHphm = Utils.findRequiredViewAsType(source, R.id.tv_CreditHphm, "field 'tvCreditHphm'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_GroupName, "field 'tvGroupName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_DateTime, "field 'tvDateTime'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_Fee, "field 'tvFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject repeat calls.
    this.target = null;

    target.tvCreditHphm = null;
    target.tvGroupName = null;
    target.tvDateTime = null;
    target.tvFee = null;
  }
}
