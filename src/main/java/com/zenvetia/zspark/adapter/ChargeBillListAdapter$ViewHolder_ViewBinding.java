/*
 * Attaches the four TextViews of a ChargeBillListAdapter.ViewHolder to its item view and clears
 * them in unbind. Each required lookup throws if its id is missing or the view is not a TextView.
 * unbind works once and throws on any later call.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ChargeBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeBillListAdapter.ViewHolder target;

  @UiThread
  public ChargeBillListAdapter$ViewHolder_ViewBinding(ChargeBillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTransdetail = Utils.findRequiredViewAsType(source, R.id.tv_transdetail, "field 'tvTransdetail'", TextView.class);
    target.tvTranstime = Utils.findRequiredViewAsType(source, R.id.tv_transtime, "field 'tvTranstime'", TextView.class);
    target.tvTransmoney = Utils.findRequiredViewAsType(source, R.id.tv_transmoney, "field 'tvTransmoney'", TextView.class);
    target.tvTransye = Utils.findRequiredViewAsType(source, R.id.tv_transye, "field 'tvTransye'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeBillListAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are nulled; the views themselves are left unchanged.
    target.tvTransdetail = null;
    target.tvTranstime = null;
    target.tvTransmoney = null;
    target.tvTransye = null;
  }
}
