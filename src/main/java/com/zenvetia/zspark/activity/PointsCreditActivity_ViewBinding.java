/*
 * Binds the points screen's views into PointsCreditActivity fields and connects the rules text
 * view to onJFGZClick through a debouncing listener, which filters out repeated rapid clicks. The
 * one-argument constructor searches the window's decor view, and a missing or mistyped view
 * throws. unbind may run only once: it nulls the fields and removes the click listener, and a
 * second call throws.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class PointsCreditActivity_ViewBinding implements Unbinder {
  private PointsCreditActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fields are cleared.
   */
  private View view7f09065c;

  public PointsCreditActivity_ViewBinding(PointsCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsCreditActivity_ViewBinding(final PointsCreditActivity target, View source) {
    this.target = target;

    View view;
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvJfValue = Utils.findRequiredViewAsType(source, R.id.tv_jf_value, "field 'tvJfValue'", TextView.class);
    // The view is found once without a cast because it serves both as the tvJfgz field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_jfgz, "field 'tvJfgz' and method 'onJFGZClick'");
    target.tvJfgz = Utils.castView(view, R.id.tv_jfgz, "field 'tvJfgz'", TextView.class);
    view7f09065c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJFGZClick();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsCreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.tvJfValue = null;
    target.tvJfgz = null;
    target.contentLayout = null;
    target.activityMain = null;

    // Removing the listener stops later clicks from calling the activity once the binding is
    // released.
    view7f09065c.setOnClickListener(null);
    view7f09065c = null;
  }
}
