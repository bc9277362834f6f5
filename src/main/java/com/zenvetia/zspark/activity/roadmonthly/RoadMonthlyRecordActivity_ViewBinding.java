/*
 * Connects RoadMonthlyRecordActivity's annotated fields and click handler to the views of its
 * layout, and undoes that in unbind. The constructor finds each required view by id, failing if
 * one is missing or of the wrong type, and assigns it to the activity field. It routes clicks from
 * four views to the activity's click method. The clickable views are kept in fields so unbind can
 * detach their listeners; unbind runs once and throws if called again.
 */
package com.zenvetia.zspark.activity.roadmonthly;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;

public class RoadMonthlyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private RoadMonthlyRecordActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f09057c;

  private View view7f090573;

  private View view7f0902a6;

  private View view7f0902a5;

  public RoadMonthlyRecordActivity_ViewBinding(RoadMonthlyRecordActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RoadMonthlyRecordActivity_ViewBinding(final RoadMonthlyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabMonthly = Utils.findRequiredViewAsType(source, R.id.tab_Monthly, "field 'tabMonthly'", TabLayout.class);
    target.vpMonthly = Utils.findRequiredViewAsType(source, R.id.vp_Monthly, "field 'vpMonthly'", ViewPager.class);
    // This view is both a bound field and a click source, so it is found once, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_MonthlyRecordGroupId, "field 'tvMonthlyRecordGroupId' and method 'click'");
    target.tvMonthlyRecordGroupId = Utils.castView(view, R.id.tv_MonthlyRecordGroupId, "field 'tvMonthlyRecordGroupId'", TextView.class);
    view7f09057c = view;
    // DebouncingOnClickListener drops a click that follows too soon after another and passes the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.activityRoadMonthlyRecordParent = Utils.findRequiredViewAsType(source, R.id.activity_road_monthly_record_parent, "field 'activityRoadMonthlyRecordParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_MonthlyHphm, "field 'tvMonthlyHphm' and method 'click'");
    target.tvMonthlyHphm = Utils.castView(view, R.id.tv_MonthlyHphm, "field 'tvMonthlyHphm'", TextView.class);
    view7f090573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two row layouts are not fields, only click sources.
    view = Utils.findRequiredView(source, R.id.ll_Hphm, "method 'click'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_GroupId, "method 'click'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoadMonthlyRecordActivity target = this.target;
    // A second call throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.tabMonthly = null;
    target.vpMonthly = null;
    target.tvMonthlyRecordGroupId = null;
    target.activityRoadMonthlyRecordParent = null;
    target.tvMonthlyHphm = null;

    // Removing the listeners drops the views' references to the activity.
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f090573.setOnClickListener(null);
    view7f090573 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
  }
}
