/*
 * Binds the user center screen's views to the activity's fields, wires six click handlers, and
 * undoes both on request. The constructor looks up each view by resource ID inside a source view
 * (by default the window's decor view), casts it to the field's declared type and assigns it
 * straight into the activity. The six clickable views are also kept in this object's own fields.
 * unbind() then nulls the activity's view fields, detaches those six listeners and drops the
 * activity reference, so it can succeed only once per binding.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.MLImageView;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Writes directly into the activity's fields, so those fields must be visible to this package (not
 * private). This object keeps only the activity and the views that received click listeners.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which relies on null here to detect a second call.
   */
  private UserCenterActivity target;

  /**
   * Each view7f... field keeps a view whose click listener was set in the constructor, only so
   * unbind() can remove that listener later; nothing else reads them.
   */
  private View view7f090352;

  private View view7f090259;

  private View view7f090213;

  private View view7f090214;

  private View view7f090349;

  private View view7f090327;

  /**
   * Binds against the whole window, so the activity must already have its content layout set;
   * otherwise every required lookup below fails.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils throws IllegalStateException, quoting the field and method
   * text, if an ID is missing from source or the view is not of the expected type. A layout change
   * that drops or retypes any of these views therefore fails at bind time rather than later with a
   * null.
   */
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // Reused for the six views that get click listeners; each is fetched untyped first and then
    // cast, so one lookup serves both the field and the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "field 'llToolbarRight' and method 'onSettingClick'");
    target.llToolbarRight = Utils.castView(view, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    view7f090352 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous debounced click, so a fast double tap reaches onSettingClick once.
    // The anonymous listener captures target, which is why unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
    target.tvYqd = Utils.findRequiredViewAsType(source, R.id.tv_yqd, "field 'tvYqd'", TextView.class);
    // Looked up as an ImageView, so the view with this ID must be an ImageView or subclass in the
    // layout, whatever the field's prefix suggests.
    target.llYqhy = Utils.findRequiredViewAsType(source, R.id.ll_yqhy, "field 'llYqhy'", ImageView.class);
    // The layout must declare the MLImageView widget at this ID; a plain ImageView would fail the
    // type check and throw.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", MLImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivQianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'ivQianbao'", ImageView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    target.tvGocz = Utils.findRequiredViewAsType(source, R.id.tv_gocz, "field 'tvGocz'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvMybill = Utils.findRequiredViewAsType(source, R.id.tv_mybill, "field 'tvMybill'", TextView.class);
    target.rlBill = Utils.findRequiredViewAsType(source, R.id.rl_bill, "field 'rlBill'", AutoRelativeLayout.class);
    target.tvMycar = Utils.findRequiredViewAsType(source, R.id.tv_mycar, "field 'tvMycar'", TextView.class);
    target.tvMycarCount = Utils.findRequiredViewAsType(source, R.id.tv_mycar_count, "field 'tvMycarCount'", TextView.class);
    target.rlCarmanger = Utils.findRequiredViewAsType(source, R.id.rl_carmanger, "field 'rlCarmanger'", AutoRelativeLayout.class);
    target.setIconInvoice = Utils.findRequiredViewAsType(source, R.id.set_icon_invoice, "field 'setIconInvoice'", ImageView.class);
    target.settingRlInvoice = Utils.findRequiredViewAsType(source, R.id.setting_rl_invoice, "field 'settingRlInvoice'", AutoLinearLayout.class);
    target.setIconParkrecord = Utils.findRequiredViewAsType(source, R.id.set_icon_parkrecord, "field 'setIconParkrecord'", ImageView.class);
    target.settingLlParkrecord = Utils.findRequiredViewAsType(source, R.id.setting_ll_parkrecord, "field 'settingLlParkrecord'", AutoLinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", AutoLinearLayout.class);
    target.llRzLevel = Utils.findRequiredViewAsType(source, R.id.ll_RzLevel, "field 'llRzLevel'", AutoLinearLayout.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_Integral, "field 'llIntegral'", AutoLinearLayout.class);
    target.llMyCoupon = Utils.findRequiredViewAsType(source, R.id.ll_mycoupon, "field 'llMyCoupon'", AutoLinearLayout.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_Type, "field 'tvType'", TextView.class);
    target.settingRlHelp = Utils.findRequiredViewAsType(source, R.id.setting_rl_help, "field 'settingRlHelp'", AutoLinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.settingRlAbout = Utils.findRequiredViewAsType(source, R.id.setting_rl_about, "field 'settingRlAbout'", AutoLinearLayout.class);
    target.ivToolbarRightSetup = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right_setup, "field 'ivToolbarRightSetup'", ImageView.class);
    // Same lookup, cast and debounced-listener pattern as ll_toolbar_right; the view is kept in
    // view7f090259 for unbind().
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right_message, "field 'ivToolbarRightMessage' and method 'onToolbarRightClick'");
    target.ivToolbarRightMessage = Utils.castView(view, R.id.iv_toolbar_right_message, "field 'ivToolbarRightMessage'", ImageView.class);
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarRightClick();
      }
    });
    target.ivRightDelete = Utils.findRequiredViewAsType(source, R.id.iv_right_delete, "field 'ivRightDelete'", ImageView.class);
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car1, "field 'ivCar1'", ImageView.class);
    // The swipe menu type comes from the smrv library, so the layout must use
    // SwipeHorizontalMenuLayout itself at this ID.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
    target.ivSwipHande = Utils.findRequiredViewAsType(source, R.id.iv_swip_hande, "field 'ivSwipHande'", ImageView.class);
    target.flAnimal1 = Utils.findRequiredViewAsType(source, R.id.fl_animal1, "field 'flAnimal1'", AutoFrameLayout.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    // The handler name btnKonw is matched exactly as the activity declares it; renaming the method
    // there requires changing the call below.
    view = Utils.findRequiredView(source, R.id.iv_know, "field 'ivKnow' and method 'btnKonw'");
    target.ivKnow = Utils.castView(view, R.id.iv_know, "field 'ivKnow'", ImageView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnKonw();
      }
    });
    target.llAnimal1 = Utils.findRequiredViewAsType(source, R.id.ll_animal1, "field 'llAnimal1'", AutoLinearLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Second dismiss button, paired with btnKonw2 and stored in view7f090214.
    view = Utils.findRequiredView(source, R.id.iv_know2, "field 'ivKnow2' and method 'btnKonw2'");
    target.ivKnow2 = Utils.castView(view, R.id.iv_know2, "field 'ivKnow2'", ImageView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnKonw2();
      }
    });
    target.llAnimal2 = Utils.findRequiredViewAsType(source, R.id.ll_animal2, "field 'llAnimal2'", AutoLinearLayout.class);
    target.ivIntegralArrow = Utils.findRequiredViewAsType(source, R.id.iv_IntegralArrow, "field 'ivIntegralArrow'", ImageView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_SignIn, "field 'llSignIn'", LinearLayout.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_MyIntegral, "field 'tvMyIntegral'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_Level, "field 'ivLevel'", ImageView.class);
    target.llRZParent = Utils.findRequiredViewAsType(source, R.id.ll_RZParent, "field 'llRZParent'", LinearLayout.class);
    target.llBreakPromise = Utils.findRequiredViewAsType(source, R.id.ll_BreakPromise, "field 'llBreakPromise'", LinearLayout.class);
    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.tv_JiFen, "field 'tvJiFen'", TextView.class);
    // Unlike the earlier clickable views, ll_roadmontly has no activity field. It is looked up
    // only so its clicks reach onRoadMonthlyClick, and its sole reference is view7f090349.
    view = Utils.findRequiredView(source, R.id.ll_roadmontly, "method 'onRoadMonthlyClick'");
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadMonthlyClick();
      }
    });
    // Also field-less: the only reference to this view is view7f090327, kept so unbind() can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_parkpotmontly, "method 'onParkpotmontlyClick'");
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParkpotmontlyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity.
    UserCenterActivity target = this.target;
    // A repeated call throws instead of silently doing nothing, because target is already null
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity holds no views after
    // unbinding; any activity code that touches them afterward will hit a NullPointerException.
    target.toolbar = null;
    target.tbtitle = null;
    target.llToolbarRight = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.tvQd = null;
    target.tvYqd = null;
    target.llYqhy = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.ivQianbao = null;
    target.tvBalanceValue = null;
    target.tvGocz = null;
    target.tvChange = null;
    target.tvMybill = null;
    target.rlBill = null;
    target.tvMycar = null;
    target.tvMycarCount = null;
    target.rlCarmanger = null;
    target.setIconInvoice = null;
    target.settingRlInvoice = null;
    target.setIconParkrecord = null;
    target.settingLlParkrecord = null;
    target.llFeedback = null;
    target.llRzLevel = null;
    target.llIntegral = null;
    target.llMyCoupon = null;
    target.tvCouponCount = null;
    target.tvType = null;
    target.settingRlHelp = null;
    target.tvVersion = null;
    target.settingRlAbout = null;
    target.ivToolbarRightSetup = null;
    target.ivToolbarRightMessage = null;
    target.ivRightDelete = null;
    target.ivCar1 = null;
    target.sml = null;
    target.ivSwipHande = null;
    target.flAnimal1 = null;
    target.ivText = null;
    target.ivKnow = null;
    target.llAnimal1 = null;
    target.ivCircle = null;
    target.imageView = null;
    target.ivKnow2 = null;
    target.llAnimal2 = null;
    target.ivIntegralArrow = null;
    target.llSignIn = null;
    target.tvMyIntegral = null;
    target.ivLevel = null;
    target.llRZParent = null;
    target.llBreakPromise = null;
    target.tvJiFen = null;

    // Each listener captures the activity, so leaving it on a view that outlives the activity
    // would keep the activity reachable; listeners are removed before the references are dropped.
    // The two views without activity fields are released only here.
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
  }
}
