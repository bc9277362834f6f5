/*
 * Looks up the activity's title, toolbar and content layout by id under a root view, the window's
 * decor view by default, and stores them in its fields, failing if any required view is missing.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class OftencarsActivity_ViewBinding implements Unbinder {
  private OftencarsActivity target;

  public OftencarsActivity_ViewBinding(OftencarsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OftencarsActivity_ViewBinding(OftencarsActivity target, View source) {
    this.target = target;

    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    OftencarsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released once the activity no longer needs them.
    target.tbtitle = null;
    target.toolbar = null;
    target.contentLayout = null;
  }
}
