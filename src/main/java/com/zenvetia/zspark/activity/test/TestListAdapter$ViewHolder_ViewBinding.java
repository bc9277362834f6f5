/*
 * Fills a TestListAdapter.ViewHolder's three TextView fields from the ids tv1, tv2 and tv3 under
 * the given item view, and unbind sets them back to null.
 */
package com.zenvetia.zspark.activity.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class TestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestListAdapter.ViewHolder target;

  @UiThread
  public TestListAdapter$ViewHolder_ViewBinding(TestListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right here if the id is absent or the view is not a TextView,
    // and its message names the field.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
