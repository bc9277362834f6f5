/*
 * Drives the app's home screen: it turns each location result into a district, loads that
 * district's settings, menu, banner, notices and news, shows the user's vehicles as swipeable
 * cards with fee and auto-pay actions, and recommends the nearest car park from a map POI search.
 * Most requests observe LiveData from RequestViewModel and handle the reply the same way: status
 * "0" updates the screen, and "-1" goes to pleaseCheckKey, whose typeFZ callback records a retry
 * id in interface_map and starts one key refresh, after which onUpdateKeySuccess replays every
 * recorded call. Worker threads (address lookup, POI search, parking-time computation) report back
 * through the static MainHandler, which runs on the main thread and calls back into the activity.
 * SharedPref keeps the district and the one-time flags that must survive restarts, while Global
 * holds values that other screens read.
 */
package com.zenvetia.zspark.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.baidu.mapapi.utils.poi.BaiduMapPoiSearch;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.ixleria.ixleria.IxleRiaSDK;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.information.InformationDetailActivity;
import com.zenvetia.zspark.activity.monthlycar.MonthlyHomeActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.zspark.activity.tczs.ParkingAssistantCardActivity;
import com.zenvetia.zspark.activity.timeticket.TimeTicketActivity;
import com.zenvetia.zspark.adapter.BannerActivitiesAdapter;
import com.zenvetia.zspark.adapter.BannerCarAddAdapter;
import com.zenvetia.zspark.adapter.BannerCardNoNetWorkAdapter;
import com.zenvetia.zspark.adapter.BannerVehicleAdapter;
import com.zenvetia.zspark.adapter.CarouselListAdapter;
import com.zenvetia.zspark.adapter.FunctionsGridAdapter;
import com.zenvetia.zspark.adapter.HotNewsAdapter;
import com.zenvetia.zspark.adapter.menuadapter.MenuRecyclerGridAdapter;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.async.WeakAsyncTask;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.NoRetDbCommand;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.map.BdMapUtils;
import com.zenvetia.zspark.map.LocationBean;
import com.zenvetia.zspark.map.MarkerManager;
import com.zenvetia.zspark.map.MyLocationManager;
import com.zenvetia.zspark.map.ParkingMapNearActivity2;
import com.zenvetia.zspark.map.ParkingSearchActivity;
import com.zenvetia.zspark.model.ActivityNowResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CarouselInfo;
import com.zenvetia.zspark.model.FunctionItem;
import com.zenvetia.zspark.model.GetChargeStateResponse;
import com.zenvetia.zspark.model.GetFirstPageIconResponse;
import com.zenvetia.zspark.model.GetParkpotBusinessFeeResponse;
import com.zenvetia.zspark.model.GetRegionSettingResponse;
import com.zenvetia.zspark.model.GetRoadCalculateFee;
import com.zenvetia.zspark.model.IndexListResponse;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.model.NewInfo;
import com.zenvetia.zspark.model.NewListInfoResponse;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.receiver.ParkFeeBroadcastReceiver;
import com.zenvetia.zspark.utils.Base64;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.ListUtils;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MapUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.NBFeeUtils;
import com.zenvetia.zspark.utils.NetworkUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.CustomLinearLayoutManager;
import com.zenvetia.zspark.widget.IOSActionSheet;
import com.zenvetia.zspark.widget.MyNestedScrollView;
import com.zenvetia.zspark.widget.PullToRefresh.library.HomePullToRefreshScrollView;
import com.zenvetia.zspark.widget.PullToRefresh.library.ILoadingLayout;
import com.zenvetia.zspark.widget.PullToRefresh.library.PullToRefreshBase;
import com.zenvetia.zspark.widget.advrecyclerview.MenuHelper;
import com.zenvetia.zspark.widget.advrecyclerview.OnRecyclerItemClickListener;
import com.zenvetia.zspark.widget.customDialog.GiftDialog;
import com.zenvetia.zspark.widget.customDialog.LuNeiAmountDialog;
import com.zenvetia.zspark.widget.customDialog.MonthlyAgreementDialog;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;
import com.zenvetia.zspark.widget.customDialog.PayRedDialog;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;
import com.zenvetia.zspark.widget.customDialog.ReminderDialog;
import com.zenvetia.zspark.widget.customDialog.SignTipDialog;
import com.zenvetia.zspark.widget.customDialog.WarningTypeDialog;
import com.zenvetia.zspark.widget.customDialog.WebViewDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.MainTianDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.indicator.DrawableIndicator;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements three callbacks: location results from MyLocationManager, key-refresh results from
 * KeyManager, and taps on the home menu grid. Many boolean fields work as one-shot gates
 * (isFirstLoc, isrefreshCar, isrefreshdata, isFirstGoMap, isShowDialog). Each is set right before
 * the work it guards and cleared by one specific later event, so moving where a flag is reset
 * changes how often that work runs. Fields are spread through the class next to the methods that
 * use them.
 */
