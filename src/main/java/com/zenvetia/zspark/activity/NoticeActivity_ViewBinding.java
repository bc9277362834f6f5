/*
 * Connects NoticeActivity's title, toolbar and content layout fields to views under the given
 * root. The lookups are required and typed, and they throw IllegalStateException when an id is
 * missing or the view is of another class. unbind nulls these fields and may run only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Passes the window's decor view as the source, so the content view must be set first.
   */
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.contentLayout = null;
  }
}
