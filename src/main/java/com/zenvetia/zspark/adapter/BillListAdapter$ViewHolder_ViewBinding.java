/*
 * Fills the four view fields of a BillListAdapter.ViewHolder by looking up required child views of
 * the row by id, and sets them back to null on unbind.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class BillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillListAdapter.ViewHolder target;

  public BillListAdapter$ViewHolder_ViewBinding(BillListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the row layout or the
    // view has a different type, so layout and field types must match.
    target.tvTranstime = Utils.findRequiredViewAsType(source, R.id.tv_transtime, "field 'tvTranstime'", TextView.class);
    target.ivPaymode = Utils.findRequiredViewAsType(source, R.id.iv_paymode, "field 'ivPaymode'", ImageView.class);
    target.tvTransmoney = Utils.findRequiredViewAsType(source, R.id.tv_transmoney, "field 'tvTransmoney'", TextView.class);
    target.tvTransdetail = Utils.findRequiredViewAsType(source, R.id.tv_transdetail, "field 'tvTransdetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BillListAdapter.ViewHolder target = this.target;
    // Unbinding works once; the next line clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTranstime = null;
    target.ivPaymode = null;
    target.tvTransmoney = null;
    target.tvTransdetail = null;
  }
}
