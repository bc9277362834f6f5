/*
 * Connects SearchCarActivity's view fields to the views with matching ids in its layout and routes
 * btn_CheckInputSearch clicks to the activity's Click method. unbind later undoes both and clears
 * the fields. A binding serves one activity and can be unbound only once.
 */
package com.zenvetia.zspark.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.carsearchEditView.EditSpinner;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SearchCarActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is null after unbind.
   */
  private SearchCarActivity target;

  /**
   * Kept apart from the activity's field, so unbind can still detach the click listener after that
   * field has been set to null.
   */
  private View btnCheckInputSearchView;

  /**
   * Searches the activity's whole decor view for the bound ids.
   */
  public SearchCarActivity_ViewBinding(SearchCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if its id is missing or the view has another class,
   * naming the quoted field in the message. A layout that drops or changes one of these views
   * therefore fails here, before any activity code uses it.
   */
  public SearchCarActivity_ViewBinding(final SearchCarActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editSpinner1 = Utils.findRequiredViewAsType(source, R.id.editSpinner1, "field 'editSpinner1'", EditSpinner.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rbSmall'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_big, "field 'rbBig'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.autorlCarNum = Utils.findRequiredViewAsType(source, R.id.autorl_carNum, "field 'autorlCarNum'", AutoRelativeLayout.class);
    target.autollInputCarNum = Utils.findRequiredViewAsType(source, R.id.autoll_InputCarNum, "field 'autollInputCarNum'", AutoLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_CheckInputSearch, "field 'btnCheckInputSearch' and method 'Click'");
    target.btnCheckInputSearch = Utils.castView(view, R.id.btn_CheckInputSearch, "field 'btnCheckInputSearch'", Button.class);
    btnCheckInputSearchView = view;
    // DebouncingOnClickListener ignores clicks that come in right after one it has just handled,
    // so a quick double tap calls Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click();
      }
    });
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.customkeyboard = Utils.findRequiredViewAsType(source, R.id.customkeyboard, "field 'customkeyboard'", AutoFrameLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCarActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvMycoupon = null;
    target.toolbar = null;
    target.editSpinner1 = null;
    target.rbSmall = null;
    target.rbBig = null;
    target.rbNew = null;
    target.radioGroup = null;
    target.autorlCarNum = null;
    target.autollInputCarNum = null;
    target.btnCheckInputSearch = null;
    target.ok = null;
    target.ivBack = null;
    target.keyboardView = null;
    target.customkeyboard = null;
    target.activityMain = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // activity.
    btnCheckInputSearchView.setOnClickListener(null);
    btnCheckInputSearchView = null;
  }
}
