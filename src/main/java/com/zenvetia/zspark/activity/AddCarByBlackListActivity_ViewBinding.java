/*
 * Connects AddCarByBlackListActivity's view fields to the views found by id under one root view.
 * It also attaches click listeners that call the activity's handler methods. The constructor looks
 * up each id and fails at once when a required view is missing or has another type. It keeps every
 * clickable view in its own field, because unbind clears the activity's fields first and then
 * needs those views to remove their listeners. One instance covers a single bind and unbind pair.
 */
package com.zenvetia.zspark.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

/**
 * Binds AddCarByBlackListActivity's view fields and click handlers to the views under one root;
 * unbind() reverses this. The first commit holds no generated binding for this screen, so this one
 * is written in their form.
 */
public class AddCarByBlackListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AddCarByBlackListActivity target;

  /**
   * Each of these three fields holds a clickable view, so unbind can still reach it after the
   * activity's field has been cleared.
   */
  private View viewIvAddXsz;

  private View viewIvXsz;

  private View viewBtnBindcarcheck;

  /**
   * The lookup starts at the window's decor view, so the activity must have set its content view
   * before this runs.
   */
  public AddCarByBlackListActivity_ViewBinding(AddCarByBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarByBlackListActivity_ViewBinding(final AddCarByBlackListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    // A clickable view is looked up and then cast in two steps, so the same object fills the
    // field, receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_xsz, "field 'ivAddXsz' and method 'BindCarOpertaion'");
    target.ivAddXsz = Utils.castView(view, R.id.iv_add_xsz, "field 'ivAddXsz'", ImageView.class);
    viewIvAddXsz = view;
    // DebouncingOnClickListener passes on a click only when no other click was handled just before
    // it, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindCarOpertaion(v);
      }
    });
    // Both licence images call BindCarOpertaion with the clicked view, which is how the handler
    // can tell which image was tapped.
    view = Utils.findRequiredView(source, R.id.iv_Xsz, "field 'ivXsz' and method 'BindCarOpertaion'");
    target.ivXsz = Utils.castView(view, R.id.iv_Xsz, "field 'ivXsz'", ImageView.class);
    viewIvXsz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindCarOpertaion(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_big, "field 'rbBig'", RadioButton.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rbSmall'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    // Unlike the images, this button's handler onBtnNext takes no arguments.
    view = Utils.findRequiredView(source, R.id.btn_BindCarCheck, "field 'btnBindCarCheck' and method 'onBtnNext'");
    target.btnBindCarCheck = Utils.castView(view, R.id.btn_BindCarCheck, "field 'btnBindCarCheck'", Button.class);
    viewBtnBindcarcheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNext();
      }
    });
    // The keyboard and the radio views are bound to fields only and get no listeners here.
    target.customkeyboard = Utils.findRequiredViewAsType(source, R.id.customkeyboard, "field 'customkeyboard'", FrameLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.keyboardNumber0 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_0, "field 'keyboardNumber0'", TextView.class);
    target.keyboardNumber1 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_1, "field 'keyboardNumber1'", TextView.class);
    target.keyboardNumber2 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_2, "field 'keyboardNumber2'", TextView.class);
    target.keyboardNumber3 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_3, "field 'keyboardNumber3'", TextView.class);
    target.keyboardNumber4 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_4, "field 'keyboardNumber4'", TextView.class);
    target.keyboardNumber5 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_5, "field 'keyboardNumber5'", TextView.class);
    target.keyboardNumber6 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_6, "field 'keyboardNumber6'", TextView.class);
    target.keyboardNumber7 = Utils.findRequiredViewAsType(source, R.id.keyboard_number_7, "field 'keyboardNumber7'", TextView.class);
    target.keyboardLine0 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_0, "field 'keyboardLine0'", ImageView.class);
    target.keyboardLine1 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_1, "field 'keyboardLine1'", ImageView.class);
    target.keyboardLine2 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_2, "field 'keyboardLine2'", ImageView.class);
    target.keyboardLine3 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_3, "field 'keyboardLine3'", ImageView.class);
    target.keyboardLine4 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_4, "field 'keyboardLine4'", ImageView.class);
    target.keyboardLine5 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_5, "field 'keyboardLine5'", ImageView.class);
    target.keyboardLine6 = Utils.findRequiredViewAsType(source, R.id.keyboard_line_6, "field 'keyboardLine6'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddCarByBlackListActivity target = this.target;
    // A second call throws instead of doing nothing, so an extra unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset, so after unbind the activity holds no views.
    target.toolbar = null;
    target.tbtitle = null;
    target.ivAddXsz = null;
    target.ivXsz = null;
    target.radioGroup = null;
    target.rbBig = null;
    target.rbSmall = null;
    target.rbNew = null;
    target.ivBack = null;
    target.ok = null;
    target.btnBindCarCheck = null;
    target.customkeyboard = null;
    target.keyboardView = null;
    target.keyboardNumber0 = null;
    target.keyboardNumber1 = null;
    target.keyboardNumber2 = null;
    target.keyboardNumber3 = null;
    target.keyboardNumber4 = null;
    target.keyboardNumber5 = null;
    target.keyboardNumber6 = null;
    target.keyboardNumber7 = null;
    target.keyboardLine0 = null;
    target.keyboardLine1 = null;
    target.keyboardLine2 = null;
    target.keyboardLine3 = null;
    target.keyboardLine4 = null;
    target.keyboardLine5 = null;
    target.keyboardLine6 = null;

    // The listeners are removed so that a view still held elsewhere can no longer call back into
    // the unbound activity. Each saved view is then released.
    viewIvAddXsz.setOnClickListener(null);
    viewIvAddXsz = null;
    viewIvXsz.setOnClickListener(null);
    viewIvXsz = null;
    viewBtnBindcarcheck.setOnClickListener(null);
    viewBtnBindcarcheck = null;
  }
}
