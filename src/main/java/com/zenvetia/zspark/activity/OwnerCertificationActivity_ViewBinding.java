/*
 * Connects OwnerCertificationActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id, assigns it to the matching field, and installs debouncing
 * click listeners that call onBtnNext or BindCarOpertaion; unbind reverses all of it. Construction
 * must happen after the layout is set, because every lookup is required and throws on a missing or
 * mistyped view. The three clickable views are kept here so unbind can detach their listeners.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class OwnerCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind call is detected.
   */
  private OwnerCertificationActivity target;

  private View btnBindCarCheckView;

  private View ivAddXszView;

  private View ivXszView;

  public OwnerCertificationActivity_ViewBinding(OwnerCertificationActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerCertificationActivity_ViewBinding(final OwnerCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rbSmall'", CheckBox.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_big, "field 'rbBig'", CheckBox.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", CheckBox.class);
    target.keyboardNumber0 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_0, "field 'keyboardNumber0'", TextView.class);
    target.keyboardNumber1 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_1, "field 'keyboardNumber1'", TextView.class);
    target.keyboardNumber2 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_2, "field 'keyboardNumber2'", TextView.class);
    target.keyboardNumber3 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_3, "field 'keyboardNumber3'", TextView.class);
    target.keyboardNumber4 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_4, "field 'keyboardNumber4'", TextView.class);
    target.keyboardNumber5 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_5, "field 'keyboardNumber5'", TextView.class);
    target.keyboardNumber6 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_6, "field 'keyboardNumber6'", TextView.class);
    target.keyboardLine6 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_6, "field 'keyboardLine6'", ImageView.class);
    target.keyboardNumber7 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_7, "field 'keyboardNumber7'", TextView.class);
    // Clickable views are found first and cast after, so an error message can name both the field
    // and its handler method.
    view = Utils.findRequiredView(source, R.id.btn_BindCarCheck, "field 'btnBindCarCheck' and method 'onBtnNext'");
    target.btnBindCarCheck = Utils.castView(view, R.id.btn_BindCarCheck, "field 'btnBindCarCheck'", Button.class);
    btnBindCarCheckView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_xsz, "field 'ivAddXsz' and method 'BindCarOpertaion'");
    target.ivAddXsz = Utils.castView(view, R.id.iv_add_xsz, "field 'ivAddXsz'", ImageView.class);
    ivAddXszView = view;
    // The add icon and the preview both forward to BindCarOpertaion with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BindCarOpertaion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Xsz, "field 'ivXsz' and method 'BindCarOpertaion'");
    target.ivXsz = Utils.castView(view, R.id.iv_Xsz, "field 'ivXsz'", ImageView.class);
    ivXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BindCarOpertaion(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerCertificationActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.rbSmall = null;
    target.rbBig = null;
    target.rbNew = null;
    target.keyboardNumber0 = null;
    target.keyboardNumber1 = null;
    target.keyboardNumber2 = null;
    target.keyboardNumber3 = null;
    target.keyboardNumber4 = null;
    target.keyboardNumber5 = null;
    target.keyboardNumber6 = null;
    target.keyboardLine6 = null;
    target.keyboardNumber7 = null;
    target.btnBindCarCheck = null;
    target.ivAddXsz = null;
    target.ivXsz = null;

    // Listeners are detached and the references dropped, so the views no longer call into or hold
    // the activity.
    btnBindCarCheckView.setOnClickListener(null);
    btnBindCarCheckView = null;
    ivAddXszView.setOnClickListener(null);
    ivAddXszView = null;
    ivXszView.setOnClickListener(null);
    ivXszView = null;
  }
}
