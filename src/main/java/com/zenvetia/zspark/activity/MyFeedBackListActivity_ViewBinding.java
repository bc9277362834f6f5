/*
 * Binds the three views MyFeedBackListActivity reads (tbtitle, toolbar and contentLayout) by
 * looking each up by id under a root view and casting it to the field's type, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content view must be set first.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class MyFeedBackListActivity_ViewBinding implements Unbinder {
  private MyFeedBackListActivity target;

  @UiThread
  public MyFeedBackListActivity_ViewBinding(MyFeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeedBackListActivity_ViewBinding(MyFeedBackListActivity target, View source) {
    this.target = target;

    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedBackListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.contentLayout = null;
  }
}
