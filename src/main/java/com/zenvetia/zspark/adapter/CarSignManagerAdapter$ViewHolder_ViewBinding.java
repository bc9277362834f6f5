/*
 * Wires the three views of a CarSignManagerAdapter.ViewHolder from its item view and clears them
 * again. The constructor must run before the holder's fields are read. unbind releases the fields
 * once; a second call throws because target is already null.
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

public class CarSignManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarSignManagerAdapter.ViewHolder target;

  @UiThread
  public CarSignManagerAdapter$ViewHolder_ViewBinding(CarSignManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given type.
    target.ivJianHang = Utils.findRequiredViewAsType(source, R.id.iv_jianhang, "field 'ivJianHang'", ImageView.class);
    target.tvJianHang = Utils.findRequiredViewAsType(source, R.id.tv_jianhang, "field 'tvJianHang'", TextView.class);
    target.tvQianYue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tvQianYue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSignManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJianHang = null;
    target.tvJianHang = null;
    target.tvQianYue = null;
  }
}
