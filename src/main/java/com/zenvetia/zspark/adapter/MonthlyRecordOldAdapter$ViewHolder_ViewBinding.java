/*
 * Connects a MonthlyRecordOldAdapter.ViewHolder to its row view. The constructor looks up seven
 * TextViews by id, including the status view, and stores them in the holder's fields, and unbind
 * nulls them again. Each binding serves one holder, and only the first unbind succeeds.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class MonthlyRecordOldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthlyRecordOldAdapter.ViewHolder target;

  @UiThread
  public MonthlyRecordOldAdapter$ViewHolder_ViewBinding(MonthlyRecordOldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id present in source as a TextView; the quoted field name is used only
    // to label a failed lookup.
    target.tvMonthlyCarHphm = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyCarHphm, "field 'tvMonthlyCarHphm'", TextView.class);
    target.tvMonthlyCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyCarAmount, "field 'tvMonthlyCarAmount'", TextView.class);
    target.tvMonthlyParkPotName = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyParkPotName, "field 'tvMonthlyParkPotName'", TextView.class);
    target.tvMonthlyRecordAmount = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyRecordAmount, "field 'tvMonthlyRecordAmount'", TextView.class);
    target.tvMonthlyTime = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyTime, "field 'tvMonthlyTime'", TextView.class);
    target.tvMonthlyCarRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyCarRecordDate, "field 'tvMonthlyCarRecordDate'", TextView.class);
    target.tvMonthlyStatus = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyStatus, "field 'tvMonthlyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlyRecordOldAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.tvMonthlyCarHphm = null;
    target.tvMonthlyCarAmount = null;
    target.tvMonthlyParkPotName = null;
    target.tvMonthlyRecordAmount = null;
    target.tvMonthlyTime = null;
    target.tvMonthlyCarRecordDate = null;
    target.tvMonthlyStatus = null;
  }
}
