/*
 * Binds InformationListActivity's tab strip, pager, toolbar, title, status bar and refresh views
 * onto its fields. It also makes both the button_more_columns image and the ll_more_columns
 * container call OpenDraw. The constructor looks up each view under a source view, casts it and
 * stores it on the target; unbind nulls those fields and detaches both listeners. The fields are
 * usable only between construction and unbind, and unbind may run only once.
 */
package com.zenvetia.zspark.activity.information;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class InformationListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind nulls it so that a repeated call is detected.
   */
  private InformationListActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on button_more_columns.
   */
  private View view7f090099;

  /**
   * Kept only so that unbind can remove the click listener set on ll_more_columns.
   */
  private View view7f090310;

  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public InformationListActivity_ViewBinding(final InformationListActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioGroupContent = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'", AutoLinearLayout.class);
    target.mColumnHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'", HorizontalScrollView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", AutoRelativeLayout.class);
    // Each clickable view is fetched as a plain View first, so one reference can be cast into its
    // field and also be given a listener.
    view = Utils.findRequiredView(source, R.id.button_more_columns, "field 'buttonMoreColumns' and method 'OpenDraw'");
    target.buttonMoreColumns = Utils.castView(view, R.id.button_more_columns, "field 'buttonMoreColumns'", ImageView.class);
    view7f090099 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap posts OpenDraw's event only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_columns, "field 'llMoreColumns' and method 'OpenDraw'");
    target.llMoreColumns = Utils.castView(view, R.id.ll_more_columns, "field 'llMoreColumns'", AutoLinearLayout.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenDraw();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // statusBarView is stored as a plain View, so no cast is needed and any view type with this id
    // is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationListActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroupContent = null;
    target.mColumnHorizontalScrollView = null;
    target.rlColumn = null;
    target.buttonMoreColumns = null;
    target.llMoreColumns = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.title = null;
    target.statusBarView = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
