/*
 * Looks up RoadMonthlyPayActivity's views under one root, stores them in the activity's fields and
 * attaches click listeners. The pay button calls the no-argument click(), while every other
 * clickable row calls click(View) with the tapped view so the activity can tell them apart by id.
 * Each view that gets a listener is also kept in a field here, so unbind() can detach the listener
 * and drop the view. unbind() may run once; a second call throws.
 */
package com.zenvetia.zspark.activity.roadmonthly;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

/**
 * Finds the views of RoadMonthlyPayActivity and wires its clicks; unbind clears them again.
 */
public class RoadMonthlyPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind() so a second unbind can be detected.
   */
  private RoadMonthlyPayActivity target;

  /**
   * Views holding listeners; only the pay button also has an activity field, so the rest are
   * reachable for unbinding only through these.
   */
  private View viewTvRoadMonthlyPay;
  private View viewRlRoadProduct;
  private View viewRlMonthlyType;
  private View viewRlMonthlyDate;
  private View viewRlChooseHphm;
  private View viewRlPayWxpay;
  private View viewRlPayAlipay;
  private View viewRlAgree;
  private View viewTvUserAgree;
  private View viewRlPaySmk;

  public RoadMonthlyPayActivity_ViewBinding(RoadMonthlyPayActivity target) {
    // Uses the window's decor view as root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RoadMonthlyPayActivity_ViewBinding(final RoadMonthlyPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class; the quoted string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvRoadMonthlyHphm = Utils.findRequiredViewAsType(source, R.id.tv_RoadMonthlyHphm, "field 'tvRoadMonthlyHphm'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_ProductName, "field 'tvProductName'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_ProductType, "field 'tvProductType'", TextView.class);
    target.tvMonthlyDate = Utils.findRequiredViewAsType(source, R.id.tv_MonthlyDate, "field 'tvMonthlyDate'", TextView.class);
    target.tvPayMent = Utils.findRequiredViewAsType(source, R.id.tv_PayMent, "field 'tvPayMent'", TextView.class);
    target.cbAgreeBy = Utils.findRequiredViewAsType(source, R.id.cb_AgreeBy, "field 'cbAgreeBy'", CheckBox.class);
    target.cbPayWxpay = Utils.findRequiredViewAsType(source, R.id.cb_pay_wxpay, "field 'cbPayWxpay'", CheckBox.class);
    target.tvPayWxpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_wxpay, "field 'tvPayWxpay'", TextView.class);
    target.cbPayAlipay = Utils.findRequiredViewAsType(source, R.id.cb_pay_alipay, "field 'cbPayAlipay'", CheckBox.class);
    target.cbPaySmk = Utils.findRequiredViewAsType(source, R.id.cb_pay_smk, "field 'cbPaySmk'", CheckBox.class);
    target.activity_road_monthly_pay_parent = Utils.findRequiredViewAsType(source, R.id.activity_road_monthly_pay_parent, "field 'activity_road_monthly_pay_parent'", AutoLinearLayout.class);
    // The pay button is both a field and a click target, so it is found once as a plain View and
    // then cast; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_RoadMonthlyPay, "field 'tvRoadMonthlyPay' and method 'click'");
    target.tvRoadMonthlyPay = Utils.castView(view, R.id.tv_RoadMonthlyPay, "field 'tvRoadMonthlyPay'", Button.class);
    viewTvRoadMonthlyPay = view;
    // ButterKnife's debouncing listener suppresses clicks repeated in quick succession before
    // handing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The pay button alone uses the no-argument click(), so that method does not need the
        // tapped view.
        target.click();
      }
    });
    // Rows without a field are bound for clicks only; p0 is the tapped view that click(View) uses
    // to pick the action.
    view = Utils.findRequiredView(source, R.id.rl_RoadProduct, "method 'click'");
    viewRlRoadProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_MonthlyType, "method 'click'");
    viewRlMonthlyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_MonthlyDate, "method 'click'");
    viewRlMonthlyDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ChooseHphm, "method 'click'");
    viewRlChooseHphm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_wxpay, "method 'click'");
    viewRlPayWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_alipay, "method 'click'");
    viewRlPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Agree, "method 'click'");
    viewRlAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "method 'click'");
    viewTvUserAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same wiring as the other rows; click(View) receives the tapped row and branches on its id.
    view = Utils.findRequiredView(source, R.id.rl_pay_smk, "method 'click'");
    viewRlPaySmk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the activity's fields can still be cleared after this.target is nulled.
    RoadMonthlyPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first, then each listener is detached below.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvRoadMonthlyHphm = null;
    target.tvProductName = null;
    target.tvProductType = null;
    target.tvMonthlyDate = null;
    target.tvPayMent = null;
    target.cbAgreeBy = null;
    target.cbPayWxpay = null;
    target.tvPayWxpay = null;
    target.cbPayAlipay = null;
    target.cbPaySmk = null;
    target.activity_road_monthly_pay_parent = null;
    target.tvRoadMonthlyPay = null;

    // Removing the listener drops its reference to the activity before the view reference held
    // here is cleared.
    viewTvRoadMonthlyPay.setOnClickListener(null);
    viewTvRoadMonthlyPay = null;
    viewRlRoadProduct.setOnClickListener(null);
    viewRlRoadProduct = null;
    viewRlMonthlyType.setOnClickListener(null);
    viewRlMonthlyType = null;
    viewRlMonthlyDate.setOnClickListener(null);
    viewRlMonthlyDate = null;
    viewRlChooseHphm.setOnClickListener(null);
    viewRlChooseHphm = null;
    viewRlPayWxpay.setOnClickListener(null);
    viewRlPayWxpay = null;
    viewRlPayAlipay.setOnClickListener(null);
    viewRlPayAlipay = null;
    viewRlAgree.setOnClickListener(null);
    viewRlAgree = null;
    viewTvUserAgree.setOnClickListener(null);
    viewTvUserAgree = null;
    viewRlPaySmk.setOnClickListener(null);
    viewRlPaySmk = null;
  }
}
