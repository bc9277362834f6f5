/*
 * Binds the recharge screen's views and click handlers to a RechargeActivity. The constructor
 * looks up each required view by id under a root view, casts it and stores it in the activity's
 * fields. Clickable views also get a debouncing listener that calls the matching activity method,
 * and the raw view is kept in this object's fields. unbind later uses those kept views to null the
 * activity's fields and detach every listener, and it can succeed only once per instance. Binding
 * must happen after the activity's layout exists, because every lookup is required and fails on a
 * missing id.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Live target while bindings are active; unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private RechargeActivity target;

  /**
   * Views that received a click listener are kept here so unbind can remove the listener even
   * after the activity's own field is cleared.
   */
  private View tvRefundView;

  private View llRecharge1View;

  private View llRecharge2View;

  private View llRecharge3View;

  private View llRecharge4View;

  private View llRecharge5View;

  private View llRecharge6View;

  private View rlWxzfView;

  private View rlZfbView;

  private View rlNohangView;

  private View rlYwtView;

  private View btnRechargeView;

  private View rlWxzf2View;

  private View rlZfb2View;

  /**
   * The only kept click view with no matching activity field, so unbind clears its listener but
   * has no target field to null.
   */
  private View rlSmkView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the first required lookup throws.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains all the listed ids. Lookups run in layout order, and
   * the first missing id or wrong view type throws. The quoted description strings only go into
   * the exception message.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, and is used for views that
    // only need a field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.ivQianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'ivQianbao'", ImageView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    target.tvBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tvBalanceName'", TextView.class);
    target.rlBalanceInfo = Utils.findRequiredViewAsType(source, R.id.rl_balance_info, "field 'rlBalanceInfo'", AutoLinearLayout.class);
    // For a view with a field and a click method, the lookup and the cast are split. The uncast
    // view can then be stored for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'goRefund'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    // ButterKnife's DebouncingOnClickListener shares one enable flag across all its instances and
    // re-enables it by posting to the main thread. Two taps in the same frame, even on different
    // bound views, therefore run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click view p0 is not passed on, so goRefund gets no information about which view was
        // tapped.
        target.goRefund();
      }
    });
    target.tvYemx = Utils.findRequiredViewAsType(source, R.id.tv_yemx, "field 'tvYemx'", TextView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", AutoRelativeLayout.class);
    target.tvRechargeMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money_1, "field 'tvRechargeMoney1'", TextView.class);
    target.tvRechargeJf1 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_jf_1, "field 'tvRechargeJf1'", TextView.class);
    // The six amount tiles follow the same pattern. Each tile calls its own no-argument
    // onRechargeN, so the activity tells tiles apart only by which method runs.
    view = Utils.findRequiredView(source, R.id.ll_recharge_1, "field 'llRecharge1' and method 'onRecharge1'");
    target.llRecharge1 = Utils.castView(view, R.id.ll_recharge_1, "field 'llRecharge1'", LinearLayout.class);
    llRecharge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge1();
      }
    });
    target.tvRechargeMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money_2, "field 'tvRechargeMoney2'", TextView.class);
    target.tvRechargeJf2 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_jf_2, "field 'tvRechargeJf2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_2, "field 'llRecharge2' and method 'onRecharge2'");
    target.llRecharge2 = Utils.castView(view, R.id.ll_recharge_2, "field 'llRecharge2'", LinearLayout.class);
    llRecharge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge2();
      }
    });
    target.tvRechargeMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money_3, "field 'tvRechargeMoney3'", TextView.class);
    target.tvRechargeJf3 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_jf_3, "field 'tvRechargeJf3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_3, "field 'llRecharge3' and method 'onRecharge3'");
    target.llRecharge3 = Utils.castView(view, R.id.ll_recharge_3, "field 'llRecharge3'", LinearLayout.class);
    llRecharge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge3();
      }
    });
    target.tvRechargeMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money_4, "field 'tvRechargeMoney4'", TextView.class);
    target.tvRechargeJf4 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_jf_4, "field 'tvRechargeJf4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_4, "field 'llRecharge4' and method 'onRecharge4'");
    target.llRecharge4 = Utils.castView(view, R.id.ll_recharge_4, "field 'llRecharge4'", LinearLayout.class);
    llRecharge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge4();
      }
    });
    target.tvRechargeMoney5 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money_5, "field 'tvRechargeMoney5'", TextView.class);
    target.tvRechargeJf5 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_jf_5, "field 'tvRechargeJf5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_5, "field 'llRecharge5' and method 'onRecharge5'");
    target.llRecharge5 = Utils.castView(view, R.id.ll_recharge_5, "field 'llRecharge5'", LinearLayout.class);
    llRecharge5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge5();
      }
    });
    target.tvRechargeMoney6 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money_6, "field 'tvRechargeMoney6'", TextView.class);
    target.tvRechargeJf6 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_jf_6, "field 'tvRechargeJf6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_6, "field 'llRecharge6' and method 'onRecharge6'");
    target.llRecharge6 = Utils.castView(view, R.id.ll_recharge_6, "field 'llRecharge6'", LinearLayout.class);
    llRecharge6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge6();
      }
    });
    // The amount input gets a field only; nothing here listens to its text, so any reaction to
    // typing has to be set up by the activity.
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.checkboxWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", ImageView.class);
    // Payment-method rows. Each row calls its own selection method, while the check images are
    // bound separately as plain fields for the activity to toggle.
    view = Utils.findRequiredView(source, R.id.rl_wxzf, "field 'rlWxzf' and method 'onSelWxClick'");
    target.rlWxzf = Utils.castView(view, R.id.rl_wxzf, "field 'rlWxzf'", AutoRelativeLayout.class);
    rlWxzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelWxClick();
      }
    });
    target.checkboxZfb = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb, "field 'checkboxZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onSelZfbClick'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", AutoRelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelZfbClick();
      }
    });
    // checkboxSmk is bound here as a field, but its row rl_smk is wired only at the end of the
    // constructor, with a listener and no field.
    target.checkboxSmk = Utils.findRequiredViewAsType(source, R.id.checkbox_smk, "field 'checkboxSmk'", ImageView.class);
    target.checkboxNohang = Utils.findRequiredViewAsType(source, R.id.checkbox_nohang, "field 'checkboxNohang'", ImageView.class);
    // The bank row's handler name uses a capital H, onSelNoHangClick, while the field and id use
    // lowercase nohang; both must match the activity as written.
    view = Utils.findRequiredView(source, R.id.rl_nohang, "field 'rlNohang' and method 'onSelNoHangClick'");
    target.rlNohang = Utils.castView(view, R.id.rl_nohang, "field 'rlNohang'", AutoRelativeLayout.class);
    rlNohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelNoHangClick();
      }
    });
    target.tvPlaygroundSitstatus = Utils.findRequiredViewAsType(source, R.id.tv_playground_sitstatus, "field 'tvPlaygroundSitstatus'", TextView.class);
    target.checkboxYwt = Utils.findRequiredViewAsType(source, R.id.checkbox_ywt, "field 'checkboxYwt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ywt, "field 'rlYwt' and method 'onSelYwtClick'");
    target.rlYwt = Utils.castView(view, R.id.rl_ywt, "field 'rlYwt'", AutoRelativeLayout.class);
    rlYwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelYwtClick();
      }
    });
    target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
    // The recharge button calls onRechargeClick. Any amount or method the user chose must already
    // be stored in the activity, because no argument is passed.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onRechargeClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", AutoLinearLayout.class);
    target.tvWx2 = Utils.findRequiredViewAsType(source, R.id.tv_wx2, "field 'tvWx2'", TextView.class);
    target.checkboxWx2 = Utils.findRequiredViewAsType(source, R.id.checkbox_wx2, "field 'checkboxWx2'", ImageView.class);
    // A second set of WeChat and Alipay rows with separate handlers, onSelWx2Click and
    // onSelZfb2Click, independent of the first pair.
    view = Utils.findRequiredView(source, R.id.rl_wxzf2, "field 'rlWxzf2' and method 'onSelWx2Click'");
    target.rlWxzf2 = Utils.castView(view, R.id.rl_wxzf2, "field 'rlWxzf2'", AutoRelativeLayout.class);
    rlWxzf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelWx2Click();
      }
    });
    target.checkboxZfb2 = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb2, "field 'checkboxZfb2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb2, "field 'rlZfb2' and method 'onSelZfb2Click'");
    target.rlZfb2 = Utils.castView(view, R.id.rl_zfb2, "field 'rlZfb2'", AutoRelativeLayout.class);
    rlZfb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelZfb2Click();
      }
    });
    // The description names only a method. The view is not cast or stored in the activity; it is
    // kept only here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_smk, "method 'onSelSmkClick'");
    rlSmkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelSmkClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call, or a call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step throws, this binding counts
    // as already cleared.
    this.target = null;

    // After this point any activity code that reads these fields gets null, so handlers or
    // callbacks that outlive unbind must check for it.
    target.toolbar = null;
    target.tbtitle = null;
    target.ivQianbao = null;
    target.tvBalanceValue = null;
    target.tvBalanceName = null;
    target.rlBalanceInfo = null;
    target.tvRefund = null;
    target.tvYemx = null;
    target.rlBalance = null;
    target.tvRechargeMoney1 = null;
    target.tvRechargeJf1 = null;
    target.llRecharge1 = null;
    target.tvRechargeMoney2 = null;
    target.tvRechargeJf2 = null;
    target.llRecharge2 = null;
    target.tvRechargeMoney3 = null;
    target.tvRechargeJf3 = null;
    target.llRecharge3 = null;
    target.tvRechargeMoney4 = null;
    target.tvRechargeJf4 = null;
    target.llRecharge4 = null;
    target.tvRechargeMoney5 = null;
    target.tvRechargeJf5 = null;
    target.llRecharge5 = null;
    target.tvRechargeMoney6 = null;
    target.tvRechargeJf6 = null;
    target.llRecharge6 = null;
    target.etRechargeMoney = null;
    target.tvWx = null;
    target.checkboxWx = null;
    target.rlWxzf = null;
    target.checkboxZfb = null;
    target.rlZfb = null;
    target.checkboxSmk = null;
    target.checkboxNohang = null;
    target.rlNohang = null;
    target.tvPlaygroundSitstatus = null;
    target.checkboxYwt = null;
    target.rlYwt = null;
    target.tvSelectMoney = null;
    target.btnRecharge = null;
    target.llBottom = null;
    target.activityMain = null;
    target.tvWx2 = null;
    target.checkboxWx2 = null;
    target.rlWxzf2 = null;
    target.checkboxZfb2 = null;
    target.rlZfb2 = null;

    // The anonymous listeners capture the constructor's target parameter, not this.target. They
    // keep the activity reachable until each one is replaced with null on all fifteen kept views.
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    llRecharge1View.setOnClickListener(null);
    llRecharge1View = null;
    llRecharge2View.setOnClickListener(null);
    llRecharge2View = null;
    llRecharge3View.setOnClickListener(null);
    llRecharge3View = null;
    llRecharge4View.setOnClickListener(null);
    llRecharge4View = null;
    llRecharge5View.setOnClickListener(null);
    llRecharge5View = null;
    llRecharge6View.setOnClickListener(null);
    llRecharge6View = null;
    rlWxzfView.setOnClickListener(null);
    rlWxzfView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlNohangView.setOnClickListener(null);
    rlNohangView = null;
    rlYwtView.setOnClickListener(null);
    rlYwtView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    rlWxzf2View.setOnClickListener(null);
    rlWxzf2View = null;
    rlZfb2View.setOnClickListener(null);
    rlZfb2View = null;
    rlSmkView.setOnClickListener(null);
    rlSmkView = null;
  }
}
