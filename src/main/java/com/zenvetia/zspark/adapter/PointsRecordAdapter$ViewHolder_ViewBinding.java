/*
 * Binds the four views of a points-record row onto a PointsRecordAdapter.ViewHolder by id, and
 * clears them again in unbind. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class PointsRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointsRecordAdapter.ViewHolder target;

  @UiThread
  public PointsRecordAdapter$ViewHolder_ViewBinding(PointsRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPointsdetail = Utils.findRequiredViewAsType(source, R.id.tv_pointsdetail, "field 'tvPointsdetail'", TextView.class);
    target.tvPointstime = Utils.findRequiredViewAsType(source, R.id.tv_pointstime, "field 'tvPointstime'", TextView.class);
    target.tvPointsvalue = Utils.findRequiredViewAsType(source, R.id.tv_pointsvalue, "field 'tvPointsvalue'", TextView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'ivDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsRecordAdapter.ViewHolder target = this.target;
    // Nulling the target first makes any later unbind call throw here, so the fields are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointsdetail = null;
    target.tvPointstime = null;
    target.tvPointsvalue = null;
    target.ivDivider = null;
  }
}
