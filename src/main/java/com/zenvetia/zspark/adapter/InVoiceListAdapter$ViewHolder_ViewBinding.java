/*
 * Fills the title, time and status fields and the two AutoLinearLayout container fields of an
 * InVoiceListAdapter.ViewHolder from an item view, and nulls them in unbind(). Every lookup is
 * required, so the item layout must contain all five ids with matching view types.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InVoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InVoiceListAdapter.ViewHolder target;

  public InVoiceListAdapter$ViewHolder_ViewBinding(InVoiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJfTime = Utils.findRequiredViewAsType(source, R.id.tv_jf_time, "field 'tvJfTime'", TextView.class);
    // The two containers are cast to AutoLinearLayout, so declaring them as a different layout
    // class in the layout makes construction throw.
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.llRightContent = Utils.findRequiredViewAsType(source, R.id.ll_right_content, "field 'llRightContent'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    InVoiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the holder first turns a second unbind() into an IllegalStateException.
    this.target = null;

    target.tvTitle = null;
    target.tvJfTime = null;
    target.llLeftContent = null;
    target.tvInvoiceStatus = null;
    target.llRightContent = null;
  }
}
