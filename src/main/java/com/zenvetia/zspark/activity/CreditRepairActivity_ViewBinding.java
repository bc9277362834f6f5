/*
 * Binds the credit repair screen's toolbar, title, list container and three point counters into a
 * CreditRepairActivity, and clears them again in unbind. No click listeners are wired, so
 * unbinding only nulls fields. Any missing or mistyped view stops construction with an exception,
 * and a second unbind throws.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class CreditRepairActivity_ViewBinding implements Unbinder {
  private CreditRepairActivity target;

  public CreditRepairActivity_ViewBinding(CreditRepairActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreditRepairActivity_ViewBinding(CreditRepairActivity target, View source) {
    this.target = target;

    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_Count, "field 'tvCount'", TextView.class);
    target.tvNeedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_NeedIntegral, "field 'tvNeedIntegral'", TextView.class);
    target.tvTodayRepair = Utils.findRequiredViewAsType(source, R.id.tv_TodayRepair, "field 'tvTodayRepair'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditRepairActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.contentLayout = null;
    target.tvCount = null;
    target.tvNeedIntegral = null;
    target.tvTodayRepair = null;
  }
}
