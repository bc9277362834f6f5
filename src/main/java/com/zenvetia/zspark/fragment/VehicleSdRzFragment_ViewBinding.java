/*
 * Connects VehicleSdRzFragment's view fields and click handlers to its layout. The constructor
 * looks up each required view by id, casts it into the fragment's fields, and gives the two
 * buttons click listeners that call btnSendVerify and onSubmite. The button views are also kept
 * here so that unbind can detach their listeners and null every field it set.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class VehicleSdRzFragment_ViewBinding implements Unbinder {
  private VehicleSdRzFragment target;

  /**
   * Holds the send button so unbind can clear its listener; view7f090090 does the same for the
   * submit button.
   */
  private View view7f09008f;

  private View view7f090090;

  public VehicleSdRzFragment_ViewBinding(final VehicleSdRzFragment target, View source) {
    this.target = target;

    View view;
    target.tvHphm = Utils.findRequiredViewAsType(source, R.id.tv_hphm, "field 'tvHphm'", TextView.class);
    target.tvHpzl = Utils.findRequiredViewAsType(source, R.id.tv_hpzl, "field 'tvHpzl'", TextView.class);
    target.etvcode = Utils.findRequiredViewAsType(source, R.id.etvcode, "field 'etvcode'", EditText.class);
    target.ivVcodeClear = Utils.findRequiredViewAsType(source, R.id.iv_vcode_clear, "field 'ivVcodeClear'", ImageView.class);
    // A required lookup throws if the layout lacks the id, so a missing button fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_send_verify, "field 'btnSendVerify' and method 'btnSendVerify'");
    target.btnSendVerify = Utils.castView(view, R.id.btn_send_verify, "field 'btnSendVerify'", Button.class);
    view7f09008f = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submite, "field 'btnSubmite' and method 'onSubmite'");
    target.btnSubmite = Utils.castView(view, R.id.btn_submite, "field 'btnSubmite'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmite();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleSdRzFragment target = this.target;
    // target is cleared next, so a second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHphm = null;
    target.tvHpzl = null;
    target.etvcode = null;
    target.ivVcodeClear = null;
    target.btnSendVerify = null;
    target.btnSubmite = null;

    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
