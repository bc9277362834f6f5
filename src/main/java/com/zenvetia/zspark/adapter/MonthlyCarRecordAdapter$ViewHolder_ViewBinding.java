/*
 * Connects a MonthlyCarRecordAdapter.ViewHolder to its row view. The constructor looks up six
 * TextViews by id in the source view and stores them in the holder's fields, and unbind clears
 * those fields again. Each binding serves one holder, and unbind can succeed only once.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class MonthlyCarRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthlyCarRecordAdapter.ViewHolder target;

  @UiThread
  public MonthlyCarRecordAdapter$ViewHolder_ViewBinding(MonthlyCarRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in source as a TextView; the quoted field name only labels
    // the failure.
    target.tvMonthlyCarHphm = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyCarHphm, "field 'tvMonthlyCarHphm'", TextView.class);
    target.tvMonthlyCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyCarAmount, "field 'tvMonthlyCarAmount'", TextView.class);
    target.tvMonthlyParkPotName = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyParkPotName, "field 'tvMonthlyParkPotName'", TextView.class);
    target.tvMonthlyRecordAmount = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyRecordAmount, "field 'tvMonthlyRecordAmount'", TextView.class);
    target.tvMonthlyTime = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyTime, "field 'tvMonthlyTime'", TextView.class);
    target.tvMonthlyCarRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyCarRecordDate, "field 'tvMonthlyCarRecordDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlyCarRecordAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvMonthlyCarHphm = null;
    target.tvMonthlyCarAmount = null;
    target.tvMonthlyParkPotName = null;
    target.tvMonthlyRecordAmount = null;
    target.tvMonthlyTime = null;
    target.tvMonthlyCarRecordDate = null;
  }
}
