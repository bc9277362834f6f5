/*
 * Connects ChargeSearchActivity's view fields to the views in its layout and routes four click
 * events to its handler methods. The constructor looks up each view by id under a root view, casts
 * it to the field's declared type and registers debounced click listeners. unbind later clears the
 * same fields and listeners. The instance holds the target and the clickable views between these
 * two calls, so unbind must come after construction and may run only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ChargeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChargeSearchActivity target;

  /**
   * Clickable views kept apart from the target's fields so unbind can still remove their listeners
   * after those fields are nulled; the three fields below serve the same purpose.
   */
  private View btnLeftImageView;
  private View ivMircoPhoneView;
  private View ivEditDeleteView;
  private View rightTextView;

  public ChargeSearchActivity_ViewBinding(ChargeSearchActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeSearchActivity_ViewBinding(final ChargeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source, and the
    // quoted description names the field in that message; a view of the wrong class fails the cast
    // the same way.
    target.chargeSeachList = Utils.findRequiredViewAsType(source, R.id.charge_seach_list, "field 'chargeSeachList'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    // For views that also take a click, the untyped view is found first, then cast for the field,
    // then stored and given a listener; the description names both field and method, so a missing
    // view reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_left_image, "field 'btnLeftImage' and method 'onLeftClick'");
    target.btnLeftImage = Utils.castView(view, R.id.btn_left_image, "field 'btnLeftImage'", ImageView.class);
    btnLeftImageView = view;
    // The debounced listener drops a click that arrives before its shared flag is reset on the
    // main thread, so a quick double tap runs onLeftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, so the call still
        // reaches the activity after unbind clears the field; only removing the listener in unbind
        // stops it.
        target.onLeftClick();
      }
    });
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.seachEdittext = Utils.findRequiredViewAsType(source, R.id.seach_edittext, "field 'seachEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mirco_phone, "field 'ivMircoPhone' and method 'onMircoPhone'");
    target.ivMircoPhone = Utils.castView(view, R.id.iv_mirco_phone, "field 'ivMircoPhone'", ImageView.class);
    ivMircoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMircoPhone();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_edit_delete, "field 'ivEditDelete' and method 'onDeleteClick'");
    // ivEditDelete is cast to FrameLayout rather than ImageView, so the layout must declare a
    // FrameLayout (or subclass) for this id.
    target.ivEditDelete = Utils.castView(view, R.id.iv_edit_delete, "field 'ivEditDelete'", FrameLayout.class);
    ivEditDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'searchEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onRightTextClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTextClick();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.viewOverlap = Utils.findRequiredView(source, R.id.view_overlap, "field 'viewOverlap'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChargeSearchActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeSeachList = null;
    target.emptyView = null;
    target.rlLeft = null;
    target.btnLeftImage = null;
    target.leftText = null;
    target.btnSearch = null;
    target.seachEdittext = null;
    target.ivMircoPhone = null;
    target.line = null;
    target.ivEditDelete = null;
    target.searchEditLayout = null;
    target.rightText = null;
    target.header = null;
    target.viewOverlap = null;
    target.toolbar = null;

    // Listeners are detached through the saved view references because the matching target fields
    // were nulled just above; afterwards a click no longer reaches the activity's handlers.
    btnLeftImageView.setOnClickListener(null);
    btnLeftImageView = null;
    ivMircoPhoneView.setOnClickListener(null);
    ivMircoPhoneView = null;
    ivEditDeleteView.setOnClickListener(null);
    ivEditDeleteView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
