/*
 * Connects MonthlyHomeActivity's view fields and its Click handler to the layout. Seven views get
 * a DebouncingOnClickListener that forwards the clicked view to target.Click. Five of them are
 * also stored in activity fields, and the two purchase-instruction views are used only for clicks.
 * Each clickable view is also kept in a private field here, so unbind can detach its listener
 * after the activity's fields are nulled.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.NoMenuEditText;

public class MonthlyHomeActivity_ViewBinding implements Unbinder {
  private MonthlyHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener. These stay set even when the matching
   * activity field has no field of its own.
   */
  private View tvMonthlyMustView;
  private View tvMonthlyProtocolView;
  private View llChoosexyView;
  private View tvMonthlyCarRecordView;
  private View tvPayMonthlyAmountView;
  private View tvPurchaseInstructionsView;
  private View llPurchaseInstructionsView;

  public MonthlyHomeActivity_ViewBinding(MonthlyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call Click on it.
   */
  public MonthlyHomeActivity_ViewBinding(final MonthlyHomeActivity target, View source) {
    this.target = target;

    target.tvLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_LineTitle, "field 'tvLineTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvMonthlyContent = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyContent, "field 'tvMonthlyContent'", TextView.class);
    target.etMonthAmount = Utils.findRequiredViewAsType(source, R.id.et_month_amount, "field 'etMonthAmount'", NoMenuEditText.class);
    target.ivMonthlyArrow = Utils.findRequiredViewAsType(source, R.id.iv_MonthlyArrow, "field 'ivMonthlyArrow'", ImageView.class);
    target.cbYS = Utils.findRequiredViewAsType(source, R.id.cb_YS, "field 'cbYS'", CheckBox.class);
    // Reused for every clickable view: find it once, cast it into the activity field if there is
    // one, remember it for unbind, then attach the listener.
    View view;
    // The description names both the field and the method, so a missing view reports what it was
    // needed for.
    view = Utils.findRequiredView(source, R.id.tv_MonthlyMust, "field 'tvMonthlyMust' and method 'Click'");
    target.tvMonthlyMust = Utils.castView(view, R.id.tv_MonthlyMust, "field 'tvMonthlyMust'", TextView.class);
    tvMonthlyMustView = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view routes to the same
    // Click method with itself as the argument, so Click can tell the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvAmountBiao = Utils.findRequiredViewAsType(source, R.id.tv_AmountBiao, "field 'tvAmountBiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_MonthlyProtocol, "field 'tvMonthlyProtocol' and method 'Click'");
    target.tvMonthlyProtocol = Utils.castView(view, R.id.tv_MonthlyProtocol, "field 'tvMonthlyProtocol'", TextView.class);
    tvMonthlyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choosexy, "field 'llChoosexy' and method 'Click'");
    target.llChoosexy = Utils.castView(view, R.id.ll_choosexy, "field 'llChoosexy'", LinearLayout.class);
    llChoosexyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Plain lookups like this one have no click handling and need no extra bookkeeping.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_MonthlyCarRecord, "field 'tvMonthlyCarRecord' and method 'Click'");
    target.tvMonthlyCarRecord = Utils.castView(view, R.id.tv_MonthlyCarRecord, "field 'tvMonthlyCarRecord'", TextView.class);
    tvMonthlyCarRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PayMonthlyAmount, "field 'tvPayMonthlyAmount' and method 'Click'");
    target.tvPayMonthlyAmount = Utils.castView(view, R.id.tv_PayMonthlyAmount, "field 'tvPayMonthlyAmount'", TextView.class);
    tvPayMonthlyAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_PayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvMonthlyPhone = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyPhone, "field 'tvMonthlyPhone'", TextView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_Image, "field 'rlImage'", RelativeLayout.class);
    // This view has no activity field, so it is only found, stored here and given the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_PurchaseInstructions, "method 'Click'");
    tvPurchaseInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Same as the instructions text above: click-only, with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_PurchaseInstructions, "method 'Click'");
    llPurchaseInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second unbind throws instead of touching
    // released views.
    MonthlyHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineTitle = null;
    target.tvDescribe = null;
    target.tvMonthlyContent = null;
    target.etMonthAmount = null;
    target.ivMonthlyArrow = null;
    target.cbYS = null;
    target.tvMonthlyMust = null;
    target.tvAmountBiao = null;
    target.tvMonthlyProtocol = null;
    target.llChoosexy = null;
    target.title = null;
    target.tvMycoupon = null;
    target.toolbar = null;
    target.tvMonthlyCarRecord = null;
    target.tvPayMonthlyAmount = null;
    target.tvPayAmount = null;
    target.tvMonthlyPhone = null;
    target.rlImage = null;

    // Listeners are detached through the views kept in this class, because the activity's fields
    // are already null. Each of the seven stored views is released after its listener is removed.
    tvMonthlyMustView.setOnClickListener(null);
    tvMonthlyMustView = null;
    tvMonthlyProtocolView.setOnClickListener(null);
    tvMonthlyProtocolView = null;
    llChoosexyView.setOnClickListener(null);
    llChoosexyView = null;
    tvMonthlyCarRecordView.setOnClickListener(null);
    tvMonthlyCarRecordView = null;
    tvPayMonthlyAmountView.setOnClickListener(null);
    tvPayMonthlyAmountView = null;
    tvPurchaseInstructionsView.setOnClickListener(null);
    tvPurchaseInstructionsView = null;
    llPurchaseInstructionsView.setOnClickListener(null);
    llPurchaseInstructionsView = null;
  }
}
