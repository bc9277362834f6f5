/*
 * Connects the views of an AddCarActivity layout to that activity's fields, sends their clicks to
 * its handler methods, and later undoes both on request. The constructor looks up each view under
 * a root view, by default the activity window's decor view, and writes it into a field of the
 * target. For sixteen clickable views it also installs a debouncing listener that calls Reset,
 * onBtnNext, onBtnAdd, BindCarOpertaion or ClickArea. Those sixteen views are also kept in this
 * object so unbind can later detach their listeners. Binding needs the activity's layout to be in
 * place first, and unbind may run only once.
 */
package com.zenvetia.zspark.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements Unbinder so the holder can release every binding through a single unbind call. Each
 * instance serves one bind and one unbind.
 */
public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is held until unbind, which sets it to null and uses
   * that null to detect a second call.
   */
  private AddCarActivity target;

  /**
   * Each of the sixteen View fields below holds one view that was given a click listener, so
   * unbind can clear that listener. Views bound without a listener are not kept here.
   */
  private View view2131296434;

  private View view2131296437;

  private View view2131296435;

  private View view2131296980;

  private View view2131296978;

  private View view2131296420;

  private View view2131296416;

  private View view2131296422;

  private View view2131296424;

  private View view2131296426;

  private View view2131296428;

  private View view2131296430;

  private View view2131296432;

  private View view2131296418;

  private View view2131296421;

  private View view2131296417;

  /**
   * Uses the decor view of the activity's window as the search root, so every id below must exist
   * somewhere in the window's whole view tree. The layout has to be set before this runs, or the
   * first required lookup throws.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its id is absent. The message includes
   * the description string, which names the field and, where relevant, the method. A layout
   * missing any one of these ids therefore stops binding at that point, with earlier fields
   * already set.
   */
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a typed field and a listener. The untyped view is
    // found once, cast for the field, stored for unbind, and then given a listener.
    View view;
    // findRequiredViewAsType both finds and casts the view. A view whose class does not match
    // fails here with IllegalStateException, rather than later when the field is used.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rbSmall'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_big, "field 'rbBig'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Number cells 0 to 7 are bound as TextViews. A separating ImageView line follows each of
    // cells 0 to 6 only, so there is no line field for cell 7.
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
    // keyboardView and customkeyboard are bound as required views, so the layout must contain them
    // whether or not they are shown.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.customkeyboard = Utils.findRequiredViewAsType(source, R.id.customkeyboard, "field 'customkeyboard'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'Reset'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view2131296434 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled. This keeps a fast double tap from calling Reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the view keeps a
        // reference to the activity until unbind removes the listener.
        target.Reset();
      }
    });
    // onBtnNext takes no argument, unlike the ClickArea and BindCarOpertaion listeners, which pass
    // on the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_BindCarCheck, "field 'btnBindCarCheck' and method 'onBtnNext'");
    target.btnBindCarCheck = Utils.castView(view, R.id.btn_BindCarCheck, "field 'btnBindCarCheck'", Button.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submite, "field 'btnSubmite' and method 'onBtnAdd'");
    target.btnSubmite = Utils.castView(view, R.id.btn_submite, "field 'btnSubmite'", Button.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnAdd();
      }
    });
    // This layout and tv_send_verify further down both call BindCarOpertaion with the clicked
    // view. That view is the only argument passed, so the method must tell the two callers apart
    // from it.
    view = Utils.findRequiredView(source, R.id.ll_Jump2UnZB, "field 'llJump2UnZB' and method 'BindCarOpertaion'");
    target.llJump2UnZB = Utils.castView(view, R.id.ll_Jump2UnZB, "field 'llJump2UnZB'", LinearLayout.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindCarOpertaion(v);
      }
    });
    // llChooseArea is only looked up and gets no listener. It therefore has no stored view, and
    // unbind just clears the field.
    target.llChooseArea = Utils.findRequiredViewAsType(source, R.id.ll_ChooseArea, "field 'llChooseArea'", LinearLayout.class);
    // The eleven ll_recharge layouts all call the same ClickArea(v). The handler must work out
    // which of the eleven was tapped from v alone, since nothing else is passed.
    view = Utils.findRequiredView(source, R.id.ll_recharge_1, "field 'llrecharge_1' and method 'ClickArea'");
    target.llrecharge_1 = Utils.castView(view, R.id.ll_recharge_1, "field 'llrecharge_1'", AutoLinearLayout.class);
    // The stored-view fields are not assigned in the numeric order of their names. unbind clears
    // them in the same order they are assigned here, one pair per listener.
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_2, "field 'llrecharge_2' and method 'ClickArea'");
    target.llrecharge_2 = Utils.castView(view, R.id.ll_recharge_2, "field 'llrecharge_2'", AutoLinearLayout.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_3, "field 'llrecharge_3' and method 'ClickArea'");
    target.llrecharge_3 = Utils.castView(view, R.id.ll_recharge_3, "field 'llrecharge_3'", AutoLinearLayout.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_4, "field 'llrecharge_4' and method 'ClickArea'");
    target.llrecharge_4 = Utils.castView(view, R.id.ll_recharge_4, "field 'llrecharge_4'", AutoLinearLayout.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_5, "field 'llrecharge_5' and method 'ClickArea'");
    target.llrecharge_5 = Utils.castView(view, R.id.ll_recharge_5, "field 'llrecharge_5'", AutoLinearLayout.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_6, "field 'llrecharge_6' and method 'ClickArea'");
    target.llrecharge_6 = Utils.castView(view, R.id.ll_recharge_6, "field 'llrecharge_6'", AutoLinearLayout.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_7, "field 'llrecharge_7' and method 'ClickArea'");
    target.llrecharge_7 = Utils.castView(view, R.id.ll_recharge_7, "field 'llrecharge_7'", AutoLinearLayout.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_8, "field 'llrecharge_8' and method 'ClickArea'");
    target.llrecharge_8 = Utils.castView(view, R.id.ll_recharge_8, "field 'llrecharge_8'", AutoLinearLayout.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_9, "field 'llrecharge_9' and method 'ClickArea'");
    target.llrecharge_9 = Utils.castView(view, R.id.ll_recharge_9, "field 'llrecharge_9'", AutoLinearLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_10, "field 'llrecharge_10' and method 'ClickArea'");
    target.llrecharge_10 = Utils.castView(view, R.id.ll_recharge_10, "field 'llrecharge_10'", AutoLinearLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_11, "field 'llrecharge_11' and method 'ClickArea'");
    target.llrecharge_11 = Utils.castView(view, R.id.ll_recharge_11, "field 'llrecharge_11'", AutoLinearLayout.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickArea(v);
      }
    });
    // These eleven text views share the 1 to 11 numbering of the ll_recharge layouts but take no
    // listener. They have no stored view and are only cleared as fields in unbind.
    target.tv_recharge_bl_1 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_bl_1, "field 'tv_recharge_bl_1'", TextView.class);
    target.tv_recharge_fh_2 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_fh_2, "field 'tv_recharge_fh_2'", TextView.class);
    target.tv_recharge_dbxc_3 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_dbxc_3, "field 'tv_recharge_dbxc_3'", TextView.class);
    target.tv_recharge_bl_4 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_bl_4, "field 'tv_recharge_bl_4'", TextView.class);
    target.tv_recharge_fh_5 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_fh_5, "field 'tv_recharge_fh_5'", TextView.class);
    target.tv_recharge_dbxc_6 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_dbxc_6, "field 'tv_recharge_dbxc_6'", TextView.class);
    target.tv_recharge_bl_7 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_bl_7, "field 'tv_recharge_bl_7'", TextView.class);
    target.tv_recharge_fh_8 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_fh_8, "field 'tv_recharge_fh_8'", TextView.class);
    target.tv_recharge_dbxc_9 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_dbxc_9, "field 'tv_recharge_dbxc_9'", TextView.class);
    target.tv_recharge_bl_10 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_bl_10, "field 'tv_recharge_bl_10'", TextView.class);
    target.tv_recharge_fh_11 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_fh_11, "field 'tv_recharge_fh_11'", TextView.class);
    // editVerificationCode and llVerify are plain lookups. The only clickable view in this group
    // is tv_send_verify below.
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditText.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    // This listener view is bound last, after the text views. unbind likewise clears its listener
    // as the final step.
    view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'BindCarOpertaion'");
    target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindCarOpertaion(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the check and all the clearing below use the same
    // reference after the field is set to null.
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view, so a repeated call is caught by the null check above.
    this.target = null;

    // Every field the constructor assigned on the activity is reset to null, in the constructor's
    // order, so the activity no longer points at its views after unbind.
    target.toolbar = null;
    target.tbtitle = null;
    target.rbSmall = null;
    target.rbBig = null;
    target.rbNew = null;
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
    target.btnReset = null;
    target.btnBindCarCheck = null;
    target.btnSubmite = null;
    target.llJump2UnZB = null;
    target.llChooseArea = null;
    target.llrecharge_1 = null;
    target.llrecharge_2 = null;
    target.llrecharge_3 = null;
    target.llrecharge_4 = null;
    target.llrecharge_5 = null;
    target.llrecharge_6 = null;
    target.llrecharge_7 = null;
    target.llrecharge_8 = null;
    target.llrecharge_9 = null;
    target.llrecharge_10 = null;
    target.llrecharge_11 = null;
    target.tv_recharge_bl_1 = null;
    target.tv_recharge_fh_2 = null;
    target.tv_recharge_dbxc_3 = null;
    target.tv_recharge_bl_4 = null;
    target.tv_recharge_fh_5 = null;
    target.tv_recharge_dbxc_6 = null;
    target.tv_recharge_bl_7 = null;
    target.tv_recharge_fh_8 = null;
    target.tv_recharge_dbxc_9 = null;
    target.tv_recharge_bl_10 = null;
    target.tv_recharge_fh_11 = null;
    target.editVerificationCode = null;
    target.llVerify = null;
    target.tvSendVerify = null;

    // Setting each listener to null drops the anonymous listener, and with it the captured
    // activity, before the stored view itself is released. All sixteen stored views are non-null
    // here, because a constructor that returns has set every one of them.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    // The last of the sixteen stored views. After this line the object holds no reference to any
    // view or to the activity.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
