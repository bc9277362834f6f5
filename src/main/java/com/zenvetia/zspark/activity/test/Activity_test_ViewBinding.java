/*
 * Wires an Activity_test's xRecyclerContentLayoutTest field to the view with id xrc, and clears
 * that field again on unbind. The lookup uses the window's decor view by default, or a root view
 * the caller passes in.
 */
package com.zenvetia.zspark.activity.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;

public class Activity_test_ViewBinding implements Unbinder {
  private Activity_test target;

  @UiThread
  public Activity_test_ViewBinding(Activity_test target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_test_ViewBinding(Activity_test target, View source) {
    this.target = target;

    target.xRecyclerContentLayoutTest = Utils.findRequiredViewAsType(source, R.id.xrc, "field 'xRecyclerContentLayoutTest'", XRecyclerContentLayoutTest.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_test target = this.target;
    // unbind works only once: the target is dropped first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerContentLayoutTest = null;
  }
}
