/*
 * Binds the home screen's views into HomeActivity fields and connects five clickable views to the
 * activity's handler methods, then undoes both on unbind. The two-argument constructor looks up
 * each view by resource id under the given root and assigns it to the matching activity field. It
 * fails fast if a required view is absent or has the wrong type. For the five clickable views it
 * also keeps its own reference, because unbind nulls the activity's fields before detaching the
 * listeners. Each binding unbinds once: a second unbind call throws.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.PullToRefresh.library.HomePullToRefreshScrollView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomeActivity target;

  /**
   * Kept handle to a click target. unbind nulls the activity's fields first, so these handles are
   * the only way left to reach the views and remove their listeners.
   */
  private View view7f090351;

  private View view7f09025a;

  private View view7f09034a;

  private View view7f0902f5;

  private View view7f090687;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found; the content must already be in the window or every required lookup throws.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source; target is final because the anonymous click listeners
   * below capture it and call its methods later.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view is not of the given class; the quoted description names the field in that error, so
    // one missing id stops the whole binding.
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.ivTempIcon = Utils.findRequiredViewAsType(source, R.id.iv_temp_icon, "field 'ivTempIcon'", ImageView.class);
    // Click targets are fetched untyped first and cast afterwards, so the same View object can be
    // stored for unbind, given a listener and assigned to the field; the description names both
    // the field and the handler for the error text.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onToolbarLeftClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", ViewFlipper.class);
    view7f090351 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap reaches onToolbarLeftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarLeftClick();
      }
    });
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right_msg, "field 'ivToolbarRightMsg' and method 'onToolbarRightClick'");
    target.ivToolbarRightMsg = Utils.castView(view, R.id.iv_toolbar_right_msg, "field 'ivToolbarRightMsg'", ImageView.class);
    view7f09025a = view;
    // Same pattern for the right toolbar icon: the click reaches onToolbarRightClick, and the
    // listener stays attached until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarRightClick();
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", AutoLinearLayout.class);
    target.homeToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'homeToolbar'", Toolbar.class);
    target.homeAppBar = Utils.findRequiredViewAsType(source, R.id.home_app_bar, "field 'homeAppBar'", AppBarLayout.class);
    // Two BannerViewPager fields are bound from different ids: nbanner from banner here and
    // parkCardBanner from banner_view further down. Swapping the ids would give each field the
    // other pager.
    target.nbanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'nbanner'", BannerViewPager.class);
    target.indicatorAct = Utils.findRequiredViewAsType(source, R.id.indicator_act, "field 'indicatorAct'", DrawableIndicator.class);
    target.marqueeNoticeView = Utils.findRequiredViewAsType(source, R.id.marqueeNoticeView, "field 'marqueeNoticeView'", SimpleMarqueeView.class);
    target.atNoticeinfo = Utils.findRequiredViewAsType(source, R.id.at_noticeinfo, "field 'atNoticeinfo'", AutoLinearLayout.class);
    target.tvNearbyParking = Utils.findRequiredViewAsType(source, R.id.tv_nearby_parking, "field 'tvNearbyParking'", TextView.class);
    target.ivParkingType = Utils.findRequiredViewAsType(source, R.id.iv_parking_type, "field 'ivParkingType'", ImageView.class);
    target.tvPlaygroundName = Utils.findRequiredViewAsType(source, R.id.tv_playground_name, "field 'tvPlaygroundName'", TextView.class);
    target.tvParkType = Utils.findRequiredViewAsType(source, R.id.tv_park_type, "field 'tvParkType'", TextView.class);
    target.llPlaygroundName = Utils.findRequiredViewAsType(source, R.id.ll_playground_name, "field 'llPlaygroundName'", AutoLinearLayout.class);
    target.tvPlaygroundDesc = Utils.findRequiredViewAsType(source, R.id.tv_playground_desc, "field 'tvPlaygroundDesc'", TextView.class);
    // lineView is looked up with no type check, so any View subclass with this id is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.llPlaygroundDesc = Utils.findRequiredViewAsType(source, R.id.ll_playground_desc, "field 'llPlaygroundDesc'", AutoLinearLayout.class);
    target.ivDistance = Utils.findRequiredViewAsType(source, R.id.iv_distance, "field 'ivDistance'", ImageView.class);
    target.tvLaunchNavi = Utils.findRequiredViewAsType(source, R.id.tv_launch_navi, "field 'tvLaunchNavi'", TextView.class);
    // tvPlaygroundSitstatus here and tvPlaygroundSitStatus below differ only in letter case; they
    // are separate fields bound from separate ids.
    target.tvPlaygroundSitstatus = Utils.findRequiredViewAsType(source, R.id.tv_playground_sitstatus, "field 'tvPlaygroundSitstatus'", TextView.class);
    target.tvPlaygroundMoney = Utils.findRequiredViewAsType(source, R.id.tv_playground_money, "field 'tvPlaygroundMoney'", TextView.class);
    target.tvPlaygroundFysm = Utils.findRequiredViewAsType(source, R.id.tv_playground_fysm, "field 'tvPlaygroundFysm'", TextView.class);
    target.tvPlaygroundType = Utils.findRequiredViewAsType(source, R.id.tv_playground_type, "field 'tvPlaygroundType'", TextView.class);
    target.llParkInfo = Utils.findRequiredViewAsType(source, R.id.ll_park_info, "field 'llParkInfo'", AutoLinearLayout.class);
    target.tvPlaygroundSitStatus = Utils.findRequiredViewAsType(source, R.id.tv_playground_sit_status, "field 'tvPlaygroundSitStatus'", TextView.class);
    target.tvPlaygroundFreecount = Utils.findRequiredViewAsType(source, R.id.tv_playground_freecount, "field 'tvPlaygroundFreecount'", TextView.class);
    target.linearPlaygroundPosition = Utils.findRequiredViewAsType(source, R.id.linear_playground_position, "field 'linearPlaygroundPosition'", AutoLinearLayout.class);
    target.llLaunchNavi = Utils.findRequiredViewAsType(source, R.id.ll_launch_navi, "field 'llLaunchNavi'", AutoLinearLayout.class);
    target.relativeInfo = Utils.findRequiredViewAsType(source, R.id.relative_info, "field 'relativeInfo'", AutoRelativeLayout.class);
    target.llNearByParking = Utils.findRequiredViewAsType(source, R.id.ll_near_by_parking, "field 'llNearByParking'", AutoLinearLayout.class);
    target.noNearByParking = Utils.findRequiredViewAsType(source, R.id.no_near_by_parking, "field 'noNearByParking'", TextView.class);
    target.llNearByContent = Utils.findRequiredViewAsType(source, R.id.ll_near_by_content, "field 'llNearByContent'", AutoLinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", AutoLinearLayout.class);
    target.homeRefreshView = Utils.findRequiredViewAsType(source, R.id.home_refresh_view, "field 'homeRefreshView'", HomePullToRefreshScrollView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivHomeSearchVoice = Utils.findRequiredViewAsType(source, R.id.iv_home_search_voice, "field 'ivHomeSearchVoice'", ImageView.class);
    target.rlHomeSearch = Utils.findRequiredViewAsType(source, R.id.rl_home_search, "field 'rlHomeSearch'", AutoRelativeLayout.class);
    // The whole ll_search layout is the click target for onSearchPark, not the ivSearch icon bound
    // just above it.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onSearchPark'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", AutoLinearLayout.class);
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchPark();
      }
    });
    target.tvNearbyRefresh = Utils.findRequiredViewAsType(source, R.id.tv_nearby_refresh, "field 'tvNearbyRefresh'", TextView.class);
    target.llNearByRefresh = Utils.findRequiredViewAsType(source, R.id.ll_near_by_refresh, "field 'llNearByRefresh'", AutoLinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.homeMenuRv = Utils.findRequiredViewAsType(source, R.id.home_menu_rv, "field 'homeMenuRv'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Clicks on the ll_dw_tip layout call closeDwTip; ivClose is bound only as a field and gets no
    // listener from this binding.
    view = Utils.findRequiredView(source, R.id.ll_dw_tip, "field 'llDwTip' and method 'closeDwTip'");
    target.llDwTip = Utils.castView(view, R.id.ll_dw_tip, "field 'llDwTip'", AutoLinearLayout.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDwTip();
      }
    });
    // The tv_opengps text view is both a field and the click target that calls openGps.
    view = Utils.findRequiredView(source, R.id.tv_opengps, "field 'tvOpengps' and method 'openGps'");
    target.tvOpengps = Utils.castView(view, R.id.tv_opengps, "field 'tvOpengps'", TextView.class);
    view7f090687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGps();
      }
    });
    target.llBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'llBottomTip'", AutoLinearLayout.class);
    target.ivChclose = Utils.findRequiredViewAsType(source, R.id.iv_chclose, "field 'ivChclose'", ImageView.class);
    target.llDwChtip = Utils.findRequiredViewAsType(source, R.id.ll_dw_chtip, "field 'llDwChtip'", AutoLinearLayout.class);
    target.tvChqkk = Utils.findRequiredViewAsType(source, R.id.tv_chqkk, "field 'tvChqkk'", TextView.class);
    target.llBottomChtip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_chtip, "field 'llBottomChtip'", AutoLinearLayout.class);
    target.rvBannerZX = Utils.findRequiredViewAsType(source, R.id.rv_bannerZX, "field 'rvBannerZX'", RecyclerView.class);
    target.llRightCkqb = Utils.findRequiredViewAsType(source, R.id.ll_right_ckqb, "field 'llRightCkqb'", AutoLinearLayout.class);
    target.parkCardBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'parkCardBanner'", BannerViewPager.class);
    target.indicatorViewHome = Utils.findRequiredViewAsType(source, R.id.indicator_view_home, "field 'indicatorViewHome'", DrawableIndicator.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the member before anything else, so a second unbind
    // throws instead of running twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity keeps no view references after unbinding.
    target.ivRefresh = null;
    target.ivTempIcon = null;
    target.llToolbarLeft = null;
    target.tvLogo = null;
    target.ivToolbarRightMsg = null;
    target.llToolbarRight = null;
    target.homeToolbar = null;
    target.homeAppBar = null;
    target.nbanner = null;
    target.indicatorAct = null;
    target.marqueeNoticeView = null;
    target.atNoticeinfo = null;
    target.tvNearbyParking = null;
    target.ivParkingType = null;
    target.tvPlaygroundName = null;
    target.tvParkType = null;
    target.llPlaygroundName = null;
    target.tvPlaygroundDesc = null;
    target.lineView = null;
    target.llPlaygroundDesc = null;
    target.ivDistance = null;
    target.tvLaunchNavi = null;
    target.tvPlaygroundSitstatus = null;
    target.tvPlaygroundMoney = null;
    target.tvPlaygroundFysm = null;
    target.tvPlaygroundType = null;
    target.llParkInfo = null;
    target.tvPlaygroundSitStatus = null;
    target.tvPlaygroundFreecount = null;
    target.linearPlaygroundPosition = null;
    target.llLaunchNavi = null;
    target.relativeInfo = null;
    target.llNearByParking = null;
    target.noNearByParking = null;
    target.llNearByContent = null;
    target.llNoData = null;
    target.homeRefreshView = null;
    target.ivSearch = null;
    target.ivHomeSearchVoice = null;
    target.rlHomeSearch = null;
    target.llSearch = null;
    target.tvNearbyRefresh = null;
    target.llNearByRefresh = null;
    target.tvCity = null;
    target.homeMenuRv = null;
    target.ivClose = null;
    target.llDwTip = null;
    target.tvOpengps = null;
    target.llBottomTip = null;
    target.ivChclose = null;
    target.llDwChtip = null;
    target.tvChqkk = null;
    target.llBottomChtip = null;
    target.rvBannerZX = null;
    target.llRightCkqb = null;
    target.parkCardBanner = null;
    target.indicatorViewHome = null;

    // Listeners are removed through the kept handles, since the target fields above are already
    // null; this drops the anonymous listeners, which hold the activity.
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
  }
}
