/*
 * Binds each view field of a CaptureActivity to the view found under a source view by its resource
 * id, and later releases them. A constructor assigns every field once with Butter Knife's
 * Utils.findRequiredViewAsType, so the layout must already be in place when binding runs. unbind()
 * then nulls the same fields and drops the stored activity, and it may run only once per binding
 * object, since a second call throws.
 */
package com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public final class CaptureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; it is set to null in unbind(), which is
   * how a repeated unbind is detected.
   */
  private CaptureActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set on
   * the window when this runs, or the required lookups below fail.
   */
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source; each required lookup fails with an exception whose message
   * holds the quoted field name if the id is absent or the view is not of the requested class, so
   * a layout change that drops or retypes one of these ids breaks binding here.
   */
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // Each lookup writes straight into a field of the activity, which therefore has to be visible
    // from this package and of a type the found view can be cast to.
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.ivLeftBackCopy = Utils.findRequiredViewAsType(source, R.id.iv_left_back_copy, "field 'ivLeftBackCopy'", ImageView.class);
    target.llLeftBackCopy = Utils.findRequiredViewAsType(source, R.id.ll_left_back_copy, "field 'llLeftBackCopy'", LinearLayout.class);
    target.captureMaskTopCopy = Utils.findRequiredViewAsType(source, R.id.capture_mask_top_copy, "field 'captureMaskTopCopy'", LinearLayout.class);
    target.etZdNumber = Utils.findRequiredViewAsType(source, R.id.et_zdnumber_copy, "field 'etZdNumber'", EditText.class);
    target.captureMaskMiddleCopy = Utils.findRequiredViewAsType(source, R.id.capture_mask_middle_copy, "field 'captureMaskMiddleCopy'", ImageView.class);
    target.btSumbit = Utils.findRequiredViewAsType(source, R.id.bt_sumbit_copy, "field 'btSumbit'", Button.class);
    target.rlInputZdbh = Utils.findRequiredViewAsType(source, R.id.rl_input_zdbh_copy, "field 'rlInputZdbh'", RelativeLayout.class);
    target.captureMaskBottomCopy = Utils.findRequiredViewAsType(source, R.id.capture_mask_bottom_copy, "field 'captureMaskBottomCopy'", ImageView.class);
    target.captureMaskLeftCopy = Utils.findRequiredViewAsType(source, R.id.capture_mask_left_copy, "field 'captureMaskLeftCopy'", ImageView.class);
    target.captureMaskRightCopy = Utils.findRequiredViewAsType(source, R.id.capture_mask_right_copy, "field 'captureMaskRightCopy'", ImageView.class);
    target.captureContainerCopy = Utils.findRequiredViewAsType(source, R.id.capture_container_copy, "field 'captureContainerCopy'", RelativeLayout.class);
    // Three ToggleButtons here and below (btnInputSaoMa, btnInputZdbh, captureFlashlight, plus
    // captureFlashlightCopy) are bound by the same rule; a plain Button at one of these ids would
    // fail the type check.
    target.btnInputSaoMa = Utils.findRequiredViewAsType(source, R.id.input_saoma, "field 'btnInputSaoMa'", ToggleButton.class);
    target.captureFlashlightCopy = Utils.findRequiredViewAsType(source, R.id.capture_flashlight_copy, "field 'captureFlashlightCopy'", ToggleButton.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.captureMaskTop = Utils.findRequiredViewAsType(source, R.id.capture_mask_top, "field 'captureMaskTop'", LinearLayout.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.captureMaskBottom = Utils.findRequiredViewAsType(source, R.id.capture_mask_bottom, "field 'captureMaskBottom'", ImageView.class);
    target.captureMaskLeft = Utils.findRequiredViewAsType(source, R.id.capture_mask_left, "field 'captureMaskLeft'", ImageView.class);
    target.captureMaskRight = Utils.findRequiredViewAsType(source, R.id.capture_mask_right, "field 'captureMaskRight'", ImageView.class);
    target.tvSaomaInfo = Utils.findRequiredViewAsType(source, R.id.tv_saoma_info, "field 'tvSaomaInfo'", TextView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    target.inputParent = Utils.findRequiredViewAsType(source, R.id.input_parent, "field 'inputParent'", RelativeLayout.class);
    target.btnInputZdbh = Utils.findRequiredViewAsType(source, R.id.input_zdbh, "field 'btnInputZdbh'", ToggleButton.class);
    target.captureFlashlight = Utils.findRequiredViewAsType(source, R.id.capture_flashlight, "field 'captureFlashlight'", ToggleButton.class);
    target.captureScanPhoto = Utils.findRequiredViewAsType(source, R.id.capture_scan_photo, "field 'captureScanPhoto'", Button.class);
    target.scanParent = Utils.findRequiredViewAsType(source, R.id.scan_parent, "field 'scanParent'", RelativeLayout.class);
  }

  /**
   * Releases every bound view so the activity stops holding them once the views are gone.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the activity can still be reached after this.target is
    // cleared on the next lines.
    CaptureActivity target = this.target;
    // Guards against a second unbind: after the first call this.target is null, so calling again
    // throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored activity before nulling its fields marks this binding as used even if a
    // later assignment were to throw.
    this.target = null;

    // Nulls the same fields, one for each field the constructor assigned; a field added to the
    // constructor but left out here would keep its view after unbind.
    target.scanPreview = null;
    target.ivLeftBackCopy = null;
    target.llLeftBackCopy = null;
    target.captureMaskTopCopy = null;
    target.etZdNumber = null;
    target.captureMaskMiddleCopy = null;
    target.btSumbit = null;
    target.rlInputZdbh = null;
    target.captureMaskBottomCopy = null;
    target.captureMaskLeftCopy = null;
    target.captureMaskRightCopy = null;
    target.captureContainerCopy = null;
    target.btnInputSaoMa = null;
    target.captureFlashlightCopy = null;
    target.ivLeftBack = null;
    target.llLeftBack = null;
    target.captureMaskTop = null;
    target.scanLine = null;
    target.scanCropView = null;
    target.captureMaskBottom = null;
    target.captureMaskLeft = null;
    target.captureMaskRight = null;
    target.tvSaomaInfo = null;
    target.scanContainer = null;
    target.inputParent = null;
    target.btnInputZdbh = null;
    target.captureFlashlight = null;
    target.captureScanPhoto = null;
    target.scanParent = null;
  }
}
