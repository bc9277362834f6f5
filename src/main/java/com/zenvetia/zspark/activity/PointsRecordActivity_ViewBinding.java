/*
 * Binds PointsRecordActivity's four view fields by looking each ID up under a root view, which by
 * default is the window's decor view. unbind nulls those fields and clears the stored target.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class PointsRecordActivity_ViewBinding implements Unbinder {
  private PointsRecordActivity target;

  public PointsRecordActivity_ViewBinding(PointsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires a view with that ID and type to exist under source. If any is missing,
   * binding fails at this point.
   */
  public PointsRecordActivity_ViewBinding(PointsRecordActivity target, View source) {
    this.target = target;

    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tviFen = Utils.findRequiredViewAsType(source, R.id.tv_JiFen, "field 'tviFen'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    PointsRecordActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.tviFen = null;
    target.contentLayout = null;
  }
}
