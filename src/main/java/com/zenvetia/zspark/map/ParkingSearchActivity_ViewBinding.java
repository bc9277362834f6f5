/*
 * Binds the parking search screen's views. It looks each view up in a root view, casts it and
 * assigns it to the activity's field, and wires the left image, microphone, delete and right-text
 * views to the activity's handlers through debouncing click listeners. The constructor binds;
 * unbind clears the activity fields and the listeners, and may run only once.
 */
package com.zenvetia.zspark.map;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ParkingSearchActivity_ViewBinding implements Unbinder {
  private ParkingSearchActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewLeftImage;

  private View viewMircoPhone;

  private View viewEditDelete;

  private View viewRightText;

  public ParkingSearchActivity_ViewBinding(ParkingSearchActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequired* throws when an id is missing from the layout; the quoted description names the
   * field or method in that error.
   */
  public ParkingSearchActivity_ViewBinding(final ParkingSearchActivity target, View source) {
    this.target = target;

    View view;
    target.parkingSeachList = Utils.findRequiredViewAsType(source, R.id.parking_seach_list, "field 'parkingSeachList'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    // The view is found once, cast to the field type and also kept for its click listener.
    view = Utils.findRequiredView(source, R.id.btn_left_image, "field 'btnLeftImage' and method 'onLeftClick'");
    target.btnLeftImage = Utils.castView(view, R.id.btn_left_image, "field 'btnLeftImage'", ImageView.class);
    viewLeftImage = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so one tap triggers
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.seachEdittext = Utils.findRequiredViewAsType(source, R.id.seach_edittext, "field 'seachEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mirco_phone, "field 'ivMircoPhone' and method 'onMircoPhone'");
    target.ivMircoPhone = Utils.castView(view, R.id.iv_mirco_phone, "field 'ivMircoPhone'", ImageView.class);
    viewMircoPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMircoPhone();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_edit_delete, "field 'ivEditDelete' and method 'onDeleteClick'");
    // The delete control is bound as a FrameLayout, so the layout view must be of that type or the
    // cast fails.
    target.ivEditDelete = Utils.castView(view, R.id.iv_edit_delete, "field 'ivEditDelete'", FrameLayout.class);
    viewEditDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'searchEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onRightTextClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightTextClick();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.viewOverlap = Utils.findRequiredView(source, R.id.view_overlap, "field 'viewOverlap'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ParkingSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.parkingSeachList = null;
    target.emptyView = null;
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

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbinding.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewMircoPhone.setOnClickListener(null);
    viewMircoPhone = null;
    viewEditDelete.setOnClickListener(null);
    viewEditDelete = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}
