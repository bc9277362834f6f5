/*
 * Binds SplashActivity's viewPager, ll and btnOpen fields by id and sends btnOpen clicks to
 * onBtnOpenClick through a debouncing listener. The one-argument constructor searches the
 * activity's decor view. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind clears the fields and detaches the click listener, and it may run only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnOpenView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onBtnOpenClick'");
    target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", Button.class);
    // The view is kept separately because unbind nulls target.btnOpen but still has to remove the
    // click listener from the same view.
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOpenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ll = null;
    target.btnOpen = null;

    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
