/*
 * Attaches TipErrorActivity's toolbar, title, image, root layout and info text to views found by
 * id in a source view, the decor view by default. The tv_rescan text view gets a debouncing click
 * listener that calls onReScanClick. unbind nulls every field on the activity, detaches that
 * listener and can run only once.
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

public class TipErrorActivity_ViewBinding implements Unbinder {
  private TipErrorActivity target;

  private View tvRescanView;

  public TipErrorActivity_ViewBinding(TipErrorActivity target) {
    // The activity's content must already be set so these ids exist under its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TipErrorActivity_ViewBinding(final TipErrorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
    // One lookup serves both the field and the click binding, and the quoted text names both in
    // any error.
    view = Utils.findRequiredView(source, R.id.tv_rescan, "field 'tvRescan' and method 'onReScanClick'");
    target.tvRescan = Utils.castView(view, R.id.tv_rescan, "field 'tvRescan'", TextView.class);
    tvRescanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReScanClick();
      }
    });
  }

  @Override
  public void unbind() {
    TipErrorActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.imageView = null;
    target.activityMain = null;
    target.textViewInfo = null;
    target.tvRescan = null;

    // Detaching the listener releases the captured activity reference held by the anonymous click
    // class.
    tvRescanView.setOnClickListener(null);
    tvRescanView = null;
  }
}
