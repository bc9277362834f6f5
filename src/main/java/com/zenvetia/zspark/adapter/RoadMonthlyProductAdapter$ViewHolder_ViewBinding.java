/*
 * Binds the name, detail and remaining-count views of a monthly product row onto a
 * RoadMonthlyProductAdapter.ViewHolder by id, and clears them in unbind. A missing id or a wrong
 * view type throws an exception naming the field.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class RoadMonthlyProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoadMonthlyProductAdapter.ViewHolder target;

  @UiThread
  public RoadMonthlyProductAdapter$ViewHolder_ViewBinding(
      RoadMonthlyProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_ProductName, "field 'tvProductName'", TextView.class);
    target.tvProductDetail = Utils.findRequiredViewAsType(source, R.id.tv_ProductDetail, "field 'tvProductDetail'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadMonthlyProductAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductDetail = null;
    target.tvRemain = null;
  }
}
