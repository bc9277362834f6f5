/*
 * Attaches TaskCenterActivity's view fields to views found by id inside a source view, the
 * window's decor view by default. Clicks on the three LinearLayout rows ll_jfrw, ll_jfjl and
 * ll_jfdh are routed to goJfrw, goJfjl and goJfdh through debouncing listeners. The activity and
 * the three clickable views are kept so unbind can clear every field and detach each listener, and
 * unbind may be called only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View llJfrwView;
  private View llJfjlView;
  private View llJfdhView;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Searching the decor view means the activity's content must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted text names the
    // field in that error.
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivJf = Utils.findRequiredViewAsType(source, R.id.iv_jf, "field 'ivJf'", ImageView.class);
    target.tvJfName = Utils.findRequiredViewAsType(source, R.id.tv_jf_name, "field 'tvJfName'", TextView.class);
    target.tvJfValue = Utils.findRequiredViewAsType(source, R.id.tv_jf_value, "field 'tvJfValue'", TextView.class);
    target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jfrw, "field 'llJfrw' and method 'goJfrw'");
    target.llJfrw = Utils.castView(view, R.id.ll_jfrw, "field 'llJfrw'", LinearLayout.class);
    // Kept separately so unbind can detach the listener after the activity's field has been
    // nulled.
    llJfrwView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goJfrw();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jfjl, "field 'llJfjl' and method 'goJfjl'");
    target.llJfjl = Utils.castView(view, R.id.ll_jfjl, "field 'llJfjl'", LinearLayout.class);
    llJfjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goJfjl();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jfdh, "field 'llJfdh' and method 'goJfdh'");
    target.llJfdh = Utils.castView(view, R.id.ll_jfdh, "field 'llJfdh'", LinearLayout.class);
    llJfdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goJfdh();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.ivJf = null;
    target.tvJfName = null;
    target.tvJfValue = null;
    target.tvQd = null;
    target.llJfrw = null;
    target.llJfjl = null;
    target.llJfdh = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as the final target parameter.
    llJfrwView.setOnClickListener(null);
    llJfrwView = null;
    llJfjlView.setOnClickListener(null);
    llJfjlView = null;
    llJfdhView.setOnClickListener(null);
    llJfdhView = null;
  }
}
