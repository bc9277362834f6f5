/*
 * Binds the views of the PayTaxActivity screen from a view tree into that activity's fields and
 * wires three debounced click handlers. The submit button calls onBtnNext, tvGotoOftencars calls
 * goOftencars, and the root activity_main layout calls hideVechiclePlateKeyboard. The three
 * clickable views are also kept privately, so unbind can remove their listeners after it nulls the
 * activity's fields. The binding is one-shot: unbind clears the target and throws if called again.
 */
package com.zenvetia.zspark.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.RecyclerWithEmptyView;
import com.zhy.autolayout.AutoLinearLayout;

public class PayTaxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private PayTaxActivity target;

  private View btnSubmiteView;
  private View tvGotoOftencarsView;
  /**
   * The root layout is kept here because it carries a click handler that unbind must remove.
   */
  private View activityMainView;

  public PayTaxActivity_ViewBinding(PayTaxActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or wrong view type makes ButterKnife throw
   * IllegalStateException here, naming the field from the description string.
   */
  public PayTaxActivity_ViewBinding(final PayTaxActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rbSmall'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_big, "field 'rbBig'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_submite, "field 'btnSubmite' and method 'onBtnNext'");
    target.btnSubmite = Utils.castView(view, R.id.btn_submite, "field 'btnSubmite'", Button.class);
    btnSubmiteView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // re-enabled on the main thread, so a quick double tap calls onBtnNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNext();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Number views 0 to 7 and line views 0 to 6 are bound, and the layout must contain each of
    // these ids.
    target.keyboardNumber0 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_0, "field 'keyboardNumber0'", TextView.class);
    target.keyboardLine0 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_0, "field 'keyboardLine0'", ImageView.class);
    target.keyboardNumber1 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_1, "field 'keyboardNumber1'", TextView.class);
    target.keyboardLine1 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_1, "field 'keyboardLine1'", ImageView.class);
    target.keyboardNumber2 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_2, "field 'keyboardNumber2'", TextView.class);
    target.keyboardLine2 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_2, "field 'keyboardLine2'", ImageView.class);
    target.keyboardNumber3 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_3, "field 'keyboardNumber3'", TextView.class);
    target.keyboardLine3 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_3, "field 'keyboardLine3'", ImageView.class);
    target.keyboardNumber4 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_4, "field 'keyboardNumber4'", TextView.class);
    target.keyboardLine4 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_4, "field 'keyboardLine4'", ImageView.class);
    target.keyboardNumber5 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_5, "field 'keyboardNumber5'", TextView.class);
    target.keyboardLine5 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_5, "field 'keyboardLine5'", ImageView.class);
    target.keyboardNumber6 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_6, "field 'keyboardNumber6'", TextView.class);
    target.keyboardLine6 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_6, "field 'keyboardLine6'", ImageView.class);
    target.keyboardNumber7 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_7, "field 'keyboardNumber7'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Typed as the platform KeyboardView from android.inputmethodservice, so the layout element
    // must be that class or a subclass.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.customkeyboard = Utils.findRequiredViewAsType(source, R.id.customkeyboard, "field 'customkeyboard'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_oftencars, "field 'tvGotoOftencars' and method 'goOftencars'");
    target.tvGotoOftencars = Utils.castView(view, R.id.tv_goto_oftencars, "field 'tvGotoOftencars'", TextView.class);
    tvGotoOftencarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOftencars();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", AutoLinearLayout.class);
    // Clicks on the root layout reach this handler only when no child with its own click handling
    // consumes them, such as the submit button.
    view = Utils.findRequiredView(source, R.id.activity_main, "field 'activityMain' and method 'hideVechiclePlateKeyboard'");
    target.activityMain = Utils.castView(view, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    activityMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideVechiclePlateKeyboard();
      }
    });
    // The layout must use the project's RecyclerWithEmptyView class for this id, not a plain
    // RecyclerView.
    target.rvOfcarlist = Utils.findRequiredViewAsType(source, R.id.rv_ofcarlist, "field 'rvOfcarlist'", RecyclerWithEmptyView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind throws instead of running the
    // work twice.
    PayTaxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor; the activity must not read these views after
    // unbind.
    target.toolbar = null;
    target.tbtitle = null;
    target.rbSmall = null;
    target.rbBig = null;
    target.rbNew = null;
    target.btnSubmite = null;
    target.radioGroup = null;
    target.keyboardNumber0 = null;
    target.keyboardLine0 = null;
    target.keyboardNumber1 = null;
    target.keyboardLine1 = null;
    target.keyboardNumber2 = null;
    target.keyboardLine2 = null;
    target.keyboardNumber3 = null;
    target.keyboardLine3 = null;
    target.keyboardNumber4 = null;
    target.keyboardLine4 = null;
    target.keyboardNumber5 = null;
    target.keyboardLine5 = null;
    target.keyboardNumber6 = null;
    target.keyboardLine6 = null;
    target.keyboardNumber7 = null;
    target.ok = null;
    target.ivBack = null;
    target.keyboardView = null;
    target.customkeyboard = null;
    target.tvGotoOftencars = null;
    target.llContent = null;
    target.activityMain = null;
    target.rvOfcarlist = null;

    // Removing the listeners through the kept views releases the anonymous listeners, each of
    // which holds the activity.
    btnSubmiteView.setOnClickListener(null);
    btnSubmiteView = null;
    tvGotoOftencarsView.setOnClickListener(null);
    tvGotoOftencarsView = null;
    activityMainView.setOnClickListener(null);
    activityMainView = null;
  }
}
