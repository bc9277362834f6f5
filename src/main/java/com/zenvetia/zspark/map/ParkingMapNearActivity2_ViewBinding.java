/*
 * Binds the views of a parking and charging map screen to fields of ParkingMapNearActivity2 and
 * routes taps on some of them to that activity's handler methods. The two-argument constructor
 * looks up each view by resource id under a source view. It stores the view in the matching
 * activity field, checking its type. For clickable views it installs a debouncing listener that
 * calls one no-argument method on the activity, and it keeps a private reference to each clicked
 * view. unbind() later nulls every activity field and detaches each listener through those
 * references, and it may succeed only once per binding object. Several views share a handler: the
 * traffic, refresh, scan and area controls each have more than one trigger.
 */
package com.zenvetia.zspark.map;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.DdSpotMarkerView;
import com.zenvetia.zspark.widget.DrawableCenterTextView;
import com.zenvetia.zspark.widget.ZoomControlView;
import com.zenvetia.zspark.widget.scroll.content.ContentScrollView;
import com.zenvetia.zspark.widget.scrolllayout.ScrollLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ParkingMapNearActivity2_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until unbind, which uses the null value as its
   * already-cleared marker.
   */
  private ParkingMapNearActivity2 target;

  /**
   * The view whose click listener was installed, kept so unbind can detach the listener even after
   * the activity's own field for that view has been nulled.
   */
  private View linearMapSearchClick;

  private View ivSwitchTrafficClick;

  private View tvSwitchTrafficClick;

  private View llSwitchTrafficClick;

  private View ivMapRefreshClick;

  private View tvMapRefreshClick;

  private View llMapRefreshClick;

  private View tvCurrentScansearchClick;

  private View ivMapTishiClick;

  private View ivMapLocationClick;

  private View tvMapTotalClick;

  private View ivMapLeftReturnWitheClick;

  private View tvAreaNameClick;

  /**
   * This and the two scan references below are the only handles to their views, because those
   * views have no field on the activity and are bound solely for their clicks.
   */
  private View rlAreaNameClick;

  private View tvCurrentScanClick;

  private View ivCurrentScanClick;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set, otherwise the first required lookup fails and
   * construction throws.
   */
  public ParkingMapNearActivity2_ViewBinding(ParkingMapNearActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id listed here must exist under source, or the lookup throws IllegalStateException and
   * no binding object is returned. this.target is set first so unbind has something to clear; the
   * listeners below close over the final parameter instead.
   */
  public ParkingMapNearActivity2_ViewBinding(final ParkingMapNearActivity2 target, View source) {
    this.target = target;

    // Reused for each clickable view: the click reference and the listener both use the View
    // returned by findRequiredView, while castView only checks its class before it goes into the
    // typed field.
    View view;
    // Lookup and type check in one call; the quoted text only names the field in the exception
    // message if the id is absent or the view is not a TextureMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.ddSpotMarkerView = Utils.findRequiredViewAsType(source, R.id.spot_marker_view, "field 'ddSpotMarkerView'", DdSpotMarkerView.class);
    target.ivMarkerLocation = Utils.findRequiredViewAsType(source, R.id.iv_marker_location, "field 'ivMarkerLocation'", ImageView.class);
    target.tvMapSearch = Utils.findRequiredViewAsType(source, R.id.tv_map_search, "field 'tvMapSearch'", TextView.class);
    target.ivLaunchAudio = Utils.findRequiredViewAsType(source, R.id.iv_launch_audio, "field 'ivLaunchAudio'", ImageView.class);
    // The description names both the field and the handler, so a missing linear_map_search view
    // reports both uses in the error.
    view = Utils.findRequiredView(source, R.id.linear_map_search, "field 'linearMapSearch' and method 'goParkSearch'");
    target.linearMapSearch = Utils.castView(view, R.id.linear_map_search, "field 'linearMapSearch'", LinearLayout.class);
    linearMapSearchClick = view;
    // A DebouncingOnClickListener runs doClick for a first tap and ignores taps that follow in
    // quick succession, so a double tap does not open the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the constructor's target parameter captured by this anonymous class, not
        // this.target; nulling the field in unbind does not stop this call, which is why unbind
        // removes the listener itself.
        target.goParkSearch();
      }
    });
    // These two views get fields only, with no listener here.
    target.tvSelectPark = Utils.findRequiredViewAsType(source, R.id.tv_select_park, "field 'tvSelectPark'", TextView.class);
    target.tvSelectCharge = Utils.findRequiredViewAsType(source, R.id.tv_select_charge, "field 'tvSelectCharge'", TextView.class);
    // The icon, the label at tv_switch_traffic and the ll_switch_traffic layout all call
    // onTrafficStatus, so a tap on any of the three has the same effect.
    view = Utils.findRequiredView(source, R.id.iv_switch_traffic, "field 'ivSwitchTraffic' and method 'onTrafficStatus'");
    target.ivSwitchTraffic = Utils.castView(view, R.id.iv_switch_traffic, "field 'ivSwitchTraffic'", ImageView.class);
    ivSwitchTrafficClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficStatus();
      }
    });
    // A second, independent listener on a separate view; each trigger keeps its own stored
    // reference so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_switch_traffic, "field 'tvSwitchTraffic' and method 'onTrafficStatus'");
    target.tvSwitchTraffic = Utils.castView(view, R.id.tv_switch_traffic, "field 'tvSwitchTraffic'", TextView.class);
    tvSwitchTrafficClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficStatus();
      }
    });
    // The third traffic trigger is cast to AutoLinearLayout, so the layout must use that class or
    // the castView check throws.
    view = Utils.findRequiredView(source, R.id.ll_switch_traffic, "field 'llSwitchTraffic' and method 'onTrafficStatus'");
    target.llSwitchTraffic = Utils.castView(view, R.id.ll_switch_traffic, "field 'llSwitchTraffic'", AutoLinearLayout.class);
    llSwitchTrafficClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficStatus();
      }
    });
    // The refresh handler follows the same pattern as the traffic controls: icon, label and
    // ll_map_refresh all call onMapRefresh.
    view = Utils.findRequiredView(source, R.id.iv_map_refresh, "field 'ivMapRefresh' and method 'onMapRefresh'");
    target.ivMapRefresh = Utils.castView(view, R.id.iv_map_refresh, "field 'ivMapRefresh'", ImageView.class);
    ivMapRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_refresh, "field 'tvMapRefresh' and method 'onMapRefresh'");
    target.tvMapRefresh = Utils.castView(view, R.id.tv_map_refresh, "field 'tvMapRefresh'", TextView.class);
    tvMapRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapRefresh();
      }
    });
    // ll_map_trrefsh is bound as a field only, with no listener; the clickable refresh layout is
    // ll_map_refresh below.
    target.llMapTrrefsh = Utils.findRequiredViewAsType(source, R.id.ll_map_trrefsh, "field 'llMapTrrefsh'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_map_refresh, "field 'llMapRefresh' and method 'onMapRefresh'");
    target.llMapRefresh = Utils.castView(view, R.id.ll_map_refresh, "field 'llMapRefresh'", AutoLinearLayout.class);
    llMapRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapRefresh();
      }
    });
    // Calls onCurrentScan, the same handler bound at the end to tv_current_scan and
    // iv_current_scan; only this one of the three also fills an activity field.
    view = Utils.findRequiredView(source, R.id.tv_current_scansearch, "field 'tvCurrentScansearch' and method 'onCurrentScan'");
    target.tvCurrentScansearch = Utils.castView(view, R.id.tv_current_scansearch, "field 'tvCurrentScansearch'", TextView.class);
    tvCurrentScansearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentScan();
      }
    });
    // The resource id is spelled ZoomControlView as it stands in R; the field gets no listener
    // here.
    target.zoomControlView = Utils.findRequiredViewAsType(source, R.id.ZoomControlView, "field 'zoomControlView'", ZoomControlView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_tishi, "field 'ivMapTishi' and method 'mapTishiClick'");
    target.ivMapTishi = Utils.castView(view, R.id.iv_map_tishi, "field 'ivMapTishi'", ImageView.class);
    ivMapTishiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mapTishiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_location, "field 'ivMapLocation' and method 'onStartLocationClick'");
    target.ivMapLocation = Utils.castView(view, R.id.iv_map_location, "field 'ivMapLocation'", ImageView.class);
    ivMapLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartLocationClick();
      }
    });
    // From here down to includeResultChargInfo, views are bound as fields only; all of them are
    // required, so the layout must contain each id even if the screen hides some at runtime.
    target.recyclerMapPlayground = Utils.findRequiredViewAsType(source, R.id.recycler_map_playground, "field 'recyclerMapPlayground'", RecyclerView.class);
    target.includeResultList = Utils.findRequiredViewAsType(source, R.id.include_result_list, "field 'includeResultList'", RelativeLayout.class);
    target.ivParkingType = Utils.findRequiredViewAsType(source, R.id.iv_parking_type, "field 'ivParkingType'", ImageView.class);
    target.tvPlaygroundName = Utils.findRequiredViewAsType(source, R.id.tv_playground_name, "field 'tvPlaygroundName'", TextView.class);
    target.tvRoadMonthly = Utils.findRequiredViewAsType(source, R.id.tv_road_monthly, "field 'tvRoadMonthly'", TextView.class);
    target.rlRoadMonthly = Utils.findRequiredViewAsType(source, R.id.rl_RoadMonthly, "field 'rlRoadMonthly'", RelativeLayout.class);
    target.tvParkType = Utils.findRequiredViewAsType(source, R.id.tv_park_type, "field 'tvParkType'", TextView.class);
    target.linearPlaygroundName = Utils.findRequiredViewAsType(source, R.id.linear_playground_name, "field 'linearPlaygroundName'", AutoLinearLayout.class);
    target.ivPlaygroundSitStatus = Utils.findRequiredViewAsType(source, R.id.iv_playground_sit_status, "field 'ivPlaygroundSitStatus'", ImageView.class);
    target.tvPlaygroundCwzt = Utils.findRequiredViewAsType(source, R.id.tv_playground_cwzt, "field 'tvPlaygroundCwzt'", TextView.class);
    target.tvPlaygroundSitStatus = Utils.findRequiredViewAsType(source, R.id.tv_playground_sit_status, "field 'tvPlaygroundSitStatus'", TextView.class);
    target.tvPlaygroundFreecount = Utils.findRequiredViewAsType(source, R.id.tv_playground_freecount, "field 'tvPlaygroundFreecount'", TextView.class);
    target.linearPlaygroundPosition = Utils.findRequiredViewAsType(source, R.id.linear_playground_position, "field 'linearPlaygroundPosition'", AutoLinearLayout.class);
    target.tvPlaygroundDesc = Utils.findRequiredViewAsType(source, R.id.tv_playground_desc, "field 'tvPlaygroundDesc'", TextView.class);
    target.llPlaygroundDesc = Utils.findRequiredViewAsType(source, R.id.ll_playground_desc, "field 'llPlaygroundDesc'", AutoLinearLayout.class);
    target.ivNbPark = Utils.findRequiredViewAsType(source, R.id.iv_nb_park, "field 'ivNbPark'", ImageView.class);
    target.tvParkSfbz = Utils.findRequiredViewAsType(source, R.id.tv_park_sfbz, "field 'tvParkSfbz'", TextView.class);
    target.llParkInfo = Utils.findRequiredViewAsType(source, R.id.ll_park_info, "field 'llParkInfo'", AutoLinearLayout.class);
    target.tvLaunchNavi = Utils.findRequiredViewAsType(source, R.id.tv_launch_navi, "field 'tvLaunchNavi'", TextView.class);
    target.llLaunchNavi = Utils.findRequiredViewAsType(source, R.id.ll_launch_navi, "field 'llLaunchNavi'", AutoLinearLayout.class);
    target.rlParkinfo = Utils.findRequiredViewAsType(source, R.id.rl_parkinfo, "field 'rlParkinfo'", AutoRelativeLayout.class);
    target.ivNavCircleBtn = Utils.findRequiredViewAsType(source, R.id.iv_nav_circle_btn, "field 'ivNavCircleBtn'", ImageView.class);
    target.relativeInfo = Utils.findRequiredViewAsType(source, R.id.relative_info, "field 'relativeInfo'", FrameLayout.class);
    target.llParkinfoParent = Utils.findRequiredViewAsType(source, R.id.ll_parkinfoParent, "field 'llParkinfoParent'", AutoLinearLayout.class);
    target.tvInfoLocation = Utils.findRequiredViewAsType(source, R.id.tv_info_location, "field 'tvInfoLocation'", TextView.class);
    target.linearInfoTitle = Utils.findRequiredViewAsType(source, R.id.linear_info_title, "field 'linearInfoTitle'", LinearLayout.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
    target.tvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_free_time, "field 'tvFreeTime'", TextView.class);
    target.tvWorkPrice = Utils.findRequiredViewAsType(source, R.id.tv_work_price, "field 'tvWorkPrice'", TextView.class);
    target.linearInfoValOne = Utils.findRequiredViewAsType(source, R.id.linear_info_val_one, "field 'linearInfoValOne'", LinearLayout.class);
    target.tvLineLocation = Utils.findRequiredViewAsType(source, R.id.tv_line_location, "field 'tvLineLocation'", TextView.class);
    target.tvCarinfoSit = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_sit, "field 'tvCarinfoSit'", TextView.class);
    target.tvCarsitStatus = Utils.findRequiredViewAsType(source, R.id.tv_carsit_status, "field 'tvCarsitStatus'", TextView.class);
    target.tvCarinfoFreename = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_freename, "field 'tvCarinfoFreename'", TextView.class);
    target.tvCarinfoFreecount = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_freecount, "field 'tvCarinfoFreecount'", TextView.class);
    target.tvCarinfoCount = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_count, "field 'tvCarinfoCount'", TextView.class);
    target.tvCarinfoNodata = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_nodata, "field 'tvCarinfoNodata'", TextView.class);
    target.tvCarinfoSf = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_sf, "field 'tvCarinfoSf'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // The WebView is bound like any other view; nothing in this binding configures or loads it.
    target.webParking = Utils.findRequiredViewAsType(source, R.id.web_parking, "field 'webParking'", WebView.class);
    // Bound with findRequiredView and no cast, so any View class under this id is accepted and the
    // field's type is plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvMapInfoIssue = Utils.findRequiredViewAsType(source, R.id.tv_map_info_issue, "field 'tvMapInfoIssue'", TextView.class);
    target.tvMapInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_map_info_end, "field 'tvMapInfoEnd'", TextView.class);
    target.scrollViewInner = Utils.findRequiredViewAsType(source, R.id.scroll_view_inner, "field 'scrollViewInner'", ContentScrollView.class);
    target.includeResultInfo = Utils.findRequiredViewAsType(source, R.id.include_result_info, "field 'includeResultInfo'", FrameLayout.class);
    // The charging station views below follow the same field-only pattern and sit alongside the
    // parking info views in the same layout.
    target.tvYYS = Utils.findRequiredViewAsType(source, R.id.tv_YYS, "field 'tvYYS'", TextView.class);
    target.tvChargeStationName = Utils.findRequiredViewAsType(source, R.id.tv_ChargeStationName, "field 'tvChargeStationName'", TextView.class);
    target.tvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_ChargeType, "field 'tvChargeType'", TextView.class);
    target.tvChargeTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_ChargeTypeDes, "field 'tvChargeTypeDes'", TextView.class);
    target.llChargeNavi = Utils.findRequiredViewAsType(source, R.id.ll_charge_navi, "field 'llChargeNavi'", LinearLayout.class);
    target.tvChargeNavi = Utils.findRequiredViewAsType(source, R.id.tv_charge_navi, "field 'tvChargeNavi'", TextView.class);
    target.ivChagreStationImg = Utils.findRequiredViewAsType(source, R.id.iv_ChagreStationImg, "field 'ivChagreStationImg'", ImageView.class);
    target.tvChargeStationNum = Utils.findRequiredViewAsType(source, R.id.tv_ChargeStationNum, "field 'tvChargeStationNum'", TextView.class);
    target.tvChargeStationQNum = Utils.findRequiredViewAsType(source, R.id.tv_ChargeStationQNum, "field 'tvChargeStationQNum'", TextView.class);
    target.tvChargeStationAddr = Utils.findRequiredViewAsType(source, R.id.tv_ChargeStationAddr, "field 'tvChargeStationAddr'", TextView.class);
    target.includeResultChargInfo = Utils.findRequiredViewAsType(source, R.id.include_result_charg_info, "field 'includeResultChargInfo'", FrameLayout.class);
    // tv_map_total is clickable and must be a DrawableCenterTextView; tv_map_total_second on the
    // next binding has the same type but gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_map_total, "field 'tvMapTotal' and method 'mapTotalClick'");
    target.tvMapTotal = Utils.castView(view, R.id.tv_map_total, "field 'tvMapTotal'", DrawableCenterTextView.class);
    tvMapTotalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routes the tap to mapTotalClick on the captured activity.
        target.mapTotalClick();
      }
    });
    target.tvMapTotalSecond = Utils.findRequiredViewAsType(source, R.id.tv_map_total_second, "field 'tvMapTotalSecond'", DrawableCenterTextView.class);
    target.ivMapReturnLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_map_return_left_top, "field 'ivMapReturnLeftTop'", ImageView.class);
    target.ivMapTitleCenterTop = Utils.findRequiredViewAsType(source, R.id.iv_map_title_center_top, "field 'ivMapTitleCenterTop'", TextView.class);
    target.ivMapSearchRightTop = Utils.findRequiredViewAsType(source, R.id.iv_map_search_right_top, "field 'ivMapSearchRightTop'", ImageView.class);
    target.linearMapTitle = Utils.findRequiredViewAsType(source, R.id.linear_map_title, "field 'linearMapTitle'", RelativeLayout.class);
    target.relativePosition = Utils.findRequiredViewAsType(source, R.id.relative_position, "field 'relativePosition'", RelativeLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", ScrollLayout.class);
    // The white back arrow is the only view here that calls onMapGoBackClick; its enclosing
    // linear_map_left_return_withe layout is bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_map_left_return_withe, "field 'ivMapLeftReturnWithe' and method 'onMapGoBackClick'");
    target.ivMapLeftReturnWithe = Utils.castView(view, R.id.iv_map_left_return_withe, "field 'ivMapLeftReturnWithe'", ImageView.class);
    ivMapLeftReturnWitheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapGoBackClick();
      }
    });
    target.linearMapLeftReturnWithe = Utils.findRequiredViewAsType(source, R.id.linear_map_left_return_withe, "field 'linearMapLeftReturnWithe'", RelativeLayout.class);
    // Bound uncast like line above, so its field is a plain View.
    target.viewShape = Utils.findRequiredView(source, R.id.view_shape, "field 'viewShape'");
    target.tvSumBerth = Utils.findRequiredViewAsType(source, R.id.tv_sum_berth, "field 'tvSumBerth'", TextView.class);
    target.tvBerthCount = Utils.findRequiredViewAsType(source, R.id.tv_berth_count, "field 'tvBerthCount'", TextView.class);
    target.linearSumBerth = Utils.findRequiredViewAsType(source, R.id.linear_sum_berth, "field 'linearSumBerth'", AutoLinearLayout.class);
    target.tvPlaygroundTel = Utils.findRequiredViewAsType(source, R.id.tv_playground_tel, "field 'tvPlaygroundTel'", TextView.class);
    target.llPlaygroundTel = Utils.findRequiredViewAsType(source, R.id.ll_playground_tel, "field 'llPlaygroundTel'", AutoLinearLayout.class);
    target.ivParkpot = Utils.findRequiredViewAsType(source, R.id.iv_Parkpot, "field 'ivParkpot'", ImageView.class);
    target.tvRoadMonthlyPay = Utils.findRequiredViewAsType(source, R.id.tv_RoadMonthlyPay, "field 'tvRoadMonthlyPay'", TextView.class);
    // tv_AreaName and rl_AreaName both call translateArea; only the text view is also stored in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_AreaName, "field 'tvAreaName' and method 'translateArea'");
    target.tvAreaName = Utils.castView(view, R.id.tv_AreaName, "field 'tvAreaName'", TextView.class);
    tvAreaNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.translateArea();
      }
    });
    // The two radio buttons and their RadioGroup get fields only; this binding sets no
    // checked-change listener.
    target.rbPark = Utils.findRequiredViewAsType(source, R.id.rb_Park, "field 'rbPark'", RadioButton.class);
    target.rbCharge = Utils.findRequiredViewAsType(source, R.id.rb_Charge, "field 'rbCharge'", RadioButton.class);
    target.rbParent = Utils.findRequiredViewAsType(source, R.id.rb_parent, "field 'rbParent'", RadioGroup.class);
    target.tvMapApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_mapApprovalNumber, "field 'tvMapApprovalNumber'", TextView.class);
    // The description names only the method because rl_AreaName has no activity field;
    // findRequiredView still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_AreaName, "method 'translateArea'");
    rlAreaNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.translateArea();
      }
    });
    // Bound only to call onCurrentScan; with iv_current_scan and tv_current_scansearch, three
    // views share this handler.
    view = Utils.findRequiredView(source, R.id.tv_current_scan, "method 'onCurrentScan'");
    tvCurrentScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentScan();
      }
    });
    // The last click binding; the same handler is reached from three separate views, each holding
    // its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_current_scan, "method 'onCurrentScan'");
    ivCurrentScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentScan();
      }
    });
  }

  /**
   * Releases the binding in two phases: first all activity fields are nulled, then each stored
   * click view drops its listener. A first call succeeds; a second sees this.target as null and
   * throws IllegalStateException, so callers must unbind at most once.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared straight away while the activity's view
    // fields are still reachable for nulling.
    ParkingMapNearActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a repeat call would still
    // report the bindings as cleared.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer refers to these views
    // after unbind; touching any of them afterwards yields null.
    target.mMapView = null;
    target.ddSpotMarkerView = null;
    target.ivMarkerLocation = null;
    target.tvMapSearch = null;
    target.ivLaunchAudio = null;
    target.linearMapSearch = null;
    target.tvSelectPark = null;
    target.tvSelectCharge = null;
    target.ivSwitchTraffic = null;
    target.tvSwitchTraffic = null;
    target.llSwitchTraffic = null;
    target.ivMapRefresh = null;
    target.tvMapRefresh = null;
    target.llMapTrrefsh = null;
    target.llMapRefresh = null;
    target.tvCurrentScansearch = null;
    target.zoomControlView = null;
    target.ivMapTishi = null;
    target.ivMapLocation = null;
    target.recyclerMapPlayground = null;
    target.includeResultList = null;
    target.ivParkingType = null;
    target.tvPlaygroundName = null;
    target.tvRoadMonthly = null;
    target.rlRoadMonthly = null;
    target.tvParkType = null;
    target.linearPlaygroundName = null;
    target.ivPlaygroundSitStatus = null;
    target.tvPlaygroundCwzt = null;
    target.tvPlaygroundSitStatus = null;
    target.tvPlaygroundFreecount = null;
    target.linearPlaygroundPosition = null;
    target.tvPlaygroundDesc = null;
    target.llPlaygroundDesc = null;
    target.ivNbPark = null;
    target.tvParkSfbz = null;
    target.llParkInfo = null;
    target.tvLaunchNavi = null;
    target.llLaunchNavi = null;
    target.rlParkinfo = null;
    target.ivNavCircleBtn = null;
    target.relativeInfo = null;
    target.llParkinfoParent = null;
    target.tvInfoLocation = null;
    target.linearInfoTitle = null;
    target.tvWorkTime = null;
    target.tvWorkNum = null;
    target.tvFreeTime = null;
    target.tvWorkPrice = null;
    target.linearInfoValOne = null;
    target.tvLineLocation = null;
    target.tvCarinfoSit = null;
    target.tvCarsitStatus = null;
    target.tvCarinfoFreename = null;
    target.tvCarinfoFreecount = null;
    target.tvCarinfoCount = null;
    target.tvCarinfoNodata = null;
    target.tvCarinfoSf = null;
    target.llInfo = null;
    target.webParking = null;
    target.line = null;
    target.tvMapInfoIssue = null;
    target.tvMapInfoEnd = null;
    target.scrollViewInner = null;
    target.includeResultInfo = null;
    target.tvYYS = null;
    target.tvChargeStationName = null;
    target.tvChargeType = null;
    target.tvChargeTypeDes = null;
    target.llChargeNavi = null;
    target.tvChargeNavi = null;
    target.ivChagreStationImg = null;
    target.tvChargeStationNum = null;
    target.tvChargeStationQNum = null;
    target.tvChargeStationAddr = null;
    target.includeResultChargInfo = null;
    target.tvMapTotal = null;
    target.tvMapTotalSecond = null;
    target.ivMapReturnLeftTop = null;
    target.ivMapTitleCenterTop = null;
    target.ivMapSearchRightTop = null;
    target.linearMapTitle = null;
    target.relativePosition = null;
    target.scrollLayout = null;
    target.ivMapLeftReturnWithe = null;
    target.linearMapLeftReturnWithe = null;
    target.viewShape = null;
    target.tvSumBerth = null;
    target.tvBerthCount = null;
    target.linearSumBerth = null;
    target.tvPlaygroundTel = null;
    target.llPlaygroundTel = null;
    target.ivParkpot = null;
    target.tvRoadMonthlyPay = null;
    target.tvAreaName = null;
    target.rbPark = null;
    target.rbCharge = null;
    target.rbParent = null;
    target.tvMapApprovalNumber = null;

    // Each stored reference is non-null here, because findRequiredView throws instead of returning
    // null during construction. Removing the listener breaks the link from the view to the
    // listener that captured the activity, then the reference itself is dropped.
    linearMapSearchClick.setOnClickListener(null);
    linearMapSearchClick = null;
    ivSwitchTrafficClick.setOnClickListener(null);
    ivSwitchTrafficClick = null;
    tvSwitchTrafficClick.setOnClickListener(null);
    tvSwitchTrafficClick = null;
    // The three traffic triggers each had their own listener, so each is detached separately;
    // clearing only one would leave the others still calling onTrafficStatus.
    llSwitchTrafficClick.setOnClickListener(null);
    llSwitchTrafficClick = null;
    ivMapRefreshClick.setOnClickListener(null);
    ivMapRefreshClick = null;
    tvMapRefreshClick.setOnClickListener(null);
    tvMapRefreshClick = null;
    llMapRefreshClick.setOnClickListener(null);
    llMapRefreshClick = null;
    tvCurrentScansearchClick.setOnClickListener(null);
    tvCurrentScansearchClick = null;
    ivMapTishiClick.setOnClickListener(null);
    ivMapTishiClick = null;
    ivMapLocationClick.setOnClickListener(null);
    ivMapLocationClick = null;
    // tv_map_total is detached here, while its activity field was already nulled above; the stored
    // reference is what still reaches the view.
    tvMapTotalClick.setOnClickListener(null);
    tvMapTotalClick = null;
    ivMapLeftReturnWitheClick.setOnClickListener(null);
    ivMapLeftReturnWitheClick = null;
    tvAreaNameClick.setOnClickListener(null);
    tvAreaNameClick = null;
    // rl_AreaName, tv_current_scan and iv_current_scan have no activity field, so these stored
    // references are the only way to reach them and remove their listeners.
    rlAreaNameClick.setOnClickListener(null);
    rlAreaNameClick = null;
    tvCurrentScanClick.setOnClickListener(null);
    tvCurrentScanClick = null;
    ivCurrentScanClick.setOnClickListener(null);
    ivCurrentScanClick = null;
  }
}
