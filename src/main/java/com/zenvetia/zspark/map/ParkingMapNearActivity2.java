/*
 * Runs the nearby-parking map screen: a Baidu map with a draggable bottom sheet that lists parks
 * or charging stations around a center point, and switches to a detail card for one item. Location
 * fixes, reverse-geocode results, POI search picks, map drags, the refresh button and the
 * park/charge radio group all lead to getAroundParks. Its server replies are filtered by radius
 * and passed through the static MapHandler to bindParkPotInfoList or bindChargeInfoList, which
 * draw the markers and the list. The shared fields centerLoc and preCenterLoc hold the current
 * center and the center to restore. The flags moveMapUnLoad, needLoadData and isPoiSearch decide
 * whether a reverse-geocode result or a return to the list starts another load. Map, POI search
 * and location setup run once, through InitMapDataAsyncTask, on the first onResume after initData
 * sets create.
 */
package com.zenvetia.zspark.map;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.baidu.mapapi.utils.poi.BaiduMapPoiSearch;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.ixleria.ixleria.IxleRiaSDK;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.BillActivity;
import com.zenvetia.zspark.activity.ParkingTicketActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.async.WeakAsyncTask;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.map.adapter.ChargeInfoListAdapter;
import com.zenvetia.zspark.map.adapter.ParkListAdapter;
import com.zenvetia.zspark.model.BaseParkPotInfo;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ChargingInfo;
import com.zenvetia.zspark.model.GetStationListByGpsResponse;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.model.ParkPotInfoListResponse;
import com.zenvetia.zspark.model.SearchPoiCustomInfo;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.ComparatorDistanceChargeList;
import com.zenvetia.zspark.utils.ComparatorSortList;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.ListUtils;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MapUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.NetworkUtils;
import com.zenvetia.zspark.utils.OSUtil;
import com.zenvetia.zspark.utils.ScreenUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.DdSpotMarkerView;
import com.zenvetia.zspark.widget.DrawableCenterTextView;
import com.zenvetia.zspark.widget.IOSActionSheet;
import com.zenvetia.zspark.widget.MapGuideSimpleComponent;
import com.zenvetia.zspark.widget.ZoomControlView;
import com.zenvetia.zspark.widget.customDialog.MapGuideDialog;
import com.zenvetia.zspark.widget.customDialog.PayRedDialog;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;
import com.zenvetia.zspark.widget.guideview.Guide;
import com.zenvetia.zspark.widget.guideview.GuideBuilder;
import com.zenvetia.zspark.widget.popupwindow.PopupAreaWindow;
import com.zenvetia.zspark.widget.scroll.content.ContentScrollView;
import com.zenvetia.zspark.widget.scrolllayout.ScrollLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the map click, touch, status-change, POI-search and my-location listener.
 * initMapView and initPoiSearch register it, so none of those callbacks reach this class until
 * InitMapDataAsyncTask has run.
 */
