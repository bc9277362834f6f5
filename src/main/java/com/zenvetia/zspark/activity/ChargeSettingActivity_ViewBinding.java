/*
 * Connects ChargeSettingActivity's view fields to the views in its layout and wires nine clickable
 * views to handler methods: six numbered recharge rows, the llChargeCz and llYcqbCz rows and the
 * charge button. The constructor finds each view by id under a root view, casts it to the field's
 * declared type, and for clickable views stores the view and attaches a debounced listener that
 * calls the matching method on the activity. unbind reverses this by clearing every target field,
 * then detaching the nine listeners through the stored views. Construction must finish before
 * unbind, and unbind may run only once per instance.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChargeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind nulls it first so a repeated unbind is caught.
   */
  private ChargeSettingActivity target;

  /**
   * References to the nine clickable views, held here rather than read back from the activity so
   * unbind can detach listeners after the activity's fields are already null.
   */
  private View llRecharge1View;
  private View llRecharge2View;
  private View llRecharge3View;
  private View llRecharge4View;
  private View llRecharge5View;
  private View llRecharge6View;
  private View llChargeCzView;
  private View llYcqbCzView;
  private View btnChargeView;

  public ChargeSettingActivity_ViewBinding(ChargeSettingActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only once the
    // activity has set its content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Any id absent from source makes the lookup throw IllegalStateException with the quoted
    // description in its message, and a view of another class fails the cast; construction stops
    // at the first mismatch and leaves the later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field and id names do not always match: the view with id title goes into tbtitle, so
    // searching the layout for tbtitle finds nothing.
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.ivLeftDz = Utils.findRequiredViewAsType(source, R.id.iv_left_dz, "field 'ivLeftDz'", ImageView.class);
    target.tvChargename = Utils.findRequiredViewAsType(source, R.id.tv_chargename, "field 'tvChargename'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_status, "field 'tvChargeStatus'", TextView.class);
    target.tvChargeChewei = Utils.findRequiredViewAsType(source, R.id.tv_charge_chewei, "field 'tvChargeChewei'", TextView.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_address, "field 'tvChargeAddress'", TextView.class);
    // llKc, llMc and several later rows are typed as AutoLinearLayout, so the layout must declare
    // that class for these ids; a plain LinearLayout would fail the cast.
    target.llKc = Utils.findRequiredViewAsType(source, R.id.ll_kc, "field 'llKc'", AutoLinearLayout.class);
    target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", AutoLinearLayout.class);
    // Slots 1 to 6 repeat one pattern: a time TextView bound as a plain field, then its container
    // row found untyped, cast, stored and given a click listener that calls that slot's own
    // method, for example row 4 to onRecharge4.
    target.tvRechargeTime1 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time_1, "field 'tvRechargeTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_1, "field 'llRecharge1' and method 'onRecharge1'");
    target.llRecharge1 = Utils.castView(view, R.id.ll_recharge_1, "field 'llRecharge1'", LinearLayout.class);
    llRecharge1View = view;
    // The debounced listener ignores a click that arrives before its enabled flag is reset on the
    // main thread, so a double tap on a row runs onRecharge1 once; the flag is shared by all these
    // listeners, so a tap on another row in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so the call still
        // reaches the activity after unbind nulls the field; only removing the listener in unbind
        // stops it.
        target.onRecharge1();
      }
    });
    target.tvRechargeTime2 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time_2, "field 'tvRechargeTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_2, "field 'llRecharge2' and method 'onRecharge2'");
    target.llRecharge2 = Utils.castView(view, R.id.ll_recharge_2, "field 'llRecharge2'", LinearLayout.class);
    llRecharge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge2();
      }
    });
    target.tvRechargeTime3 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time_3, "field 'tvRechargeTime3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_3, "field 'llRecharge3' and method 'onRecharge3'");
    target.llRecharge3 = Utils.castView(view, R.id.ll_recharge_3, "field 'llRecharge3'", LinearLayout.class);
    llRecharge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge3();
      }
    });
    // llRechargeMctop is bound between slots 3 and 4, and llRechargeMcbottom after slot 6; both
    // are plain fields with no listener.
    target.llRechargeMctop = Utils.findRequiredViewAsType(source, R.id.ll_recharge_mctop, "field 'llRechargeMctop'", LinearLayout.class);
    target.tvRechargeTime4 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time_4, "field 'tvRechargeTime4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_4, "field 'llRecharge4' and method 'onRecharge4'");
    target.llRecharge4 = Utils.castView(view, R.id.ll_recharge_4, "field 'llRecharge4'", LinearLayout.class);
    llRecharge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge4();
      }
    });
    target.tvRechargeTime5 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time_5, "field 'tvRechargeTime5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_5, "field 'llRecharge5' and method 'onRecharge5'");
    target.llRecharge5 = Utils.castView(view, R.id.ll_recharge_5, "field 'llRecharge5'", LinearLayout.class);
    llRecharge5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge5();
      }
    });
    target.tvRechargeTime6 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time_6, "field 'tvRechargeTime6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_6, "field 'llRecharge6' and method 'onRecharge6'");
    target.llRecharge6 = Utils.castView(view, R.id.ll_recharge_6, "field 'llRecharge6'", LinearLayout.class);
    llRecharge6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge6();
      }
    });
    target.llRechargeMcbottom = Utils.findRequiredViewAsType(source, R.id.ll_recharge_mcbottom, "field 'llRechargeMcbottom'", LinearLayout.class);
    target.tvChargeYe = Utils.findRequiredViewAsType(source, R.id.tv_charge_ye, "field 'tvChargeYe'", TextView.class);
    target.tvChargeCz = Utils.findRequiredViewAsType(source, R.id.tv_charge_cz, "field 'tvChargeCz'", TextView.class);
    // The description names both the field and the method, so if this view is missing the error
    // reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_charge_cz, "field 'llChargeCz' and method 'onChargeCzClick'");
    target.llChargeCz = Utils.castView(view, R.id.ll_charge_cz, "field 'llChargeCz'", AutoLinearLayout.class);
    llChargeCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChargeCzClick();
      }
    });
    target.tvYcqbYe = Utils.findRequiredViewAsType(source, R.id.tv_ycqb_ye, "field 'tvYcqbYe'", TextView.class);
    target.tvYcqbCz = Utils.findRequiredViewAsType(source, R.id.tv_ycqb_cz, "field 'tvYcqbCz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ycqb_cz, "field 'llYcqbCz' and method 'onYcqbCzClick'");
    target.llYcqbCz = Utils.castView(view, R.id.ll_ycqb_cz, "field 'llYcqbCz'", AutoLinearLayout.class);
    llYcqbCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYcqbCzClick();
      }
    });
    // btnCharge is the only Button bound here; its click goes to onBtnChargeClick with the same
    // debounce as the rows.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onBtnChargeClick'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    btnChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnChargeClick();
      }
    });
    // The remaining tip views and llChargeCdqb are display-only fields with no click handling.
    target.tvKctip = Utils.findRequiredViewAsType(source, R.id.tv_kctip, "field 'tvKctip'", TextView.class);
    target.tvMctip = Utils.findRequiredViewAsType(source, R.id.tv_mctip, "field 'tvMctip'", TextView.class);
    target.llChargeCdqb = Utils.findRequiredViewAsType(source, R.id.ll_charge_cdqb, "field 'llChargeCdqb'", AutoLinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_Tip, "field 'tvTip'", TextView.class);
    target.tvChargeSettingTip = Utils.findRequiredViewAsType(source, R.id.tv_ChargeSettingTip, "field 'tvChargeSettingTip'", TextView.class);
    target.tvWarntip = Utils.findRequiredViewAsType(source, R.id.tv_warntip, "field 'tvWarntip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeSettingActivity target = this.target;
    // Reading this.target into a local and checking it before clearing means a second call throws
    // IllegalStateException instead of running on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared so the activity no longer holds its views
    // after unbind; this list must stay in step with the constructor when a binding is added or
    // removed.
    target.toolbar = null;
    target.tbtitle = null;
    target.activityMain = null;
    target.ivLeftDz = null;
    target.tvChargename = null;
    target.tvChargeStatus = null;
    target.tvChargeChewei = null;
    target.tvChargeAddress = null;
    target.llKc = null;
    target.llMc = null;
    target.tvRechargeTime1 = null;
    target.llRecharge1 = null;
    target.tvRechargeTime2 = null;
    target.llRecharge2 = null;
    target.tvRechargeTime3 = null;
    target.llRecharge3 = null;
    target.llRechargeMctop = null;
    target.tvRechargeTime4 = null;
    target.llRecharge4 = null;
    target.tvRechargeTime5 = null;
    target.llRecharge5 = null;
    target.tvRechargeTime6 = null;
    target.llRecharge6 = null;
    target.llRechargeMcbottom = null;
    target.tvChargeYe = null;
    target.tvChargeCz = null;
    target.llChargeCz = null;
    target.tvYcqbYe = null;
    target.tvYcqbCz = null;
    target.llYcqbCz = null;
    target.btnCharge = null;
    target.tvKctip = null;
    target.tvMctip = null;
    target.llChargeCdqb = null;
    target.tvTip = null;
    target.tvChargeSettingTip = null;
    target.tvWarntip = null;

    // Listeners are removed through the stored references, one per clickable view, and each
    // reference is then cleared; a view left out here would keep calling its handler on the
    // unbound activity.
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
    llChargeCzView.setOnClickListener(null);
    llChargeCzView = null;
    llYcqbCzView.setOnClickListener(null);
    llYcqbCzView = null;
    btnChargeView.setOnClickListener(null);
    btnChargeView = null;
  }
}
