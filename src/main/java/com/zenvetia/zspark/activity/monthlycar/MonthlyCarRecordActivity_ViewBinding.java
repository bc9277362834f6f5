/*
 * Binds MonthlyCarRecordActivity's title, toolbar, tab layout and view pager fields by id, and
 * nulls them in unbind. MonthlyCarRecordActivity.initData uses toolbar and title at once in
 * initBar, so binding must finish before initData runs.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;

public class MonthlyCarRecordActivity_ViewBinding implements Unbinder {
  private MonthlyCarRecordActivity target;

  /**
   * The decor view is the search root, so setContentView must already have run.
   */
  public MonthlyCarRecordActivity_ViewBinding(MonthlyCarRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyCarRecordActivity_ViewBinding(MonthlyCarRecordActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type makes the lookup throw with the quoted field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabMonthly = Utils.findRequiredViewAsType(source, R.id.tab_Monthly, "field 'tabMonthly'", TabLayout.class);
    target.vpMonthly = Utils.findRequiredViewAsType(source, R.id.vp_Monthly, "field 'vpMonthly'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Taking and clearing the target up front turns a repeated unbind into an
    // IllegalStateException.
    MonthlyCarRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tabMonthly = null;
    target.vpMonthly = null;
  }
}
