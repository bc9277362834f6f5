/*
 * Binds SelInVoiceActivity's view fields to the views with matching ids under a source view, and
 * attaches the click handlers for the select-all row and the pay button. The one-argument
 * constructor uses the window's decor view as the source. Each lookup passes a string naming the
 * field, and the method where there is one, for use in the lookup's error message. Clicks go
 * through DebouncingOnClickListener to onLLSelectAll and onNext. unbind reverses all of this.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class SelInVoiceActivity_ViewBinding implements Unbinder {
  private SelInVoiceActivity target;

  /**
   * These two views are kept so unbind can remove their click listeners after the target's fields
   * have been nulled.
   */
  private View llLeftSelectView;
  private View btnPayView;

  @UiThread
  public SelInVoiceActivity_ViewBinding(SelInVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelInVoiceActivity_ViewBinding(final SelInVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.llTopTip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'llTopTip'", LinearLayout.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    // The view is fetched first and cast separately because it is needed both for the field and
    // for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.ll_left_select, "field 'llLeftSelect' and method 'onLLSelectAll'");
    target.llLeftSelect = Utils.castView(view, R.id.ll_left_select, "field 'llLeftSelect'", LinearLayout.class);
    llLeftSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLSelectAll();
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onNext'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.llInvioiceBottom = Utils.findRequiredViewAsType(source, R.id.ll_invioice_bottom, "field 'llInvioiceBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelInVoiceActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.tvTopTip = null;
    target.contentLayout = null;
    target.activityMain = null;
    target.llTopTip = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.llLeftSelect = null;
    target.tvSelect = null;
    target.tvSelectNum = null;
    target.tvSum = null;
    target.tvMoney = null;
    target.btnPay = null;
    target.llInvioiceBottom = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    llLeftSelectView.setOnClickListener(null);
    llLeftSelectView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
