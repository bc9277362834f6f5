/*
 * Wires the seven view fields of RoadMonthlyRecordAdapter.ViewHolder to views found by id under a
 * row's root view, and releases them again. The constructor fills every field at once, so a layout
 * that lacks any of these ids fails while the holder is being built rather than later, when a row
 * is bound. unbind works once: it drops its holder reference before clearing the fields, so a
 * second call throws instead of clearing twice.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class RoadMonthlyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoadMonthlyRecordAdapter.ViewHolder target;

  public RoadMonthlyRecordAdapter$ViewHolder_ViewBinding(RoadMonthlyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMonthlyCarHphm = Utils.findRequiredViewAsType(source, R.id.tv_Hphm, "field 'tvMonthlyCarHphm'", TextView.class);
    target.tvMonthlyParkPotName = Utils.findRequiredViewAsType(source, R.id.tv_ProductName, "field 'tvMonthlyParkPotName'", TextView.class);
    target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_ProductDate, "field 'tvProductDate'", TextView.class);
    target.tvMonthlyOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyOrderDate, "field 'tvMonthlyOrderDate'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_OrderStatus, "field 'ivOrderStatus'", ImageView.class);
    // ivTop is declared as a plain View, so it is looked up without the type cast that the other
    // fields get.
    target.ivTop = Utils.findRequiredView(source, R.id.iv_Top, "field 'ivTop'");
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_Fee, "field 'tvFee'", TextView.class);
  }

  @Override
  public void unbind() {
    RoadMonthlyRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what sends a repeated unbind into the exception above.
    this.target = null;

    target.tvMonthlyCarHphm = null;
    target.tvMonthlyParkPotName = null;
    target.tvProductDate = null;
    target.tvMonthlyOrderDate = null;
    target.ivOrderStatus = null;
    target.ivTop = null;
    target.tvFee = null;
  }
}
