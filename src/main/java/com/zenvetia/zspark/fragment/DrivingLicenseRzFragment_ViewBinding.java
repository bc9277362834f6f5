/*
 * Binds the driving-license fragment's views from an inflated layout. The constructor looks up
 * three clickable views and one text view by id and stores them in the fragment's fields. It gives
 * each clickable view a debounced listener that calls a fragment method. unbind undoes this: it
 * nulls the fragment fields, detaches the listeners and drops its own references. It may be called
 * once per binding, because a second call throws IllegalStateException.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class DrivingLicenseRzFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private DrivingLicenseRzFragment target;

  /**
   * Holds the same view as ivXsz so that unbind can remove its click listener after the fragment
   * field is nulled.
   */
  private View view2131296834;

  private View view2131296849;

  private View view2131296647;

  public DrivingLicenseRzFragment_ViewBinding(final DrivingLicenseRzFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.iv_xsz, "field 'ivXsz' and method 'addXsz2'");
    target.ivXsz = Utils.castView(view, R.id.iv_xsz, "field 'ivXsz'", ImageView.class);
    view2131296834 = view;
    // DebouncingOnClickListener drops taps that arrive right after an earlier accepted tap, so a
    // double tap calls addXsz2 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addXsz2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_xsz, "field 'ivAddXsz' and method 'addXsz'");
    target.ivAddXsz = Utils.castView(view, R.id.iv_add_xsz, "field 'ivAddXsz'", ImageView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addXsz();
      }
    });
    // The submit button calls onSubmite through the same debounced path.
    view = Utils.findRequiredView(source, R.id.btn_submite, "field 'btnSubmite' and method 'onSubmite'");
    target.btnSubmite = Utils.castView(view, R.id.btn_submite, "field 'btnSubmite'", Button.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmite();
      }
    });
    // Only bound as a field; it gets no click handler.
    target.tvDrivingRzTip = Utils.findRequiredViewAsType(source, R.id.tv_DrivingRzTip, "field 'tvDrivingRzTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DrivingLicenseRzFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch a fragment that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivXsz = null;
    target.ivAddXsz = null;
    target.btnSubmite = null;
    target.tvDrivingRzTip = null;

    // Detaching listeners stops the anonymous listeners, which capture the fragment, from keeping
    // it reachable through the views.
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
