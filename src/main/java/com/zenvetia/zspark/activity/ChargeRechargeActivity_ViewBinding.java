/*
 * Binds the views of the charge/recharge screen into ChargeRechargeActivity's fields and routes
 * taps on chosen views to the activity's handler methods, using the Butter Knife helper calls. The
 * second constructor does all the work: it looks up each id under a root view, casts it to the
 * declared type, and assigns the matching activity field. For every clickable view it also keeps
 * the raw view in a private field and attaches a debounced listener that calls one activity
 * method. unbind() later reverses both steps. It must run at most once, after the activity's views
 * are no longer needed.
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

/**
 * One instance serves one activity. While bound, the field target is non-null, and the stored view
 * fields each hold exactly one listener installed by the constructor.
 */
public class ChargeRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value is how unbind() detects a second
   * call.
   */
  private ChargeRechargeActivity target;

  /**
   * Each of these fields holds a view that received a click listener. They exist only so unbind()
   * can remove that listener. The constructor assigns each once, and unbind() clears each once.
   */
  private View view7f090701;

  private View view7f09008b;

  private View view7f090337;

  private View view7f09033a;

  private View view7f09033b;

  private View view7f09033c;

  private View view7f09033d;

  private View view7f09033e;

  private View view7f09046d;

  private View view7f090471;

  private View view7f090454;

  private View view7f09046e;

  private View view7f090470;

  private View view7f090472;

  public ChargeRechargeActivity_ViewBinding(ChargeRechargeActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window content. Callers with a different root use the two-argument constructor instead.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeRechargeActivity_ViewBinding(final ChargeRechargeActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It keeps the uncast view long enough to
    // store it and attach a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted string names the field in that error message, so a layout change
    // surfaces here at bind time rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.ivQianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'ivQianbao'", ImageView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    target.tvBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tvBalanceName'", TextView.class);
    target.rlBalanceInfo = Utils.findRequiredViewAsType(source, R.id.rl_balance_info, "field 'rlBalanceInfo'", AutoLinearLayout.class);
    // Clickable views take two steps: findRequiredView returns the plain View, then castView
    // checks the type for the field. The plain view is what gets stored and given the listener.
    // The description mentions both the field and goRefund because either would fail if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'goRefund'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // Kept so unbind() can detach the listener installed just below.
    view7f090701 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable post runs, so
    // a fast double tap calls goRefund once. The anonymous class captures target, so the view
    // holds a reference to the activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRefund();
      }
    });
    target.tvYemx = Utils.findRequiredViewAsType(source, R.id.tv_yemx, "field 'tvYemx'", TextView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", AutoRelativeLayout.class);
    target.tvRechargeMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money_1, "field 'tvRechargeMoney1'", TextView.class);
    target.tvRechargeJf1 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_jf_1, "field 'tvRechargeJf1'", TextView.class);
    // Six recharge tiles follow the same pattern. Each has a money text and a jf text bound as
    // plain fields, and a LinearLayout whose tap calls its own handler, onRecharge1 through
    // onRecharge6. No index is passed, so each handler must know which tile it belongs to.
    view = Utils.findRequiredView(source, R.id.ll_recharge_1, "field 'llRecharge1' and method 'onRecharge1'");
    target.llRecharge1 = Utils.castView(view, R.id.ll_recharge_1, "field 'llRecharge1'", LinearLayout.class);
    view7f090337 = view;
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
    view7f09033a = view;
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
    view7f09033b = view;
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
    view7f09033c = view;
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
    view7f09033d = view;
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
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge6();
      }
    });
    // The amount input is bound as a plain field with no listener. Any reading of its text happens
    // in the activity, not here.
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.checkboxWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", ImageView.class);
    // Six selectable rows (rlWxzf, rlZfb, rlNohang, rlYwt, rlWxzf2, rlZfb2) each call a separate
    // selection handler. Their checkbox fields are ImageView instances bound without listeners, so
    // any change to them on a tap is up to those handlers.
    view = Utils.findRequiredView(source, R.id.rl_wxzf, "field 'rlWxzf' and method 'onSelWxClick'");
    target.rlWxzf = Utils.castView(view, R.id.rl_wxzf, "field 'rlWxzf'", AutoRelativeLayout.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelWxClick();
      }
    });
    target.checkboxZfb = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb, "field 'checkboxZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onSelZfbClick'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", AutoRelativeLayout.class);
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelZfbClick();
      }
    });
    target.checkboxNohang = Utils.findRequiredViewAsType(source, R.id.checkbox_nohang, "field 'checkboxNohang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nohang, "field 'rlNohang' and method 'onSelNoHangClick'");
    target.rlNohang = Utils.castView(view, R.id.rl_nohang, "field 'rlNohang'", AutoRelativeLayout.class);
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelNoHangClick();
      }
    });
    // Bound between two clickable rows, but only as a field. Lookup order follows this code, not
    // the layout order.
    target.tvPlaygroundSitstatus = Utils.findRequiredViewAsType(source, R.id.tv_playground_sitstatus, "field 'tvPlaygroundSitstatus'", TextView.class);
    target.checkboxYwt = Utils.findRequiredViewAsType(source, R.id.checkbox_ywt, "field 'checkboxYwt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ywt, "field 'rlYwt' and method 'onSelYwtClick'");
    target.rlYwt = Utils.castView(view, R.id.rl_ywt, "field 'rlYwt'", AutoRelativeLayout.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelYwtClick();
      }
    });
    target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
    // The main button's tap goes to onRechargeClick. Like every listener here, it is debounced, so
    // rapid taps do not start it twice in one burst.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onRechargeClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    // These container and label views are bound only as fields, with no click handling.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", AutoLinearLayout.class);
    target.tvWx2 = Utils.findRequiredViewAsType(source, R.id.tv_wx2, "field 'tvWx2'", TextView.class);
    target.checkboxWx2 = Utils.findRequiredViewAsType(source, R.id.checkbox_wx2, "field 'checkboxWx2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxzf2, "field 'rlWxzf2' and method 'onSelWx2Click'");
    target.rlWxzf2 = Utils.castView(view, R.id.rl_wxzf2, "field 'rlWxzf2'", AutoRelativeLayout.class);
    view7f09046e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelWx2Click();
      }
    });
    target.checkboxZfb2 = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb2, "field 'checkboxZfb2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb2, "field 'rlZfb2' and method 'onSelZfb2Click'");
    target.rlZfb2 = Utils.castView(view, R.id.rl_zfb2, "field 'rlZfb2'", AutoRelativeLayout.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelZfb2Click();
      }
    });
    target.tvZjmx = Utils.findRequiredViewAsType(source, R.id.tv_zjmx, "field 'tvZjmx'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);

    // Last lookup. If any lookup above throws, the fields and listeners assigned before it stay in
    // place, and no binding object is returned to unbind them.
    target.tvGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_giftAmount, "field 'tvGiftAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the guard above trips on any later call even
    // though the local copy is still used below.
    this.target = null;

    // Nulling each field stops the activity from keeping views reachable after unbinding. Any code
    // that reads these fields afterwards will see null.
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
    target.tvZjmx = null;
    target.tvPrincipal = null;
    target.tvGiftAmount = null;

    // Removing each listener drops the captured activity reference held by the view, and then the
    // stored view itself is released. These calls do no null checks, so every view field assigned
    // in the constructor needs exactly one matching pair of lines here. A new click binding needs
    // its own field, assignment and pair of lines, or its listener stays attached.
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09046e.setOnClickListener(null);
    view7f09046e = null;
    // Last pair of lines. After it, this object holds no references, and the only remaining effect
    // of a further unbind() call is the exception above.
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
  }
}