public class HomeActivity extends BaseActivity1 implements MyLocationManager.LocationListener, KeyManager.UpdateKeyListener, OnRecyclerItemClickListener<MenuItem> {
    public static final float    MAP_ZOOM_DEFAULT     = 18f;
    public static final float    MAP_ZOOM_LIST        = 17f;
    /**
     * Message codes for MainHandler: 7 means the POI search thread has finished, and 8 means
     * ComputerRunnable has updated parking times. MainHandler also handles MSG_WHAT_ADDRESS (20)
     * and the literal 6, so any new code must avoid all four values.
     */
    public static final int      MSG_WHAT_NEARPARKPOT = 7;
    public static final int      MSG_WHAT_REFRESHVECHICLE = 8;
    /**
     * Static so worker threads and inner runnables can post to it without holding the activity.
     * initData replaces it with a new instance each time. Because it is built on the main thread,
     * it is bound to the main looper. It reaches the activity only through a SoftReference.
     */
    public static       MainHandler  mHandler;
    private static final int    authBaseRequestCode = 1;
    private static final int    authComRequestCode  = 2;
    /**
     * Permission groups checked by hasBasePhoneAuth and hasCompletePhoneAuth. Each check passes
     * only when every entry in its group has been granted.
     */
    private static final String[] authBaseArr = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] authComArr = {
            "android.permission.READ_PHONE_STATE"};
    /**
     * ButterKnife binds these fields to views in activity_home2. They stay null until binding, so
     * any code that reads them must run after the layout has been set up.
     */
    @BindView(R.id.home_app_bar)              AppBarLayout            homeAppBar;
    @BindView(R.id.iv_toolbar_right_msg)      ImageView               ivToolbarRightMsg;
    @BindView(R.id.tv_logo)                   TextView                tvLogo;
    @BindView(R.id.ll_toolbar_left)           ViewFlipper             llToolbarLeft;
    @BindView(R.id.line_view)                 View                    lineView;
    @BindView(R.id.tv_city)                   TextView                tvCity;
    @BindView(R.id.rl_home_search)            AutoRelativeLayout      rlHomeSearch;
    @BindView(R.id.linear_playground_position)AutoLinearLayout        linearPlaygroundPosition;
    @BindView(R.id.iv_home_search_voice)      ImageView               ivHomeSearchVoice;
    @BindView(R.id.at_noticeinfo)         AutoLinearLayout        atNoticeinfo;
    @BindView(R.id.marqueeNoticeView)     SimpleMarqueeView       marqueeNoticeView;
    @BindView(R.id.tv_nearby_parking)         TextView                tvNearbyParking;
    @BindView(R.id.tv_nearby_refresh)         TextView                tvNearbyRefresh;
    @BindView(R.id.rv_bannerZX)
    RecyclerView    rvBannerZX;
    @BindView(R.id.ll_near_by_content)
    AutoLinearLayout llNearByContent;
    @BindView(R.id.home_refresh_view)         HomePullToRefreshScrollView homeRefreshView;
    @BindView(R.id.home_menu_rv)              RecyclerView            homeMenuRv;
    @BindView(R.id.iv_refresh)                ImageView               ivRefresh;
    @BindView(R.id.ll_near_by_refresh)        AutoLinearLayout            llNearByRefresh;
    @BindView(R.id.ll_near_by_parking)        AutoLinearLayout            llNearByParking;
    @BindView(R.id.ll_launch_navi)            AutoLinearLayout            llLaunchNavi;
    @BindView(R.id.banner)
    BannerViewPager nbanner;
    @BindView(R.id.indicator_act)
    DrawableIndicator indicatorAct;
    @BindView(R.id.banner_view)
    BannerViewPager<VehicleInfo> parkCardBanner;
    @BindView(R.id.home_toolbar)
    Toolbar         homeToolbar;
    @BindView(R.id.no_near_by_parking)        TextView                noNearByParking;
    @BindView(R.id.ll_search)       AutoLinearLayout                llSearch;
    @BindView(R.id.tv_launch_navi)            TextView                tvLaunchNavi;
    @BindView(R.id.tv_playground_desc)        TextView                tvPlaygroundDesc;
    @BindView(R.id.tv_playground_name)        TextView                tvPlaygroundName;
    @BindView(R.id.iv_parking_type)    ImageView               ivParkingType;
    @BindView(R.id.ll_playground_desc)  AutoLinearLayout        llPlaygroundDesc;
    @BindView(R.id.ll_playground_name)AutoLinearLayout          llPlaygroundName;
    @BindView(R.id.ll_toolbar_right)  AutoLinearLayout          llToolbarRight;
    @BindView(R.id.ll_no_data)        AutoLinearLayout          llNoData;
    @BindView(R.id.ll_park_info)        AutoLinearLayout          llParkInfo;
    @BindView(R.id.indicator_view_home)
    DrawableIndicator indicatorViewHome;
    @BindView(R.id.iv_chclose)                ImageView               ivChclose;
    @BindView(R.id.iv_close)                  ImageView               ivClose;
    @BindView(R.id.iv_distance)               ImageView               ivDistance;
    @BindView(R.id.iv_search)                 ImageView               ivSearch;
    @BindView(R.id.iv_temp_icon)              ImageView               ivTempIcon;
    @BindView(R.id.ll_bottom_chtip)           AutoLinearLayout        llBottomChtip;
    @BindView(R.id.ll_dw_chtip)               AutoLinearLayout        llDwChtip;
    @BindView(R.id.ll_dw_tip)                 AutoLinearLayout        llDwTip;
    @BindView(R.id.ll_right_ckqb)             AutoLinearLayout        llRightCkqb;
    @BindView(R.id.relative_info)             AutoRelativeLayout      relativeInfo;
    @BindView(R.id.tv_chqkk)                  TextView                tvChqkk;
    @BindView(R.id.tv_opengps)                TextView                tvOpengps;
    @BindView(R.id.tv_park_type)              TextView                tvParkType;
    @BindView(R.id.tv_playground_freecount)   TextView                tvPlaygroundFreecount;
    @BindView(R.id.tv_playground_fysm)        TextView                tvPlaygroundFysm;
    @BindView(R.id.tv_playground_money)       TextView                tvPlaygroundMoney;
    @BindView(R.id.tv_playground_sit_status)  TextView                tvPlaygroundSitStatus;
    @BindView(R.id.tv_playground_sitstatus)   TextView                tvPlaygroundSitstatus;
    @BindView(R.id.tv_playground_type)        TextView                tvPlaygroundType;
    //dw底部提醒
    @OnClick(R.id.iv_close)
    public void closeDwTip(){
        // Hides only the bottom GPS tip. showGPRSTip shows it again while GPS stays off, and any
        // location result passing through LocationDescirbe hides it.
        llBottomTip.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_opengps)
    public void openGps(){
        // Hands off to MyLocationManager to open the GPS settings. The tip stays on screen until a
        // location result arrives.
        MyLocationManager.openGPS(HomeActivity.this);
    }
    @BindView(R.id.ll_bottom_tip)             AutoLinearLayout llBottomTip;
    /**
     * True while the GPS confirm dialog waits for an answer, so repeated calls do not stack
     * dialogs. Both dialog buttons clear it.
     */
    private boolean isShowGPRS = false;
    private void showGPRSTip(){
        // While GPS is off, every call shows the bottom tip, but the confirm dialog appears only
        // when isShowGPRS is false, meaning no earlier dialog is still open.
        if (!MyLocationManager.isOPenGPS(this)) {//若GPS未开启
            llBottomTip.setVisibility(View.VISIBLE);
            if (!isShowGPRS){
                DialogHelp.getConfirmDialog(HomeActivity.this, "提示","请开启定位服务,获取更精确的位置!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyLocationManager.openGPS(HomeActivity.this);
                        isShowGPRS = false;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        isShowGPRS = false;
                    }
                }).show();
                // Set after show() so that later calls skip the dialog until one of its buttons is
                // pressed.
                isShowGPRS = true;
            }
        }
    }
    /**
     * Falls back to the last location saved as JSON under "LocationBean", but only once per run of
     * failures: isLocationFail blocks more fallbacks until a success or onResumeCustome clears it.
     * If the saved text yields null, LocationDescirbe only hides the GPS tip and changes nothing
     * else.
     */
    @Override
    public void onLocationFail() {
        LogUtils.e(TAG,"定位失败");
        if (!isLocationFail) {
            isLocationFail = true;
            //定位失败时使用上一次定位的坐标
            LocationDescirbe(JsonUtil.json2Obj(SharedPref.getInstance(HomeActivity.this).getString("LocationBean", ""), LocationBean.class));
        }
    }

    /**
     * Every successful result goes through the same handler as the saved-location fallback, so
     * both update Global.mLocation, the address line and the district in the same way.
     */
    @Override
    public void onLocationSuccess(LocationBean locationInfo) {
        LogUtils.e(TAG,"定位成功");
        LocationDescirbe(locationInfo);
    }
    /**
     * Applies one location to the screen. It hides the GPS tip, stores the city and coordinates,
     * starts the car park search on the first result after each resume, shows a cleaned address or
     * fetches one, and refreshes the district when no district was picked by hand. It writes to
     * Global, so other screens also see the latest position.
     */
    public void LocationDescirbe(LocationBean locationInfo){
        llBottomTip.setVisibility(View.GONE);
        isLocationFail = false;
        this.currentLocationBean = locationInfo;
        if (currentLocationBean != null) {// 定位有结果
            SharedPref.getInstance(HomeActivity.this).putString("city",currentLocationBean.getCity());
            longitude = currentLocationBean.getLongitude() + "";
            latitude = currentLocationBean.getLatitude() + "";
            // The coordinates pass through the string fields longitude and latitude before
            // becoming a LatLng. Global.mLocation is the value that getAroundParks and getAddr
            // receive.
            Global.mLocation = new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));
            // onResumeCustome sets isFirstLoc to true, so the nearby search runs once per resume
            // rather than on every location update.
            if (isFirstLoc) {
                isFirstLoc = false;
                getAroundParks(Global.mLocation);
            }
            // Removes the country name and maps one old district name to its current name before
            // display. MainHandler applies the same two replacements to addresses that come from
            // getAddr.
            Global.mLocAddress = currentLocationBean.getAddress().replace("中国","").replace("江东区","鄞州区");
            // An empty address or the placeholder text triggers a reverse geocode on a worker
            // thread. The label is set later, when MainHandler receives MSG_WHAT_ADDRESS.
            if(Global.mLocAddress == null || TextUtils.isEmpty(Global.mLocAddress) || Global.mLocAddress.equals("没有地址")){
                getAddr(Global.mLocation);
            }else{
                tvNearbyRefresh.setText(Global.mLocAddress);
            }
            // refreshbanner is 0 after initData and becomes 1 after the first district refresh. So
            // the first result of a session always reloads region data, even when the district has
            // not changed.
            refreshBanner = SharedPref.getInstance(HomeActivity.this).getInt("refreshbanner",0);
            String mLocDistrict = currentLocationBean.getDistrict().replace("江东","鄞州");
            // A district picked in SelectDistrictActivity with is_select "1" is kept in
            // selectDistrict. While it is set, location updates cannot override the district.
            if (selectDistrict == null || selectDistrict.isEmpty()) {
                String mLocDistricn = addressByLocation(mLocDistrict,currentLocationBean.getLatitude(),currentLocationBean.getLongitude());
                // Refreshes only when the computed district differs from Global.mLocDistrict, or
                // when no refresh has happened yet. AreaAcess is reset to "0" so the region popup
                // in getRegionSetting may show again for the new district.
                if(!mLocDistricn.equals(Global.mLocDistrict) || refreshBanner == 0) {
                    SharedPref.getInstance(HomeActivity.this).putString("AreaAcess","0");
                    refreshCity(mLocDistrict,currentLocationBean.getLatitude(),currentLocationBean.getLongitude());
                    SharedPref.getInstance(HomeActivity.this).putInt("refreshbanner",1);
                }
            }
        }
    }

    /**
     * Runs BdMapUtils.getAddr off the main thread and writes the result to Global.mLocAddress.
     * MSG_WHAT_ADDRESS then makes MainHandler put the text on the label on the main thread.
     * mHandler must already exist; initData creates it before any location request starts.
     */
    private void getAddr(LatLng location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Global.mLocAddress = BdMapUtils.getAddr(location);
                mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_ADDRESS));
            }
        }).start();
    }
    /**
     * Updates the district in Global, in the toolbar and in SharedPref, then calls
     * getRegionSetting. getRegionSetting reads the district back from SharedPref rather than from
     * the field, so this write must come first.
     */
    private void refreshCity(String mLocDistrict,double latitude,double longitude){
        Global.mLocDistrict = addressByLocation(mLocDistrict,latitude,longitude);
        tvCity.setText(Global.mLocDistrict);
        SharedPref.getInstance(HomeActivity.this).putString("locDistrict",Global.mLocDistrict);
        getRegionSetting();
    }
    /**
     * Maps a raw district name to one of a fixed set of names by substring. For example, a name
     * containing "定海" becomes "定海区", and an empty or unmatched name becomes "舟山". The coordinate
     * check runs last and overrides the name match with "新城区域" when MapUtils.isContainPoint
     * accepts the point. Every call also sets DISTANCE to 1000 as a side effect.
     */
    public String addressByLocation(String mLocDistrict,double latitude,double longitude) {
        if(mLocDistrict != null && !TextUtils.isEmpty(mLocDistrict)){
            if (mLocDistrict.contains("新城")) {
                mLocDistrict = "新城区域";
            } else if (mLocDistrict.contains("定海")) {
                mLocDistrict = "定海区";
            } else if (mLocDistrict.contains("普陀")) {
                mLocDistrict = "普陀区";
            } else if (mLocDistrict.contains("岱山")) {
                mLocDistrict = "岱山县";
            } else if (mLocDistrict.contains("嵊泗")) {
                mLocDistrict = "嵊泗县";
            } else {
                mLocDistrict = "舟山";
            }
        }else{
            mLocDistrict = "舟山";
        }
        DISTANCE = 1000;
        mLocDistrict = MapUtils.isContainPoint(new LatLng(latitude,longitude)) ? "新城区域" : mLocDistrict;
        return mLocDistrict;
    }
    /**
     * Loads per-region settings. On success it drives the rest of the region content: menu,
     * carousel and news. A retry after a key refresh is recorded as id 1. getCarouselList and
     * getHotNewsListInfo do not record their own retry when id 1 is present, because a repeated
     * call here reloads both on success.
     */
    private void getRegionSetting() {
        // bySelect is 0 at start and after a manual district change, so the menu skeleton shows.
        // It stays until getFirstPageIcon succeeds and sets bySelect to -1.
        if(bySelect != -1) {
            skeletonScreen.show();
        }
        Global.mLocDistrict = SharedPref.getInstance(HomeActivity.this).getString("locDistrict","舟山");
        // Turns the district name into a region code through its index in Dictionary. Every
        // region-scoped request in this class uses the same lookup.
        String regionCode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("regioncode", regionCode);
        requestViewModel.getRegionSetting(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    // Each setting is written to Global for immediate use and to SharedPref, so
                    // later launches start with the last region's values.
                    GetRegionSettingResponse regionSettingResponse = (GetRegionSettingResponse) baseDto.getData();
                    Global.Is_Charge = regionSettingResponse.getIs_charge();
                    SharedPref.getInstance(HomeActivity.this).putInt("is_charge", Global.Is_Charge);
                    Global.Is_Optunitwallet = regionSettingResponse.getIs_optunitwallet();
                    SharedPref.getInstance(HomeActivity.this).putInt("is_optunitwallet", Global.Is_Optunitwallet);
                    Global.Walletname = regionSettingResponse.getWalletname();
                    SharedPref.getInstance(HomeActivity.this).putString("walletname", Global.Walletname);
                    Global.Optunitid = regionSettingResponse.getOptunitid();
                    SharedPref.getInstance(HomeActivity.this).putInt("optunitid", Global.Optunitid);
                    Global.Optunit_name = regionSettingResponse.getOptunit_name();
                    SharedPref.getInstance(HomeActivity.this).putString("optunit_name", Global.Optunit_name);
                    setHomeMenu();
                    getCarouselList();
                    getHotNewsListInfo();
                    // The popup shows at most once per district change: AreaAcess "0", reset in
                    // LocationDescirbe, flips to "1" here. It also needs is_pop "1", a district
                    // other than the default, and an activity that is neither finishing nor
                    // destroyed.
                    if(SharedPref.getInstance(HomeActivity.this).getString("AreaAcess","0").equals("0") && regionSettingResponse.getIs_pop().equals("1") && !Global.mLocDistrict.equals("舟山") && !isFinishing() && !isDestroyed()) {
                        SharedPref.getInstance(HomeActivity.this).putString("AreaAcess","1");
                        // Type "0" shows the plain text from getContext in a reminder dialog. Any
                        // other type loads getUrl in a web dialog.
                        if (regionSettingResponse.getType().equals("0")) {
                            reminderDialog = new ReminderDialog(HomeActivity.this, HomeActivity.this);
                            reminderDialog.setReminderInfo(regionSettingResponse.getContext());
                            if (!reminderDialog.isShowing()) {
                                reminderDialog.show();
                            }
                        } else {
                            webViewDialog = new WebViewDialog(HomeActivity.this, regionSettingResponse.getUrl(), HomeActivity.this);
                            if (!webViewDialog.isShowing()) {
                                webViewDialog.show();
                            }
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    //秘钥问题
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 6, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideRefresh();
                            hideWaitDialog();
                        }

                        // The key must be refreshed, so retry id 1 is recorded and a refresh
                        // starts unless one is already running. When several requests fail
                        // together, only the first starts the refresh, and onUpdateKeySuccess
                        // replays every recorded id.
                        @Override
                        public void typeFZ(int relogin) {
                            interface_map.put(1, "getRegionSetting");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }

                        }

                        @Override
                        public void Errorcode2() {
                            hideRefresh();
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-6")) {
                    hideRefresh();
                }
            }
        });
    }

    /**
     * Creates the menu adapter once over mFavList, attaches it, and asks the server for the
     * region's icons. getMenuData later refills mFavList in place, so the adapter keeps the same
     * list reference.
     */
    private void setHomeMenu(){
        // Four columns: seven favourites plus the appended "more" entry fill exactly two rows.
        homeMenuRv.setLayoutManager(new GridLayoutManager(this, 4));
        if(mRvAdapter == null) {
            mRvAdapter = new MenuRecyclerGridAdapter(mFavList);
            mRvAdapter.setOnRecyclerItemClickListener(this);
        }
        homeMenuRv.setAdapter(mRvAdapter);
        getFirstPageIcon();
    }
    /**
     * Rebuilds the grid list from the saved favourites and appends a fixed entry with id
     * ID_ADD_ITEM (-1), which onItemClick routes to MenuEditActivity. Example: 7 saved favourites
     * give 8 cells. The list is cleared and refilled rather than replaced, so the adapter's
     * reference stays valid.
     */
    private void getMenuData() {
        if (mFavList != null) {
            mFavList.clear();
        } else {
            mFavList = new ArrayList<MenuItem>();
        }
        mFavList.addAll(MenuHelper.getPreferFavoriteList()); // 加载保存的数据
        MenuItem item = new MenuItem();
        item.setName("更多服务");
        item.setIcon("add");
        item.setItemId(ID_ADD_ITEM);
        mFavList.add(item);
        mRvAdapter.updateRecyclerItems(homeMenuRv, mFavList);

        // If any favourite has id 6, the invoice URL is built from the phone number and a random
        // value. onItemClick uses it when that entry opens natively.
        for (MenuItem mFav : mFavList) {
            if(mFav.getItemId() == 6){
                invoiceUrl = Constants.INVOICE_URL  + "?token=" +  phoneNumber + "&rtrt=" + StringUtils.getRandom() + "&deviceId=Android#/";
            }
        }
    }

    /**
     * Writes the charging state into the first cell of the function grid and shows the bottom
     * charging tip only for state 1. States 0 and 2 hide the tip. Any other state leaves the cell
     * and the tip as they were but still refreshes the grid. Returns early unless the adapter
     * exists and holds more than three items.
     */
    private void bindBottomView(final GetChargeStateResponse chargeState) { //底部充电显示部分
        if (chargeState == null) return;
        if (adapter == null) return;
        if (adapter.getDataSource().size() <= 3) return;
        if (chargeState.getState() == 0) {
            adapter.getDataSource().get(0).state = 0;
            llBottomChtip.setVisibility(View.GONE);
        } else if (chargeState.getState() == 1) {
            adapter.getDataSource().get(0).state = 1;
            llBottomChtip.setVisibility(View.VISIBLE);
        } else if (chargeState.getState() == 2) {
            adapter.getDataSource().get(0).state = 2;
            llBottomChtip.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // A tap on the tip passes this chargeState to ChargeHomeActivity. The listener is replaced
        // on every call, so it always carries the latest state.
        llBottomChtip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("chargeState", chargeState);
                startJxActivity(ChargeHomeActivity.class, intent);
            }
        });
    }
    /**
     * Gates: isFirstLoc controls the nearby search per resume, isLocationFail the saved-location
     * fallback, isPDRefresh one region reload after a pull-down, and isrefreshCar re-entry into
     * refreshVehicleInfoList. isrefreshdata controls the immediate refresh in onResumeCustome,
     * isFirstGoMap repeated search launches, isDjRefresh marks a user refresh of one card, and
     * isShowDialog guards the type-1 maintenance dialog.
     */
    private boolean isFirstLoc,isLocationFail,isPDRefresh,isrefreshCar,isrefreshdata, isFirstGoMap,isDjRefresh,isShowDialog;
    /**
     * Backing list of the menu adapter. getMenuData creates it only when null; otherwise it clears
     * and refills it.
     */
    private List<MenuItem>      mFavList = new ArrayList<>();
    private MenuRecyclerGridAdapter mRvAdapter;
    public RequestViewModel requestViewModel;
    private MyUserBeanManager myUserBeanManager;

    private Animation          animation;                //动画
    /**
     * Function grid read by bindBottomView and refreshParkRecordCount. Both rely on fixed
     * positions: index 0 holds the charging state and index 1 the parking record count.
     */
    private FunctionsGridAdapter    adapter;                  //充电部分
    private List<FunctionItem> functionItems;
    private AlertDialog getChargeStateDialog;

    private WebViewDialog webViewDialog; //网页对话框
    private ReminderDialog reminderDialog; //提示对话框
    private SimpleMF marqueeFactory;//停车信息公告list
    private List<String> stringList;//停车信息公告list
    /**
     * Copy of the "refreshbanner" flag read in LocationDescirbe. A value of 0 forces a district
     * refresh.
     */
    private int refreshBanner;

    private KeyManager keyManager;
    /**
     * Set to true in initData and cleared when InitMapDataAsyncTask reports completion.
     */
    private boolean create;
    private String phoneNumber;


    /* 热点资讯 */
    private List<NewInfo> hotNewInfos = new ArrayList<>();
    private HotNewsAdapter hotNewsAdapter;
    private CustomLinearLayoutManager mZXLinearLayoutManager;

    /**
     * Builds the click adapter once, then recreates the activity banner from carouselInfos on
     * every call. It must therefore run after carouselInfos holds the data to show. Pages advance
     * every 5000 ms. indicatorAct is attached as the indicator view while the banner's own
     * indicator is hidden.
     */
    private void initbannerView() {
        if(bannerActivitiesAdapter == null){
            bannerActivitiesAdapter = new BannerActivitiesAdapter(this, 8);
            bannerActivitiesAdapter.setWidgetClick(new BannerActivitiesAdapter.WidgetClick() {
                @Override
                public void onItemClick(int position, CarouselInfo data, BaseViewHolder<CarouselInfo> holder) {
                    dealBannerView(data);
                }
            });
        }

        indicatorAct.setIndicatorDrawable(R.drawable.icon_daohang2, R.drawable.icon_daohang1);
        // 设置indicator之间的间隙
        indicatorAct.setIndicatorGap(10);
        nbanner.setLifecycleRegistry(getLifecycle())
                .setAdapter(bannerActivitiesAdapter)
                .setAutoPlay(true)
                .setInterval(5000)
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(indicatorAct)
                .create(carouselInfos);
    }

    /**
     * Routes a banner tap by substrings of its URL, checked in order, so a URL that matches
     * several patterns takes the first matching branch. An activity id opens
     * ActivityDetailActivity. Fee rules and referral pages open the web view with their own
     * titles. Anything else opens the web view titled as an activity. A null or empty URL does
     * nothing.
     */
    private void dealBannerView(CarouselInfo carouselInfo){
        if((carouselInfo.getUrl() != null) && !carouselInfo.getUrl().isEmpty()){
            if(carouselInfo.getUrl().contains("defined-activityid")){
                // The id is the segment after the first "=": for "x?defined-activityid=42",
                // splitString[1] is "42" and the id is 42.
                String[] splitString = carouselInfo.getUrl().split("=");
                int activityid = Integer.valueOf(splitString[1]);
                Intent intent = new Intent(this, ActivityDetailActivity.class);
                intent.putExtra("activityid", activityid);
                startActivity(intent);
            }else if( carouselInfo.getUrl().contains("feesRule")){
                Intent intent = new Intent(this, InVoiceWebViewActivity.class);
                intent.putExtra("title", "收费明细");
                intent.putExtra("url", carouselInfo.getUrl());
                startActivity(intent);
            }else if(carouselInfo.getUrl().contains("defined-referral")){
                String turl = "https://api.parking.example/web-static/referralCode?phonenum=" + SharedPref.getInstance(this).getString("MOBILE", "");
                Intent intent = new Intent(this, InVoiceWebViewActivity.class);
                intent.putExtra("title", "推荐有礼");
                intent.putExtra("url", turl);
                startActivity(intent);
            }else if(carouselInfo.getUrl().contains("referralCode")){
                String phonenum = SharedPref.getInstance(this).getString("MOBILE","");
                String turl = carouselInfo.getUrl() + "?phonenum=" + phonenum;
                Intent intent = new Intent(this, InVoiceWebViewActivity.class);
                intent.putExtra("title", "推荐有礼");
                intent.putExtra("url", turl);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, InVoiceWebViewActivity.class);
                intent.putExtra("title", "活动");
                intent.putExtra("url", carouselInfo.getUrl());
                startActivity(intent);
            }
        }
    }

    /* 轮播图 */
    private List<CarouselInfo> carouselInfos = new ArrayList<>();
    private CarouselListAdapter carouselListAdapter;
    private BannerActivitiesAdapter bannerActivitiesAdapter;
    /**
     * Loads the home index for the current region: service flags, banner items and notice lines.
     * refreshData also uses it as the service-config fetch. When the prepay or free-period
     * settings change, it calls getVehicleList so the vehicle cards are rebuilt under the new
     * rules.
     */
    private void getCarouselList() {
        Global.mLocDistrict = SharedPref.getInstance(HomeActivity.this).getString("locDistrict", "舟山");
        String regionCode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("mmodule", "app");
        params.put("regioncode", regionCode);
        requestViewModel.getIndex(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    IndexListResponse indexListResponse = (IndexListResponse) baseDto.getData();
                    // needPin is true unless the server sends exactly "0". An empty value also
                    // counts as needing a PIN.
                    Global.needPin = StringUtils.isEmpty(indexListResponse.getIs_allow_nopin_bind()) || !"0".equals(indexListResponse.getIs_allow_nopin_bind());
                    // Only a change in either setting triggers a vehicle reload. A free period of
                    // 0 from the server is stored as 15, so 0 becomes 15 and 30 stays 30.
                    if (Global.sys_free_period_after_pay != indexListResponse.getSys_free_period_after_pay() ||
                            !Global.sys_roadside_prepay.equals(indexListResponse.getSys_roadside_prepay())) {
                        Global.sys_roadside_prepay = indexListResponse.getSys_roadside_prepay();
                        Global.sys_free_period_after_pay = indexListResponse.getSys_free_period_after_pay() != 0 ? indexListResponse.getSys_free_period_after_pay() : 15;

                        getVehicleList();
                    }
                    // The plugin flag is overwritten only by a non-empty value, so an empty reply
                    // keeps the previous flag that onItemClick checks for id 17.
                    if (!TextUtils.isEmpty(indexListResponse.getZfb_lanunch_zfbtczs_plugin())) {
                        Global.ZFB_LANUNCH_ZFBTCZS_PLUGIN = indexListResponse.getZfb_lanunch_zfbtczs_plugin();
                    }

                    /* banner 操作 */
                    if (indexListResponse.getList().size() > 0) {
                        // Reached only when the server sends banner items. An empty list keeps the
                        // current banner, including the placeholder from initContentLayout.
                        carouselInfos.clear();
                        carouselInfos.addAll(indexListResponse.getList());
                        initbannerView();
                    }

                    /* 公告显示 */
                    if (indexListResponse.getNotice() != null && indexListResponse.getNotice().size() > 0) {
                        // Notices go into stringList, the same list the marquee factory was built
                        // on, so setData shows the new lines. Without notices, the whole notice
                        // bar is hidden.
                        atNoticeinfo.setVisibility(View.VISIBLE);
                        stringList.clear();
                        stringList.addAll(indexListResponse.getNotice());
                        marqueeFactory.setData(stringList);
                    } else {
                        atNoticeinfo.setVisibility(View.GONE);
                    }

                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 11, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int relogin) {
                            // Id 5 is not recorded when id 1 is already there, because a repeated
                            // getRegionSetting reloads the carousel on success.
                            if (!interface_map.containsKey(1))
                                interface_map.put(5, "getCarouselList");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }

                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(homeToolbar);
    }

    /**
     * Stops the pull-to-refresh spinner only if it is running. Completion is posted to the view's
     * message queue, so it runs after the current callback returns.
     */
    private void hideRefresh() {
        if (homeRefreshView.isRefreshing()) {
            homeRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    homeRefreshView.onRefreshComplete();
                }
            });
        }
    }

    /* 账户信息 */
    private void getAccountInfo() {
        // Refreshes the stored user through myUserBeanManager, then reads it back with
        // getUserInfo. The sign-up prompt shows when yzyth_open_state is null or "0", the user has
        // not yet answered it, and it is not already showing. The per-phone "sign" flag records
        // the answer and is set by either button of signTipDialog.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        requestViewModel.getAccountInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) baseDto.getData());
                    userBean = getUserInfo();
                    boolean signed = SharedPref.getInstance(HomeActivity.this).getBoolean("sign" + getUserMobile(), false);
                    if ((userBean.getYzyth_open_state() == null || userBean.getYzyth_open_state().equals("0"))
                            && !signed && signTipDialog != null && !signTipDialog.isShowing()) {
                        signTipDialog.show();
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 10, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int relogin) {
                            interface_map.put(2, "getAccountInfo");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });
    }

    /* 菜单接口 */
    private void getFirstPageIcon() {
        // Fetches the region's menu. On success it hides the loading skeleton once and splits the
        // list into favourites and the rest before rebuilding the grid. An empty or absent menu
        // list leaves the saved favourites and the grid unchanged.
        Global.mLocDistrict = SharedPref.getInstance(HomeActivity.this).getString("locDistrict", "舟山");
        String regionCode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        Map<String, String> params = new HashMap<>();
        params.put("regioncode", regionCode);
        requestViewModel.getFirstPageIcon(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    if (bySelect != -1) {
                        skeletonScreen.hide();
                        bySelect = -1;
                    }
                    GetFirstPageIconResponse firstPageIconResponse = (GetFirstPageIconResponse) baseDto.getData();
                    if (firstPageIconResponse != null && firstPageIconResponse.getMenulist() != null && firstPageIconResponse.getMenulist().size() > 0) {
                        List<MenuItem> menuItems = ListUtils.getMenuItems(firstPageIconResponse.getMenulist());
                        // 前7项为首页常用菜单，其余放入更多服务
                        int favoriteCount = Math.min(7, menuItems.size());
                        // Example: 10 items give favourites 0–6 and 3 extra items; 5 items give 5
                        // favourites and an empty extra list. subList returns views on menuItems,
                        // and MenuHelper receives both views immediately.
                        List<MenuItem> favoriteList = menuItems.subList(0, favoriteCount);
                        List<MenuItem> coldWeaponList = menuItems.subList(favoriteCount, menuItems.size());
                        MenuHelper.savePreferFavoriteList(favoriteList);
                        MenuHelper.savePreferColdWeaponList(coldWeaponList);
                        getMenuData();
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 9, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int relogin) {
                            interface_map.put(3, "getFirstPageIcon");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });
    }

    /* 热点资讯接口 */
    private void getHotNewsListInfo() {
        // Reads Global.mLocDistrict directly instead of SharedPref, so it follows whichever
        // district was set last by refreshCity or getRegionSetting. An empty or absent result
        // keeps the news already shown.
        String regionCode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        Map<String, String> params = new HashMap<>();
        params.put("regioncode", regionCode);
        requestViewModel.getHotNewsListInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    NewListInfoResponse newListInfoResponse = (NewListInfoResponse) baseDto.getData();
                    if (newListInfoResponse != null && newListInfoResponse.getNewlist() != null && newListInfoResponse.getNewlist().size() > 0) {
                        hotNewInfos.clear();
                        hotNewInfos.addAll(newListInfoResponse.getNewlist());
                        hotNewsAdapter.setData(hotNewInfos);
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 8, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int relogin) {
                            // Id 4 is not recorded when id 1 is present, because
                            // getRegionSetting's success path reloads the news as well.
                            if (!interface_map.containsKey(1))
                                interface_map.put(4, "getHotNewsListInfo");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });
    }

    /* 车辆卡片 */
    private BannerCardNoNetWorkAdapter cardNoNetWorkAdapter;
    /**
     * refreshVehicleInfoList keeps at most one of the three card adapters non-null. When it
     * switches mode it nulls the other two, so returning to a mode rebuilds that banner's
     * configuration from scratch.
     */
    private BannerVehicleAdapter vehicleAdapter;
    private BannerCarAddAdapter carAddAdapter;
    private ImageView ivSwitch;
    /**
     * repytotalcount is -1 while a vehicle list request is pending. Otherwise it is the sum of the
     * two business counts from the last reply. onItemClick passes it to MenuEditActivity.
     */
    private int           repytotalcount=-1,countParkpointBusiness,countParkpotBusiness;
    private        UserBean           userBean;
    private boolean alreadyregister = false;
    private ParkFeeBroadcastReceiver receiver;
    private IntentFilter             filter;
    private boolean getVehicleList = false;
    /**
     * Current vehicles as returned by the server. getVehicleList clears and refills the list in
     * place. ComputerRunnable copies it, the vehicle card adapter receives it, and agreeMonthCar
     * sends it to the monthly screen.
     */
    private ArrayList<VehicleInfo> vehicleInfoList = new ArrayList<>();
    private List<VehicleInfo> oldVehicleInfoList = new ArrayList<>();
    private List<VehicleInfo> newVehicleInfoList = new ArrayList<>();
    private WarningTypeDialog arrearageDialog;
    private PayAlterDialog    payAlterDialog;
    /**
     * Vehicles targeted by pending actions: selectedVechileInfo for auto-pay, rnVehicleInfo for
     * roadside fees and parkVehicleInfo for car park fees. onUpdateKeySuccess reuses them to
     * repeat a call that failed on a stale key.
     */
    private VehicleInfo       selectedVechileInfo, rnVehicleInfo;
    private VehicleInfo parkVehicleInfo;

    private AlertDialog alertDialog_maintian;

    private boolean isServiceLive = false;

    private LocationBean currentLocationBean;

    private String  longitude;
    private String latitude;
    private String  city;
    private SignTipDialog     signTipDialog;                           //签约对话框
    private boolean            signStatus     = false;                 //签约状态
    private boolean            promiseStatus  = false;                 //守信人状态

    private GiftDialog       giftDialog;
    private PayRedDialog     payRedDialog;
    private LuNeiAmountDialog luNeiAmountDialog;

    private int      score             = 0;                             //可用积分
    private WarningTypeDialog      warningTypeDialog;                       //二次确认框

    private void getChargeState() {
    }

    private int autopay;

    private int curPosition;
    private boolean isOpenMsg;
    private String              version = "0";
    private String invoiceUrl;

    private void getActivityNow() {
        getVehicleList();
    }

    /**
     * Builds the gift dialog once, from the first response's image and activity id. Later calls
     * reuse that dialog even when given another response. Width is 0.76 of the screen: 1080 px
     * gives 820.8, truncated to 820.
     */
    private void showGiftDialog(final ActivityNowResponse activitynowresponse) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog(this, activitynowresponse.getActivityimg());
            giftDialog.setButtonClick(new GiftDialog.ButtonClick() {
                @Override
                public void onShareClick() {
                    Intent intent = new Intent();
                    intent.putExtra("activityid", activitynowresponse.getActivityid());
                    startJxActivity(ActivityDetailActivity.class, intent);
                }
            });
        }
        if (giftDialog != null && !giftDialog.isShowing()) {
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = giftDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.76);    //宽度为屏幕宽度的0.76
            giftDialog.getWindow().setAttributes(p);    //设置生效
            Window window = giftDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            giftDialog.setCancelable(false);
            giftDialog.show();
        }
    }

    /* 地图 */
    private MarkerManager  mMarkerManager;
    private LatLng mDestinationPoint;

    /**
     * Non-empty only while the user has pinned a district in SelectDistrictActivity. While set,
     * LocationDescirbe leaves the district alone.
     */
    private String selectDistrict = "";
    /**
     * Id of the appended menu entry that opens MenuEditActivity. It is negative, so it cannot
     * clash with the positive ids onItemClick dispatches on.
     */
    static final int ID_ADD_ITEM = -1;

    /*类型判断*/
    private int     type;


    /**
     * Removes the location listener, cancels the timer, stops the receiver and the map SDK
     * helpers, and destroys the geocoder. The last coordinates are saved as lastLatitude and
     * lastLongitude through the application context, so they outlive this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (getParkApp().getLocationManager() != null) {
            getParkApp().getLocationManager().removeLocationListener(this);
        }
        if (mTimer != null) {
            mTimer.cancel();
        }

        stopServices();

        if (Global.mLocation != null) {
            SharedPref.getInstance(ZSParkApp.getContext()).putString("lastLatitude", String.valueOf(Global.mLocation.latitude));
            SharedPref.getInstance(ZSParkApp.getContext()).putString("lastLongitude", String.valueOf(Global.mLocation.longitude));
        }
        MarkerManager.onDestory();
        MyLocationManager.disableGps(this);
        BaiduMapNavigation.finish(HomeActivity.this);
        BaiduMapRoutePlan.finish(HomeActivity.this);
        BaiduMapPoiSearch.finish(HomeActivity.this);
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
    }

    public static final int 				MSG_WHAT_ADDRESS = 20;

    private Timer mTimer;


    private String              filepath;

    /**
     * Order matters here. stringList must exist before initMarqueeView hands it to the factory.
     * mHandler must exist before any thread posts to it. keyManager must be set before a request
     * can ask for a key refresh. initContentLayout creates the menu adapter through setHomeMenu
     * and must run before initSkeletn binds that adapter. Resetting refreshbanner to 0 makes the
     * first location result reload region data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        stringList = new ArrayList<>();
        initMarqueeView();

        create = true;
        phoneNumber = getUserMobile();
        userBean = getUserInfo();
        Global.logined = SharedPref.getInstance(getApplicationContext()).getBoolean("logined", false);
        Global.sessionid = SharedPref.getInstance(HomeActivity.this).getInt("sessionid", -1);

        mHandler = new MainHandler(this);
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        // onNewIntent reads Global.key and the login values again, so a reused activity picks up a
        // new login.
        Global.key = keyManager.getKey(this);
        mMarkerManager = MarkerManager.getInstance(this);
        initToolbar();
        initContentLayout();
        initDialog();
        SharedPref.getInstance(HomeActivity.this).putInt("refreshbanner",0);
        checkVersion(getUserMobile());
        initSkeletn();
        getAccountInfo();
    }

    /**
     * Both buttons of the sign tip mark it answered for this phone number, so it is offered once
     * per account. Only the confirm button sends the open-state request. payAlterDialog is the
     * notice that settingYzythOpenState shows on success; its button does nothing.
     */
    private void initDialog(){
        signTipDialog = new SignTipDialog(HomeActivity.this, "确定已阅读并同意授权", "", new SignTipDialog.ButtonClick() {
            @Override
            public void onSureButtonClick() {
                SharedPref.getInstance(HomeActivity.this).putBoolean("sign" + getUserMobile(), true);
                showWaitDialog("同意授权请求中。。。");
                settingYzythOpenState();
            }

            @Override
            public void onCancelButtonClick() {
                SharedPref.getInstance(HomeActivity.this).putBoolean("sign" + getUserMobile(), true);
            }
        });

        if (payAlterDialog == null) {
            payAlterDialog = new PayAlterDialog(HomeActivity.this, 1, "", "授权成功", new PayAlterDialog.ButtonClick() {
                @Override
                public void onSureButtonClick() {

                }
            });
        }
    }
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * 0 means the next getRegionSetting shows the skeleton. -1 means a menu has loaded and the
     * skeleton was hidden.
     */
    private int bySelect = 0;
    /**
     * Shows eight shimmering placeholder cells over homeMenuRv for 700 ms per sweep. Hiding the
     * skeleton puts mRvAdapter back on the list, so mRvAdapter must already be set when this runs.
     */
    private void initSkeletn(){
        skeletonScreen = Skeleton.bind(homeMenuRv)
                .adapter(mRvAdapter)
                .load(R.layout.item_menu_grid_hide)
                .duration(700)
                .angle(6)
                .count(8)
                .color(R.color.shimmer_color_for_image)
                .show();
    }
    //路内当前费用弹窗
    private void showLuNeiDialog(GetRoadCalculateFee calculateFee) {
        // A new dialog is built only when none is showing, so another tap while it is open does
        // nothing. The amount is formatted through StringUtils.fen2yuan and shown with the end
        // time. The dialog is not shown once the activity is finishing or destroyed.
        if (luNeiAmountDialog == null || !luNeiAmountDialog.isShowing()) {
            luNeiAmountDialog = new LuNeiAmountDialog(this);
            luNeiAmountDialog.initSize(this, 0, 0);
            luNeiAmountDialog.setValue(StringUtils.fen2yuan(calculateFee.getPaymentnow()), calculateFee.getEndtime());
            if(!isFinishing() && !isDestroyed())
                luNeiAmountDialog.show();
        }
    }


    @Override
    public boolean NeedUpDate() {
        return true;
    }

    @Override
    public void UnNeedUpDate() {
        super.UnNeedUpDate();
    }
    /**
     * The activity can be reused for a new intent. The user-bound values are reloaded here, but
     * screen data waits for the refresh in onResumeCustome.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        phoneNumber = getUserMobile();
        Global.logined = SharedPref.getInstance(getApplicationContext()).getBoolean("logined", false);
        Global.sessionid = SharedPref.getInstance(HomeActivity.this).getInt("sessionid", -1);
        Global.key = keyManager.getKey(this);
    }

    /**
     * Registers the time-change receiver once. alreadyregister blocks a second registration while
     * vehicle cards are rebuilt repeatedly.
     */
    private void startServices() {
        if (!alreadyregister) {
            getBaseContext().registerReceiver(receiver, filter);
        }
        alreadyregister = true;
    }

    /**
     * unregisterReceiver throws if the receiver is not registered. The catch covers stopping twice
     * or stopping before any start, and alreadyregister is cleared either way.
     */
    private void stopServices() {
        try {
            if (receiver != null) {
                alreadyregister = false;
                getBaseContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeNoticeView.stopFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records when the user left. onResumeCustome compares against this time to decide whether
        // to refresh.
        leavetime = System.currentTimeMillis();
    }

    private Long leavetime = Long.valueOf(0);

    @Override
    protected void onResume() {
        super.onResume();
        onResumeCustome();
    }
    /**
     * Runs on every resume. It resets the search launch gate, refreshes the message icon,
     * re-checks the arrears warning with the stored count, refreshes data, restarts the spinner,
     * and restarts location updates.
     */
    public void onResumeCustome() {
        isFirstGoMap = false;
        refreshMsgInfo(); //更新消息
        showQfTx(SharedPref.getInstance(HomeActivity.this).getInt("repaycountwarn", 0));

        // The first resume refreshes at once. getVehicleList's handlers clear isrefreshdata again,
        // so the one-minute rule only applies while the flag is still true. For example, leaving
        // for 90 s and returning calls refreshData, while 30 s does not.
        if (!isrefreshdata){
            refreshData();
            isrefreshdata = true;
        }else {
            // 离开超过1分钟后重新刷新
            if (leavetime != 0 && (System.currentTimeMillis() - leavetime) > 60 * 1000) {
                refreshData();
            }
        }

        startAnim();

        // Both flags are reset so the next location result starts a nearby search, and a later
        // failure may use the saved location again.
        isLocationFail = false;
        isFirstLoc = true;
        if (getParkApp().getLocationManager() == null) {
            getParkApp().initLocationManager();
        }
        getParkApp().getLocationManager().addLocationListener(this);
        // The location manager is created on demand, then this activity is added as listener and
        // updates start for this visit. onDestroy removes the listener.
        getParkApp().getLocationManager().startLoction(false);

        timerVehicleList();
    }

    /**
     * Attaches a factory built on stringList and sets the slide animations. The tap listener is
     * empty, so tapping a notice does nothing.
     */
    private void initMarqueeView() {
        marqueeNoticeView.stopFlipping();
        marqueeFactory = new SimpleMF(this);
        marqueeFactory.setData(stringList);
        marqueeNoticeView.setInAndOutAnim(R.anim.in_right, R.anim.out_left);
        marqueeNoticeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
            }
        });
        marqueeNoticeView.setMarqueeFactory(marqueeFactory);
        marqueeNoticeView.stopFlipping();
    }

    /**
     * After an initial 8 s delay, the runnable reposts itself on mHandler every 4 to 8 seconds: 4
     * + nextInt(5) gives 4..8, times 1000 ms. Each run reloads stringList into the factory,
     * creating the factory first if it is null.
     */
    private void setMarqueeNoticeView() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int time = (4 + new Random().nextInt(5)) * 1000;
                marqueeNoticeView.stopFlipping();
                if (marqueeFactory != null) {
                    marqueeFactory.setData(stringList);
                } else {
                    marqueeFactory = new SimpleMF(HomeActivity.this);
                    marqueeFactory.setData(stringList);
                }
                marqueeNoticeView.stopFlipping();
                mHandler.postDelayed(this, time);
            }
        }, 8 * 1000);
    }

    /**
     * Copies the user's push setting into a per-phone "open_msg" flag. Does nothing until userBean
     * has been loaded.
     */
    private void timerVehicleList() {
        if (userBean != null) {
            SharedPref.getInstance(getApplicationContext()).putBoolean(phoneNumber + "open_msg", userBean.getMessagepush() == 1);
        }
    }

    /**
     * Switches the mail icon to the new-message drawable when the local database holds any message
     * for this session and phone number; otherwise it shows the plain icon.
     */
    private void refreshMsgInfo() {
        int messageCount = XdParkDbHelper.Message.getMessageCount(HomeActivity.this, Global.sessionid, phoneNumber);
        if (messageCount > 0) {
            ivToolbarRightMsg.setImageResource(R.drawable.top_mail_icon_new);
        } else {
            ivToolbarRightMsg.setImageResource(R.drawable.top_mail_icon);
        }
    }
    //领现金红包
    private void showPayRedDialog() {
        // Creates a new dialog on each call. Its share button opens ParkingTicketActivity with
        // type 0 and from "1" inside an "args" bundle. MainHandler calls this for message 6.
        payRedDialog = new PayRedDialog(HomeActivity.this);
        payRedDialog.setButtonClick(new PayRedDialog.ButtonClick() {
            @Override
            public void onShareClick() {
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putInt("type", 0);
                extras.putString("from", "1");
                intent.putExtra("args", extras);

                startJxActivity(ParkingTicketActivity.class, intent);

            }
        });
        Window window = payRedDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        payRedDialog.show();
    }

    //秘钥更新相关===================================================================================================
    @Override
    public void onUpdateKeyFail(String error, int errorcode) {
        // Error code 0 shows the message, 2 asks the user to log in again, 3 shows the update
        // dialog, and 1 is ignored; other codes do nothing. Retries recorded in interface_map stay
        // there until a later success replays them.
        switch (errorcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(error);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(error);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("",phoneNumber);
                break;
        }


    }

    /* 秘钥更新后重新请求失败的接口 */
    @Override
    public void onUpdateKeySuccess(){
        // Repeats each request recorded while the key was stale: 1 region, 2 account, 3 menu, 4
        // news, 5 carousel, 6 auto-pay, 7 car park fee, 8 open state, 9 road fee, 10 vehicles, 11
        // road payment. Then the map is cleared. Calls that need a vehicle reuse the saved vehicle
        // fields, and the auto-pay retry reuses autoPayResult.
        Iterator<Integer> iter = interface_map.keySet().iterator();
        while (iter.hasNext()) {
            switch (iter.next()) {
                case 1:
                    getRegionSetting();
                    break;
                case 2:
                    getAccountInfo();
                    break;
                case 3:
                    getFirstPageIcon();
                    break;
                case 4:
                    getHotNewsListInfo();
                    break;
                case 5:
                    getCarouselList();
                    break;
                case 6:
                    settingAutoPaySwitch(autoPayResult);
                    break;
                case 7:
                    getParkpotBusinessFee(parkVehicleInfo);
                    break;
                case 8:
                    settingYzythOpenState();
                    break;
                case 9:
                    getRoadCalculateFee(rnVehicleInfo);
                    break;
                case 10:
                    getVehicleList();
                    break;
                case 11:
                    getRoadCalculateFeePay(rnVehicleInfo);
                    break;
            }
        }
        interface_map.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    /**
     * Reacts to bus event codes. 266 refreshes the message icon and reloads vehicles. 306
     * refreshes the icon only. 316 recomputes parking times. 358 reloads the charging state, or
     * hides the charging tip when the region has no charging. 364 reloads the menu after editing.
     * 10008 reloads the news. Other codes are ignored.
     */
    protected void onEventComming(EventCenter event) {
        switch (event.getEventCode()) {
            case 266:
                refreshMsgInfo();
                getVehicleList();
                break;
            case 306:
                refreshMsgInfo();
                break;
            case 316:
                refreshVehicleInfo();
                break;
            /* 充电刷新 */
            case 358:
                if(Global.Is_Charge != 0) {
                    getChargeState();
                }
                else {
                    llBottomChtip.setVisibility(View.GONE);
                }
                break;
            case 364:
                getMenuData();
                mRvAdapter.notifyDataSetChanged();
                break;
            case 10008:
                getHotNewsListInfo();

                break;
        }
    }

    /**
     * True only if WeChat is installed and reports an API level at or above the fixed threshold.
     * goJBMonthly sends the result as wxpay 1 or 0.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= 570425345;

        return sIsWXAppInstalledAndSupported;
    }
    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Stored "qftx" value as last read by showQfTx.
     */
    private int showqftx;

    /**
     * Shows the arrears dialog when the count is positive and any of these holds: not yet shown
     * during this activity's life (qftx 0), the stored "qftx" flag is 0, or the count has grown.
     * Example: stored 2 and new 3 shows it; stored 3 and new 3 shows it only if neither flag is
     * set yet. The new count is always stored, including 0.
     */
    private void showQfTx(int QfNum){
        int oldQfNum = SharedPref.getInstance(HomeActivity.this).getInt("repaycountwarn", 0);
        if (QfNum > 0) {
            showqftx = SharedPref.getInstance(HomeActivity.this).getInt("qftx", 0);

            if(qftx == 0 || showqftx == 0 || QfNum > oldQfNum) {
                if (!isFinishing() && !isDestroyed()){
                    showArrearageDialog();
                    qftx = 1;
                    SharedPref.getInstance(HomeActivity.this).putInt("qftx", 1);
                }
            }
        }
        SharedPref.getInstance(HomeActivity.this).putInt("repaycountwarn", QfNum);
    }

    /**
     * Created with the activity and destroyed in onDestroy.
     */
    private GeoCoder mGeoCoder = GeoCoder.newInstance();
    /**
     * 1 while a POI search is running, 2 after a successful reply, 3 after no result. MainHandler
     * binds the list once it reads 2 or 3.
     */
    private int poiSignal = 1;
    private List<ParkPotInfo> poiParkPotList = new ArrayList<>();
    private List<VehicleInfo> homeCardViews = new ArrayList<>();
    /**
     * Reset to 1 before each search. MainHandler treats 2 or 3 as ready.
     */
    private int slSignal = 1;

    String authinfo = null;
    /**
     * DISTANCE starts at 3000, and every addressByLocation call sets it to 1000. qftx marks that
     * the arrears dialog was shown during this activity's life.
     */
    private int DISTANCE = 3000, qftx;
    private double mDistance = 0.0;
    private AlertDialog      parkAlertDialog;

    /**
     * 620 m, the same radius as the POI search. getDisPlayParkPotInfos uses it to filter the
     * merged list.
     */
    private int              radius;

    /**
     * parkPotInfos is the list the POI results are merged into, selParkPotInfoList the merged and
     * sorted list, and displayParkPotInfoList the part of it inside radius. Only the first
     * displayed entry reaches the screen.
     */
    private List<ParkPotInfo> parkPotInfos = new ArrayList<>();
    private List<ParkPotInfo> selParkPotInfoList = new ArrayList<>();
    private List<ParkPotInfo> displayParkPotInfoList = new ArrayList<>();
    /**
     * Center of the latest search, kept for the radius filter in bindParkPotInfoList.
     */
    private LatLng centerPoi;

    /**
     * Runs one nearby car park search on its own thread. The thread prepares a Looper and loops
     * until the result listener calls quitLooper, so it ends after one answer. Results go into the
     * shared poiParkPotList and poiSignal, and MSG_WHAT_NEARPARKPOT hands control back to the main
     * thread.
     */
    private class PoiRunnable implements Runnable {
        private PoiSearch poiSearch;
        private OnGetPoiSearchResultListener getPoiSearchResultListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // No result, or an unfinished permission, counts as none found: a toast, poiSignal
                // 3, and the same message. bindParkPotInfoList then runs with whatever lists
                // remain from earlier searches.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                        || poiResult.error == SearchResult.ERRORNO.PERMISSION_UNFINISHED) {
                    getUiDelegate().toastShort("未找到结果");
                    poiSignal = 3;
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARPARKPOT));
                    quitLooper();
                    return;
                }
                // Each POI becomes a ParkPotInfo with type "4" and classify "10", so
                // bindRecommedPark labels it a closed car park. The previous POI entries are
                // dropped first.
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                        poiParkPotList.clear();
                        for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                            ParkPotInfo parkPotInfo = new ParkPotInfo();
                            parkPotInfo.setParkpotid(poiInfo.uid);
                            parkPotInfo.setParkpotname(poiInfo.name);
                            parkPotInfo.setParkpottype("4");
                            parkPotInfo.setParkpotclassify("10");
                            parkPotInfo.setBaidula(String.valueOf(poiInfo.location.latitude));
                            parkPotInfo.setBaidulo(String.valueOf(poiInfo.location.longitude));
                            parkPotInfo.setAddress(poiInfo.address);
                            // Straight-line distance in metres from the search center, rounded:
                            // 312.6 becomes 313. It feeds the distance sort and the label on the
                            // card.
                            parkPotInfo.setDistance(Integer.parseInt("" + Math.round(DistanceUtil.getDistance(centerPoi, poiInfo.location))));
                            poiParkPotList.add(parkPotInfo);
                        }
                    }
                    poiSignal = 2;
                }
                // Any other error code sends the message with poiSignal still 1. MainHandler does
                // not react to that, so nothing new is drawn.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARPARKPOT));
                quitLooper();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        private LatLng     centerPoi;
        /**
         * Written on the search thread and read by quitLooper, which may run on another thread;
         * hence volatile.
         */
        private volatile Looper looper;
        public PoiRunnable(LatLng centerPoi) {
            this.centerPoi = centerPoi;
        }

        private void quitLooper() {
            Looper l = looper;
            if (l != null) {
                l.quit();
            }
        }

        /**
         * The Looper is prepared before searchNeayBy so the thread can wait for the reply; loop()
         * returns after quitLooper.
         */
        @Override
        public void run() //开启线程 执行  查询周边
        {
            Looper.prepare();
            looper = Looper.myLooper();
            searchNeayBy();
            Looper.loop();
        }

        /**
         * Searches for car parks within 620 m of centerPoi, nearest first, first page of up to 20
         * results. The PoiSearch instance and its listener are created only on the first call.
         */
        private void searchNeayBy() {
            if (poiSearch == null) {
                poiSearch = PoiSearch.newInstance();
                poiSearch.setOnGetPoiSearchResultListener(getPoiSearchResultListener);
            }
            PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
            poiNearbySearchOption.keyword("停车场");
            poiNearbySearchOption.location(centerPoi);
            poiNearbySearchOption.radius(620);
            poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
            poiNearbySearchOption.pageNum(0);
            poiNearbySearchOption.pageCapacity(20);
            poiSearch.searchNearby(poiNearbySearchOption);
        }
    }

    /**
     * Without a center it hides the wait dialog, stops the spinner and returns. Otherwise it
     * resets both signals to 1, stores the center and the radius used later for filtering, and
     * starts a PoiRunnable thread.
     */
    private void getAroundParks(LatLng centerPoi) {
        if (centerPoi == null) {
            hideWaitDialog();
            stopAnim();
            return;
        }
        slSignal = 1;
        poiSignal = 1;

        this.centerPoi = centerPoi;
        String coordinate = centerPoi.longitude + "";
        String coordinate1 = centerPoi.latitude + "";
        radius = 620;
        new Thread(new PoiRunnable(centerPoi)).start();
    }

    /**
     * Resets and clears the rotation on the refresh icon. It runs when parks are bound or no
     * center exists, while startAnim restarts the rotation from the beginning.
     */
    public void stopAnim() {
        animation.reset();
        ivRefresh.clearAnimation();
    }

    public void startAnim() {
        animation.reset();
        ivRefresh.clearAnimation();
        ivRefresh.startAnimation(animation);
    }

    /* 首页菜单点击 */
    @Override
    public void onItemClick(View view, MenuItem item, int position, int flag) {
        // Dispatches by item id. Items with isshow "0" are blocked for this region. For most ids
        // the native screen opens only when menutype is "1"; id 6 opens the item's own URL
        // otherwise. Id 8 does nothing, and ids with no branch ask the user to update the app.
        if (item.getIsshow() != null && item.getIsshow().equals("0")) {
            getUiDelegate().toastShort("此功能不支持在该区域内使用！");
            return;
        }
        if (item.getItemId() == ID_ADD_ITEM) {
            Intent intent = new Intent(this, MenuEditActivity.class);
            intent.putExtra("repytotalcount", repytotalcount);
            startActivity(intent);
        } else if (item.getItemId() == 1) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                startJxActivity(BillActivity.class, new Intent());
            }
        } else if (item.getItemId() == 2) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                startJxActivity(RechargeActivity.class, new Intent());
            }
        } else if (item.getItemId() == 3) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                startJxActivity(TimeTicketActivity.class, new Intent());
            }
        } else if (item.getItemId() == 4) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                // 首次点击先提示
                if (!SharedPref.getInstance(this).getBoolean(phoneNumber + "_isOneClick", false)) {
                    // The per-phone "_isOneClick" flag means only the first tap shows the warning.
                    // That dialog's confirm button opens PayTaxActivity; later taps open it
                    // directly.
                    showPayTaxDialog();
                    SharedPref.getInstance(this).putBoolean(phoneNumber + "_isOneClick", true);
                } else {
                    startJxActivity(PayTaxActivity.class, new Intent());
                }
            }
        } else if (item.getItemId() == 5) {
            startJxActivity(CarManagerActivity.class, new Intent());
        } else if (item.getItemId() == 6) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                // Native invoice entries use invoiceUrl, built in getMenuData. Other entries open
                // their own URL under their own name.
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", "发票");
                intent.putExtra("url", invoiceUrl);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("url", item.getUrl());
                context.startActivity(intent);
            }
        } else if (item.getItemId() == 7) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                Intent intent = new Intent(getApplicationContext(), ParkingTicketActivity.class);
                Bundle extras = new Bundle();
                extras.putString("from", "1");
                intent.putExtra("args", extras);
                startActivity(intent);
            }
        } else if (item.getItemId() == 8) {
            // 无操作
        } else if (item.getItemId() == 9) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("area", "" + SharedPref.getInstance(this).getString("locDistrict", "宁波"));
                startJxActivity(ChargeHomeActivity.class, intent);
            }
        } else if (item.getItemId() == 10) {
            MobileUtils.callDialPhone(this, "114");
        } else if (item.getItemId() == 14) {
            startJxActivity(YZYTHActivity.class, new Intent());
        } else if (item.getItemId() == 13) {
            startJxActivity(RoadMonthlyHomeActivity.class, new Intent());
        } else if (item.getItemId() == 16) {
            if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                // The monthly screen needs the agreement. "Month" 1 means it was accepted;
                // otherwise the agreement dialog shows first and continues to agreeMonthCar on
                // Agree.
                if (SharedPref.getInstance(this).getInt("Month", 0) == 1) {
                    agreeMonthCar();
                } else {
                    showPivacypolicy();
                }
            }
        } else if (item.getItemId() == 11) {
            // Opens the SDK's web view for the account id. Errors show as a toast.
            IxleRiaSDK ixleRiaSDK = IxleRiaSDK.getInstance(this, "" + userBean.getAccountid());
            ixleRiaSDK.setOnOpenWebViewListener(new IxleRiaSDK.OnOpenWebViewListener() {
                @Override
                public void onError(String message) {
                    getUiDelegate().toastShort(message);
                }
            });
            ixleRiaSDK.openWebViewActivity();
        } else if (item.getItemId() == 17) {
            // Requires at least one bound vehicle, then menutype "1", and then the plugin flag "1"
            // from getCarouselList.
            if (vehicleInfoList != null && vehicleInfoList.size() != 0) {
                if (item.getMenutype() != null && item.getMenutype().equals("1")) {
                    if ("1".equals(Global.ZFB_LANUNCH_ZFBTCZS_PLUGIN)) {
                        startActivity(new Intent(this, ParkingAssistantCardActivity.class));
                    } else {
                        Toast.makeText(this, "该功能暂未开通！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "您未绑定任何车辆，请前往【我的-车辆管理】处先进行车牌绑定。", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请更新到最新App体验此功能！", Toast.LENGTH_SHORT).show();
        }
    }

    /* 周边 */
    private void getDisPlayParkPotInfos(List<ParkPotInfo> parkPotInfoList, LatLng centerPoint) {
        // Keeps only entries within radius metres of centerPoint, parsing the stored coordinate
        // strings. A null or empty input returns early and leaves displayParkPotInfoList as the
        // previous call left it.
        if (parkPotInfoList == null || parkPotInfoList.size() == 0) {
            return;
        }
        displayParkPotInfoList.clear();
        for (ParkPotInfo parkPotInfo : parkPotInfoList) {
            LatLng parkPotInfoCoordinate = new LatLng(Double.parseDouble(parkPotInfo.getBaidula()), Double.parseDouble(parkPotInfo.getBaidulo()));
            if (SpatialRelationUtil.isCircleContainsPoint(centerPoint, radius, parkPotInfoCoordinate)) {
                displayParkPotInfoList.add(parkPotInfo);
            }
        }
    }

    /**
     * Chooses the list to show: both sources merged when both have entries, otherwise whichever
     * one has entries. With both empty, selParkPotInfoList keeps its previous value. The result is
     * filtered by radius and handed to refreshParkPotInfo.
     */
    private void bindParkPotInfoList() {
        //合并停车场数据与周边搜索结果，按类型和距离排序

        if (parkPotInfos != null && parkPotInfos.size() > 0 && poiParkPotList != null && poiParkPotList.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // addAll grows parkPotInfos itself, so a later call adds the POI entries again
                // before distinct() drops equal entries by ParkPotInfo.equals. The sort uses the
                // type string and then distance, so type "1" at 500 m comes before type "4" at 100
                // m.
                parkPotInfos.addAll(poiParkPotList);
                Comparator<ParkPotInfo> comparator = Comparator.comparing(t->t.getParkpottype());
                Comparator<ParkPotInfo> comparator1 = Comparator.comparing(t->t.getDistance());
                selParkPotInfoList = parkPotInfos.stream().distinct().sorted(comparator.thenComparing(comparator1)).collect(Collectors.toList());
            } else {
                // Below API 24 the merge comes from ListUtils.receiveUnionList, with no sort step
                // here.
                selParkPotInfoList = ListUtils.receiveUnionList(parkPotInfos, poiParkPotList);
            }
        } else if (poiParkPotList != null && poiParkPotList.size() > 0) {
            selParkPotInfoList = poiParkPotList;
        } else if (parkPotInfos != null && parkPotInfos.size() > 0) {
            selParkPotInfoList = parkPotInfos;
        }

        getDisPlayParkPotInfos(selParkPotInfoList, centerPoi);
        refreshParkPotInfo(displayParkPotInfoList);
    }

    /**
     * Stops the spinner and shows either the nearest entry at index 0 or the empty message.
     */
    private void refreshParkPotInfo(List<ParkPotInfo> parkPotInfoList) {
        //停止刷新动画
        stopAnim();
        llNoData.setVisibility(View.GONE);
        if (parkPotInfoList != null && parkPotInfoList.size() > 0) {
            llNearByParking.setVisibility(View.VISIBLE);
            noNearByParking.setVisibility(View.GONE);
            bindRecommedPark(parkPotInfoList.get(0));
        } else {
            llNearByParking.setVisibility(View.GONE);
            noNearByParking.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the recommended card. Classify "01" shows as a roadside point, any other value as a
     * closed car park. The navigation and detail listeners capture this entry and replace those
     * set by earlier calls.
     */
    private void bindRecommedPark(ParkPotInfo parkPotInfo) {
        tvPlaygroundName.setText(parkPotInfo.getParkpotname());
        ivParkingType.setVisibility(View.VISIBLE);
        tvPlaygroundMoney.setVisibility(View.GONE);
        switch (parkPotInfo.getParkpotclassify()){
            case "01":
                tvParkType.setText("路内停车点");
                break;
            default:
                tvParkType.setText("封闭停车场");
                break;
        }
        tvPlaygroundDesc.setText(parkPotInfo.getAddress());
        //调用导航，跳转到导航
        tvLaunchNavi.setText(StringUtils.getDistance(parkPotInfo.getDistance()));
        llLaunchNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are parsed from the stored strings at tap time and passed as
                // [latitude, longitude].
                double mLatitude = Double.parseDouble(parkPotInfo.getBaidula());
                double mLongitude = Double.parseDouble(parkPotInfo.getBaidulo());
                double[] doubles = new double[2];
                doubles[0] = mLatitude;
                doubles[1] = mLongitude;
                showChoiceNaviWay(doubles, parkPotInfo);
            }
        });

        relativeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarkerManager.onDestory();
                Intent intent = new Intent();
                intent.putExtra("selectParkPotInfo",parkPotInfo);
                startJxActivity(ParkingMapNearActivity2.class,intent);
            }
        });
    }

    /* 弹出导航框 */
    private void showChoiceNaviWay(final double[] finalDoubles,ParkPotInfo parkPotInfo) {
        // Offers two navigation apps, each checked by package name before navigation starts
        // through mMarkerManager. If the second app is absent, the user is offered its latest
        // version via OpenClientUtil; if the first is absent, the user only sees an explanation.
        String endName =  parkPotInfo.getParkpotname();
        String parkpotid = parkPotInfo.getParkpotid();
        new IOSActionSheet.Builder(this)
                .styleId(R.style.IOSActionSheetStyleDefualt)
                .otherButtonTitlesSimple("高德导航", "百度导航")
                .itemClickListener(new IOSActionSheet.IActionSheetListener() {
                    @Override
                    public void onActionSheetItemClick(IOSActionSheet actionSheet, int itemPosition, IOSActionSheet.ItemModel itemModel) {
                        switch (itemPosition) {
                            case 0:
                                if (MobileUtils.hasApp(HomeActivity.this, "com.autonavi.minimap")) {
                                    mMarkerManager.startGaodeNavi(finalDoubles,endName);
                                } else {
                                    showTipOkDialog("提示", "您尚未安装高德地图app或app版本过低，无法导航，请更换导航方式或安装!");
                                }
                                break;

                            case 1:
                                if (MobileUtils.hasApp(HomeActivity.this,"com.baidu.BaiduMap")) {
                                    mMarkerManager.startRoutePlanDriving(finalDoubles,endName);
                                } else {
                                    showTipDialog("提示", "您尚未安装百度地图app或app版本过低，点击确认安装？");
                                }
                                break;
                        }
                    }
                }).show();
    }

    private void showTipOkDialog(String title, String tip) {
        DialogHelp
                .getMessageOkDialog(HomeActivity.this, title, tip,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
    }

    private void showTipDialog(String title, String tip) {
        DialogHelp
                .getConfirmDialog(HomeActivity.this, title,
                        tip,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OpenClientUtil.getLatestBaiduMapApp(HomeActivity.this);

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {                              //什么也不做

                            }
                        }).show();
    }

    /**
     * Builds the RequestViewModel with the application through a custom factory. Every request in
     * this class observes LiveData from this instance.
     */
    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }


    // 车辆列表接口
    private void getVehicleList() {
        // Loads the bound vehicles and their parking business counts. On success it posts events
        // 365 (full reply) and 366 (total count), rewrites the local vehicle table in the
        // background, refills vehicleInfoList, and rebuilds the cards unless a rebuild is already
        // running. "-99" and "1" still rebuild from the current list, which shows the no-network
        // card when offline.
        getVehicleList = false;
        repytotalcount = -1;
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("clientid", Global.clientId);
        requestViewModel.getVehicleList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideRefresh();
                    VehicleListResponse vehicleListResponse = (VehicleListResponse) baseDto.getData();

                    countParkpotBusiness = vehicleListResponse.getCountParkpotBusiness();
                    countParkpointBusiness = vehicleListResponse.getCountParkpointBusiness();

                    // Example: countParkpotBusiness 2 and countParkpointBusiness 1 give 3.
                    repytotalcount = countParkpotBusiness + countParkpointBusiness;
                    BusFactory.getBus().post(new EventCenter<>(365, vehicleListResponse));
                    BusFactory.getBus().post(new EventCenter<>(366, Integer.valueOf(repytotalcount)));
                    dealVehicleListForDB(vehicleListResponse);
                    vehicleInfoList.clear();
                    if (vehicleListResponse.getTotalcount() > 0) {
                        vehicleInfoList.addAll(vehicleListResponse.getList());
                        countParkpotBusiness = vehicleListResponse.getCountParkpotBusiness();
                    }
                    getVehicleList = true;
                    if (!isrefreshCar) {
                        isrefreshCar = true;
                        refreshVehicleInfoList();
                    }
                    showQfTx(vehicleListResponse.getRepaycount_warn());
                    // Clearing isrefreshdata lets the next onResumeCustome refresh straight away.
                    isrefreshdata = false;
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int relogin) {
                            interface_map.put(10, "getVehicleList");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }

                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                    if (!isrefreshCar) {
                        isrefreshCar = true;
                        refreshVehicleInfoList();
                    }
                    isrefreshdata = false;
                } else if (baseDto.getStatusCode().equals("1")) {
                    if (!isrefreshCar) {
                        isrefreshCar = true;
                        refreshVehicleInfoList();
                    }
                    isrefreshdata = false;
                }
            }
        });

    }

    /**
     * Replaces the cached vehicle table off the main thread. Existing rows are cleared, then the
     * list is inserted when totalcount is positive, so an account with no vehicles leaves the
     * table empty.
     */
    private void dealVehicleListForDB(final VehicleListResponse vehicleListResponse) {
        NoRetDbCommand cmd = new NoRetDbCommand() {
            @Override
            protected Void doInBackground() {
                if (XdParkDbHelper.Vechicle.getVehicleInfoCount(HomeActivity.this) > 0) {
                    XdParkDbHelper.clearVechicleData(HomeActivity.this);
                }
                if (vehicleListResponse.getTotalcount() > 0) {
                    XdParkDbHelper.Vechicle.addVehicleInfoList(HomeActivity.this, vehicleListResponse.getList());
                }
                return null;
            }
        };

        cmd.execute();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * sys_free_period_after_pay of -1 together with an empty prepay setting means the service
     * config has not loaded. Then the index call goes first and itself calls getVehicleList once
     * the settings arrive; otherwise vehicles reload directly. After a pull-down, region settings
     * are also reloaded once.
     */
    private void refreshData(){
        if((Global.sys_free_period_after_pay == -1) && (TextUtils.isEmpty(Global.sys_roadside_prepay))){
            getCarouselList(); //获取服务配置
        }else {
            getVehicleList();
        }
        if(isPDRefresh){
            getRegionSetting();
            isPDRefresh = false;
        }
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onToolbarLeftClick(){
        // The chosen district comes back through onActivityResult under request code 1001.
        startActivityForResult(new Intent(HomeActivity.this, SelectDistrictActivity.class), 1001);
    }

    @OnClick(R.id.ll_toolbar_right)
    public void onToolbarRightClick(){
        startJxActivity(NoticeActivity.class, new Intent());
    }

    /**
     * Ignores every result except RESULT_OK. For 1001, a non-empty district restarts region
     * loading with the skeleton (bySelect 0). is_select "1" pins the district against location
     * updates, and any other value unpins it. Absent coordinates default to 0.0, which only feeds
     * the area check in addressByLocation. Request 1002 is read but not acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        Bundle extras;
        switch(requestCode) {
            case 1002:
                extras = data.getExtras();
                if (extras != null) {
                    String result = extras.getString("result");
                    if ((result != null) && (!result.isEmpty())) {

                    }
                }
                break;
            case 1001: //选择区域后刷新
                extras = data.getExtras();
                if (extras != null) {
                    String district = extras.getString("district");
                    if((district != null) && (!district.isEmpty())){
                        bySelect = 0;
                        String is_select = extras.getString("is_select");
                        if(is_select.equals("1")) {
                            selectDistrict = district;
                        }else {
                            selectDistrict = "";
                        }
                        String strLatitude = extras.getString("latitude");
                        String strLongitude = extras.getString("longitude");
                        Double dlatitude = 0.0;
                        Double dlongitude = 0.0;
                        if (strLatitude != null && !TextUtils.isEmpty(strLatitude)) {
                            dlatitude = Double.parseDouble(strLatitude);
                        }
                        if (strLongitude != null && !TextUtils.isEmpty(strLongitude)) {
                            dlongitude = Double.parseDouble(strLongitude);
                        }
                        refreshCity(district,dlatitude,dlongitude);
                        refreshData();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the maintenance endpoint about the service, calling Retrofit directly. Result 0 shows
     * the caller's title and msg: type 1 as a one-at-a-time dialog guarded by isShowDialog, other
     * types in alertDialog_maintian. Result 1 or 2 shows MainTianDialog with the server's info. An
     * empty body or a network failure falls back to the caller's message. Type 3 also stops
     * pull-to-refresh.
     */
    public void isMainTainHome(final String title, final String msg, final int type) {
        JSONObject object = new JSONObject();
        try {
            object.put("appName", "zstc-service-api");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<BaseResponse> call = RetrofitUtil.getInstance_maintain(this).getService().isMainTain(body);
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (type == 3) {
                    hideRefresh();
                }
                hideWaitDialog();

                Log.i("app调用", response.toString() + "");

                BaseResponse baseResponse = response.body();

                if (baseResponse != null) {

                    if (baseResponse.getResult() == 0) {
                        if (type == 1) {
                            if (!isFinishing() && !isShowDialog && (alertDialog_maintian == null || !alertDialog_maintian.isShowing())) {
                                DialogHelp.getMessageOkDialog(HomeActivity.this, title, msg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowDialog = false;
                                    }
                                }).show();
                                isShowDialog = true;
                            }
                        } else {
                            if (alertDialog_maintian == null || !alertDialog_maintian.isShowing()) {
                                AlertDialog.Builder mAlertDialog = DialogHelp.getMessageOkDialog(HomeActivity.this, title, msg);
                                alertDialog_maintian = mAlertDialog.create();
                                if (!isFinishing()) {
                                    alertDialog_maintian.show();
                                }
                            }
                        }


                    } else if (baseResponse.getResult() == 1 || baseResponse.getResult() == 2) {
                        if ((mainTianDialog == null || (mainTianDialog != null && !mainTianDialog.isShowing()))) {
                            if (!isFinishing()) {
                                mainTianDialog = new MainTianDialog(HomeActivity.this, baseResponse.getInfo());
                                mainTianDialog.initLayoutSize(HomeActivity.this, 0.75f);
                                mainTianDialog.show();
                            }

                        }

                    }


                } else {
                    if (alertDialog_maintian == null || !alertDialog_maintian.isShowing()) {
                        AlertDialog.Builder mAlertDialog = DialogHelp.getMessageOkDialog(HomeActivity.this, title, msg);
                        alertDialog_maintian = mAlertDialog.create();
                        if (!isFinishing()) {
                            alertDialog_maintian.show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.i("app调用", t.getMessage() + "");

                hideWaitDialog();

                if (alertDialog_maintian == null || !alertDialog_maintian.isShowing()) {
                    AlertDialog.Builder mAlertDialog = DialogHelp.getMessageOkDialog(HomeActivity.this, title, msg);
                    alertDialog_maintian = mAlertDialog.create();
                    if (!isFinishing()) {
                        alertDialog_maintian.show();
                    }
                }
            }
        });
    }

    /**
     * Starts a parking-time recompute on a worker thread only when at least one vehicle has
     * parkstate "1".
     */
    private void refreshVehicleInfo() {
        if (vehicleInfoList != null && vehicleInfoList.size() != 0) {
            boolean hasParking = false;
            for (VehicleInfo vehicleInfo : vehicleInfoList) {
                if (vehicleInfo.getParkstate().equals("1")) {
                    hasParking = true;
                }
            }
            if (hasParking) {
                new Thread(new ComputerRunnable()).start();
            }
        }
    }

    /**
     * Writes the count into the grid cell at index 1 and redraws the grid. Does nothing when the
     * adapter is null.
     */
    private void refreshParkRecordCount(int parkRecordCount){
        if (adapter == null) return;
        adapter.getDataSource().get(1).count = parkRecordCount;
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the card banner in one of three modes: vehicle cards when online with vehicles, a
     * single add-vehicle card when online without vehicles, and a single no-network card when
     * offline. Callers set isrefreshCar before calling, and the method clears it at the end of the
     * try block.
     */
    private void refreshVehicleInfoList() {
        try {
            RelativeLayout.LayoutParams clp = (RelativeLayout.LayoutParams) parkCardBanner.getLayoutParams();
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (null != vehicleInfoList && vehicleInfoList.size() > 0) {
                    indicatorViewHome.setVisibility(View.VISIBLE);
                    carAddAdapter = null;
                    cardNoNetWorkAdapter = null;
                    if(vehicleAdapter == null) {
                        vehicleAdapter = new BannerVehicleAdapter();
                        vehicleAdapter.setWidgetClick(new BannerVehicleAdapter.WidgetClick() {
                            @Override
                            public void switchClick(VehicleInfo vehicleInfo, ImageView ivSwitch) {

                                // The switch view is kept so settingAutoPaySwitch can set its
                                // selected state once the server answers. Turning auto-pay on
                                // (from 0) sends 1 at once; turning it off asks for confirmation
                                // first.
                                HomeActivity.this.ivSwitch = ivSwitch;
                                autopay = Integer.parseInt(vehicleInfo.getIsautopay());
                                selectedVechileInfo = vehicleInfo;
                                if (autopay == 0) {
                                    showWaitDialog("正在打开...");
                                    settingAutoPaySwitch(1);
                                } else {
                                    showPromtDialog("确定关闭自动支付功能吗？", context.getString(R.string.zdzf_promt), "确定", "取消", 1,vehicleInfo,HomeActivity.this.ivSwitch);
                                }
                            }

                            @Override
                            public void refreshCar(VehicleInfo vehicleInfo, int curPos) {
                                // curPosition and isDjRefresh mark a user refresh of one card
                                // before the list reloads.
                                curPosition = curPos;
                                isDjRefresh = true;
                                showWaitDialog("正在刷新停车费用，请稍候...");
                                getVehicleList();
                            }

                            @Override
                            public void gotoPayForPark(VehicleInfo vehicleInfo) {
                                //进行停车缴费
                                parkVehicleInfo = vehicleInfo;
                                // parkVehicleInfo is kept so a key-refresh retry (id 7) can repeat
                                // the fee request for the same vehicle.
                                getParkpotBusinessFee(vehicleInfo);
                            }

                            @Override
                            public void QueryCurrentAmount(VehicleInfo vehicleInfo) { //查询当前金额(路内)
                                // rnVehicleInfo serves both roadside actions, so retries 9 and 11
                                // use the most recently tapped vehicle.
                                rnVehicleInfo = vehicleInfo;
                                getRoadCalculateFee(vehicleInfo);
                            }

                            @Override
                            public void gotoPayForRoad(VehicleInfo vehicleInfo) {
                                //进行路内缴费
                                rnVehicleInfo = vehicleInfo;
                                getRoadCalculateFeePay(vehicleInfo);
                            }

                            @Override
                            public void ReverseSearch(VehicleInfo vehicleInfo) {
                            }
                        });

                        indicatorViewHome.setIndicatorDrawable(R.drawable.icon_daohang2, R.drawable.icon_daohang1);
                        // 设置indicator之间的间隙
                        indicatorViewHome.setIndicatorGap(10);
                        // Configured only when the adapter is first created; later calls just
                        // reload data through create(). Pages are not auto-played and show 25 px
                        // of each neighbour.
                        parkCardBanner.setLifecycleRegistry(getLifecycle())
                                .setAdapter(vehicleAdapter)
                                .setAutoPlay(false)
                                .setInterval(5000)
                                .setPageMargin(25)
                                .setRevealWidth(25)
                                .setIndicatorVisibility(View.GONE)
                                .setIndicatorView(indicatorViewHome)
                                .setPageStyle(8);
                    }

                    // Keeps the current page when it still exists: page 2 with three vehicles
                    // stays on 2. Page 0, or a page past the end of the new list, is left to
                    // create().
                    int curItem = parkCardBanner.getCurrentItem();
                    vehicleAdapter.setData(vehicleInfoList);
                    parkCardBanner.create(vehicleInfoList);
                    if(curItem != 0 && curItem <= (vehicleInfoList.size() -1)){
                        parkCardBanner.setCurrentItem(curItem, false);
                    }
                    // The time-change receiver is registered only while vehicle cards are shown.
                    startServices();
                } else {//设置绑定车辆卡片
                    // A single empty VehicleInfo gives the add-vehicle banner exactly one page.
                    homeCardViews.clear();
                    VehicleInfo vehicleInfo = new VehicleInfo();
                    homeCardViews.add(vehicleInfo);
                    vehicleAdapter =null;
                    cardNoNetWorkAdapter = null;
                    if(carAddAdapter == null) {
                        carAddAdapter = new BannerCarAddAdapter();
                        carAddAdapter.setWidgetClick(new BannerCarAddAdapter.WidgetClick() {
                            @Override
                            public void bindCarClick() {
                                Intent intent = new Intent();
                                intent.setClass(HomeActivity.this, AddCarActivity.class);
                                startActivity(intent);
                            }
                        });
                        indicatorViewHome.setVisibility(View.INVISIBLE);
                        parkCardBanner.setLifecycleRegistry(getLifecycle())
                                .setAdapter(carAddAdapter)
                                .setAutoPlay(false)
                                .setPageMargin(25)
                                .setRevealWidth(25)
                                .setIndicatorVisibility(View.GONE)
                                .setPageStyle(8);
                    }
                    parkCardBanner.create(homeCardViews);
                }
            } else {//设置网络故障卡片
                homeCardViews.clear();
                VehicleInfo vehicleInfo = new VehicleInfo();
                homeCardViews.add(vehicleInfo);
                vehicleAdapter =null;
                carAddAdapter = null;
                if(cardNoNetWorkAdapter == null) {
                    cardNoNetWorkAdapter = new BannerCardNoNetWorkAdapter();
                    indicatorViewHome.setVisibility(View.INVISIBLE);
                    parkCardBanner.setLifecycleRegistry(getLifecycle())
                            .setAdapter(cardNoNetWorkAdapter)
                            .setAutoPlay(false)
                            .setPageMargin(25)
                            .setRevealWidth(25)
                            .setIndicatorVisibility(View.GONE)
                            .setPageStyle(8);
                }
                parkCardBanner.create(homeCardViews);
            }
            isrefreshCar = false;
        } catch (Exception e) {
        }
    }
    /**
     * Ignores fast double taps and opens the search only once until onResumeCustome clears
     * isFirstGoMap. It passes the stored city, or the default when none is saved.
     */
    @OnClick(R.id.ll_search)
    public void onSearchPark() {
        if (ButtonUtils.isFastDoubleClick(R.id.ll_search)) {
            return;
        }
        if (!isFirstGoMap) {
            isFirstGoMap = true;
            LogUtils.e(TAG, DateUtils.currentTime());
            city = SharedPref.getInstance(this).getString("city","舟山");
            Intent intent = new Intent();
            intent.putExtra("from","1");
            intent.putExtra("city",city);
            startJxActivity(ParkingSearchActivity.class, intent);
        }
    }

    /**
     * warningTypeDialog is shared with showPayTaxDialog, so the listener, text and icon are set on
     * every call to match this prompt.
     */
    private void needBindCarDialog() {
        if (warningTypeDialog == null) {
            warningTypeDialog = new WarningTypeDialog(HomeActivity.this, HomeActivity.this);
        }
        warningTypeDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
            @Override
            public void CheckListener() {
                startJxActivity(CarManagerActivity.class, new Intent());
            }

            @Override
            public void CancelListener() {

            }
        });
        warningTypeDialog.setCheckText("立即前往");
        warningTypeDialog.setWarningText("包月前需先绑定车牌，您未绑定任何\n车辆，请前往【我的-车辆管理】处先\n进行车牌绑定。");
        warningTypeDialog.setWarningIcon(R.drawable.pushpage_qianfei_symbol);

        if (warningTypeDialog != null && !warningTypeDialog.isShowing()) {
            warningTypeDialog.show();
        }
    }

    /**
     * Uses the same shared dialog as needBindCarDialog, with its own text. The confirm button
     * opens PayTaxActivity.
     */
    private void showPayTaxDialog() {
        if (warningTypeDialog == null) {
            warningTypeDialog = new WarningTypeDialog(HomeActivity.this, HomeActivity.this);
        }
        warningTypeDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
            @Override
            public void CheckListener() {
                startJxActivity(PayTaxActivity.class, new Intent());
            }

            @Override
            public void CancelListener() {

            }
        });
        warningTypeDialog.setCheckText("继续缴费");
        warningTypeDialog.setWarningText("非绑定车辆缴费,\n请点击继续!");
        warningTypeDialog.setWarningIcon(R.drawable.pushpage_qianfei_symbol);

        if (warningTypeDialog != null && !warningTypeDialog.isShowing()) {
            warningTypeDialog.show();
        }
    }

    /**
     * Built once. Its confirm button posts bus event 10010 and leaves the handling to subscribers.
     */
    private void showArrearageDialog() {
        if (arrearageDialog == null) {
            arrearageDialog = new WarningTypeDialog(HomeActivity.this, HomeActivity.this);
            arrearageDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
                @Override
                public void CheckListener() {
                    BusFactory.getBus().post(new EventCenter<>(10010));
                }

                @Override
                public void CancelListener() {
                }
            });
            arrearageDialog.setCheckText("立即支付");
            arrearageDialog.setWarningText("您有快逾期的欠费未缴，\n为了防止产生额外费用，请尽快补缴！\n注：历史欠费需手动补缴");
            arrearageDialog.setWarningIcon(R.drawable.icon_qianfei_dialogicon);
        }

        if (arrearageDialog != null && !arrearageDialog.isShowing()) {
            arrearageDialog.show();
        }

    }

    /**
     * typeDialog 1 confirms turning auto-pay off by sending 0; 2 opens PaymentActivity; cancel
     * does nothing. ivSwitch is stored so the later reply updates the right switch.
     */
    private void showPromtDialog(String title, String msg, String leftBtn, String rightBtn, final int typeDialog, final VehicleInfo vehicleInfo, ImageView ivSwitch) {
        this.ivSwitch = ivSwitch;
        PromptDialog promptDialog = new PromptDialog(HomeActivity.this, title, msg, leftBtn, rightBtn, new PromptDialog.ButtonClick() {
            @Override
            public void onSureButtonClick() {
                if (typeDialog == 1) {
                    showWaitDialog("正在关闭...");
                    settingAutoPaySwitch(0);
                } else if (typeDialog == 2) {
                    startJxActivity(PaymentActivity.class, new Intent());
                }
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        promptDialog.show();
    }

    /**
     * 设置自动支付
     * 设置车辆自动支付或取消自动支付
     */
    private int autoPayResult = 0;

    /**
     * Sends the auto-pay value for selectedVechileInfo. autoPayResult keeps the value, so a retry
     * (id 6) repeats the same setting. On success, the vehicle in vehicleInfoList with the same
     * hphm gets the new isautopay, the local table is rewritten from vehicleInfoList on the main
     * thread, and the switch is selected only for 1.
     */
    private void settingAutoPaySwitch(final int autopay) {
        autoPayResult = autopay;
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("hpzl", selectedVechileInfo.getHpzl());
        params.put("hphm", selectedVechileInfo.getHphm());
        params.put("autopay", autopay + "");
        requestViewModel.settingAutoPaySwitch(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("设置成功!");
                    int pos = -1;
                    for (int i = 0; i < vehicleInfoList.size(); i++) {
                        VehicleInfo vinfo = vehicleInfoList.get(i);
                        if (vinfo.getHphm().equals(selectedVechileInfo.getHphm())) {
                            pos = i;
                            break;
                        }
                    }
                    if (pos != -1) {
                        VehicleInfo vehicleInfo = vehicleInfoList.get(pos);
                        vehicleInfo.setIsautopay(autopay + "");
                    }
                    //做数据库存储；
                    if (XdParkDbHelper.Vechicle.getVehicleInfoCount(HomeActivity.this) > 0) {
                        XdParkDbHelper.clearVechicleData(HomeActivity.this);
                    }
                    XdParkDbHelper.Vechicle.addVehicleInfoList(HomeActivity.this, vehicleInfoList);
                    HomeActivity.this.ivSwitch.setSelected(autopay == 0 ? false : true);
                }
                else if (baseDto.getStatusCode().equals("-1")) {
                    //秘钥问题
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 4, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int type) {
                            interface_map.put(6, "settingAutoPaySwitch");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }

                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * 停车场支付
     *
     * @param vehicleInfo
     */
    private void getParkpotBusinessFee(final VehicleInfo vehicleInfo) {
        // Fetches the current car park fee for the vehicle's uuid, copies the amounts onto the
        // given VehicleInfo, and opens PayParkingActivity with the amount left. That amount is
        // paymenttotal minus payment and paypreferential: 1500 - (500 + 200) = 800 opens the page,
        // while 0 or less shows a notice instead.
        showWaitDialog("正在获取停车场停车费用...");
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("uuid", vehicleInfo.getUuid());
        requestViewModel.getParkpotBusinessFee(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetParkpotBusinessFeeResponse getParkpotBusinessFeeResponse = (GetParkpotBusinessFeeResponse) baseDto.getData();
                    if (getParkpotBusinessFeeResponse != null) {
                        boolean ischangeMoney = false;
                        // ischangeMoney tells the pay screen that the total changed since the card
                        // was loaded. paymenttotal is updated before the amount is computed.
                        if(vehicleInfo.getPaymenttotal() != getParkpotBusinessFeeResponse.getPaymenttotal()){
                            vehicleInfo.setPaymenttotal(getParkpotBusinessFeeResponse.getPaymenttotal());
                            ischangeMoney = true;
                        }
                        vehicleInfo.setPayment(getParkpotBusinessFeeResponse.getPayment());
                        vehicleInfo.setPaypreferential(getParkpotBusinessFeeResponse.getPaypreferential());
                        int sumMoney = vehicleInfo.getPaymenttotal() - (vehicleInfo.getPayment() + vehicleInfo.getPaypreferential());
                        if(sumMoney <= 0){
                            showMessageOkDialog("提示","没有产生停车费!");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(HomeActivity.this, PayParkingActivity.class);
                        intent.putExtra("from", 1);
                        String payTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
                        intent.putExtra("paytime", payTime);
                        intent.putExtra("sumMoney", sumMoney);
                        intent.putExtra("ischangeMoney", ischangeMoney);
                        intent.putExtra("vehicleInfo", vehicleInfo);
                        startActivity(intent);
                    } else {
                        showMessageOkDialog("提示","没有可用的费率!");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) { // 秘钥问题
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 5, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            interface_map.put(7, "getParkpotBusinessFee");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Sets yzyth_open_state to "1" for the user. Success shows the authorised notice while the
     * activity is alive. Failures on a stale key are retried as id 8.
     */
    private void settingYzythOpenState() {

        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", getUserMobile());
        params.put("yzyth_open_state", "1");
        requestViewModel.settingYzythOpenState(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    if(!payAlterDialog.isShowing() && !isFinishing() && !isDestroyed()){
                        payAlterDialog.show();
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    //秘钥问题
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 11, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            interface_map.put(8, "settingYzythOpenState");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }

                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideWaitDialog();
                }
            }
        });
    }

    /**
     * Asks for the roadside fee with zero day and night coupons and only shows it in the amount
     * dialog. Payment goes through getRoadCalculateFeePay, and the retry id is 9.
     */
    private void getRoadCalculateFee(VehicleInfo vehicleInfo) {
        showWaitDialog("正在获取停车费用...");
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("uuid", vehicleInfo.getUuid());
        params.put("couponum_day", "0");
        params.put("couponum_night", "0");
        requestViewModel.getRoadCalculateFee(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetRoadCalculateFee getRoadCalculateFee = (GetRoadCalculateFee) baseDto.getData();
                    if (getRoadCalculateFee != null) {
                        showLuNeiDialog(getRoadCalculateFee);
                    } else {
                        showMessageOkDialog("提示","没有可用的费率!");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) { // 秘钥问题
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 7, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            interface_map.put(9, "getRoadCalculateFee");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Sends the same request as getRoadCalculateFee but leads to payment. When paymentnow is
     * positive, it copies the amounts onto the vehicle and opens PayParkingActivity with
     * paymentnow as the sum, ischangeMoney true, and whether coupons apply. Zero or less shows a
     * no-fee notice. The retry id is 11.
     */
    private void getRoadCalculateFeePay(VehicleInfo vehicleInfo) {
        showWaitDialog("正在获取停车费用...");
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("uuid", vehicleInfo.getUuid());
        params.put("couponum_day", "0");
        params.put("couponum_night", "0");
        requestViewModel.getRoadCalculateFee(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetRoadCalculateFee getRoadCalculateFee = (GetRoadCalculateFee) baseDto.getData();
                    if (getRoadCalculateFee != null) {
                        if(getRoadCalculateFee.getPaymentnow() > 0){
                            vehicleInfo.setPaymenttotal(getRoadCalculateFee.getPaymenttotal());
                            vehicleInfo.setPayment(getRoadCalculateFee.getPayment());
                            vehicleInfo.setPaypreferential(getRoadCalculateFee.getPaypreferential());
                            Intent intent = new Intent();
                            intent.setClass(HomeActivity.this, PayParkingActivity.class);
                            intent.putExtra("from", 1);
                            String payTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
                            intent.putExtra("paytime", payTime);
                            intent.putExtra("sumMoney", getRoadCalculateFee.getPaymentnow());
                            intent.putExtra("ischangeMoney", true);
                            intent.putExtra("userCoupon",getRoadCalculateFee.getIs_use_coupon() != 0);
                            intent.putExtra("vehicleInfo", vehicleInfo);
                            startActivity(intent);
                        }
                        else{
                            showMessageOkDialog("提示","未产生费用");
                        }
                    } else {
                        showMessageOkDialog("提示","没有可用的费率!");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) { // 秘钥问题
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 7, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            interface_map.put(11, "getRoadCalculateFeePay");
                            if (!keyManager.getRefreshing()) {
                                keyManager.locAndKeyActivity(currentLocationBean);
                            }
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    private MyNestedScrollView sc;

    /**
     * Sets header labels for pulling down and footer labels for pulling up. The mode is set to
     * PULL_FROM_START in initContentLayout, so only the header labels appear.
     */
    private void setPullToRefreshLable() {
        ILoadingLayout startLabels = homeRefreshView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时的提示
        startLabels.setRefreshingLabel("正在刷新中...");// 刷新中的提示
        startLabels.setReleaseLabel("释放即可刷新");// 下拉到一定距离后的提示

        ILoadingLayout endLabels = homeRefreshView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");// 刚上拉时的提示
        endLabels.setRefreshingLabel("拼命加载中...");// 刷新中的提示
        endLabels.setReleaseLabel("释放即可加载更多");// 上拉到一定距离后的提示
    }

    private void handleCompactResult(Bundle bundle) {
        if (!bundle.getBoolean("result", false)) {
        }
    }

    /**
     * Runs InitMapDataAsyncTask. Message 0 shows the wait dialog; message 1 hides it, clears
     * create and passes the Bundle result to handleCompactResult.
     */
    private void initMapData() {
        new InitMapDataAsyncTask(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        showWaitDialog("正在初始化地图数据, 请稍候...");
                        break;
                    case 1:
                        hideWaitDialog();
                        create = false;
                        handleCompactResult((Bundle) msg.obj);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        }).execute(new String[0]);
    }

    /**
     * True only when every permission in authBaseArr is granted to this package.
     * hasCompletePhoneAuth applies the same loop to authComArr.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasCompletePhoneAuth() {
        PackageManager pm = getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets up everything that does not wait for data: the receiver, the default region and charge
     * flags, a one-item placeholder banner, the menu, the news list, pull-to-refresh and the
     * arrears link. Writing "舟山" as locDistrict means region requests sent before the first
     * location result use the default region.
     */
    private void initContentLayout() { // 主界面内容处理
        receiver = new ParkFeeBroadcastReceiver();
        filter = new IntentFilter();
        // TIME_TICK arrives every minute while the receiver is registered, and TIME_SET when the
        // clock changes. startServices does the registering.
        filter.addAction("android.intent.action.TIME_TICK");
        filter.addAction("android.intent.action.TIME_SET");
        SharedPref.getInstance(HomeActivity.this).putInt("is_charge", 0);
        SharedPref.getInstance(HomeActivity.this).putString("locDistrict","舟山");
        // The placeholder item gives the banner a page before getCarouselList replaces the list.
        CarouselInfo carouselInfo = new CarouselInfo();
        carouselInfo.setImg("1");
        carouselInfos.clear();
        carouselInfos.add(carouselInfo);//占位
        initbannerView();

        setHomeMenu();

        homeRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mZXLinearLayoutManager = new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mZXLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mZXLinearLayoutManager.setAutoMeasureEnabled(true);
        rvBannerZX.setLayoutManager(mZXLinearLayoutManager);
        rvBannerZX.setHasFixedSize(true);
        rvBannerZX.setNestedScrollingEnabled(false);
        hotNewsAdapter = new HotNewsAdapter(this);
        hotNewsAdapter.setRecItemClick(new RecyclerItemCallback<NewInfo, RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(int position, NewInfo model, int tag, RecyclerView.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 opens the detail page; other tags from the adapter are ignored here.
                if(tag == 0){
                    Intent intent = new Intent();
                    intent.putExtra("NewInfo", model);
                    startJxActivity(InformationDetailActivity.class,intent);
                }
            }
        });
        hotNewsAdapter.setData(hotNewInfos);
        rvBannerZX.setAdapter(hotNewsAdapter);

        animation = AnimationUtils.loadAnimation(this, R.anim.rotating_anim);
        myUserBeanManager = getParkApp().getMyUserBeanManager();

        homeRefreshView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<MyNestedScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<MyNestedScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                if (state.equals(PullToRefreshBase.State.PULL_TO_REFRESH)) {
                    // 刚下拉时，更新最后刷新时间
                    String time = new SimpleDateFormat(context.getString(R.string.list_month_day_hour_mm)).format(new Date());
                    final String label = context.getString(R.string.list_pull_last_update_time_label) + time;
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                }
            }
        });

        sc = homeRefreshView.getRefreshableView();
        // Returning false leaves touch handling to the scroll view itself.
        sc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        setPullToRefreshLable();

        homeRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyNestedScrollView>() {
            /**
             * 下拉刷新时回调
             */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<MyNestedScrollView> refreshView) {
                // isPDRefresh makes refreshData also reload the region settings once.
                isPDRefresh = true;
                refreshData();

            }

            /**
             * 上拉加载时回调
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<MyNestedScrollView> refreshView) {

            }
        });

        // Posts bus event 10009 and leaves the response to subscribers.
        llRightCkqb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusFactory.getBus().post(new EventCenter<>(10009));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home2;
    }

    /* 路由 */
    private void Jump2Web(String title, String url){
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startJxActivity(InVoiceWebViewActivity.class, intent);
    }

    /**
     * Opens the monthly service agreement in the web view. The agreement dialog's first text link
     * calls it.
     */
    public void onMonthpOLICY() {
        Jump2Web("包月服务协议",  "https://api.parking.example/web-static/provisos/potMonthly.html");
    }

    private MonthlyAgreementDialog monthlyAgreementDialog;
    /**
     * Builds the dialog once and sizes it to 80% width each time it is shown. On Agree, it stores
     * "Month" 1 so later taps skip the dialog, then continues to agreeMonthCar.
     */
    public void showPivacypolicy() {
        if (monthlyAgreementDialog == null) {
            monthlyAgreementDialog = new MonthlyAgreementDialog(HomeActivity.this);
        }
        if (monthlyAgreementDialog != null && !monthlyAgreementDialog.isShowing()) {
            monthlyAgreementDialog.initLayoutSize(HomeActivity.this, 0.8f);
            monthlyAgreementDialog.setCommonTextClickListener(new CommonDialog.CommonTextClickListener() {
                @Override
                public void TextClick1() {
                    onMonthpOLICY();
                }

                @Override
                public void TextClick2() {
                }
            });

            monthlyAgreementDialog.setCommonListener(new CommonDialog.CommonListener() {
                @Override
                public void Agree() {
                    SharedPref.getInstance(HomeActivity.this).putInt("Month", 1);
                    agreeMonthCar();
                }

                @Override
                public void DisAgree() {
                }
            });
            if(!isFinishing() && !isDestroyed())
                monthlyAgreementDialog.show();
        }
    }

    /**
     * Opens the monthly records web page. The URL carries a token made by Base64-encoding a fixed
     * prefix plus the phone number, a wxpay flag (1 when WeChat passes the check), and the region
     * code.
     */
    private void goJBMonthly() {
        String  phonenum = phoneNumber;
        String LoginToken = Base64.encode(("zenvetia" + phonenum).getBytes ());
        boolean WxIns = isWXAppInstalledAndSupported();
        int WxInt = WxIns == true ? 1 : 0;
        Global.mLocDistrict = SharedPref.getInstance(HomeActivity.this).getString("locDistrict","舟山");
        String regioncode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        Intent intent =new Intent(context, InVoiceWebViewActivity.class);
        intent.putExtra("title", "包月记录");
        intent.putExtra("url", "https://api.parking.example/h5/#/pages/monthly/index?from=1&utoken=" + LoginToken + "&wxpay=" + WxInt + "&regioncode="+ regioncode);
        startActivity(intent);
    }

    /* 包月 */

    public void agreeMonthCar() {
        // With no vehicles it asks the user to bind one. Otherwise it opens MonthlyHomeActivity
        // with the full vehicle list and the region code for the stored district.
        if(vehicleInfoList == null || vehicleInfoList.size() == 0){
            needBindCarDialog();
        } else {
            Global.mLocDistrict = SharedPref.getInstance(HomeActivity.this).getString("locDistrict", "宁波");
            String regioncode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
            Intent intent = new Intent();
            intent.putExtra("vehicleinfo", vehicleInfoList);
            intent.putExtra("regioncode", regioncode);
            startJxActivity(MonthlyHomeActivity.class, intent);
        }
    }

    /* 计算停车中车辆的停车时长 */
    private class ComputerRunnable implements Runnable {
        /**
         * Recomputes parking duration for parked vehicles off the main thread. The snapshot is
         * taken when the runnable is constructed, on the caller's thread, and is a shallow copy.
         * Updates therefore land on the same VehicleInfo objects the cards show, and
         * MSG_WHAT_REFRESHVECHICLE then rebuilds the cards on the main thread.
         */
        boolean isChanged = false;
        private final List<VehicleInfo> vehicleSnapshot = new ArrayList<>(vehicleInfoList);

        @Override
        public void run() {
            // quit() before loop() makes loop return at once, so the thread ends right after the
            // computation.
            Looper.prepare();
            calParkTimeandPrice();
            Looper.myLooper().quit();
            Looper.loop();
        }

        private void calParkTimeandPrice() {
            // Also skips a list whose only entry is null.
            if (vehicleSnapshot != null && !vehicleSnapshot.isEmpty()
                    && (vehicleSnapshot.size() != 1 || vehicleSnapshot.get(0) != null)) {
                for (VehicleInfo vehicleInfo : vehicleSnapshot) {
                    if (vehicleInfo.getParkstate().equals("1")) {
                        isChanged = true;
                        // Both duration values come from parktimestr through DateUtils. isChanged
                        // makes the refresh message go out only when at least one vehicle was
                        // updated.
                        int timeForPark = DateUtils.getTimeForPark(vehicleInfo.getParktimestr());
                        LogUtils.e(TAG, "已停时间2:" + timeForPark);
                        vehicleInfo.setHodingtime(timeForPark);
                        vehicleInfo.setHodingsecond(DateUtils.getSecondTimeForPark(vehicleInfo.getParktimestr()).intValue());
                    }
                }
                if (isChanged) {
                    isChanged = false;
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_REFRESHVECHICLE));
                }
            }
        }

        private void calParkFee(VehicleInfo vehicleInfo) {
            // Start time is parsed as "yyyy-MM-dd HH:mm:ss" and the current time as
            // "yyyyMMddHHmmss". The fee from NBFeeUtils goes into paymenttotal, and a
            // ParseException leaves paymenttotal unchanged.
            Date startDate = DateUtils.stringToDate(vehicleInfo.getParktimestr(), "yyyy-MM-dd HH:mm:ss");
            Date endDate = DateUtils.stringToDate(DateUtils.currentTime(), "yyyyMMddHHmmss");
            try {
                int parkingFee = NBFeeUtils.parkingFee(vehicleInfo.getRatetype(), startDate, endDate, vehicleInfo.getHphm());
                StringUtils.fen2yuan(parkingFee);
                vehicleInfo.setPaymenttotal(parkingFee);
            } catch (ParseException e) {
            }
        }
    }

    /**
     * Obtains MarkerManager in the background. onPreExecute sends message 0 and onPostExecute
     * sends message 1 with the Bundle, both to the handler that initMapData supplies.
     */
    public class InitMapDataAsyncTask extends WeakAsyncTask<String, Integer, Bundle, Handler> {
        public InitMapDataAsyncTask(Context context, Handler handler) {
            super(context, handler);
        }

        @Override
        protected void onPreExecute(Handler handler) {
            handler.obtainMessage(0).sendToTarget();
        }

        @Override
        protected Bundle doInBackground(Handler handler, String... params) {
            mMarkerManager = MarkerManager.getInstance(HomeActivity.this);
            return success();
        }

        @Override
        protected void onPostExecute(Handler handler, Bundle result) {
            handler.obtainMessage(1, result).sendToTarget();
        }

        @Override
        protected void onCancelled(Handler handler, Bundle result) {
        }
    }

    /**
     * Runs worker-thread results on the main thread and reaches the activity through the
     * SoftReference set in the constructor.
     */
    public static class MainHandler extends Handler {
        private SoftReference<HomeActivity> mActivity;

        public MainHandler(HomeActivity activity) {
            mActivity = new SoftReference<HomeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageInfoItem messageInfo = (MessageInfoItem) msg.obj;
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_REFRESHVECHICLE: {
                    // Skips the rebuild while one is in progress. refreshVehicleInfoList clears
                    // isrefreshCar when it finishes.
                    if (!mActivity.get().isrefreshCar) {
                        mActivity.get().isrefreshCar = true;
                        mActivity.get().refreshVehicleInfoList();
                    }
                }
                break;
                case MSG_WHAT_NEARPARKPOT:
                    // Binds once either search side reports ready: slSignal 2 or 3, or poiSignal 2
                    // or 3. With both at 1, as after an unexpected POI error code, nothing is
                    // drawn.
                    if (mActivity.get().slSignal == 2 || mActivity.get().poiSignal == 3) {
                        mActivity.get().bindParkPotInfoList();
                    } else if (mActivity.get().slSignal == 3 || mActivity.get().poiSignal == 2) {
                        mActivity.get().bindParkPotInfoList();
                    } else if (mActivity.get().slSignal == 2 && mActivity.get().poiSignal == 2) {
                        mActivity.get().bindParkPotInfoList();
                    }
                    break;
                case MSG_WHAT_ADDRESS:
                    // Applies the same address cleanup as LocationDescirbe to the reverse-geocoded
                    // text. A null or empty result leaves the label as it was.
                    if(Global.mLocAddress != null && !TextUtils.isEmpty(Global.mLocAddress)){
                        Global.mLocAddress = Global.mLocAddress.replace("中国","").replace("江东区","鄞州区");
                        mActivity.get().tvNearbyRefresh.setText(Global.mLocAddress);
                    }
                    break;
                // Message 6 shows the cash red-packet dialog.
                case 6:
                    mActivity.get().showPayRedDialog();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
