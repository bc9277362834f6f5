/*
 * Connects ChargeHomeActivity's many view fields to the views found by id under one root view. It
 * also attaches click listeners that call the activity's handlers. Several handlers are reached
 * from more than one view: onCurrentScan from three views, onMapRefresh from three and
 * onTrafficStatus from three. Each of those views gets its own listener and its own saved field.
 * The other views are bound to fields only. unbind clears every activity field and then removes
 * all the listeners it set, using the saved views.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.ZoomControlView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds ChargeHomeActivity's view fields and click handlers to the views under one root; unbind()
 * reverses this. The first commit holds no generated binding for this screen, so this one is
 * written in their form.
 */
public class ChargeHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ChargeHomeActivity target;

  /**
   * Each of these fields holds a view that got a listener, so unbind can still reach it after the
   * activity's field is cleared. There are fourteen of them, one per listener.
   */
  private View viewLlToolbarLeft;

  private View viewIvLeftBack;

  private View viewTvCurrentScan;

  private View viewIvCurrentScan;

  private View viewTvCurrentScansearch;

  private View viewLlMapRefresh;

  private View viewIvMapRefresh;

  private View viewTvMapRefresh;

  private View viewIvMapLocation;

  private View viewIvSwitchTraffic;

  private View viewTvSwitchTraffic;

  private View viewLlSwitchTraffic;

  private View viewTvOpengps;

  private View viewIvClose;

  /**
   * The lookup starts at the window's decor view, so the activity's content view must already be
   * set.
   */
  public ChargeHomeActivity_ViewBinding(ChargeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing under source or the view has the wrong
   * class. If that happens, the binding stops partway and the later fields stay unset.
   */
  public ChargeHomeActivity_ViewBinding(final ChargeHomeActivity target, View source) {
    this.target = target;

    View view;
    target.homeToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'homeToolbar'", Toolbar.class);
    // The left part of the toolbar is a ViewFlipper, and a click on it calls onToolbarLeftClick.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onToolbarLeftClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", ViewFlipper.class);
    viewLlToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarLeftClick();
      }
    });
    // rlToolbarRight gets no listener here, so any click handling for it must be set elsewhere.
    target.rlToolbarRight = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_right, "field 'rlToolbarRight'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'back'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    viewIvLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // First of three views that call onCurrentScan. The others are ivCurrentScan and
    // tvCurrentScansearch further down, and each has its own saved view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_current_scan, "field 'tvCurrentScan' and method 'onCurrentScan'");
    target.tvCurrentScan = Utils.castView(view, R.id.tv_current_scan, "field 'tvCurrentScan'", TextView.class);
    viewTvCurrentScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentScan();
      }
    });
    target.chargehomeMenuRv = Utils.findRequiredViewAsType(source, R.id.chargehome_menu_rv, "field 'chargehomeMenuRv'", RecyclerView.class);
    target.homeAppBar = Utils.findRequiredViewAsType(source, R.id.home_app_bar, "field 'homeAppBar'", AppBarLayout.class);
    // Binding only hands over the map view created from the layout; it does not set up the map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.btnScanCd = Utils.findRequiredViewAsType(source, R.id.btn_scan_cd, "field 'btnScanCd'", Button.class);
    target.llLaunchNavi = Utils.findRequiredViewAsType(source, R.id.ll_launch_navi, "field 'llLaunchNavi'", AutoLinearLayout.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    // The id starts with a capital letter, exactly as the layout defines it. A view id and its
    // R.id constant must match in spelling.
    target.zoomControlView = Utils.findRequiredViewAsType(source, R.id.ZoomControlView, "field 'zoomControlView'", ZoomControlView.class);
    view = Utils.findRequiredView(source, R.id.iv_current_scan, "field 'ivCurrentScan' and method 'onCurrentScan'");
    target.ivCurrentScan = Utils.castView(view, R.id.iv_current_scan, "field 'ivCurrentScan'", ImageView.class);
    viewIvCurrentScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentScan();
      }
    });
    // The field and the id both use the spelling trrefsh. Renaming one of them needs the same
    // change to the other and to the layout.
    target.llMapTrrefsh = Utils.findRequiredViewAsType(source, R.id.ll_map_trrefsh, "field 'llMapTrrefsh'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_current_scansearch, "field 'tvCurrentScansearch' and method 'onCurrentScan'");
    target.tvCurrentScansearch = Utils.castView(view, R.id.tv_current_scansearch, "field 'tvCurrentScansearch'", TextView.class);
    viewTvCurrentScansearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentScan();
      }
    });
    // These text views get no listeners. They are bound only so the activity can fill in the
    // selected station's details.
    target.tvChargename = Utils.findRequiredViewAsType(source, R.id.tv_chargename, "field 'tvChargename'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_status, "field 'tvChargeStatus'", TextView.class);
    target.tvChargingCount = Utils.findRequiredViewAsType(source, R.id.tv_charging_count, "field 'tvChargingCount'", TextView.class);
    target.tvChargeFy = Utils.findRequiredViewAsType(source, R.id.tv_charge_fy, "field 'tvChargeFy'", TextView.class);
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // First of three views that call onMapRefresh: the layout, its icon and its text.
    view = Utils.findRequiredView(source, R.id.ll_map_refresh, "field 'llMapRefresh' and method 'onMapRefresh'");
    target.llMapRefresh = Utils.castView(view, R.id.ll_map_refresh, "field 'llMapRefresh'", AutoLinearLayout.class);
    viewLlMapRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_refresh, "field 'ivMapRefresh' and method 'onMapRefresh'");
    target.ivMapRefresh = Utils.castView(view, R.id.iv_map_refresh, "field 'ivMapRefresh'", ImageView.class);
    viewIvMapRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapRefresh();
      }
    });
    // The second refresh icon gets no listener, so tapping it does not call onMapRefresh.
    target.ivMapSecRefresh = Utils.findRequiredViewAsType(source, R.id.iv_map_secrefresh, "field 'ivMapSecRefresh'", ImageView.class);
    target.rlChargeinfo = Utils.findRequiredViewAsType(source, R.id.rl_chargeinfo, "field 'rlChargeinfo'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_map_refresh, "field 'tvMapRefresh' and method 'onMapRefresh'");
    target.tvMapRefresh = Utils.castView(view, R.id.tv_map_refresh, "field 'tvMapRefresh'", TextView.class);
    viewTvMapRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapRefresh();
      }
    });
    target.ivMarkerLocation = Utils.findRequiredViewAsType(source, R.id.iv_marker_location, "field 'ivMarkerLocation'", ImageView.class);
    target.ivDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'ivDizhi'", ImageView.class);
    // onStartLocationClick is called from this view only.
    view = Utils.findRequiredView(source, R.id.iv_map_location, "field 'ivMapLocation' and method 'onStartLocationClick'");
    target.ivMapLocation = Utils.castView(view, R.id.iv_map_location, "field 'ivMapLocation'", ImageView.class);
    viewIvMapLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartLocationClick();
      }
    });
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.tvSelectPark = Utils.findRequiredViewAsType(source, R.id.tv_select_park, "field 'tvSelectPark'", TextView.class);
    target.tvSelectCharge = Utils.findRequiredViewAsType(source, R.id.tv_select_charge, "field 'tvSelectCharge'", TextView.class);
    target.tvSelectFilter = Utils.findRequiredViewAsType(source, R.id.tv_select_filter, "field 'tvSelectFilter'", TextView.class);
    // First of three views that call onTrafficStatus: the icon, the text and their layout.
    view = Utils.findRequiredView(source, R.id.iv_switch_traffic, "field 'ivSwitchTraffic' and method 'onTrafficStatus'");
    target.ivSwitchTraffic = Utils.castView(view, R.id.iv_switch_traffic, "field 'ivSwitchTraffic'", ImageView.class);
    viewIvSwitchTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_traffic, "field 'tvSwitchTraffic' and method 'onTrafficStatus'");
    target.tvSwitchTraffic = Utils.castView(view, R.id.tv_switch_traffic, "field 'tvSwitchTraffic'", TextView.class);
    viewTvSwitchTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_traffic, "field 'llSwitchTraffic' and method 'onTrafficStatus'");
    target.llSwitchTraffic = Utils.castView(view, R.id.ll_switch_traffic, "field 'llSwitchTraffic'", AutoLinearLayout.class);
    viewLlSwitchTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficStatus();
      }
    });
    // The two tip layouts are bound without listeners. Inside them, the open-GPS text and the
    // close icon below get their own handlers.
    target.llBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'llBottomTip'", AutoLinearLayout.class);
    target.llDwTip = Utils.findRequiredViewAsType(source, R.id.ll_dw_tip, "field 'llDwTip'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_opengps, "field 'tvOpengps' and method 'openGps'");
    target.tvOpengps = Utils.castView(view, R.id.tv_opengps, "field 'tvOpengps'", TextView.class);
    viewTvOpengps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGps();
      }
    });
    // The last listener set here calls closeDwTip, and it is also the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'closeDwTip'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDwTip();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeHomeActivity target = this.target;
    // A second call throws, so an extra unbind shows up as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, including those without listeners, so the activity holds no
    // views after unbind.
    target.homeToolbar = null;
    target.llToolbarLeft = null;
    target.rlToolbarRight = null;
    target.ivLeftBack = null;
    target.tvCurrentScan = null;
    target.chargehomeMenuRv = null;
    target.homeAppBar = null;
    target.mMapView = null;
    target.btnScanCd = null;
    target.llLaunchNavi = null;
    target.tvChooseAddress = null;
    target.zoomControlView = null;
    target.ivCurrentScan = null;
    target.llMapTrrefsh = null;
    target.tvCurrentScansearch = null;
    target.tvChargename = null;
    target.tvChargeStatus = null;
    target.tvChargingCount = null;
    target.tvChargeFy = null;
    target.tvStationAddress = null;
    target.tvDistance = null;
    target.llMapRefresh = null;
    target.ivMapRefresh = null;
    target.ivMapSecRefresh = null;
    target.rlChargeinfo = null;
    target.tvMapRefresh = null;
    target.ivMarkerLocation = null;
    target.ivDizhi = null;
    target.ivMapLocation = null;
    target.tvLogo = null;
    target.tvSelectPark = null;
    target.tvSelectCharge = null;
    target.tvSelectFilter = null;
    target.ivSwitchTraffic = null;
    target.tvSwitchTraffic = null;
    target.llSwitchTraffic = null;
    target.llBottomTip = null;
    target.llDwTip = null;
    target.tvOpengps = null;
    target.ivClose = null;

    // All fourteen saved views lose their listeners and are then released. Each of the three-view
    // groups needs all three entries, otherwise one view could still call into the activity.
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
    viewIvLeftBack.setOnClickListener(null);
    viewIvLeftBack = null;
    viewTvCurrentScan.setOnClickListener(null);
    viewTvCurrentScan = null;
    viewIvCurrentScan.setOnClickListener(null);
    viewIvCurrentScan = null;
    viewTvCurrentScansearch.setOnClickListener(null);
    viewTvCurrentScansearch = null;
    viewLlMapRefresh.setOnClickListener(null);
    viewLlMapRefresh = null;
    viewIvMapRefresh.setOnClickListener(null);
    viewIvMapRefresh = null;
    viewTvMapRefresh.setOnClickListener(null);
    viewTvMapRefresh = null;
    viewIvMapLocation.setOnClickListener(null);
    viewIvMapLocation = null;
    viewIvSwitchTraffic.setOnClickListener(null);
    viewIvSwitchTraffic = null;
    viewTvSwitchTraffic.setOnClickListener(null);
    viewTvSwitchTraffic = null;
    viewLlSwitchTraffic.setOnClickListener(null);
    viewLlSwitchTraffic = null;
    viewTvOpengps.setOnClickListener(null);
    viewTvOpengps = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
