/*
 * Binds the three crash-screen buttons of ErrorCustomeActivity from the layout under a root view,
 * using the window decor view when no root is given. The lookup fails at once if any button is
 * missing or of another type. Unbind clears the fields again and throws if it is called a second
 * time.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ErrorCustomeActivity_ViewBinding implements Unbinder {
  private ErrorCustomeActivity target;

  public ErrorCustomeActivity_ViewBinding(ErrorCustomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorCustomeActivity_ViewBinding(ErrorCustomeActivity target, View source) {
    this.target = target;

    target.butRestartApp = Utils.findRequiredViewAsType(source, R.id.but_restartApp, "field 'butRestartApp'", Button.class);
    target.butCloseApp = Utils.findRequiredViewAsType(source, R.id.but_closeApp, "field 'butCloseApp'", Button.class);
    target.butLookError = Utils.findRequiredViewAsType(source, R.id.but_LookError, "field 'butLookError'", Button.class);
  }

  @Override
  public void unbind() {
    ErrorCustomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butRestartApp = null;
    target.butCloseApp = null;
    target.butLookError = null;
  }
}
