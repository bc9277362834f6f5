/*
 * Binds MyMessageActivity's toolbar, title text, tab layout and view pager by id under a root
 * view, casting each to its field type and failing if any is missing, and nulls them in unbind.
 * The one-argument constructor takes the window's decor view as the root, so the layout must
 * already be set.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // Guards against calling unbind twice; the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
