/*
 * Binds the activity's layout views to its annotated fields and links the add-car row and the
 * authenticate text to their click methods. Unbind clears those fields and removes both listeners.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CarManagerActivity_ViewBinding implements Unbinder {
  private CarManagerActivity target;

  private View addCarView;

  private View showHelpView;

  /**
   * Uses the window's decor view as the root for finding every bound view.
   */
  @UiThread
  public CarManagerActivity_ViewBinding(CarManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field when the view is missing from
   * the layout or has a different type.
   */
  @UiThread
  public CarManagerActivity_ViewBinding(final CarManagerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.carRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recycler_view, "field 'carRecyclerView'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llAddVehicle = Utils.findRequiredViewAsType(source, R.id.ll_add_vehicle, "field 'llAddVehicle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_car, "field 'llAddCar' and method 'onAddCarClick'");
    target.llAddCar = Utils.castView(view, R.id.ll_add_car, "field 'llAddCar'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener later.
    addCarView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens the add-car screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authenticate, "field 'tvAuthenticate' and method 'onShowHelpClick'");
    target.tvAuthenticate = Utils.castView(view, R.id.tv_authenticate, "field 'tvAuthenticate'", TextView.class);
    showHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHelpClick();
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", AutoLinearLayout.class);
    target.ivAddcar = Utils.findRequiredViewAsType(source, R.id.iv_addcar, "field 'ivAddcar'", ImageView.class);
  }

  /**
   * A second call throws because target is already null. Otherwise the call clears every bound
   * field and detaches both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.carRecyclerView = null;
    target.ivAdd = null;
    target.tvAdd = null;
    target.llAddVehicle = null;
    target.llAddCar = null;
    target.tvAuthenticate = null;
    target.llNodata = null;
    target.ivAddcar = null;

    addCarView.setOnClickListener(null);
    addCarView = null;
    showHelpView.setOnClickListener(null);
    showHelpView = null;
  }
}
