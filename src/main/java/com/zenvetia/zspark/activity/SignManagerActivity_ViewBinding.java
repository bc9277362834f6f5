/*
 * Binds SignManagerActivity's five @BindView fields to views looked up by id, and sets them back
 * to null on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one accepts any root. Each lookup fails with an exception if the id is missing or
 * the view has another type, so a layout change must keep these ids and types.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.EmptyRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class SignManagerActivity_ViewBinding implements Unbinder {
  private SignManagerActivity target;

  @UiThread
  public SignManagerActivity_ViewBinding(SignManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignManagerActivity_ViewBinding(SignManagerActivity target, View source) {
    this.target = target;

    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcSignManager = Utils.findRequiredViewAsType(source, R.id.rc_SignManager, "field 'rcSignManager'", EmptyRecyclerView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignManagerActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws at once instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.tvMycoupon = null;
    target.toolbar = null;
    target.rcSignManager = null;
    target.activityMain = null;
  }
}