public class ParkingMapNearActivity2 extends BaseActivity1 implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener,
        BaiduMap.OnMapTouchListener, BaiduMap.OnMapStatusChangeListener, MyUserBeanManager.UserStateChangeListener, OnGetPoiSearchResultListener, BaiduMap.OnMyLocationClickListener, CancelAdapt {

    /**
     * hasBasePhoneAuth and hasCompletePhoneAuth walk these arrays and return false at the first
     * entry that is not granted.
     */
    private static final String[] authBaseArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",};
    private static final String[] authComArr = {"android.permission.READ_PHONE_STATE"};
    /**
     * Zoom used when centering on the user, a search result or a single park or station.
     * MAP_ZOOM_LIST below is used in list mode and also limits which drags trigger a reload in
     * onMapStatusChangeFinish.
     */
    public static final float MAP_ZOOM_DEFAULT = 17F;
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;
    //1 当前停车 2 欠费缴费 3 自动扣费 4 停车券到期通知
    public static final int MSG_WHAT_PARK_CAR = 0x01, MSG_WHAT_ARREARAGE = 0x02, MSG_WHAT_AUTODEDUCTION = 0x03;
    /**
     * ARREARAGE, AUTODEDUCTION, COUPON_EXPIRE, PARK_CAR and FREELEAVE read msg.obj as a
     * MessageInfoItem for the dialog text. COUPON_GIVE uses no payload. NEARPARKPOT and NEARCHARG
     * are sent by the list requests with no payload.
     */
    public static final int MSG_WHAT_COUPON_EXPIRE = 0x04, MSG_WHAT_FREELEAVE = 0x05, MSG_WHAT_COUPON_GIVE = 0x06, MSG_WHAT_NEARPARKPOT = 0x07, MSG_WHAT_NEARCHARG = 0x08;
    /**
     * Static and reassigned in every initData, so it points at the most recently created instance.
     * The list replies and the one-second delayed dialogs all post through it.
     */
    public static MapHandler mHandler;
    /**
     * Each instance adds itself in initData and removes itself in onDestroy.
     */
    public static List<Activity> activityList = new LinkedList<>();
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.tv_current_scansearch)
    TextView tvCurrentScansearch;
    @BindView(R.id.tv_switch_traffic)
    TextView tvSwitchTraffic;
    @BindView(R.id.ll_switch_traffic)
    AutoLinearLayout llSwitchTraffic;
    @BindView(R.id.iv_switch_traffic)
    ImageView ivSwitchTraffic;
    @BindView(R.id.iv_playground_sit_status)
    ImageView ivPlaygroundSitStatus;
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    @BindView(R.id.tv_carsit_status)
    TextView tvCarsitStatus;
    @BindView(R.id.tv_park_type)
    TextView tvParkType;
    @BindView(R.id.tv_mapApprovalNumber)
    TextView tvMapApprovalNumber;
    @BindView(R.id.iv_map_location)
    ImageView ivMapLocation;
    @BindView(R.id.tv_line_location)
    TextView tvLineLocation;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_map_refresh)
    TextView tvMapRefresh;
    @BindView(R.id.iv_map_refresh)
    ImageView ivMapRefresh;
    @BindView(R.id.ll_map_refresh)
    AutoLinearLayout llMapRefresh;
    @BindView(R.id.iv_map_tishi)
    ImageView ivMapTishi;
    @BindView(R.id.linear_playground_name)
    AutoLinearLayout linearPlaygroundName;
    @BindView(R.id.recycler_map_playground)
    RecyclerView recyclerMapPlayground;
    @BindView(R.id.view_shape)
    View viewShape;
    @BindView(R.id.include_result_charg_info)
    FrameLayout includeResultChargInfo;
    @BindView(R.id.relative_position)
    RelativeLayout relativePosition;
    @BindView(R.id.include_result_info)
    FrameLayout includeResultInfo;
    @BindView(R.id.include_result_list)
    RelativeLayout includeResultList;
    @BindView(R.id.tv_select_charge)
    TextView tvSelectCharge;
    @BindView(R.id.tv_select_park)
    TextView tvSelectPark;
    @BindView(R.id.iv_map_title_center_top)
    TextView ivMapTitleCenterTop;
    @BindView(R.id.iv_map_return_left_top)
    ImageView ivMapReturnLeftTop;
    @BindView(R.id.tv_info_location)
    TextView tvInfoLocation;
    @BindView(R.id.iv_map_search_right_top)
    ImageView ivMapSearchRightTop;
    @BindView(R.id.iv_marker_location)
    ImageView ivMarkerLocation;
    @BindView(R.id.iv_nav_circle_btn)
    ImageView ivNavCircleBtn;
    @BindView(R.id.tv_AreaName)
    TextView tvAreaName;
    @BindView(R.id.linear_map_search)
    LinearLayout linearMapSearch;
    @BindView(R.id.linear_map_title)
    RelativeLayout linearMapTitle;
    @BindView(R.id.linear_map_left_return_withe)
    RelativeLayout linearMapLeftReturnWithe;
    @BindView(R.id.iv_map_left_return_withe)
    ImageView ivMapLeftReturnWithe;
    @BindView(R.id.tv_map_total)
    DrawableCenterTextView tvMapTotal;
    @BindView(R.id.tv_map_total_second)
    DrawableCenterTextView tvMapTotalSecond;
    @BindView(R.id.tv_map_search)
    TextView tvMapSearch;
    @BindView(R.id.ZoomControlView)
    ZoomControlView zoomControlView;
    @BindView(R.id.ll_map_trrefsh)
    AutoLinearLayout llMapTrrefsh;
    @BindView(R.id.scroll_layout)
    ScrollLayout scrollLayout;
    @BindView(R.id.scroll_view_inner)
    ContentScrollView scrollViewInner;
    @BindView(R.id.tv_map_info_issue)
    TextView tvMapInfoIssue;
    @BindView(R.id.tv_map_info_end)
    TextView tvMapInfoEnd;
    @BindView(R.id.linear_info_title)
    LinearLayout linearInfoTitle;
    @BindView(R.id.tv_road_monthly)
    TextView tvRoadMonthly;//道路包月
    @BindView(R.id.rl_RoadMonthly)
    RelativeLayout rlRoadMonthly;//道路包月的内层布局
    @BindView(R.id.tv_RoadMonthlyPay)
    TextView tvRoadMonthlyPay;
    @BindView(R.id.tv_carinfo_freecount)
    TextView tvCarinfoFreecount;
    @BindView(R.id.tv_carinfo_count)
    TextView tvCarinfoCount;
    @BindView(R.id.iv_Parkpot)
    ImageView ivParkpot;//停车场图片
    @BindView(R.id.tv_berth_count)
    TextView tvBerthCount;//车位总数
    @BindView(R.id.tv_playground_freecount)
    TextView tvPlaygroundFreecount;//空车位数
    @BindView(R.id.tv_carinfo_freename)
    TextView tvCarinfoFreename;
    @BindView(R.id.tv_carinfo_sit)
    TextView tvCarinfoSit;
    @BindView(R.id.tv_playground_cwzt)
    TextView tvPlaygroundCwzt;//车位状态
    @BindView(R.id.tv_sum_berth)
    TextView tvSumBerth;
    @BindView(R.id.tv_carinfo_sf)
    TextView tvCarinfoSf;


    @BindView(R.id.linear_info_val_one)
    LinearLayout linearInfoValOne;
    @BindView(R.id.tv_YYS)
    TextView tvYYS;
    @BindView(R.id.linear_sum_berth)
    AutoLinearLayout linearSumBerth;
    @BindView(R.id.tv_carinfo_nodata)
    TextView tvCarinfoNodata;

    @BindView(R.id.tv_playground_name)
    TextView tvPlaygroundName;
    @BindView(R.id.iv_parking_type)
    ImageView ivParkingType;
    @BindView(R.id.iv_nb_park)
    ImageView ivNbPark;
    @BindView(R.id.tv_playground_sit_status)
    TextView tvPlaygroundSitStatus;//车位信息
    @BindView(R.id.tv_playground_tel)
    TextView tvPlaygroundTel;//电话
    @BindView(R.id.ll_playground_tel)
    AutoLinearLayout llPlaygroundTel;
    @BindView(R.id.tv_playground_desc)
    TextView tvPlaygroundDesc;//地址
    @BindView(R.id.ll_playground_desc)
    AutoLinearLayout llPlaygroundDesc;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_work_num)
    TextView tvWorkNum;
    @BindView(R.id.tv_free_time)
    TextView tvFreeTime;
    @BindView(R.id.tv_work_price)
    TextView tvWorkPrice;
    @BindView(R.id.web_parking)
    WebView webParking;
    @BindView(R.id.rb_parent)
    RadioGroup rbParent;
    @BindView(R.id.rb_Park)
    RadioButton rbPark;
    @BindView(R.id.rb_Charge)
    RadioButton rbCharge;
    @BindView(R.id.iv_launch_audio)
    ImageView ivLaunchAudio;
    @BindView(R.id.tv_launch_navi)
    TextView tvLaunchNavi;//开启导航
    @BindView(R.id.tv_charge_navi)
    TextView tvChargeNavi;//充电站开启导航
    @BindView(R.id.iv_ChagreStationImg)
    ImageView ivChagreStationImg;
    @BindView(R.id.tv_ChargeStationName)
    TextView tvChargeStationName;
    @BindView(R.id.tv_ChargeType)
    TextView tvChargeType;
    @BindView(R.id.tv_ChargeStationAddr)
    TextView tvChargeStationAddr;
    @BindView(R.id.tv_ChargeStationNum)
    TextView tvChargeStationNum;
    @BindView(R.id.tv_ChargeStationQNum)
    TextView tvChargeStationQNum;
    @BindView(R.id.tv_ChargeTypeDes)
    TextView tvChargeTypeDes;
    @BindView(R.id.ll_charge_navi)
    LinearLayout llChargeNavi;
    @BindView(R.id.ll_launch_navi)
    AutoLinearLayout llLaunchNavi;


    @BindView(R.id.relative_info)
    FrameLayout relativeInfo;
    @BindView(R.id.ll_parkinfoParent)
    AutoLinearLayout llParkinfoParent;
    @BindView(R.id.rl_parkinfo)
    AutoRelativeLayout rlParkinfo;
    @BindView(R.id.ll_park_info)
    AutoLinearLayout llParkInfo;
    @BindView(R.id.linear_playground_position)
    AutoLinearLayout linearPlaygroundPosition;


    @BindView(R.id.ll_info)
    LinearLayout llInfo;


    @BindView(R.id.tv_park_sfbz)
    TextView tvParkSfbz;

    @BindView(R.id.spot_marker_view)
    DdSpotMarkerView ddSpotMarkerView;


    private BDAbstractLocationListener myListener = new MyLocationListener();
    private LocationClient mLocationClient;

    /**
     * List-mode zoom. Map moves that end above this zoom are ignored by onMapStatusChangeFinish.
     */
    public float MAP_ZOOM_LIST = 17.0F;
    /**
     * True until the first location fix has run the initial centering block in refreshMapView.
     */
    private boolean isFirstLoc = true;
    /**
     * Set by the locate button so the next reverse-geocode result reloads around the user's
     * position, then cleared.
     */
    private boolean needLoadData = false;
    private BaiduMap mMap;
    /**
     * When true, the reverse-geocode callback stops after updating the area code, because
     * moveMapRefreshMark already started its own load.
     */
    private boolean moveMapUnLoad = true;
    /**
     * pt is the map's target screen point and point is the screen position of the previous center.
     * Both are captured in moveMapRefreshMark and compared in the reverse-geocode callback; null
     * skips that comparison.
     */
    private Point pt;
    private Point point;
    /**
     * Sheet heights in px: extOffsetForDel for the detail card, extOffsetForList for the list.
     * changeMapViewHeight picks one of them to keep the map center above the sheet.
     */
    private int screenWidth, screenHeight, scrollHeight, extOffsetForDel;
    private int extOffsetForList;
    /**
     * -1 means the status bar height resource was not found, and changeMapViewHeight then leaves
     * the status bar out of the vertical center.
     */
    private int statusBarHeight = -1;
    /**
     * poi查询
     */
    private PoiSearch mPoiSearch;
    private String query;
    private SearchPoiCustomInfo selPoiInfo;
    /**
     * Point the lists and markers are measured around. preCenterLoc keeps the center to return to
     * when a detail card closes.
     */
    private LatLng centerLoc;
    private String centerAddress;
    /**
     * Center used when the area popup switches to code 3309. It is set by the reverse-geocode
     * callback.
     */
    private LatLng centerLocByAgo;
    private LatLng preCenterLoc;
    private String preCenterAddress;
    /**
     * Location from a POI search or suggestion. It is cleared by the locate button.
     */
    private LatLng poiLatLng;
    /**
     * One GeoCoder shared by all getAddress calls. Each call re-registers the same listener, and
     * onDestroy destroys it and sets it to null.
     */
    private GeoCoder mGeoCoder = GeoCoder.newInstance();
    /**
     * 周边停车场点位
     */
    private List<ParkPotInfo> parkPotInfos = new ArrayList<>();

    /**
     * poi点位
     */
    private List<ParkPotInfo> poiParkPotList = new ArrayList<>();

    /**
     * 选中所有的点位信息(周边+poi点)
     */
    private List<ParkPotInfo> selParkPotInfoList = new ArrayList<>();

    /**
     * 选中所有的点位信息(可视区)
     */
    private List<ParkPotInfo> displayParkPotInfoList = new ArrayList<>();

    /**
     * 选中所有点位信息 根据点位类型
     */
    private List<ParkPotInfo> selTypeParkPotInfoList = new ArrayList<>();
    /**
     * 充电站信息
     */
    private List<StationInfo> chargeInfos = new ArrayList<>();
    private List<StationInfo> displaychargeInfosList = new ArrayList<>();
    private ChargeInfoListAdapter chargeInfoListAdapter;
    /**
     * 停车列表适配器
     */
    private ParkListAdapter parkListAdapter;
    /**
     * 标记管理器
     */
    private MarkerManager mMarkerManager;

    /**
     * 附近停车场加载数据标识 2 显示数据 3 无数据
     */
    private int slSignal = 1, poiSignal = 1, chargSignal = 1, num = 0;
    private PopupAreaWindow popupAreaWindow;
    private String fromType;
    private Animation animation;
    private boolean hideBack;
    private boolean isPoiSearch;
    private LinearLayoutManager manager;
    private int selectType = 1;
    private boolean isClickParkMarker;
    private boolean isClickChargMarker;
    private Guide guide, guideMap;

    /**
     * isFirstShow lets onTouch ignore the very first touch. isScan records whether the last
     * moveMapRefreshMark came from the scan button (true) or from a map drag (false).
     */
    private boolean isFirstShow = true, isScan;
    String authinfo = null;
    private int selectParkType = 1;
    private ParkPotInfo selectParkPotInfo;
    private StationInfo mStationInfo;
    //当前选中的停车场点位名称
    private String selectParkName, selectChargingName;
    /**
     * Id of the recommended park, the first in the list, stored by showRecommedInfoWindow.
     * bindParkPotInfo shows the type badge only for a park with this id. It starts as an empty
     * string so the comparison works before any list has loaded.
     */
    private String sParkId = "";
    private String sStationId = "";
    private String sChargingId = "";
    private ArrayList<String> allText = new ArrayList<>();
    /**
     * selScrollType picks which scroll callback finishes a pending scroll-to-top: 1 uses
     * onScrolled with scrollBy, 2 uses onScrollStateChanged with smoothScrollBy. radius and
     * chargRadius are the client-side filter radii in metres. distance is the radius sent to the
     * server.
     */
    private int selScrollType = 1, radius, chargRadius, distance;
    /**
     * True while a second scroll is still needed to bring item mIndex to the top of the list.
     */
    private boolean move = false;

    private int mIndex = 0;
    /**
     * Set in initData and cleared once map setup finishes, so onResume runs map initialisation
     * only on the first resume.
     */
    private boolean create;
    /**
     * Lets showGPRSTip show its prompt at most once per activity instance.
     */
    private boolean isShowOpenGPS = true;

    /**
     * Item opened from a marker tap. onMapClick restores the recommended markers only when this is
     * set, and showScrollLayoutForList clears both fields.
     */
    private ParkPotInfo clickParkPotInfo;
    private StationInfo clickStationInfo;
    private RequestViewModel requestViewModel;
    private String phoneNumber;
    private MyUserBeanManager myUserBeanManager;
    private UserBean userBean;
    private String city;
    public boolean isfromSearch = false;

    //当前地图定位城市
    public String MAP_CITY_CODE = "3309";
    /**
     * Checked on every fix by refreshMapView. When true, the next fix recenters and reloads, then
     * clears it.
     */
    private boolean isReLocation;
    //是否是第一次反地理编码
    private boolean firstInitLocation = true;
    private boolean isOpenTraffice;


    @Override
    public void onUserStateChanged(UserBean userBean) {
        // A null update is ignored, so the last known user stays available for the account check
        // in navi.
        if (userBean == null) {
            return;
        }
        this.userBean = userBean;
    }

    /**
     * 停车点信息绑定
     */
    private void bindParkPotInfoList() {
        // selParkPotInfoList is rebuilt from scratch on every bind. The order inside each source
        // list comes from ComparatorSortList.
        num = 0;
        selParkPotInfoList.clear();
        //合并周边点位与POI点位

        //------周边点位和POI点位都有数据
        if (parkPotInfos != null && parkPotInfos.size() > 0 && poiParkPotList != null && poiParkPotList.size() > 0) {
            Collections.sort(parkPotInfos, new ComparatorSortList());
            Collections.sort(poiParkPotList, new ComparatorSortList());
            if (isfromSearch) {
                YD(parkPotInfos);
                isfromSearch = false;
            }
            // On API 24 and above, the POI entries are appended to parkPotInfos itself before
            // copying, so parkPotInfos holds them until the next successful park reply clears it.
            // Below 24, ListUtils.receiveUnionList returns a list that replaces the
            // selParkPotInfoList object.
            if (Build.VERSION.SDK_INT >= 24) {
                parkPotInfos.addAll(poiParkPotList);
                selParkPotInfoList.addAll(parkPotInfos);
            } else {
                selParkPotInfoList = ListUtils.receiveUnionList(parkPotInfos, poiParkPotList);
            }
        }
        //------POI有数据
        else if (poiParkPotList != null && poiParkPotList.size() > 0) {
            Collections.sort(poiParkPotList, new ComparatorSortList());
            selParkPotInfoList.addAll(poiParkPotList);
        }
        //------周边点位有数据------POI点位无数据
        else if (parkPotInfos != null && parkPotInfos.size() > 0) {
            Collections.sort(parkPotInfos, new ComparatorSortList());
            if (isfromSearch) {
                YD(parkPotInfos);
                isfromSearch = false;
            }
            selParkPotInfoList.addAll(parkPotInfos);
        }
        // Filtering uses the radius field, which is 62000 m after getAroundParks, around
        // centerLoc. An empty result hides the whole sheet.
        getDisPlayParkPotInfos(selParkPotInfoList, centerLoc);//计算满足范围的点位数
        if (displayParkPotInfoList != null && displayParkPotInfoList.size() > 0) {
            selTypeParkPotInfoList.clear();
            selTypeParkPotInfoList.addAll(displayParkPotInfoList);
            scrollLayout.setVisibility(View.VISIBLE);
        } else {
            selTypeParkPotInfoList.clear();
            displayParkPotInfoList.clear();
            scrollLayout.setVisibility(View.GONE);
        }
        // The list-mode sheet is set to 178dp here. initContentLayout uses 183dp and
        // refreshChargingInfo uses 234dp, and whichever runs last decides the height.
        extOffsetForList = ScreenUtils.dpToPxInt(ParkingMapNearActivity2.this, 178);
        scrollLayout.setChild_default_height(extOffsetForList);
        ParkLocationTag();
        // refreshParkPotInfo does nothing for an empty list, so the adapter keeps its old rows
        // behind the hidden sheet.
        refreshParkPotInfo(displayParkPotInfoList);

    }

    /**
     * 充电站数据初始化
     */
    private void bindChargeInfoList() {
        // getDisPlayChargInfo returns without clearing when chargeInfos is empty, so
        // displaychargeInfosList still holds the stations shown before.
        getDisPlayChargInfo(chargeInfos, centerLoc);//计算满足范围的点位数
        refreshChargingInfo(displaychargeInfosList);
    }

    private void showPayRedDialog() {
        // Coupon dialog. Its share button opens ParkingTicketActivity with type 0 and from "1"
        // inside an "args" bundle, and the dialog is centered with the dialog window animation.
        PayRedDialog payRedDialog = new PayRedDialog(ParkingMapNearActivity2.this);
        payRedDialog.setButtonClick(new PayRedDialog.ButtonClick() {
            @Override
            public void onShareClick() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("from", "1");
                intent.putExtra("args", bundle);
                startJxActivity(ParkingTicketActivity.class, intent);
            }
        });
        Window window = payRedDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        payRedDialog.show();
    }

    private void showPromptDialog(final String title, final String message) {
        // The dialog appears one second later through mHandler. Its OK button recenters on
        // Global.mLocation at default zoom and reloads nearby items for the checked tab.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogHelp.getMessageOkDialog(ParkingMapNearActivity2.this, title, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(Global.mLocation, MAP_ZOOM_DEFAULT));
                        getAroundParks(Global.mLocation);
                    }
                }).show();
            }
        }, 1000);

    }

    private void showTipDialog(final int msgtype, final String title, final String message, final String txtOk) {
        // Also delayed by one second. Only ARREARAGE, AUTODEDUCTION and COUPON_EXPIRE have an OK
        // action. For any other code, and for Cancel, the dialog just closes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PromptDialog(ParkingMapNearActivity2.this, title, message, txtOk, "取消", new PromptDialog.ButtonClick() {
                    @Override
                    public void onSureButtonClick() {
                        Intent intent = new Intent();
                        switch (msgtype) {
                            case MSG_WHAT_ARREARAGE://催缴
                                // Arrears are not opened here. Event code 10010 goes on the bus
                                // for whichever subscriber handles it.
                                BusFactory.getBus().post(new EventCenter<>(10010));

                                break;
                            case MSG_WHAT_AUTODEDUCTION:
                                startJxActivity(BillActivity.class, intent);
                                break;
                            case MSG_WHAT_COUPON_EXPIRE:
                                Bundle bundle = new Bundle();
                                // Passes type 2, where showPayRedDialog passes 0, under the same
                                // "args" bundle key and from value.
                                bundle.putInt("type", 2);
                                bundle.putString("from", "1");
                                intent.putExtra("args", bundle);
                                startJxActivity(ParkingTicketActivity.class, intent);
                                break;
                        }

                    }

                    @Override
                    public void onCancelButtonClick() {

                    }
                }).show();

            }
        }, 1000);

    }

    /**
     * 地图消息处理
     */
    public static class MapHandler extends Handler {
        /**
         * A SoftReference, so the static handler does not hold the activity strongly. Every case
         * dereferences it with get() at the moment the message is handled.
         */
        private SoftReference<ParkingMapNearActivity2> mActivity;

        public MapHandler(ParkingMapNearActivity2 act) {
            mActivity = new SoftReference<ParkingMapNearActivity2>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // NEARPARKPOT and NEARCHARG are sent without obj, so info is null for them and is not
            // read in those cases.
            MessageInfoItem info = (MessageInfoItem) msg.obj;
            switch (msg.what) {
                case MSG_WHAT_ARREARAGE://欠费缴费
                    mActivity.get().showTipDialog(MSG_WHAT_ARREARAGE, "欠费通知", info.getText(), "去缴费");
                    break;
                case MSG_WHAT_AUTODEDUCTION://自动扣费
                    mActivity.get().showTipDialog(MSG_WHAT_AUTODEDUCTION, "自动扣费通知", info.getText(), "去看看");
                    break;
                case MSG_WHAT_COUPON_EXPIRE: //停车券到期
                    mActivity.get().showTipDialog(MSG_WHAT_COUPON_EXPIRE, "停车券到期通知", info.getText(), "去看看");
                    break;
                case MSG_WHAT_PARK_CAR: //当前停车
                    mActivity.get().showPromptDialog("停车通知", info.getText());
                    break;
                case MSG_WHAT_FREELEAVE:
                    mActivity.get().showPromptDialog("停车通知", info.getText());
                    break;
                case MSG_WHAT_COUPON_GIVE:
                    mActivity.get().showPayRedDialog();
                    break;
                // Park and station replies are rebound through the handler, so the binding runs as
                // a separate message after the LiveData callback has returned.
                case MSG_WHAT_NEARPARKPOT:
                    mActivity.get().bindParkPotInfoList();
                    break;
                case MSG_WHAT_NEARCHARG:
                    mActivity.get().bindChargeInfoList();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void initData(Bundle state) {
        // create makes the first onResume start InitMapDataAsyncTask.
        create = true;
        phoneNumber = getUserMobile();
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        myUserBeanManager.addOnUserStateChangeListener(this);
        if (getIntent() != null) {
            // "fromtype", "keyword" and "poiinfo" drive the POI start-up path in onMapLoaded.
            // "selectParkPotInfo" opens that park's detail on the first fix. "hideBack" widens the
            // search text padding.
            fromType = getIntent().getStringExtra("fromtype");
            query = getIntent().getStringExtra("keyword");
            selPoiInfo = getIntent().getParcelableExtra("poiinfo");
            selectParkPotInfo = (ParkPotInfo) getIntent().getSerializableExtra("selectParkPotInfo");
            hideBack = getIntent().getBooleanExtra("hideBack", false);
        }
        activityList.add(this);
        mHandler = new MapHandler(this);
        // Set to false so the first reverse-geocode result starts the first load. getAddress reads
        // Global.mLocation, so that value must be set before this screen opens.
        moveMapUnLoad = false;
        getAddress(Global.mLocation.latitude, Global.mLocation.longitude);
        //获取状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // getAccountInfo uses requestViewModel, which initViewModel assigns.
        getAccountInfo();
        initContentLayout();
        initPopup();
        initRg();

    }

    private void initPopup() {
        // Each area choice sets the label first and then calls cityTransLate, which switches the
        // code, moves the map and reloads.
        popupAreaWindow = new PopupAreaWindow(this, this);
        popupAreaWindow.setAreaClickListener(new PopupAreaWindow.AreaClickListener() {
            @Override
            public void zsCLick() {
                tvAreaName.setText("舟山");
                cityTransLate(true);

            }

            @Override
            public void nbClick() {
                tvAreaName.setText("宁波");
                cityTransLate(false);
            }
        });
    }


    private void initRg() {
        rbParent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // A tab switch while a detail card is open first returns to list mode, so the new
                // list is not drawn behind the card.
                if (includeResultInfo.getVisibility() == View.VISIBLE || includeResultChargInfo.getVisibility() == View.VISIBLE) {
                    showScrollLayoutForList();
                    showMapViewForExit();
                }
                // Both requests use the current centerLoc and distance. distance stays 0 until
                // getAroundParks has set it to 2000.
                switch (checkId) {
                    case R.id.rb_Park://停车场
                        getParkpotListByGps(centerLoc, distance, "");
                        break;
                    case R.id.rb_Charge:
                        getStationListByGps(centerLoc, distance, "");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void cityTransLate(boolean isZS) {
        // The isZS branch sets code 3309 and centers on centerLocByAgo from the reverse-geocode
        // callback. The other branch sets 3302 and uses the stored Global.locationBean_nb
        // position. The code changes before getAroundParks, so the park request carries the new
        // citycode.
        if (isZS) {
            MAP_CITY_CODE = "3309";
            mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(centerLocByAgo, MAP_ZOOM_DEFAULT));
            getAroundParks(centerLocByAgo);
        } else {
            MAP_CITY_CODE = "3302";
            LatLng latLng = new LatLng(Global.locationBean_nb.getLatitude(), Global.locationBean_nb.getLongitude());
            mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_DEFAULT));
            getAroundParks(latLng);
        }
    }

    /**
     * Requests parks around lng for the city in MAP_CITY_CODE. Status "0" refills parkPotInfos
     * and rebinds, "-1" shows the server description, and "-7" rebinds the current lists. "-99"
     * marks the result as empty (slSignal 3) and then rebinds.
     */
    private void getParkpotListByGps(LatLng lng, int distance, String s) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("citycode", MAP_CITY_CODE);
        map.put("longitude", String.valueOf(lng.longitude));
        map.put("latitude", String.valueOf(lng.latitude));
        map.put("distance", String.valueOf(distance));
        map.put("parkpottype", s);
        requestViewModel.getParkpotListByGps(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> listBaseDto) {
                // The refresh spin stops for every reply status, including unhandled ones.
                stopAnim();
                if (listBaseDto.getStatusCode().equals("0")) {
                    ParkPotInfoListResponse responsePark = (ParkPotInfoListResponse) listBaseDto.getData();
                    parkPotInfos.clear();
                    if (responsePark.getTotalcount() > 0) {
                        for (int i = 0; i < responsePark.getList().size(); i++) {
                            ParkPotInfo park = (ParkPotInfo) responsePark.getList().get(i);
                            // Distances are measured from the user in Global.mLocation, not from
                            // lng. For example, 1234.6 m rounds to 1235. A Baidu coordinate string
                            // that is not a number makes parseDouble throw.
                            LatLng devicelatlng = new LatLng(Double.parseDouble(park.getBaidula()),
                                    Double.parseDouble(park.getBaidulo()));
                            int distance = (int) Math.round(DistanceUtil.getDistance(Global.mLocation, devicelatlng));
                            park.setDistance(Integer.parseInt("" + distance));
                            parkPotInfos.add(park);
                        }
                    } else {
                        // A zero count removes the markers but still sends NEARPARKPOT, so the
                        // list and sheet are rebuilt from the now-empty park list.
                        if (mMarkerManager != null) {
                            mMarkerManager.removeAllMark();
                        }
                    }
                    slSignal = 2;
                    mMarkerManager.hideInfoWindow();
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARPARKPOT));
                } else if (listBaseDto.getStatusCode().equals("-1")) {
                    uiDelegate.toastShort(((BaseResponse) listBaseDto.getData()).getDescription());
                    slSignal = 3;
                } else if (listBaseDto.getStatusCode().equals("-7")) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARPARKPOT));
                } else if (listBaseDto.getStatusCode().equals("-99")) {
                    mMarkerManager.hideInfoWindow();
                    slSignal = 3;
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARPARKPOT));
                }
            }
        });
    }

    /**
     * Unlike the park request, this sends no citycode, and it measures each station's distance
     * from the query center lng rather than from the user.
     */
    private void getStationListByGps(final LatLng lng, int distance, String s) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("longitude", String.valueOf(lng.longitude));
        map.put("latitude", String.valueOf(lng.latitude));
        map.put("distance", String.valueOf(distance));
        map.put("keyword", s);
        requestViewModel.getStationListByGps(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> listBaseDto) {
                if (listBaseDto.getStatusCode().equals("0")) {
                    GetStationListByGpsResponse stationListResponse = (GetStationListByGpsResponse) listBaseDto.getData();
                    // chargeInfos is cleared only when the reply has stations. An empty reply
                    // removes the markers but keeps the previous stations in memory.
                    if (stationListResponse.getTotalcount() > 0) {
                        chargeInfos.clear();
                        for (int i = 0; i < stationListResponse.getList().size(); i++) {
                            StationInfo stationInfo = (StationInfo) stationListResponse.getList().get(i);
                            LatLng devicelatlng = new LatLng(stationInfo.getBaidula(),
                                    stationInfo.getBaidulo());
                            int distance = (int) Math.round(DistanceUtil.getDistance(lng, devicelatlng));
                            stationInfo.setDistance(Integer.parseInt("" + distance));
                            chargeInfos.add(stationInfo);
                            // Sorting after every add gives the same ascending-distance order as a
                            // single sort at the end.
                            Collections.sort(chargeInfos, new ComparatorDistanceChargeList());
                        }

                    } else {
                        if (mMarkerManager != null) {
                            mMarkerManager.removeAllMark();
                        }
                    }
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARCHARG));
                } else if (listBaseDto.getStatusCode().equals("-1")) {
                    uiDelegate.toastShort(((BaseResponse) listBaseDto.getData()).getDescription());
                } else if (listBaseDto.getStatusCode().equals("1")) {

                }
            }
        });

    }

    private void initContentLayout() {
        // The center starts from the cached location and address. List and detail offsets start at
        // 183dp and 170dp, and the screen size is cached for map centering and the scale-bar
        // position.
        centerLoc = Global.mLocation;
        centerAddress = Global.mLocAddress;
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(true);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotating_anim);
        mMap = mMapView.getMap();
        zoomControlView.setMapView(mMapView);
        extOffsetForList = ScreenUtils.dpToPxInt(this, 183);
        extOffsetForDel = ScreenUtils.dpToPxInt(this, 170);
        if (hideBack) {
            tvMapSearch.setPadding(ViewUtil.dp2px(this, 10), 0, 0, 0);
        } else {
            tvMapSearch.setPadding(ViewUtil.dp2px(this, 5), 0, 0, 0);
        }
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        scrollHeight = (int) (screenHeight * 0.6);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMapPlayground.smoothScrollToPosition(0);
        recyclerMapPlayground.setLayoutManager(manager);
        recyclerMapPlayground.setNestedScrollingEnabled(false);

        // Finishes the two-step scroll started by moveToPosition. After scrollToPosition brings
        // the target on screen at the bottom, the next callback scrolls by that child's top so it
        // ends at the top. For example, mIndex 8 with item 5 first visible gives child index 3.
        recyclerMapPlayground.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果是停止滑动状态
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE && selScrollType == 2) {
                    move = false;
                    //获取要置顶的item在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                    int n = mIndex - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerMapPlayground.getChildCount()) {
                        //获取要置顶的item顶部离RecyclerView顶部的距离
                        int top = recyclerMapPlayground.getChildAt(n).getTop();
                        //最后的移动
                        recyclerMapPlayground.smoothScrollBy(0, top);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //在这里进行第二次滚动（最后的滚动）
                if (move && selScrollType == 1) {
                    move = false;
                    int n = mIndex - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerMapPlayground.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerMapPlayground.getChildAt(n).getTop();
                        //最后的移动
                        recyclerMapPlayground.scrollBy(0, top);
                    }
                }

            }
        });

        // Both adapters are built, and the park adapter is attached first. refreshChargingInfo
        // swaps in the charge adapter when stations arrive.
        initPark();
        initCharge();
        recyclerMapPlayground.setAdapter(parkListAdapter);

        //初始化scrollerlayout

        scrollLayout.setChild_default_height(extOffsetForList);

        // Puts the sheet in state 0, at its default child height. changeMapViewHeight and the
        // marker callbacks test for this state with getCurrentStatus() == 0.
        scrollLayout.toggle(0);

        scrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        scrollLayout.setDraggable(true);
    }

    public void navi(ParkPotInfo parkPotInfo) {

        // Coordinates arrive as strings. Classify "01" needs a loaded userBean before the chooser
        // opens. Other classes go straight to it, always without coordinate conversion.
        double baidu_la = Double.parseDouble(parkPotInfo.getBaidula());
        double baidu_lo = Double.parseDouble(parkPotInfo.getBaidulo());
        if (parkPotInfo.getParkpotclassify().equals("01")) {
            if (userBean != null) {
                showChoiceNaviWay(new double[]{baidu_la, baidu_lo}, parkPotInfo.getParkpotname(),
                        parkPotInfo.getParkpotid(), false);
            } else {
                getUiDelegate().toastShort("获取账号信息失败，无法导航");
            }
        } else if (parkPotInfo.getParkpotclassify().equals("10")) {
            showChoiceNaviWay(new double[]{baidu_la, baidu_lo}, parkPotInfo.getParkpotname(),
                    parkPotInfo.getParkpotid(), false);
        } else {
            showChoiceNaviWay(new double[]{baidu_la, baidu_lo}, parkPotInfo.getParkpotname(),
                    parkPotInfo.getParkpotid(), false);
        }
    }

    public void initPark() {
        parkListAdapter = new ParkListAdapter(context);
        parkListAdapter.setRecItemClick(new RecyclerItemCallback<ParkPotInfo, ParkListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ParkPotInfo model, int tag, ParkListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // tag 0 is a row tap that opens the detail card, 1 is the navigate control, and 2
                // expands the sheet to state 1.
                switch (tag) {
                    case 0:
                        selectParkName = model.getParkpotname();
                        selectParkPotInfo = model;
                        showScrollLayoutFromList(model);
                        showViewForExit();
                        break;
                    case 1:
                        navi(model);
                        break;

                    case 2:

                        scrollLayout.toggle(1);
                        break;

                }
            }

        });
    }

    public void initCharge() {
        chargeInfoListAdapter = new ChargeInfoListAdapter(context);
        chargeInfoListAdapter.setRecItemClick(new RecyclerItemCallback<StationInfo, ChargeInfoListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, StationInfo model, int tag, ChargeInfoListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (tag) {
                    case 0:
                        selectChargingName = model.getStation_name();
                        mStationInfo = model;
                        // model is a StationInfo, so the StationInfo overload of
                        // showScrollLayoutFromList is the one called here.
                        showScrollLayoutFromList(model);
                        showViewForExit();
                        break;
                    case 1:
                        double baidu_la = model.getBaidula();
                        double baidu_lo = model.getBaidulo();
                        showChoiceNaviWay(new double[]{baidu_la, baidu_lo}, model.getStation_name(),
                                model.getStationid(), false);
                        break;

                    case 2:
                        scrollLayout.toggle(1);
                        break;

                }
            }

        });
    }

    @OnClick({2131297582, 2131297303})
    public void translateArea() {
        // The area popup drops below the search bar.
        popupAreaWindow.showAsDropDown(linearMapSearch);
    }

    @OnClick(R.id.iv_map_tishi)
    public void mapTishiClick() {
        ivMapTishi.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_map_total)
    public void mapTotalClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
        }
    }

    public void ParkLocationTag() {
        // Changes the locate button's bottom margin on its existing LayoutParams without calling
        // setLayoutParams, so the new value takes effect on the view's next layout pass.
        RelativeLayout.LayoutParams param_location = (RelativeLayout.LayoutParams) ivMapLocation.getLayoutParams();

        if (rbPark.isChecked()) {//停车场
            if (MobileUtils.isAllScreenDevice(this)) {
                if (OSUtil.isMIUI()) {
                    // On MIUI, a non-zero force_fsg_nav_bar setting means there is no on-screen
                    // navigation bar, so the smaller 158dp margin is used. Otherwise 190dp is
                    // used.
                    if (Settings.Global.getInt(getContentResolver(),
                            "force_fsg_nav_bar", 0) != 0) {//判断是否隐藏底部虚拟键
                        param_location.bottomMargin = ViewUtil.dp2px(this, 158);
                    } else {
                        param_location.bottomMargin = ViewUtil.dp2px(this, 190);
                    }
                } else {
                    if (!MobileUtils.checkDeviceHasNavigationBar(this)) {
                        param_location.bottomMargin = ViewUtil.dp2px(this, 158);
                    } else {
                        param_location.bottomMargin = ViewUtil.dp2px(this, 190);
                    }
                }
            } else {
                param_location.bottomMargin = ViewUtil.dp2px(this, 158);
            }

        } else {//充电站
            // The charge tab uses a fixed 250dp whatever the device.
            param_location.bottomMargin = ViewUtil.dp2px(this, 250);
        }
    }

    /**
     * 显示地图布局
     */
    private void showMapViewForExit() {
        // List mode: center at list zoom above the list sheet, show the locate, refresh and zoom
        // controls, hide the title and total buttons, and move the scale bar to 355px above the
        // bottom.
        hideMapTitle();
        changeMapViewHeight(MAP_ZOOM_LIST);
        tvMapTotal.setText("一键推荐停车场");
        ParkLocationTag();
        ivMapLocation.setVisibility(View.VISIBLE);
        llMapTrrefsh.setVisibility(View.VISIBLE);
        zoomControlView.setVisibility(View.VISIBLE);
        tvMapTotal.setVisibility(View.GONE);
        linearMapTitle.setVisibility(View.GONE);
        tvMapTotalSecond.setVisibility(View.GONE);
        mMapView.setScaleControlPosition(new Point(180, screenHeight - 355));

    }

    private void showViewForExit() {
        // Detail mode: center at default zoom, show the search bar, drop the white back button,
        // and hide the locate and zoom controls. The scale bar moves to 485px above the bottom.
        changeMapViewHeight(MAP_ZOOM_DEFAULT);
        hideMapTitle();
        if (linearMapLeftReturnWithe.getVisibility() == View.VISIBLE) {
            linearMapLeftReturnWithe.setVisibility(View.GONE);
        }
        linearMapSearch.setVisibility(View.VISIBLE);
        hideBack = false;
        tvMapSearch.setPadding(ViewUtil.dp2px(this, 5), 0, 0, 0);
        ivMapLocation.setVisibility(View.GONE);
        zoomControlView.setVisibility(View.GONE);
        mMapView.setScaleControlPosition(new Point(180, screenHeight - 485));

    }

    private void showViewForClose() {
        // Called when the sheet reaches state 1, to show the top title bar in place of the white
        // back button.
        if (linearMapLeftReturnWithe.getVisibility() == View.VISIBLE) {
            linearMapLeftReturnWithe.setVisibility(View.GONE);
        }
        showMapTopTitle();

    }

    private void showMapTopTitle() {
        relativePosition.setVisibility(View.VISIBLE);
        tvMapTotal.setVisibility(View.GONE);
        tvMapTotalSecond.setVisibility(View.GONE);
        linearMapTitle.setVisibility(View.VISIBLE);
        // The title reads the tab name while the list is shown, and the selected item's name while
        // a detail card is open.
        if (includeResultList.getVisibility() == View.VISIBLE) {//当前列表
            if (rbPark.isChecked()) {//停车场
                ivMapTitleCenterTop.setText("停车场");
            } else {//充电站
                ivMapTitleCenterTop.setText("充电站");
            }
        } else {//当前详情
            if (rbPark.isChecked()) {//停车场
                ivMapTitleCenterTop.setText(selectParkName);
            } else {//充电站
                ivMapTitleCenterTop.setText(selectChargingName);
            }
        }
        // The back arrow scrolls the park list back to item 0 and collapses the sheet. The
        // listener is replaced on every call.
        ivMapReturnLeftTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                move(0);
                scrollLayout.toggle(0);

            }
        });
    }

    /**
     * 滚动到当前的item顶部
     *
     * @param i 要置顶的项在RecyclerView中的位置
     */
    private void move(int i) {
        // Bounds are checked against the park adapter even when the charge adapter is attached.
        // Out of range only shows a toast.
        if (0 <= i && i < parkListAdapter.getItemCount()) {
            mIndex = i;
            recyclerMapPlayground.stopScroll();
            // selScrollType 1 sends any second scroll to the onScrolled callback.
            selScrollType = 1;
            moveToPosition(i);
        } else {
            uiDelegate.toastShort("超出范围了");
        }
    }

    private void moveToPosition(int n) {
        // With items 4–9 visible: n=2 jumps there with scrollToPosition; n=6 scrolls by child 2's
        // top; n=12 jumps so item 12 shows at the bottom, then sets move so the listener finishes.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {//如果跳转位置的项在显示项首项的前面则使用scrollToPosition
            recyclerMapPlayground.scrollToPosition(n);
        } else if (n <= lastItem) {//跳转位置在显示项之中，此时item顶部离RecyclerView顶部的距离
            int top = recyclerMapPlayground.getChildAt(n - firstItem).getTop();
            recyclerMapPlayground.scrollBy(0, top);
        } else {
            //如果要跳转的项大于当前显示的最后项的b后面，先直接滚到要跳转的项（其实是让该项在屏幕中显示出来，只不过是在屏幕底部）
            recyclerMapPlayground.scrollToPosition(n);
            //记录要置顶的项在RecyclerView中的位置
            move = true;
        }
    }

    private void hideMapTitle() {
        if (relativePosition.getVisibility() == View.VISIBLE) {
            relativePosition.setVisibility(View.GONE);
        }

    }

    /**
     * 显示详情布局
     */
    private void showScrollLayoutFromList(BaseParkPotInfo baseModel) {
        // Switches to the detail card for a park. It hides the list and controls, locks the sheet,
        // saves the current center for the way back and moves the center onto the item.
        linearMapSearch.setVisibility(View.GONE);
        linearMapLeftReturnWithe.setVisibility(View.VISIBLE);
        relativePosition.setVisibility(View.GONE);
        tvSelectPark.setVisibility(View.GONE);
        tvSelectCharge.setVisibility(View.GONE);
        llMapTrrefsh.setVisibility(View.GONE);
        zoomControlView.setVisibility(View.GONE);
        ivMapTishi.setVisibility(View.GONE);
        if (baseModel instanceof ParkPotInfo) {
            includeResultInfo.setVisibility(View.VISIBLE);
            includeResultChargInfo.setVisibility(View.GONE);
        } else {
            if (baseModel instanceof ChargingInfo) {
                includeResultInfo.setVisibility(View.GONE);
                includeResultChargInfo.setVisibility(View.VISIBLE);
            }
        }
        recyclerMapPlayground.setVisibility(View.GONE);
        scrollLayout.toggle(0);
        scrollLayout.setDraggable(false);

        // preCenterLoc lets showScrollLayoutForList restore the list center when the card closes.
        preCenterLoc = centerLoc;
        preCenterAddress = centerAddress;
        String sLat = baseModel.getBaidula();
        String sLng = baseModel.getBaidulo();
        centerLoc = new LatLng(Double.parseDouble(sLat), Double.parseDouble(sLng));

        // Runs before extOffsetForDel is recomputed below, so this centering uses the offset left
        // over from the previous detail card.
        changeMapViewHeight(MAP_ZOOM_DEFAULT);

        RelativeLayout.LayoutParams param_location = (RelativeLayout.LayoutParams) ivMapLocation.getLayoutParams();
        if (baseModel instanceof ParkPotInfo) {
            ParkPotInfo model = (ParkPotInfo) baseModel;
            if (model != null) {
                // Worked heights: a park with lots and VIP gives 220+165+116 = 501dp. A classify
                // "10" park without VIP gives 60+165 = 225dp. The locate margin adds 44 raw px to
                // that.
                if (model.getParkpotclassify().equals("10") || model.getTotalparklotcount() == 0) {
                    extOffsetForDel = ScreenUtils.dpToPxInt(ParkingMapNearActivity2.this, 60);
                } else {
                    extOffsetForDel = ScreenUtils.dpToPxInt(ParkingMapNearActivity2.this, 220);
                }
            }
            extOffsetForDel += ScreenUtils.dpToPxInt(ParkingMapNearActivity2.this, 165);
            if (model.getCan_VIP() != null && model.getCan_VIP().equals("1")) {
                extOffsetForDel += ScreenUtils.dpToPxInt(ParkingMapNearActivity2.this, 116);
            }

            param_location.bottomMargin = extOffsetForDel + 44;
            // Makes onMapClick ignore the map click that follows a marker tap.
            isClickParkMarker = true;
        }
        ivMapLocation.setVisibility(View.GONE);
        mMapView.setScaleControlPosition(new Point(180, screenHeight - 485));
        if (mMap != null && mMarkerManager != null) {
            mMarkerManager.hideInfoWindow();
            if (baseModel instanceof ParkPotInfo) {
                mMarkerManager.updateClickedMarker(baseModel.getParkpotid());
                mMarkerManager.setClickPark(true);
            } else {
                if (baseModel instanceof ChargingInfo) {
                    mMarkerManager.updateClickedChaMarker(baseModel.getParkpotid());
                    mMarkerManager.setClickCharg(true);
                }
            }
        }
        // The cast needs a ParkPotInfo, and every caller in this class passes one.
        bindParkPotInfo((ParkPotInfo) baseModel);
    }

    /**
     * 显示充电站详情布局
     */
    private void showScrollLayoutFromList(StationInfo stationInfo) {
        // Station version of the detail switch. It always shows the charge card, saves and moves
        // the center the same way, and marks the station's marker as clicked.
        linearMapSearch.setVisibility(View.GONE);
        linearMapLeftReturnWithe.setVisibility(View.VISIBLE);
        relativePosition.setVisibility(View.GONE);
        tvSelectPark.setVisibility(View.GONE);
        tvSelectCharge.setVisibility(View.GONE);
        llMapTrrefsh.setVisibility(View.GONE);
        zoomControlView.setVisibility(View.GONE);
        ivMapTishi.setVisibility(View.GONE);
        includeResultInfo.setVisibility(View.GONE);
        includeResultChargInfo.setVisibility(View.VISIBLE);
        recyclerMapPlayground.setVisibility(View.GONE);
        // 405 here is raw px. bindChargInfo then sets 405dp, which is the height left once this
        // method returns.
        scrollLayout.setChild_default_height(405);
        scrollLayout.toggle(0);
        scrollLayout.setDraggable(false);


        preCenterLoc = centerLoc;
        preCenterAddress = centerAddress;
        centerLoc = new LatLng(stationInfo.getBaidula(), stationInfo.getBaidulo());

        changeMapViewHeight(MAP_ZOOM_DEFAULT);

        RelativeLayout.LayoutParams param_location = (RelativeLayout.LayoutParams) ivMapLocation.getLayoutParams();

        // A fixed 500dp margin, set while the locate button is hidden a few lines below.
        param_location.bottomMargin = ViewUtil.dp2px(this, 500);//点击气泡时
        isClickChargMarker = true;


        ivMapLocation.setVisibility(View.GONE);
        mMapView.setScaleControlPosition(new Point(180, screenHeight - 485));
        if (mMap != null && mMarkerManager != null) {
            mMarkerManager.hideInfoWindow();
            mMarkerManager.updateClickedChaMarker(stationInfo.getStationid());
            mMarkerManager.setClickCharg(true);

        }
        bindChargInfo(stationInfo);
    }

    //充电站数据绑定
    private void bindChargInfo(final StationInfo stationInfo) {
        // Empty fields fall back to placeholder text and "0" counts. The navigate row opens the
        // two-option chooser for this station, and a missing image path loads the placeholder.
        if (stationInfo==null){
            return;
        }
        tvChargeTypeDes.setText(TextUtils.isEmpty(stationInfo.getPlantformName()) ? "未知" : stationInfo.getPlantformName());
        tvChargeStationNum.setText(TextUtils.isEmpty(stationInfo.getTotalConnectCount()) ? "0" : stationInfo.getTotalConnectCount());
        tvChargeStationQNum.setText(TextUtils.isEmpty(stationInfo.getTotalPileCount()) ? "0" : stationInfo.getTotalPileCount());
        tvChargeStationAddr.setText(TextUtils.isEmpty(stationInfo.getStation_address()) ? "暂无地址" : "地址：" + stationInfo.getStation_address());
        tvChargeType.setText(JsonUtil.stationType(stationInfo.getStation_type()));
        tvChargeStationName.setText(TextUtils.isEmpty(stationInfo.getStation_name()) ? "" : stationInfo.getStation_name());

        tvChargeNavi.setText("" + StringUtils.getDistance(stationInfo.getDistance()));
        scrollLayout.setChild_default_height(ViewUtil.dp2px(this, 405));
        tvYYS.setText("运营商：" + (TextUtils.isEmpty(stationInfo.getOperatorName())?"":stationInfo.getOperatorName()));
        llChargeNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double baidu_la = stationInfo.getBaidula();
                double baidu_lo = stationInfo.getBaidulo();
                showChoiceNaviWay(new double[]{baidu_la, baidu_lo}, stationInfo.getStation_name(),
                        stationInfo.getStationid(), false);
            }
        });


        ILFactory.getLoader().loadNet(ivChagreStationImg, !TextUtils.isEmpty(stationInfo.getImgPath()) ? stationInfo.getImgPath() : "", new ILoader.Options(R.drawable.zanwu, R.drawable.zanwu).scaleType(ImageView.ScaleType.CENTER_CROP));
    }


    private void bindParkPotInfo(final ParkPotInfo parkPotInfo) {
        // Fills the park detail card. The sheet height is chosen here from whether a fee
        // description exists, so it runs after showScrollLayoutFromList has set extOffsetForDel.
        if (parkPotInfo == null) {
            return;
        }
        tvPlaygroundName.setText(parkPotInfo.getParkpotname());
        // sParkId is the recommended park's id, so the type badge marks only that park.
        if (sParkId.equals(parkPotInfo.getParkpotid())) {
            ivParkingType.setVisibility(View.VISIBLE);
        } else {
            ivParkingType.setVisibility(View.GONE);
        }
        ivNbPark.setVisibility(View.GONE);
        tvPlaygroundTel.setText((parkPotInfo.getTelephone() != null && !parkPotInfo.getTelephone().isEmpty()) ? parkPotInfo.getTelephone() : "暂无");

        // Classify "10" or zero lots means there is no occupancy data. Counts show a placeholder
        // and the photo is hidden.
        if (parkPotInfo.getParkpotclassify().equals("10") || parkPotInfo.getTotalparklotcount() == 0) {
            ivPlaygroundSitStatus.setImageResource(R.drawable.icon_wushuju);
            tvPlaygroundSitStatus.setVisibility(View.VISIBLE);
            tvPlaygroundFreecount.setVisibility(View.VISIBLE);
            tvPlaygroundFreecount.setText("暂无");
            tvBerthCount.setText("暂无");
            ivParkpot.setVisibility(View.GONE);
        } else {
            ivParkpot.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(ivParkpot, parkPotInfo.getSysimgurl(),
                    new ILoader.Options(R.drawable.zanwu, R.drawable.zanwu).
                            scaleType(ImageView.ScaleType.CENTER_CROP));
            float f_sitValue = StringUtils.getParkedCount(parkPotInfo);

            tvPlaygroundSitStatus.setVisibility(View.VISIBLE);
            tvPlaygroundFreecount.setVisibility(View.VISIBLE);

            // Negative free counts show as 0; for example, -3 becomes "0".
            tvPlaygroundFreecount.setText(Math.max(0, parkPotInfo.getFreecount()) + "");
            tvBerthCount.setText(parkPotInfo.getTotalparklotcount() + "");
            // getParkedCount is compared on a 0–100 scale: 50 is ample, 85 is few and 95 is tight.
            // A value outside 0–100 leaves the icon and text from the last park shown.
            if (f_sitValue >= 0 && f_sitValue <= 70) {
                ivPlaygroundSitStatus.setImageResource(R.drawable.icon_chongzu);
                tvPlaygroundCwzt.setText("车位充足");
            } else if (f_sitValue > 70 && f_sitValue <= 90) {
                ivPlaygroundSitStatus.setImageResource(R.drawable.icon_shaoliang);
                tvPlaygroundCwzt.setText("车位少量");
            } else if (f_sitValue > 90 && f_sitValue <= 100) {
                ivPlaygroundSitStatus.setImageResource(R.drawable.icon_jingzhang);
                tvPlaygroundCwzt.setText("车位紧张");
            }
        }

        if (parkPotInfo.getCan_VIP() != null && parkPotInfo.getCan_VIP().equals("1")) {
            tvRoadMonthly.setVisibility(View.VISIBLE);
            rlRoadMonthly.setVisibility(View.VISIBLE);
        } else {
            tvRoadMonthly.setVisibility(View.GONE);
            rlRoadMonthly.setVisibility(View.GONE);
        }

        String parkpotclassify = parkPotInfo.getParkpotclassify();//停车场类型
        // Only "01" gets the on-street label. The other listed codes share the closed-lot label.
        // Any unlisted code also hides the status and count views, and nothing in this method
        // shows them again.
        switch (parkpotclassify) {
            case "01":
                tvParkType.setText("路内停车点");
                break;
            case "02":
                tvParkType.setText("封闭停车场");
                break;
            case "03":
                tvParkType.setText("封闭停车场");
                break;
            case "04":
                tvParkType.setText("封闭停车场");
                break;
            case "05":
                tvParkType.setText("封闭停车场");
                break;
            case "06":
                tvParkType.setText("封闭停车场");
                break;
            case "07":
                tvParkType.setText("封闭停车场");
                break;
            case "09":
                tvParkType.setText("封闭停车场");
                break;
            default:
                tvParkType.setText("封闭停车场");
                tvCarsitStatus.setVisibility(View.GONE);//状态隐藏
                tvCarinfoFreecount.setVisibility(View.GONE);//车位隐藏
                tvCarinfoCount.setVisibility(View.GONE);
                break;
        }
        tvPlaygroundDesc.setText((parkPotInfo.getAddress() != null && !parkPotInfo.getAddress().equals("")) ? parkPotInfo.getAddress() : "暂无地址");
        tvWorkTime.setText("未知");
        tvWorkNum.setText("未知");
        tvFreeTime.setText("未知");
        tvWorkPrice.setText("未知");
        webParking.setVisibility(View.GONE);
        //详细页收费标准
        if (parkPotInfo.getDescription() != null && !parkPotInfo.getDescription().isEmpty()) {//有收费标准
            int contentHeight = ViewUtil.viewHeight(llParkinfoParent);
            scrollLayout.setChild_default_height(contentHeight);
            tvParkSfbz.setText(parkPotInfo.getDescription());
        } else {
            scrollLayout.setChild_default_height(extOffsetForDel);
            tvParkSfbz.setText("暂无收费标准");
        }
        tvMapInfoIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUiDelegate().toastShort("对不起，目前暂未开放!");
            }
        });

        tvLaunchNavi.setText(StringUtils.getDistance(parkPotInfo.getDistance()));
        llLaunchNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navi(parkPotInfo);
            }
        });

        tvRoadMonthlyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole park to RoadMonthlyHomeActivity under "parkPotInfo".
                Intent intent = new Intent(ParkingMapNearActivity2.this, RoadMonthlyHomeActivity.class);
                intent.putExtra("parkPotInfo", parkPotInfo);
                startJxActivity(RoadMonthlyHomeActivity.class, intent);
            }
        });
        tvCarinfoFreecount.setText(Math.max(0, parkPotInfo.getFreecount()) + "");
    }

    /**
     * State 1 (expanded) shows the title bar. State 0 restores the detail or list layout,
     * depending on whether the list is visible. State 2 is pushed straight back to 0, so the sheet
     * never rests there. Any drag progress hides the adapters' "more" control.
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgress(int progress) {
            if (progress > 0) {
                parkListAdapter.setHideMore(true);
                chargeInfoListAdapter.setHideMore(true);
            }
        }

        @Override
        public void onScrollChange(int currentScreen) {
            if (currentScreen == 1) {
                parkListAdapter.setHideMore(true);
                chargeInfoListAdapter.setHideMore(true);
                showViewForClose();
            } else if (currentScreen == 0) {
                parkListAdapter.setHideMore(false);
                chargeInfoListAdapter.setHideMore(false);
                if (includeResultList.getVisibility() == View.GONE) {
                    showViewForExit();
                } else {
                    showMapViewForExit();
                }

            } else if (currentScreen == 2) {
                scrollLayout.toggle(0);
            }
        }
    };


    private void showScrollLayoutForList() {
        // Returns to list mode. Clicked items are forgotten, the list is shown, the sheet is
        // unlocked at list height and the search bar is reset.
        clickParkPotInfo = null;
        clickStationInfo = null;
        linearMapSearch.setVisibility(View.VISIBLE);
        linearMapLeftReturnWithe.setVisibility(View.GONE);
        relativePosition.setVisibility(View.VISIBLE);

        tvMapTotal.setVisibility(View.GONE);
        tvMapTotalSecond.setVisibility(View.GONE);
        linearMapTitle.setVisibility(View.GONE);
        llMapTrrefsh.setVisibility(View.GONE);
        includeResultInfo.setVisibility(View.GONE);
        includeResultChargInfo.setVisibility(View.GONE);
        recyclerMapPlayground.setVisibility(View.VISIBLE);
        scrollLayout.setChild_default_height(extOffsetForList);
        scrollLayout.toggle(0);
        scrollLayout.setDraggable(true);

        scrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        recyclerMapPlayground.smoothScrollToPosition(0);
        hideBack = true;
        tvMapSearch.setPadding(ViewUtil.dp2px(this, 10), 0, 0, 0);

        // After a POI search, centerLoc already holds the POI, so only an ordinary return restores
        // the saved center. The isPoiSearch flag is consumed here.
        if (!isPoiSearch) {
            centerLoc = preCenterLoc;
            centerAddress = preCenterAddress;
        }
        if (isPoiSearch) {
            isPoiSearch = false;
        } else {
            // Redraws the markers, with the first park or station as the recommended one.
            if (mMap != null && mMarkerManager != null) {
                mMarkerManager.hideInfoWindow();
                if (rbPark.isChecked()) {
                    showRecommedInfoWindow(selTypeParkPotInfoList);
                } else {
                    showRecommedInfoWindowStation(chargeInfos);
                }
            }
        }

    }

    private void initMapView() {

        // Called from InitMapDataAsyncTask.doInBackground. The approval text goes through
        // runOnUiThread so the TextView is updated on the main thread.
        mMap = mMapView.getMap();
        mMap.setMyLocationEnabled(true);
        mMap.setTrafficEnabled(false);
        // 不显示建筑物Layer图层
        mMap.setBuildingsEnabled(false);
        //获取审图号
        final String mapApprovalNumber = mMap.getMapApprovalNumber();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvMapApprovalNumber.setText("审图号：" + StringUtils.isEmptyByStr(mapApprovalNumber));
            }
        });
        //标记管理器
        mMarkerManager = MarkerManager.getInstance(mMap, this);
        // Marker taps open the detail card only when the sheet is in state 0. In any other state,
        // a tap collapses the sheet and clears the clicked flag in the manager.
        mMarkerManager.setOnWidgetClick(new MarkerManager.onWidgetClick() {

            @Override
            public void showBottomView(ParkPotInfo parkPotInfo) {
                isClickParkMarker = true;
                if (scrollLayout.getCurrentStatus() == 0) {
                    clickParkPotInfo = parkPotInfo;
                    selectParkName = parkPotInfo.getParkpotname();
                    selectParkPotInfo = parkPotInfo;
                    showScrollLayoutFromList(parkPotInfo);
                    showViewForExit();
                    mMarkerManager.setClickPark(true);
                } else {
                    scrollLayout.toggle(0);
                    mMarkerManager.setClickPark(false);
                }
            }

            @Override
            public void showNaviDialog(ParkPotInfo parkPotInfo) {
                navi(parkPotInfo);
            }

            @Override
            public void showBottomChargView(StationInfo stationInfo) {
                isClickChargMarker = true;
                if (scrollLayout.getCurrentStatus() == 0) {
                    clickStationInfo = stationInfo;
                    selectChargingName = stationInfo.getStation_name();
                    showScrollLayoutFromList(stationInfo);
                    showViewForExit();
                    mMarkerManager.setClickCharg(true);
                } else {
                    scrollLayout.toggle(0);
                    mMarkerManager.setClickCharg(false);
                }
            }

            @Override
            public void showNaviChargDialog(StationInfo stationInfo) {
                double baidula = stationInfo.getBaidula();
                double baidulo = stationInfo.getBaidulo();
            }
        });
        // The map listeners are registered only here, so taps and status changes before map setup
        // reach no handler in this class.
        mMap.setOnMarkerClickListener(mMarkerManager);
        mMap.setOnMapLoadedCallback(this);
        mMap.setOnMyLocationClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnMapTouchListener(this);
        mMap.setOnMapStatusChangeListener(this);

    }

    private void initPoiSearch() {
        //POI搜索
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void startLocating() {
        // The privacy agreement is set before LocationClient is built. If the constructor throws,
        // the client stays null, and every later use checks for that.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(getApplicationContext());  //声明LocationClient类
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 自定义定位图标
        BitmapDescriptor currentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_map_mylocation);
        mMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, currentMarker));
        if (null != mLocationClient) {
            mLocationClient.registerLocationListener(myListener);    //注册监听函数
        }

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // A 3000 ms span makes MyLocationListener fire repeatedly while the client runs. onPause
        // stops the client and onResume restarts it.
        option.setScanSpan(3000);// 设置发起定位请求的间隔时间为3000ms
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setIgnoreKillProcess(false);
        option.setNeedNewVersionRgc(true); // 设置是否需要最新版本的地址信息
        if (null != mLocationClient) {
            mLocationClient.setLocOption(option);
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }
            mLocationClient.requestLocation();
        }

    }

    private void showMapGuideDialog() {
        // After the first dialog's button, a guide overlay highlights the map view, and the
        // component's hide callback dismisses guideMap.
        MapGuideDialog mapGuideDialog = new MapGuideDialog(this, new MapGuideDialog.ButtonClick() {
            @Override
            public void onKnowClick() {
                MapGuideSimpleComponent commentGuideComponent = new MapGuideSimpleComponent();
                commentGuideComponent.setWidgetClick(new MapGuideSimpleComponent.WidgetClick() {
                    @Override
                    public void hideGuideView() {
                        if (guideMap != null) {
                            guideMap.dismiss();
                        }

                    }
                });
                showMapGuideView(commentGuideComponent);
            }
        });
        mapGuideDialog.show();

    }

    private void showMapGuideView(MapGuideSimpleComponent commentGuideComponent) {
        GuideBuilder builder = new GuideBuilder();
        // Overlay at alpha 50 over mMapView, square corners and 20px side padding. Touches outside
        // the target are allowed.
        builder.setTargetView(mMapView)
                .setAlpha(50)
                .setHighTargetCorner(0)
                .setHighTargetPaddingLeft(20)
                .setHighTargetPaddingRight(20)
                .setOverlayTarget(true)
                .setOutsideTouchable(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {

            }
        });

        builder.addComponent(commentGuideComponent);
        guideMap = builder.createGuide();
        guideMap.setShouldCheckLocInWindow(true);
        guideMap.show(this);
    }


    @OnClick(2131296908)
    public void goParkSearch() {
        // Closes any open detail card, then opens ParkingSearchActivity with "locaitonType" "1"
        // for parks or "2" for stations. The pick comes back in onActivityResult under
        // REQUEST_CODE_SUGGEST.
        if (includeResultInfo.getVisibility() == View.VISIBLE || includeResultChargInfo.getVisibility() == View.VISIBLE) {
            showScrollLayoutForList();
            showMapViewForExit();
        }
        Intent intent = new Intent(this, ParkingSearchActivity.class);
        intent.putExtra("from", "2");
        intent.putExtra("city", city);
        intent.putExtra("LocalCode", MAP_CITY_CODE);
        intent.putExtra("locaitonType", rbPark.isChecked() ? "1" : "2");//停车1 充电2
        startActivityForResult(intent, REQUEST_CODE_SUGGEST);
    }

    /**
     * Returns false at the first permission that is not granted. Every entry granted gives true.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {

                return false;
            }
        }
        return true;
    }

    public boolean hasCompletePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 导航选择方式
     */
    private void showChoiceNaviWay(final double[] parkLa, final String endName, final String park_id,
                                   final boolean isNeedCoordinateTran) {
        // parkLa is {latitude, longitude}. With coordinate conversion requested, the sheet adds a
        // first option that opens IxleRiaSDK for the user's account id, which shifts the other two
        // choices down by one index. Every caller in this class passes false.
        if (isNeedCoordinateTran) {

            new IOSActionSheet.Builder(this).styleId(R.style.IOSActionSheetStyleDefualt)
                    .otherButtonTitlesSimple("精准导航", "高德导航", "百度导航")
                    .itemClickListener(new IOSActionSheet.IActionSheetListener() {
                        @Override
                        public void onActionSheetItemClick(IOSActionSheet actionSheet, int itemIndex,
                                                           IOSActionSheet.ItemModel itemModel) {
                            switch (itemIndex) {
                                case 0://精准导航
                                    IxleRiaSDK instance = IxleRiaSDK.getInstance(ParkingMapNearActivity2.this,userBean.getAccountid()+"");
                                    instance.setOnOpenWebViewListener(
                                            new IxleRiaSDK.OnOpenWebViewListener() {
                                                @Override
                                                public void onError(String s) {
                                                    getUiDelegate().toastShort(s);
                                                }
                                            });

                                    instance.openWebViewActivity();
                                    break;
                                case 1://高德导航
                                    // Apps are detected by package name. The first app missing
                                    // shows a plain notice. The Baidu Map app missing offers the
                                    // latest version through OpenClientUtil.
                                    if (MobileUtils.hasApp(ParkingMapNearActivity2.this, "com.autonavi.minimap")) {
                                        mMarkerManager.startGaodeNavi(parkLa, endName);
                                    } else {
                                        showTipOkDialog("提示", "您尚未安装高德地图app或app版本过低，无法导航，请更换导航方式或安装!");
                                    }
                                    break;
                                case 2://百度导航
                                    if (MobileUtils.hasApp(ParkingMapNearActivity2.this, "com.baidu.BaiduMap")) {
                                        mMarkerManager.startRoutePlanDriving(parkLa, endName);
                                    } else {
                                        showTipDialog("提示", "您尚未安装百度地图app或app版本过低，点击确认安装？");
                                    }
                                    break;
                            }
                        }
                    }).show();
        } else {
            new IOSActionSheet.Builder(this).styleId(R.style.IOSActionSheetStyleDefualt)
                    .otherButtonTitlesSimple("高德导航", "百度导航")
                    .itemClickListener(new IOSActionSheet.IActionSheetListener() {
                        @Override
                        public void onActionSheetItemClick(IOSActionSheet actionSheet, int itemIndex,
                                                           IOSActionSheet.ItemModel itemModel) {
                            switch (itemIndex) {
                                case 0:
                                    if (MobileUtils.hasApp(ParkingMapNearActivity2.this, "com.autonavi.minimap")) {
                                        mMarkerManager.startGaodeNavi(parkLa, endName);
                                    } else {
                                        showTipOkDialog("提示", "您尚未安装高德地图app或app版本过低，无法导航，请更换导航方式或安装!");
                                    }
                                    break;
                                case 1:
                                    if (MobileUtils.hasApp(ParkingMapNearActivity2.this, "com.baidu.BaiduMap")) {
                                        mMarkerManager.startRoutePlanDriving(parkLa, endName);
                                    } else {
                                        showTipDialog("提示", "您尚未安装百度地图app或app版本过低，点击确认安装？");
                                    }
                                    break;
                            }
                        }
                    }).show();
        }
    }

    private void showTipOkDialog(String title, String message) {
        DialogHelp.getMessageOkDialog(this, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    private void showTipDialog(String title, String message) {
        DialogHelp.getConfirmDialog(this, title, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OpenClientUtil.getLatestBaiduMapApp(ParkingMapNearActivity2.this);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @Override
    protected void onPause() {
        // Map pause and location stop go together, so no fixes arrive while paused. onResume
        // restarts the client.
        super.onPause();
        LogUtils.i(TAG, "onPause");
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        stopLocating();
    }

    private void stopLocating() {
        if (null != mLocationClient) {
            mLocationClient.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
        // onDestory is called before initMapView fetches MarkerManager.getInstance again, and this
        // happens only while create is still set.
        if (create) {
            MarkerManager.onDestory();
            initMapData();
        }
        //在activity执行onResume时执行 mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        if (null != mLocationClient) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }
        }

    }

    private void handleCompactResult(Bundle result) {
        // Only a bundle with "result" true continues. Then a missing network gets a notice, and
        // showGPRSTip checks whether GPS is on.
        boolean isSucess = result.getBoolean("result", false);
        if (!isSucess) {
            return;
        }
        if (!isFinishing() && !NetworkUtils.isNetworkAvailable(this)) {
            DialogHelp.getMessageOkDialog(this, "提示", "网络异常，请检查网络连接").show();
        }
        showGPRSTip();

    }

    private void initMapData() {
        // Message 0 arrives before the task runs and shows the wait dialog. Message 1 arrives
        // after it with the task's bundle. Clearing create on message 1 keeps later resumes from
        // repeating the setup.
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

        }).execute();
    }

    /**
     * 定位监听类，负责接收定位结果
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            Log.i("定位返回错误", MyLocationManager.valueOf(location));
            boolean isSuccess = true;
            // A null fix, a latitude of exactly 0, or a fix MyLocationManager reports as failed
            // counts as a failure. A null fix stops here because there is no object to fill from
            // the cache.
            if (location == null || location.getLatitude() == 0 || mMapView == null || MyLocationManager.locationFailed(location)) {
                isSuccess = false;
                showGPRSTip();
                if (location == null) {
                    return;
                }
            }
            // Any non-null country code other than "0" is treated as a failure and replaced by the
            // cached location.
            if (location.getCountryCode() != null
                    && (!"0".equals(location.getCountryCode()) || mMapView == null)) {
                isSuccess = false;
                LogUtils.e(TAG, "--->> wrong country: " + location.getCountry());
            }
            if (isSuccess) {
                MapUtils.StoreMapInfo(
                        location.getAddrStr(),
                        location.getCity(),
                        location.getDistrict(),
                        location.getLatitude(),
                        location.getLongitude(), ParkingMapNearActivity2.this, location.getCityCode());
            } else {
                // 定位失败时使用缓存的位置
                String jsonStr = SharedPref.getInstance(ParkingMapNearActivity2.this).getString("LocationBean", "");
                // With no cached "LocationBean", the fix is dropped and Global.mLocation keeps its
                // old value.
                LocationBean locationBean = JsonUtil.json2Obj(jsonStr, LocationBean.class);
                if (locationBean == null) {
                    return;
                }
                location.setLatitude(locationBean.getLatitude());
                location.setLongitude(locationBean.getLongitude());
                location.setAddrStr(locationBean.getAddress());
            }

            Global.mLocation = new LatLng(location.getLatitude(), location.getLongitude());

            // 更新地图控制视图
            // 此处设置开发者获取到的方向信息，顺时针0-360
            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(Global.mLocation.latitude)
                    .longitude(Global.mLocation.longitude)
                    .accuracy(0).direction(location.getDirection())
                    .build();
            mMap.setMyLocationData(locData);

            // 自定义定位图标
            BitmapDescriptor currentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_map_mylocation);
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, currentMarker
            );
            mMap.setMyLocationConfiguration(config);

            Global.mLocAddress = location.getAddrStr();
            refreshMapView();
            // The first city seen, or a change of city, starts offline map fetching for the
            // reported city code. The try swallows the NullPointerException that a null getCity()
            // would cause.
            if (TextUtils.isEmpty(ParkingMapNearActivity2.this.city)) {
                ParkingMapNearActivity2.this.city = location.getCity();
                downLoadMapView(location.getCityCode());
            } else {
                try {
                    if (!location.getCity().equals(ParkingMapNearActivity2.this.city)) {
                        ParkingMapNearActivity2.this.city = location.getCity();
                        downLoadMapView(location.getCityCode());
                    }
                } catch (Exception e) {
                    //
                }
            }
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first POI in the result is used.
            PoiInfo poiInfo = poiResult.getAllPoi().get(0);
            poiLatLng = poiInfo.location;
            if (poiLatLng == null) {
                hideWaitDialog();
                getUiDelegate().toastLong("目的地不明确，请重新搜索！");
                return;
            }
            refreshPoiResultView();
        } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            hideWaitDialog();
            getUiDelegate().toastLong("没有任何查询结果！");
        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // For an ambiguous keyword, the loop keeps overwriting sCityFoundSugges, so the retry
            // searches the last suggested city. For example, suggestions [A, B] search in B, page
            // 0, 20 per page.
            String sCityFoundSugges = "";
            String sCitySugges = "在";
            List<CityInfo> temListCityinfo = poiResult.getSuggestCityList();
            for (CityInfo cityInfo : temListCityinfo) {
                sCityFoundSugges = cityInfo.city;
                sCitySugges += cityInfo.city;
                sCitySugges += ",";
            }
            sCitySugges += "找到结果";
            hideWaitDialog();
            // Set so that the retry's result keeps the POI as center when list mode is restored.
            isPoiSearch = true;
            mPoiSearch.searchInCity((new PoiCitySearchOption()).city(sCityFoundSugges).keyword(query).pageNum(0).pageCapacity(20));
        } else {
            hideWaitDialog();
            getUiDelegate().toastLong("搜索出错了！");
        }
    }

    //获取POI详细信息
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 无此结果");

        } else {

            LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 查看详情");
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiResult) {
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 无此结果");

        } else {

            LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 查看详情");
        }


    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    /**
     * 根据搜索结果刷新界面
     */
    private void refreshPoiResultView() {
        // Setting both the center and the pre-center to the POI means showScrollLayoutForList
        // keeps the POI whichever branch it takes.
        tvMapSearch.setText(query);
        centerLoc = poiLatLng;
        centerAddress = query;
        preCenterLoc = centerLoc;
        preCenterAddress = centerAddress;

        showScrollLayoutForList();
        showMapViewForExit();
        getAroundParks(poiLatLng);
    }

    //根据当前位置去取周边停车场或充电站
    private void getAroundParks(LatLng latLng) {
        // A null center only closes the wait dialog.
        if (latLng == null) {
            hideWaitDialog();
            return;
        }
        slSignal = 1;
        poiSignal = 1;
        chargSignal = 1;
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
        // Client filters are 62000 m for parks and 5000 m for stations. The server request radius
        // is 2000 m.
        radius = 62000;
        chargRadius = 5000;
        distance = 2000;

        // The center is set before the request, so the bind and refresh methods filter around the
        // same point that was queried.
        centerLoc = new LatLng(latLng.latitude, latLng.longitude);
        if (rbPark.isChecked()) {//停车场
            getParkpotListByGps(centerLoc, distance, "");
        } else {//充电站
            getStationListByGps(centerLoc, distance, "");
        }

    }

    private void getDisPlayParkPotInfos(List<ParkPotInfo> originParkPotInfos, LatLng latLng) {
        // Cleared first, so null or empty input leaves the display list empty. The station version
        // below returns before clearing.
        displayParkPotInfoList.clear();
        if (originParkPotInfos == null || originParkPotInfos.size() == 0) {
            return;
        }
        for (ParkPotInfo parkPotInfo : originParkPotInfos) {
            LatLng p = new LatLng(Double.parseDouble(parkPotInfo.getBaidula()),
                    Double.parseDouble(parkPotInfo.getBaidulo()));
            // With radius 62000, a park 70 km from latLng is dropped.
            boolean isPointInCircle = SpatialRelationUtil.isCircleContainsPoint(latLng, radius, p);
            if (isPointInCircle) {
                displayParkPotInfoList.add(parkPotInfo);
            }
        }
    }

    private void getDisPlayChargInfo(List<StationInfo> stationInfoList, LatLng latLng) {
        if (stationInfoList == null || stationInfoList.size() == 0) {
            return;
        }
        displaychargeInfosList.clear();
        for (StationInfo stationInfo : stationInfoList) {
            LatLng p = new LatLng(stationInfo.getBaidula(), stationInfo.getBaidulo());
            // With chargRadius 5000, a station 6 km from latLng is dropped.
            boolean isPointInCircle = SpatialRelationUtil.isCircleContainsPoint(latLng, chargRadius, p);
            if (isPointInCircle) {
                displaychargeInfosList.add(stationInfo);
            }
        }
    }

    /**
     * Moves the search pick to index 0 when selPoiInfo is a joined result and a park matches both
     * its id and its name. With several matches the last one wins, because the loop does not stop.
     * For example, a match at index 3 of 5 is removed and re-inserted at 0. Exceptions during
     * matching are ignored.
     */
    public void YD(List<ParkPotInfo> list) {//把搜索选中的点位移到首位

        int IsFromLocationSearch = -1;
        ParkPotInfo model = null;
        if (selPoiInfo == null) {
        } else if (selPoiInfo.isJoin()) {
            int i = 0;
            while (i < list.size()) {
                ParkPotInfo parkentity = list.get(i);
                try {
                    if (parkentity.getParkpotid() != null) {
                        if (parkentity.getParkpotid().equals(selPoiInfo.getParkpotid())) {
                            if (parkentity.getParkpotname() != null)
                                if (parkentity.getParkpotname().equals(selPoiInfo.getName())) {
                                    IsFromLocationSearch = i;
                                    model = parkentity;
                                }
                        }
                    }
                } catch (Exception e) {

                }
                i++;
            }

        }

        if (IsFromLocationSearch != -1) {
            list.remove(IsFromLocationSearch);
            // After the removal the list can be empty, in which case the pick is appended.
            if (list.size() <= 0) {
                list.add(model);
            } else {
                list.add(0, model);
            }
        }


    }

    private void showGPRSTip() {
        // Returns when GPS is on, the activity is finishing, or the prompt was already shown.
        // Confirming opens the GPS settings through MyLocationManager.openGPS.
        if (MyLocationManager.isOPenGPS(this) || ((this.isFinishing()) || !isShowOpenGPS)) {
            return;
        } else {
            isShowOpenGPS = false;
            DialogHelp.getConfirmDialog(ParkingMapNearActivity2.this, "提示", "请开启定位服务,获取更精确的位置!",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            MyLocationManager.openGPS(ParkingMapNearActivity2.this);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).show();
        }
    }

    private void downLoadMapView(String cityCode) {
        LogUtils.i(TAG, "cityCode: --->> " + cityCode);
        int code = -1;
        // Only an all-digit code is parsed; for example, "180" becomes 180. Empty or non-digit
        // codes fetch nothing.
        if (!TextUtils.isEmpty(cityCode)) {
            if (TextUtils.isDigitsOnly(cityCode)) {
                code = Integer.parseInt(cityCode);
            }
        }
        if (code != -1) {
            updateOfflineMap(code);
        }
    }

    private void refreshMapView() {

        // On the first fix without a search query, animate to the user, save that point as both
        // centers, and open either the preselected park's detail or the list. After that, fixes
        // move the view only when isReLocation is set.
        if (isFirstLoc && TextUtils.isEmpty(query)) {
            mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(Global.mLocation, MAP_ZOOM_DEFAULT));
            centerLoc = Global.mLocation;
            centerAddress = Global.mLocAddress;
            preCenterLoc = centerLoc;
            preCenterAddress = centerAddress;
            changeMapViewHeight(MAP_ZOOM_LIST);
            if (mMapView != null && mMapView.getVisibility() == View.VISIBLE) {
                if (selectParkPotInfo != null) {
                    selectParkName = selectParkPotInfo.getParkpotname();
                    showScrollLayoutFromList(selectParkPotInfo);
                    showViewForExit();
                } else {
                    showScrollLayoutForList();
                    showMapViewForExit();
                }
            }
            isFirstLoc = false;
        }

        if (isReLocation) {//地址发生改变
            centerLoc = Global.mLocation;
            centerAddress = Global.mLocAddress;
            preCenterLoc = centerLoc;
            preCenterAddress = centerAddress;
            if (recyclerMapPlayground.getVisibility() == View.VISIBLE) {
                changeMapViewHeight(MAP_ZOOM_LIST);
            } else {
                changeMapViewHeight(MAP_ZOOM_DEFAULT);
            }

            if (mMapView != null && mMapView.getVisibility() == View.VISIBLE) {
                getAroundParks(Global.mLocation);
            }
            isReLocation = false;
        }
    }


    /**
     * 刷新marker
     *
     * @param mList
     */
    private void refreshParkPotInfo(List<ParkPotInfo> mList) {
        // An empty list leaves the markers and rows unchanged.
        if (mList != null && mList.size() > 0) {
            showRecommedInfoWindow(mList);
            if (parkListAdapter != null) {
                parkListAdapter.setData(mList);
                recyclerMapPlayground.setAdapter(parkListAdapter);
                parkListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void getAddress(final double latitude, final double longitude) {
        // The result arrives later in mOnGetGeoCoderResultListener.
        LatLng ptCenter = new LatLng(latitude, longitude);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(ptCenter);
        mGeoCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener);
        mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * The reverse-geocode handler sets the area code, records centerLocByAgo and decides whether
     * to load. Its early returns depend on moveMapUnLoad and on whether pt and point were
     * captured.
     */
    private OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            String sAfterTransLateAddress = result.getAddress();
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            String currentCity = result.getAddress();

            // The area is chosen by a substring of the full address. An address that names neither
            // area keeps the previous code.
            if (currentCity.contains("宁波")) {
                MAP_CITY_CODE = "3302";
                tvAreaName.setText("宁波");
            } else if (currentCity.contains("舟山")) {
                MAP_CITY_CODE = "3309";
                tvAreaName.setText("舟山");
            }

            // While the code is 3309, every result refreshes centerLocByAgo from centerLoc.
            if (MAP_CITY_CODE.equals("3309")) {
                centerLocByAgo = new LatLng(centerLoc.latitude, centerLoc.longitude);//切到舟山时使用的中心点
            }

            // The first result overrides that with the user's position, or outside 3309 with a
            // fixed point. It then loads unless moveMapUnLoad is set.
            if (firstInitLocation) {
                firstInitLocation = false;
                if (MAP_CITY_CODE.equals("3309")) {
                    centerLocByAgo = new LatLng(Global.mLocation.latitude, Global.mLocation.longitude);
                } else {
                    centerLocByAgo = new LatLng(29.991275, 122.213931);
                }
                if (!moveMapUnLoad) {
                    getAroundParks(Global.mLocation);
                }
            }


            // moveMapUnLoad true means moveMapRefreshMark has already started a load, so nothing
            // more happens.
            if (moveMapUnLoad) {
                return;
            }

            if (needLoadData) {
                needLoadData = false;
                getAroundParks(Global.mLocation);
            }
            if (point == null || pt == null) {
                return;
            }

            // If the previous center lies within a quarter screen of the target point on both axes
            // (for example, within 270px on a 1080px-wide screen), a scan only reruns the client
            // filter on cached data. Otherwise a loading bubble is shown and the data is fetched
            // again.
            if ((Math.abs(pt.x - point.x) <= screenWidth / 4)
                    && (Math.abs(pt.y - point.y) <= screenHeight / 4)) {
                if (isScan) {
                    if (rbPark.isChecked()) {
                        refreshPark();
                    } else {
                        refreshCharge();
                    }
                }
            } else {
                //获取停车场坐标
                mMarkerManager.showInfoWindow("正在加载周围车场...");
                getAroundParks(centerLoc);
            }
        }
    };


    private void getAccountInfo() {
        Map<String, String> jsonmap = new HashMap<>();
        jsonmap.put("mobilenum", phoneNumber);

        requestViewModel.getAccountInfo(jsonmap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                // On success the user is stored and its listeners are notified, then userBean is
                // read back.
                if (objectBaseDto.getStatusCode().equals("0")) {
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) objectBaseDto.getData());
                    userBean = getUserInfo();
                }
            }
        });
    }

    private void setUserMapCenter(LatLng latLng, Point point, float fZoom) {
        // targetScreen places latLng at the given point instead of the screen center, so it stays
        // visible above the sheet.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).targetScreen(point).zoom(fZoom).build());
        mMap.setMapStatus(mapStatusUpdate);
    }

    private void changeMapViewHeight(float f) {
        // Acts only while the sheet is in state 0. The offset follows the view: extOffsetForDel
        // when the list is hidden, extOffsetForList otherwise.
        if (scrollLayout.getCurrentStatus() == 0) {
            int offset;
            if (recyclerMapPlayground.getVisibility() == View.GONE) {
                offset = extOffsetForDel;
            } else {
                offset = extOffsetForList;
            }
            // Example: a 2340px screen, a 549px offset and a 90px status bar give y =
            // (2340-549-90)/2 = 850, and the pin view sits 40dp above that.
            int y;
            if (statusBarHeight != -1) {
                y = (screenHeight - offset - statusBarHeight) / 2;
            } else {
                y = (screenHeight - offset) / 2;
            }
            setUserMapCenter(centerLoc, new Point(screenWidth / 2, y), f);
            if (mMapView != null && mMapView.getVisibility() == View.VISIBLE) {
                if (mMarkerManager != null) {
                    mMarkerManager.removeRemarkMarker();
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ddSpotMarkerView.getLayoutParams();
                layoutParams.topMargin = y - ViewUtil.dp2px(40.0F);
                Log.i("打印y的margin", "" + y);
                ddSpotMarkerView.setLayoutParams(layoutParams);
                ddSpotMarkerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_map_refresh, R.id.tv_map_refresh, R.id.ll_map_refresh})
    public void onMapRefresh() {
        // Spins the refresh icon until a reply. A park reply stops it in the observer, and a
        // successful station reply stops it in refreshChargingInfo.
        startAnim();
        getAroundParks(centerLoc);
    }

    public void stopAnim() {
        animation.reset();
        ivMapRefresh.clearAnimation();
    }

    public void startAnim() {
        animation.reset();
        ivMapRefresh.clearAnimation();
        ivMapRefresh.startAnimation(animation);
    }

    @OnClick(R.id.iv_map_location)
    public void onStartLocationClick() {
        // needLoadData together with moveMapUnLoad false makes the reverse-geocode callback load
        // around the user. Nulling pt and point skips the drag comparison there.
        poiLatLng = null;
        tvMapSearch.setText("");

        point = null;
        pt = null;
        needLoadData = true;
        centerLoc = new LatLng(Global.mLocation.latitude, Global.mLocation.longitude);
        moveMapUnLoad = false;
        getAddress(Global.mLocation.latitude, Global.mLocation.longitude);

        mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(Global.mLocation, MAP_ZOOM_DEFAULT));

    }

    /**
     * offlineMap : 离线地图utils
     * cityCode   : 需要更新离线地图的城市行政编码
     */
    private void updateOfflineMap(final int cityCode) {
        // Runs only on Wi-Fi. Data is fetched when there is no record, when an update is flagged,
        // or when the download is not complete. Otherwise the MKOfflineMap is released at once.
        if (cityCode == -1) {
            return;
        }
        if (NetworkUtils.isWifiNetworkAvailable(this)) {
            final MKOfflineMap offlineMap = new MKOfflineMap();
            offlineMap.init(new MKOfflineMapListener() {
                @Override
                public void onGetOfflineMapState(int type, int state) {
                    switch (type) {
                        case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: // 下载进度
                            MKOLUpdateElement update = offlineMap.getUpdateInfo(state);
                            LogUtils.i("TAG", "离线地图下载进度: --->> " + (update == null ? "null" : update.ratio + ""));

                            // Leaving Wi-Fi during a download pauses that city and releases the
                            // MKOfflineMap.
                            if (!NetworkUtils.isWifiNetworkAvailable(ParkingMapNearActivity2.this)) {
                                offlineMap.pause(cityCode);
                                offlineMap.destroy();
                                LogUtils.i(TAG, "--->> 切换到3G网络，停止下载 <<---");
                            }

                            if (update != null && update.ratio == 100) {
                                LogUtils.i(TAG, "离线地图下载完成: --->> " + update.cityName);
                                offlineMap.destroy();
                            }
                            break;
                        // 版本更新
                        case MKOfflineMap.TYPE_VER_UPDATE:
                            // A new data version removes the old package and starts the download
                            // again.
                            if (offlineMap.remove(cityCode)) {
                                offlineMap.start(cityCode);
                                LogUtils.i(TAG, "离线地图数据版本更新：--->> 重新下载！");
                            }
                            break;
                        case MKOfflineMap.TYPE_NEW_OFFLINE:
                            LogUtils.i(TAG, "add offlineMap num: --->> " + state);
                            break;
                    }
                }
            });
            MKOLUpdateElement element = offlineMap.getUpdateInfo(cityCode);
            if (element == null || element.update || element.ratio != 100) {
                offlineMap.remove(cityCode);
                offlineMap.start(cityCode);
                LogUtils.i(TAG, "开始下载离线地图: --->> " + cityCode);
            } else {
                offlineMap.destroy();
            }
            if (element != null) {
                LogUtils.i(TAG, "离线地图更新信息: --->> " + element.cityName + "，" + element.update);
            }
        }
    }

    /**
     * 底层MapView会先于你的activity的dispatchTouchEvent函数调用之前
     * 执行onTouch()事件
     *
     * @param motionEvent
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        // The first touch is ignored through isFirstShow. Later touches close an open detail card
        // and return to the list.
        if (!isFirstShow && (includeResultInfo.getVisibility() == View.VISIBLE ||
                includeResultChargInfo.getVisibility() == View.VISIBLE)) {
            showScrollLayoutForList();
            showMapViewForExit();
        }
        isFirstShow = false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A marker tap is followed by a map click. These flags swallow that one click and then
        // reset.
        if (isClickParkMarker || isClickChargMarker) {
            isClickParkMarker = false;
            isClickChargMarker = false;
            return;
        }
        if (mMap != null && mMarkerManager != null) {
            // Info-window types 0 and 3 are handled as park windows, and 1 and 4 as station
            // windows. Any other type just hides the window.
            switch (mMarkerManager.getInfoWindowType()) {
                case 0:
                case 3:
                    if (mMarkerManager.getRemarkMarker() != null && recyclerMapPlayground.getVisibility() == View.VISIBLE && clickParkPotInfo != null) {
                        mMarkerManager.updateSelectedMarker();
                        mMarkerManager.hideInfoWindow();
                        showRecommedInfoWindow(selTypeParkPotInfoList);
                    }
                    break;
                case 1:
                case 4:
                    if (mMarkerManager.getRemarkMarker() != null && includeResultChargInfo.getVisibility() == View.VISIBLE && clickStationInfo != null) {
                        mMarkerManager.updateSelectedMarkerStation();
                        mMarkerManager.hideInfoWindow();
                        showRecommedInfoWindowStation(chargeInfos);
                    }
                    break;
                default:
                    mMarkerManager.hideInfoWindow();
                    break;
            }
        }

    }

    public boolean isShowDetail() {
        // Used by back handling. It closes an open detail card and returns whether it did.
        if (includeResultInfo.getVisibility() == View.VISIBLE || includeResultChargInfo.getVisibility() == View.VISIBLE) {
            showScrollLayoutForList();
            showMapViewForExit();
            return true;
        } else {
            return false;
        }
    }

    private void showRecommedInfoWindow(List<ParkPotInfo> listInfo) {
        if (listInfo != null && listInfo.size() > 0 && mMap != null && mMarkerManager != null) {
            // The first entry becomes the recommended marker, and its id is kept in sParkId for
            // the badge in bindParkPotInfo.
            sParkId = listInfo.get(0).getParkpotid();
            mMarkerManager.addMarkers(listInfo, sParkId);
            mMarkerManager.showRecommendParkInfoWindow(listInfo.get(0), 1);
        }

    }

    private void showRecommedInfoWindowStation(List<StationInfo> listInfo) {//充电站显示气泡
        if (listInfo != null && listInfo.size() > 0 && mMap != null && mMarkerManager != null) {
            sStationId = listInfo.get(0).getStationid();
            mMarkerManager.addStationMarkers(listInfo, sStationId);
            mMarkerManager.showRecommendStationWindow(listInfo.get(0), 1);
        }

    }

    /**
     * 刷新 仅根据缓存点位不进行二次加载
     */
    private void refreshPark() {

        // Re-filters the cached parks around centerLoc without a request, recalculates distances
        // from the user, and sorts them.
        if (selParkPotInfoList != null && selParkPotInfoList.size() > 0) {
            getDisPlayParkPotInfos(selParkPotInfoList, centerLoc);
            if (displayParkPotInfoList != null && displayParkPotInfoList.size() > 0) {//请求满足 范围内点位
                //计算距离 排序
                for (ParkPotInfo info : displayParkPotInfoList) {
                    LatLng devicelatlng = new LatLng(Double.parseDouble(info.getBaidula()),
                            Double.parseDouble(info.getBaidulo()));
                    int distance = (int) Math.round(DistanceUtil.getDistance(Global.mLocation, devicelatlng));
                    info.setDistance(Integer.parseInt("" + distance));
                }
                // Ordered by the parkpottype string, then by distance: type "01" comes before
                // "02", and within one type 300 m comes before 800 m.
                Collections.sort(displayParkPotInfoList, new Comparator<ParkPotInfo>() {
                    @Override
                    public int compare(ParkPotInfo parkPotInfo, ParkPotInfo t1) {
                        int result = 0;
                        if (parkPotInfo instanceof ParkPotInfo) {
                            result += parkPotInfo.getParkpottype().compareTo(t1.getParkpottype());
                            if (result == 0 && parkPotInfo instanceof ParkPotInfo) {
                                result += (Integer.valueOf(parkPotInfo.getDistance()).compareTo(Integer.valueOf(t1.getDistance())));
                            }
                        }
                        return result;
                    }
                });
                //先按类型排序，类型相同再按距离排序
                selTypeParkPotInfoList.clear();
                selTypeParkPotInfoList.addAll(displayParkPotInfoList);
                refreshParkPotInfo(displayParkPotInfoList);
            }
        }
    }

    /**
     * 刷新充电站数据
     */
    private void refreshCharge() {
        // The station refresh sorts by distance only and measures it from the user.
        if (chargeInfos != null && chargeInfos.size() > 0) {
            getDisPlayChargInfo(chargeInfos, centerLoc);
            if (displaychargeInfosList != null && displaychargeInfosList.size() > 0) {
                //计算距离 排序
                for (StationInfo info : displaychargeInfosList) {
                    LatLng latLng = new LatLng(info.getBaidula(), info.getBaidulo());
                    int distance = (int) Math.round(DistanceUtil.getDistance(Global.mLocation, latLng));
                    info.setDistance(Integer.parseInt("" + distance));
                }
                Collections.sort(displaychargeInfosList, new Comparator<StationInfo>() {
                    @Override
                    public int compare(StationInfo stationInfo, StationInfo t1) {
                        return Integer.compare(stationInfo.getDistance(), t1.getDistance());
                    }
                });
                refreshChargingInfo(displaychargeInfosList);
            }
        }
    }

    /**
     * 刷新充电站
     *
     * @param displaychargeInfosList
     */
    private void refreshChargingInfo(List<StationInfo> displaychargeInfosList) {

        // The station list sheet is 234dp. An empty list clears the adapter and hides the sheet;
        // showRecommedInfoWindowStation ignores an empty list.
        ParkLocationTag();
        extOffsetForList = ScreenUtils.dpToPxInt(ParkingMapNearActivity2.this, 234);
        scrollLayout.setChild_default_height(extOffsetForList);
        showRecommedInfoWindowStation(displaychargeInfosList);
        if (displaychargeInfosList != null && displaychargeInfosList.size() > 0) {
            scrollLayout.setVisibility(View.VISIBLE);
            chargeInfoListAdapter.setData(displaychargeInfosList);
            recyclerMapPlayground.setAdapter(chargeInfoListAdapter);
            chargeInfoListAdapter.notifyDataSetChanged();
        } else {
            chargeInfoListAdapter.setData(new ArrayList<StationInfo>());
            scrollLayout.setVisibility(View.GONE);
        }
        stopAnim();
    }

    /**
     * 点击地图上的POI标注
     *
     * @param mapPoi
     */
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        Log.i("MapClick", "" + mapPoi.getName());
    }

    @Override
    public void onMapLoaded() {
        // 将地图显示出来
        mMapView.setVisibility(View.VISIBLE);
        // 设置地图比例尺位置
        mMapView.setScaleControlPosition(new Point(180, screenHeight - 485));
        // The POI start-up path is taken only for fromtype "1" with both the keyword and poiinfo
        // extras.
        if (!TextUtils.isEmpty(query) && selPoiInfo != null &&
                fromType != null && fromType.equals("1")) {

            SharedPref shared = SharedPref.getInstance(this);
            String cityRestPref = shared.getString("city", "全国");
            showWaitDialog("请稍候...");
            _waitDialog.setCanceledOnTouchOutside(true);
            _waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            isPoiSearch = true;
            poiLatLng = selPoiInfo.getLatLng();
            if (poiLatLng == null) {
                hideWaitDialog();
                getUiDelegate().toastLong("目的地不明确，请重新搜索！");
                return;
            }
            refreshPoiResultView();
        } else {
            if (Global.mLocation != null) {
                mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(Global.mLocation, MAP_ZOOM_DEFAULT));
                // Without a network the map recenters but no load starts.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                } else {
                    mMarkerManager.showInfoWindow("正在加载周围车场...");
                    getAroundParks(Global.mLocation);
                }
            } else {
                // With no fix, the map uses the last location saved by onDestroy, or these default
                // strings when none has been stored.
                String latitude = SharedPref.getInstance(ZSParkApp.getContext()).getString("lastLatitude", "39.915182");
                String longitude = SharedPref.getInstance(ZSParkApp.getContext()).getString("lastLongitude", "116.403876");
                BigDecimal dlatitude = new BigDecimal(latitude);
                double dValuelatitude = dlatitude.doubleValue();
                BigDecimal dlongitude = new BigDecimal(longitude);
                double dValuelongitude = dlongitude.doubleValue();
                mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(dValuelatitude, dValuelongitude), MAP_ZOOM_DEFAULT));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        // 268 reloads around the current center. 10035 closes the area popup if it is showing.
        switch (eventCenter.getEventCode()) {
            case 268:
                getAroundParks(centerLoc);
                break;
            case 10035:
                if (popupAreaWindow != null && popupAreaWindow.isShowing()) {
                    popupAreaWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Sends message 0 before setup and message 1 with the result bundle after it. The map, POI
     * search and location client are created in doInBackground.
     */
    public class InitMapDataAsyncTask extends WeakAsyncTask<String, Integer, Bundle, Handler> {

        public InitMapDataAsyncTask(Context context, Handler msgHandler) {
            super(context, msgHandler);
        }

        @Override
        protected void onPreExecute(Handler msgHandler) {
            msgHandler.obtainMessage(0).sendToTarget();
        }

        @Override
        protected Bundle doInBackground(Handler msgHandler, String... objects) {
            initMapView();
            initPoiSearch();
            startLocating();
            return success();
        }

        @Override
        protected void onPostExecute(Handler msgHandler, Bundle r) {
            msgHandler.obtainMessage(1, r).sendToTarget();
        }

        @Override
        protected void onCancelled(Handler msgHandler, Bundle bundle) {

        }
    }


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {


    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Reloads after a drag only in list mode and at or below list zoom; for example, zoom 18
        // skips. Any center other than exactly the user's position counts as moved.
        if (recyclerMapPlayground.getVisibility() == View.GONE) {
            return;
        }
        if (mMap.getMapStatus().zoom > MAP_ZOOM_LIST) {
            return;
        }
        LatLng afterMoveMapCenter = mMap.getMapStatus().target;
        double distanceToLoc = DistanceUtil.getDistance(afterMoveMapCenter, Global.mLocation);
        LogUtils.e(TAG, distanceToLoc + "");
        if (distanceToLoc > 0) {
            centerLoc = afterMoveMapCenter;
            moveMapRefreshMark(false);
        }
    }

    @OnClick({2131297829, 2131297830, 2131296769})
    public void onCurrentScan() {
        // The scan button reloads with isScan true.
        moveMapRefreshMark(true);

    }

    /**
     * 移动地图刷新点位(周围车场)
     */
    private void moveMapRefreshMark(boolean isScan) {
        // Screen points are captured before preCenterLoc is overwritten. moveMapUnLoad is set so
        // the reverse-geocode result only updates the area, since getAroundParks is called here
        // directly.
        this.isScan = isScan;
        if (mMapView != null && mMapView.getVisibility() == View.VISIBLE) {
            if (preCenterLoc == null) {
                return;
            }
            pt = mMapView.getMap().getMapStatus().targetScreen;
            point = mMapView.getMap().getProjection().toScreenLocation(preCenterLoc);
            preCenterLoc = centerLoc;
            moveMapUnLoad = true;
            getAddress(centerLoc.latitude, centerLoc.longitude);
            getAroundParks(centerLoc);
        }
    }

    @OnClick(R.id.iv_map_left_return_withe)
    public void onMapGoBackClick() {
        backEvent(1);
    }

    @Override
    public void onBackPressed() {
        // With a detail card open, back only closes it. Otherwise super runs, then backEvent takes
        // its else branch, which clears the search text and calls finish.
        if (isShowDetail()) {
            return;
        }
        super.onBackPressed();
        backEvent(1);
    }

    private void backEvent(int signal) {
        if (includeResultInfo.getVisibility() == View.VISIBLE || includeResultChargInfo.getVisibility() == View.VISIBLE) {
            if (rbPark.isChecked()) {
                isClickParkMarker = false;
            } else {
                isClickChargMarker = false;
            }

            // Signals 1 and 2 have the same effect.
            if (signal == 1) {
                showScrollLayoutForList();
                showMapViewForExit();
            } else if (signal == 2) {
                showScrollLayoutForList();
                showMapViewForExit();
            }
        } else {
            tvMapSearch.setText("");
            finish();
        }
    }


    /**
     * 切换交通情况状态
     */
    @OnClick({R.id.ll_switch_traffic, R.id.iv_switch_traffic, R.id.tv_switch_traffic})
    public void onTrafficStatus() {
        if (!isOpenTraffice) {
            ivSwitchTraffic.setImageResource(R.drawable.icon_lukuang1);
            mMap.setTrafficEnabled(true);
            isOpenTraffice = true;
        } else {
            ivSwitchTraffic.setImageResource(R.drawable.icon_lukuang0);
            mMap.setTrafficEnabled(false);
            isOpenTraffice = false;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The last location is saved for onMapLoaded's fallback. The location listener is
        // unregistered only when both the client and the map exist.
        if (Global.mLocation != null) {
            SharedPref.getInstance(ZSParkApp.getContext()).putString("lastLatitude", String.valueOf(Global.mLocation.latitude));
            SharedPref.getInstance(ZSParkApp.getContext()).putString("lastLongitude", String.valueOf(Global.mLocation.longitude));
        }
        // 退出时销毁定位
        if (mLocationClient != null && mMap != null) {
            mMap.setMyLocationEnabled(false);
            mLocationClient.stop();
            // 取消注册监听函数
            mLocationClient.unRegisterLocationListener(myListener);
        }
        if (null != mMarkerManager) {
            mMarkerManager.removeAllMark();
        }
        MyLocationManager.disableGps(this);
        //释放地图资源
        BaiduMapNavigation.finish(this);
        BaiduMapRoutePlan.finish(this);
        BaiduMapPoiSearch.finish(this);
        activityList.remove(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }

    }

    public static final int REQUEST_CODE_SUGGEST = 0;

    // POI 查询
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search pick without a keyword or a poiinfo is ignored.
        if (requestCode == REQUEST_CODE_SUGGEST && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            query = data.getStringExtra("keyword");
            selPoiInfo = (SearchPoiCustomInfo) data.getParcelableExtra("poiinfo");
            if (TextUtils.isEmpty(query) || selPoiInfo == null) {
                return;
            }
            _isVisiable = true;
            showWaitDialog("请稍候...");
            _waitDialog.setCanceledOnTouchOutside(true);
            _waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            // A joined suggestion sets isfromSearch, so the next park bind moves the pick to the
            // front through YD.
            if (selPoiInfo.isJoin()) {
                isfromSearch = true;
                num = 1;
            }
            isPoiSearch = true;

            poiLatLng = selPoiInfo.getLatLng();
            if (poiLatLng == null) {
                hideWaitDialog();
                getUiDelegate().toastLong("目的地不明确，请重新搜索！");
                return;
            }

            centerLoc = new LatLng(selPoiInfo.getLatLng().latitude, selPoiInfo.getLatLng().longitude);

            // Clearing pt and point and setting moveMapUnLoad to false lets the reverse-geocode
            // result update the area. refreshPoiResultView then loads around the POI.
            pt = null;
            point = null;
            moveMapUnLoad = false;
            getAddress(selPoiInfo.getLatLng().latitude, selPoiInfo.getLatLng().longitude);
            refreshPoiResultView();
        }
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application, and the same instance is
        // stored for the request methods.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> aClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_map;
    }

    @Override
    public boolean onMyLocationClick() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }
}
