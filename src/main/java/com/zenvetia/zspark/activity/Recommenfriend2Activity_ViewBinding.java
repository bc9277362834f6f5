/*
 * Looks up each view of the recommend screen by id, stores it in the activity's fields, and routes
 * taps on the send button through a debouncing listener to the activity's btSendmini method. Each
 * lookup fails at once when the view is missing or has the wrong type. The constructor must run
 * before the activity touches those fields. Unbind then nulls them and detaches the click
 * listener, and it may be called only once.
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

/**
 * Finds the views of Recommenfriend2Activity and wires its clicks; unbind clears them again.
 */
public class Recommenfriend2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target is how a second unbind call is detected and refused.
   */
  private Recommenfriend2Activity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewBtSendMini;

  public Recommenfriend2Activity_ViewBinding(Recommenfriend2Activity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Recommenfriend2Activity_ViewBinding(final Recommenfriend2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvMyPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_my_phonenumber, "field 'tvMyPhonenumber'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    // Looked up as a plain View first because it serves both the field and the click handler, and
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.bt_send_mini, "field 'btSendmini' and method 'btSendmini'");
    target.btSendmini = Utils.castView(view, R.id.bt_send_mini, "field 'btSendmini'", ImageView.class);
    viewBtSendMini = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSendmini();
      }
    });
  }

  @Override
  public void unbind() {
    Recommenfriend2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.ivQrcode = null;
    target.tvMyPhonenumber = null;
    target.activityMain = null;
    target.btSendmini = null;

    viewBtSendMini.setOnClickListener(null);
    viewBtSendMini = null;
  }
}
