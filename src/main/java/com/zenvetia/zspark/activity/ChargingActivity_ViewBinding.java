/*
 * Binds the charging screen's views from a root view into the fields of a ChargingActivity, and
 * wires the close-charge button to its closeCharge method. Construction looks up every view in one
 * pass and stops with an exception if a view is missing or has the wrong type. unbind later clears
 * those same fields and the button's click listener. The single-argument constructor must run
 * after the activity's content view is set, and unbind may run only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.circleprogress.MyCircleProgress;
import com.zhy.autolayout.AutoLinearLayout;

public class ChargingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; the first unbind sets it to null, which is how
   * a second call is detected.
   */
  private ChargingActivity target;

  /**
   * Kept apart from target.btnCloseCharge so unbind can still detach the listener after the
   * activity's field has been cleared.
   */
  private View btnCloseChargeClickView;

  public ChargingActivity_ViewBinding(ChargingActivity target) {
    // Searches the whole window through its decor view, so every required id must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.circleProgressBar3 = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar3, "field 'circleProgressBar3'", MyCircleProgress.class);
    target.tvChargeDqdl = Utils.findRequiredViewAsType(source, R.id.tv_charge_dqdl, "field 'tvChargeDqdl'", TextView.class);
    target.tvChargeBccd = Utils.findRequiredViewAsType(source, R.id.tv_charge_bccd, "field 'tvChargeBccd'", TextView.class);
    target.tvChargeCdfy = Utils.findRequiredViewAsType(source, R.id.tv_charge_cdfy, "field 'tvChargeCdfy'", TextView.class);
    target.tvChargeZhye = Utils.findRequiredViewAsType(source, R.id.tv_charge_zhye, "field 'tvChargeZhye'", TextView.class);
    target.llChargeInfo = Utils.findRequiredViewAsType(source, R.id.ll_charge_info, "field 'llChargeInfo'", AutoLinearLayout.class);
    target.tvChargeJfsm = Utils.findRequiredViewAsType(source, R.id.tv_charge_jfsm, "field 'tvChargeJfsm'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close_charge, "field 'btnCloseCharge' and method 'closeCharge'");
    target.btnCloseCharge = Utils.castView(view, R.id.btn_close_charge, "field 'btnCloseCharge'", Button.class);
    btnCloseChargeClickView = view;
    // The debouncing listener filters rapid repeated clicks before it forwards one to closeCharge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCharge();
      }
    });
    target.tvChargename = Utils.findRequiredViewAsType(source, R.id.tv_chargename, "field 'tvChargename'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.activityMain = null;
    target.circleProgressBar3 = null;
    target.tvChargeDqdl = null;
    target.tvChargeBccd = null;
    target.tvChargeCdfy = null;
    target.tvChargeZhye = null;
    target.llChargeInfo = null;
    target.tvChargeJfsm = null;
    target.btnCloseCharge = null;
    target.tvChargename = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // button would otherwise keep holding.
    btnCloseChargeClickView.setOnClickListener(null);
    btnCloseChargeClickView = null;
  }
}
