/*
 * Wires the fields of EditCarVerifyActivity to views in its layout and sends three button clicks
 * to the activity's handlers. The constructor looks up each id under a root view, checks its type,
 * stores it on the activity, and attaches click listeners for the verify-now button, the upload
 * button and the send-verify text. It also keeps those three views so that unbind can remove the
 * same listeners later. Unbind then clears every field it set, and it may run only once per
 * binding.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class EditCarVerifyActivity_ViewBinding implements Unbinder {
  private EditCarVerifyActivity target;

  /**
   * Kept only so unbind can take the click listener off this exact view; the same holds for the
   * two fields below.
   */
  private View carVerifyNowView;

  private View btnUploadView;

  private View sendVerifyView;

  /**
   * Uses the window's decor view as the root, so any id inside the activity's content view can be
   * found; call this after the content view has been set.
   */
  public EditCarVerifyActivity_ViewBinding(EditCarVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCarVerifyActivity_ViewBinding(final EditCarVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    target.carNumberValue = Utils.findRequiredViewAsType(source, R.id.carNumberValue, "field 'carNumberValue'", TextView.class);
    target.cartype = Utils.findRequiredViewAsType(source, R.id.cartype, "field 'cartype'", TextView.class);
    target.cartypeValue = Utils.findRequiredViewAsType(source, R.id.cartypeValue, "field 'cartypeValue'", TextView.class);
    target.carowner = Utils.findRequiredViewAsType(source, R.id.carowner, "field 'carowner'", TextView.class);
    target.etcarowner = Utils.findRequiredViewAsType(source, R.id.etcarowner, "field 'etcarowner'", EditText.class);
    target.carframe = Utils.findRequiredViewAsType(source, R.id.carframe, "field 'carframe'", TextView.class);
    target.etcarframe = Utils.findRequiredViewAsType(source, R.id.etcarframe, "field 'etcarframe'", EditText.class);
    // This view is both a field and a click target, so it is looked up once without a type and
    // then cast. The description names both uses so a missing-view error points at each of them.
    view = Utils.findRequiredView(source, R.id.carverify_now, "field 'btnNowVerify' and method 'onCarVerifyNow'");
    target.btnNowVerify = Utils.castView(view, R.id.carverify_now, "field 'btnNowVerify'", Button.class);
    carVerifyNowView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has finished,
    // so onCarVerifyNow does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarVerifyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onBtnUpload'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpload();
      }
    });
    target.btnCjh = Utils.findRequiredViewAsType(source, R.id.btn_cjh, "field 'btnCjh'", RadioButton.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.llCarframe = Utils.findRequiredViewAsType(source, R.id.ll_carframe, "field 'llCarframe'", LinearLayout.class);
    // Bound with findRequiredView and no class check, so any kind of view at this id is accepted.
    target.lineCarframe = Utils.findRequiredView(source, R.id.line_carframe, "field 'lineCarframe'");
    target.vcode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vcode'", TextView.class);
    target.etvcode = Utils.findRequiredViewAsType(source, R.id.etvcode, "field 'etvcode'", EditText.class);
    target.ivVcodeClear = Utils.findRequiredViewAsType(source, R.id.iv_vcode_clear, "field 'ivVcodeClear'", ImageView.class);
    target.llVerifyBg = Utils.findRequiredViewAsType(source, R.id.ll_verify_bg, "field 'llVerifyBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'btnSendVerify'");
    target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
    sendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendVerify();
      }
    });
    target.llVcode = Utils.findRequiredViewAsType(source, R.id.ll_vcode, "field 'llVcode'", LinearLayout.class);
    target.lineVcode = Utils.findRequiredView(source, R.id.line_vcode, "field 'lineVcode'");
    target.llCarowner = Utils.findRequiredViewAsType(source, R.id.ll_carowner, "field 'llCarowner'", LinearLayout.class);
    target.lineCarowner = Utils.findRequiredView(source, R.id.line_carowner, "field 'lineCarowner'");
  }

  @Override
  public void unbind() {
    EditCarVerifyActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind fails here instead of
    // touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.carNumber = null;
    target.carNumberValue = null;
    target.cartype = null;
    target.cartypeValue = null;
    target.carowner = null;
    target.etcarowner = null;
    target.carframe = null;
    target.etcarframe = null;
    target.btnNowVerify = null;
    target.btnUpload = null;
    target.btnCjh = null;
    target.btnCode = null;
    target.radiogroup = null;
    target.llCarframe = null;
    target.lineCarframe = null;
    target.vcode = null;
    target.etvcode = null;
    target.ivVcodeClear = null;
    target.llVerifyBg = null;
    target.tvSendVerify = null;
    target.llVcode = null;
    target.lineVcode = null;
    target.llCarowner = null;
    target.lineCarowner = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity.
    carVerifyNowView.setOnClickListener(null);
    carVerifyNowView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    sendVerifyView.setOnClickListener(null);
    sendVerifyView = null;
  }
}
