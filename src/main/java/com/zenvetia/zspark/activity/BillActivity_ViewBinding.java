/*
 * Fills BillActivity's three bound view fields from a root view, which defaults to the activity
 * window's decor view, and sets them back to null on unbind.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type. The string names the field for the error
    // raised when it does not.
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // Unbinding works once; target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.contentLayout = null;
  }
}
