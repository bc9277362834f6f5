/*
 * Fills the login activity's view fields from its layout: phone, verification code and
 * recommendation code inputs, with their clear buttons, plus the login button, agreement and
 * privacy views, and two checkboxes. Eight of the views also get debouncing click listeners that
 * call the activity's handlers, such as clearing an input, sending a code, logging in or opening
 * the agreement. Each clickable view is also kept in a field of this class so that unbind can
 * remove its listener. The constructor needs the layout already in place, because every lookup is
 * required. unbind can run once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and a second unbind then throws.
   */
  private LoginActivity target;

  /**
   * Each of these eight View fields holds one clickable view and is used only by unbind to remove
   * its listener.
   */
  private View view2131231021;

  private View view2131231034;

  private View view2131231120;

  private View view2131231094;

  private View view2131231154;

  private View view2131231125;

  private View view2131231045;

  private View view2131231155;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    // The phone input is only bound here; its clear button just below gets the click handler.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'etPhoneNumber'", EditText.class);
    // The quoted text names both the field and the handler, so a failed lookup shows which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'clearPhone'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    view2131231021 = view;
    // The debouncing listener ignores a tap that arrives while the previous one is still being
    // handled, so clearPhone runs once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone();
      }
    });
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'etVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_vcode_clear, "field 'ivVcodeClear' and method 'clearVercode'");
    target.ivVcodeClear = Utils.castView(view, R.id.iv_vcode_clear, "field 'ivVcodeClear'", ImageView.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearVercode();
      }
    });
    // A rapid double tap on login calls onLoginClick once, so two logins are not started from a
    // single gesture.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onLoginClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llVerifyBg = Utils.findRequiredViewAsType(source, R.id.ll_verify_bg, "field 'llVerifyBg'", LinearLayout.class);
    // The agreement row and its text view below are separate targets: a tap on the row calls
    // onLLUserAgree, while a tap on the text calls onUserAgree.
    view = Utils.findRequiredView(source, R.id.ll_user_agree, "field 'llUserAgree' and method 'onLLUserAgree'");
    target.llUserAgree = Utils.castView(view, R.id.ll_user_agree, "field 'llUserAgree'", LinearLayout.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLUserAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tvUserAgree' and method 'onUserAgree'");
    target.tvUserAgree = Utils.castView(view, R.id.tv_user_agree, "field 'tvUserAgree'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAgree();
      }
    });
    // btnSendVerify runs on a tap of this text view; the view is bound as a TextView, not a
    // Button.
    view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'btnSendVerify'");
    target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendVerify();
      }
    });
    // The recommendation code input and its clear button work like the phone and verification code
    // pairs above.
    target.editYqm = Utils.findRequiredViewAsType(source, R.id.edit_yqm, "field 'editYqm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yqm_clear, "field 'ivYqmClear' and method 'clearYqm'");
    target.ivYqmClear = Utils.castView(view, R.id.iv_yqm_clear, "field 'ivYqmClear'", ImageView.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearYqm();
      }
    });
    target.llYqm = Utils.findRequiredViewAsType(source, R.id.ll_yqm, "field 'llYqm'", LinearLayout.class);
    // Both checkboxes are only bound, with no listener, so their state is read elsewhere in the
    // activity.
    target.cbTuijian = Utils.findRequiredViewAsType(source, R.id.cb_tuijian, "field 'cbTuijian'", CheckBox.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onPrivacyPolicy'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicy();
      }
    });
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails on a second call, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.etPhoneNumber = null;
    target.ivPhoneClear = null;
    target.etVcode = null;
    target.ivVcodeClear = null;
    target.btLogin = null;
    target.llPhone = null;
    target.llVerifyBg = null;
    target.llUserAgree = null;
    target.tvUserAgree = null;
    target.tvSendVerify = null;
    target.editYqm = null;
    target.ivYqmClear = null;
    target.llYqm = null;
    target.cbTuijian = null;
    target.tvMycoupon = null;
    target.tvPrivacyPolicy = null;
    target.cbLogin = null;

    // The eight listeners are removed in the order they were set, which drops their references to
    // the activity.
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
  }
}
