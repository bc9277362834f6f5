/*
 * Runs the charging home screen: a map centred on the user, nearby charging stations drawn as
 * markers, a panel for the selected station, and a scan or charge button driven by the account's
 * last charge state. The first onResume starts InitMapDataAsyncTask, whose onPostExecute sets up
 * the map and starts location updates. Each fix from MyLocationListener updates Global.mLocation
 * and calls refreshMapView. getAroundCharges then requests stations, and MainHandler hands the
 * result to bindChargePotInfoList, which filters by radius and draws markers. When a server reply
 * has status "-1", the field type records which request onUpdateKeySuccess should repeat once the
 * key is renewed.
 */
package com.zenvetia.zspark.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.baidu.mapapi.utils.poi.BaiduMapPoiSearch;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.CarouselListAdapter;
import com.zenvetia.zspark.adapter.FunctionsGridAdapter;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.async.WeakAsyncTask;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.map.ChargeMarkerManager;
import com.zenvetia.zspark.map.LocationBean;
import com.zenvetia.zspark.map.MyLocationManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CarouselInfo;
import com.zenvetia.zspark.model.FunctionItem;
import com.zenvetia.zspark.model.GetChargeStateResponse;
import com.zenvetia.zspark.model.GetConnectorInfoBySnResponse;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.model.GetStationListByGpsResponse;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.ListUtils;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MapUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.NetworkUtils;
import com.zenvetia.zspark.utils.ScreenUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.CustomLinearLayoutManager;
import com.zenvetia.zspark.widget.IOSActionSheet;
import com.zenvetia.zspark.widget.ZoomControlView;
import com.zenvetia.zspark.widget.customDialog.ChargeGoPayDialog;
import com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity.CaptureActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each map callback interface is registered on the map in initMapView, and the key listener is
 * registered in initData, so these callbacks fire only after those steps have run.
 */
public class ChargeHomeActivity extends BaseActivity1 implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener, BaiduMap
		.OnMapTouchListener, BaiduMap
		.OnMapStatusChangeListener, BaiduMap.OnMyLocationClickListener, KeyManager.UpdateKeyListener {
	/**
	 * The what code sent after a station request finishes, whether it succeeded or failed the key
	 * check; MainHandler reads slSignal and poiSignal to decide whether to rebind.
	 */
	public static final int MSG_WHAT_NEARCHARGE = 7;
	public static final int MSG_WHAT_REFRESHVECHICLE = 8;
	private static final int authBaseRequestCode = 1;
	private static final int authComRequestCode = 2;
	private static final String[] authBaseArr = {"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.ACCESS_FINE_LOCATION"};
	private static final String[] authComArr = {"android.permission.READ_PHONE_STATE"};

	@BindView(R.id.home_toolbar)
	Toolbar homeToolbar;

	@BindView(R.id.ll_toolbar_left)
	ViewFlipper llToolbarLeft;

	@BindView(R.id.rl_toolbar_right)
	AutoRelativeLayout rlToolbarRight;

	@BindView(R.id.iv_left_back)
	ImageView ivLeftBack;

	@BindView(R.id.tv_current_scan)
	TextView tvCurrentScan;

	@BindView(R.id.chargehome_menu_rv)
	RecyclerView chargehomeMenuRv;

	@BindView(R.id.home_app_bar)
	AppBarLayout homeAppBar;

	/**
	 * This view's lifecycle is forwarded by hand: onPause, onResume and onDestroy call the
	 * matching map view methods.
	 */
	@BindView(R.id.map_view)
	TextureMapView mMapView;

	@BindView(R.id.btn_scan_cd)
	Button btnScanCd;

	@BindView(R.id.ll_launch_navi)
	AutoLinearLayout llLaunchNavi;

	@BindView(R.id.tv_choose_address)
	TextView tvChooseAddress;

	@BindView(R.id.ZoomControlView)
	ZoomControlView zoomControlView;

	@BindView(R.id.iv_current_scan)
	ImageView ivCurrentScan;

	@BindView(R.id.ll_map_trrefsh)
	AutoLinearLayout llMapTrrefsh;

	@BindView(R.id.tv_current_scansearch)
	TextView tvCurrentScansearch;

	@BindView(R.id.tv_chargename)
	TextView tvChargename;

	@BindView(R.id.tv_charge_status)
	TextView tvChargeStatus;

	@BindView(R.id.tv_charging_count)
	TextView tvChargingCount;

	@BindView(R.id.tv_charge_fy)
	TextView tvChargeFy;

	@BindView(R.id.tv_station_address)
	TextView tvStationAddress;

	@BindView(R.id.tv_distance)
	TextView tvDistance;

	@BindView(R.id.ll_map_refresh)
	AutoLinearLayout llMapRefresh;

	/**
	 * This icon and ivMapSecRefresh share one rotating Animation, which startAnim and stopAnim
	 * start and stop together.
	 */
	@BindView(R.id.iv_map_refresh)
	ImageView ivMapRefresh;

	@BindView(R.id.iv_map_secrefresh)
	ImageView ivMapSecRefresh;

	/**
	 * The visibility of this panel is the selection state: VISIBLE means a tapped station is being
	 * shown. showBottomChargView, onMapClick and onTouch all test it before hiding the panel.
	 */
	@BindView(R.id.rl_chargeinfo)
	AutoRelativeLayout rlChargeinfo;

	@BindView(R.id.tv_map_refresh)
	TextView tvMapRefresh;

	/**
	 * A fixed centre pin drawn over the map; changeMapViewHeight sets its top margin so its tip
	 * sits on the computed map centre.
	 */
	@BindView(R.id.iv_marker_location)
	ImageView ivMarkerLocation;

	@BindView(R.id.iv_dizhi)
	ImageView ivDizhi;

	@BindView(R.id.iv_map_location)
	ImageView ivMapLocation;

	@BindView(R.id.tv_logo)
	TextView tvLogo;

	@BindView(R.id.tv_select_park)
	TextView tvSelectPark;
	@BindView(R.id.tv_select_charge)
	TextView tvSelectCharge;
	@BindView(R.id.tv_select_filter)
	TextView tvSelectFilter;
	@BindView(R.id.iv_switch_traffic)
	ImageView ivSwitchTraffic;  //路况显示
	@BindView(R.id.tv_switch_traffic)
	TextView tvSwitchTraffic;   //路况显示文字说明
	@BindView(R.id.ll_switch_traffic)
	AutoLinearLayout llSwitchTraffic;

	@BindView(R.id.ll_bottom_tip)
	AutoLinearLayout llBottomTip;

	@BindView(R.id.ll_dw_tip)
	AutoLinearLayout llDwTip;

	@BindView(R.id.tv_opengps)
	TextView tvOpengps;

	@BindView(R.id.iv_close)
	ImageView ivClose;

	/**
	 * Created on first use in dealQf and reused afterwards; bindBottomView dismisses it when the
	 * state is 0, 1 or 3.
	 */
	private ChargeGoPayDialog chargeGoPayDialog;

	/**
	 * The point used as the centre of each station query and of the display filter.
	 * onMapStatusChangeFinish replaces it with the map centre whenever the map has moved away from
	 * the current fix.
	 */
	private LatLng centerLoc;
	private String centerAddress;
	/**
	 * The centre from the previous comparison; moveMapRefreshMark measures how far the map has
	 * moved from it and then overwrites it with centerLoc.
	 */
	private LatLng preCenterLoc;
	private String preCenterAddress;

	private List<FunctionItem> functionItems;
	private FunctionsGridAdapter adapter;

	private Animation animation;
	private int autopay;
	private String filepath;
	private CustomLinearLayoutManager mLinearLayoutManager;
	private String[] permissions = {"android.permission.CAMERA"};
	String authinfo = null;

	private AlertDialog parkAlertDialog;
	private BaiduMap mMap;
	/**
	 * Set back to true on every onResume, so the first fix after returning recentres the map once
	 * in refreshMapView.
	 */
	private boolean isFirstLoc; // 是否首次定位
	private LocationClient mLocationClient;
	/**
	 * A single listener instance, registered in startLocating and unregistered in onDestroy with
	 * the same reference.
	 */
	private BDAbstractLocationListener myListener = new MyLocationListener();
	/**
	 * Static so callbacks can post to it; initData replaces it on every creation, and it holds the
	 * activity only through a SoftReference.
	 */
	public static MainHandler mHandler;
	private ChargeMarkerManager mMarkerManager;
	/**
	 * The id of the first station in the list last drawn, passed to the marker manager as the
	 * recommended one.
	 */
	private String sChargingId = "";
	// 首页菜单高度
	private int rvHeight;
	// 状态栏高度
	private int statusBarHeight = -1;
	// 屏幕高度
	private int screenHeight;
	// 屏幕宽度
	private int screenWidth;
	// 路况开关
	private boolean isOpenTraffice;

	//------------------------------------------------
	// 声明一个接受数据的list
	private List<StationInfo> chargePotInfos = new ArrayList<>();
	/**
	 * Merged with chargePotInfos in bindChargePotInfoList when both lists have entries; if only
	 * this list has entries, it is used alone.
	 */
	private List<StationInfo> poiChargePotList = new ArrayList<>();

	/**
	 * When only one source list has entries, this field is that same list object and not a copy,
	 * so later changes to the source show up here too.
	 */
	private List<StationInfo> selChargePotInfoList = new ArrayList<>();
	/**
	 * Refilled in place by getDisPlayChargePotInfos with the stations inside radius of the query
	 * centre; onMapClick and onTouch redraw markers from it.
	 */
	private List<StationInfo> displayChargePotInfoList = new ArrayList<>();
	// 当前城市
	private String city;
	/**
	 * Request state for the GPS station query: 1 while pending, 2 on success, 3 when the key check
	 * reported error code 0. poiSignal is reset to 1 along with it.
	 */
	private int slSignal = 1;
	private int poiSignal = 1;
	/**
	 * Makes onTouch skip its panel-closing logic on the very first touch after creation.
	 */
	private boolean isFirstShow = true;
	/**
	 * True from initData until the init task reports message 1, so onResume rebuilds the map data
	 * only until that first run completes.
	 */
	private boolean create;

	/**
	 * Keeps a second GPS dialog from stacking on top of the first; both dialog buttons clear it
	 * again.
	 */
	private boolean isShowGPRS;

	private Dialog dialog_location;

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_charge_home;
	}

	private String phoneNumber;
	private KeyManager keyManager;

	private String longitude, latitude;
	private String uuid;

	/**
	 * Shows the bottom GPS tip every time GPS is off, but opens the confirm dialog only when none
	 * is already showing. The positive button opens the GPS settings through MyLocationManager.
	 */
	private void showGPRSTip() {
		if (!MyLocationManager.isOPenGPS(this)) {
			llBottomTip.setVisibility(View.VISIBLE);
			if (!isShowGPRS) {
				DialogHelp.getConfirmDialog(this, "提示", "请开启定位服务,获取更精确的位置!",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								MyLocationManager.openGPS(ChargeHomeActivity.this);
								isShowGPRS = false;
							}
						},
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								isShowGPRS = false;
							}
						}).show();
				isShowGPRS = true;
			}
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		if (getIntent() != null) {
			chargeState = (GetChargeStateResponse) getIntent().getSerializableExtra("chargeState");
		}

		create = true;
		phoneNumber = getUserMobile();
		userBean = getUserInfo();
		Global.logined = SharedPref.getInstance(getApplicationContext()).getBoolean("logined", false);
		Global.sessionid = SharedPref.getInstance(this).getInt("sessionid", -1);
		mHandler = new MainHandler(this);
		keyManager = getParkApp().getKeyManager();
		keyManager.setonKeyListener(this);
		is_Optunitwallet = SharedPref.getInstance(this).getInt("is_optunitwallet", Global.Is_Optunitwallet);
		walletname = SharedPref.getInstance(this).getString("walletname", Global.Walletname);
		Global.key = keyManager.getKey(ChargeHomeActivity.this);
		initToolbar();

		// 获取状态栏高度
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource is missing; statusBarHeight then stays -1,
		// which changeMapViewHeight treats as "no status bar offset".
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}

		// 获取首页菜单view高度
		ViewTreeObserver vto = chargehomeMenuRv.getViewTreeObserver();
		// The listener removes itself on its first call, so it records the menu height only once,
		// after layout. Until then rvHeight is 0.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT >= 16) {
					chargehomeMenuRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					chargehomeMenuRv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
				rvHeight = chargehomeMenuRv.getHeight();
			}
		});

		initContentLayout();

		// When the launching intent carries a charge state, the screen forwards that same intent,
		// with uuid and connectorid added, straight to the charging screen.
		if (chargeState != null) {
			viewGotoCharging(getIntent());

		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		phoneNumber = getUserMobile();
		Global.logined = SharedPref.getInstance(getApplicationContext()).getBoolean("logined", false);
		Global.sessionid = SharedPref.getInstance(this).getInt("sessionid", -1);
		Global.key = keyManager.getKey(ChargeHomeActivity.this);
	}

	/**
	 * Adds uuid and connectorid to the caller's intent object itself, then starts ChargingActivity
	 * with it; nothing happens when chargeState is null.
	 */
	public void viewGotoCharging(Intent intent) {
		if (chargeState != null) {
			intent.putExtra("uuid", chargeState.getUuid());
			intent.putExtra("connectorid", chargeState.getConnectorid());
			startJxActivity(ChargingActivity.class, intent);

		}

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.i(TAG, "onPause");
		mMapView.onPause();
		stopLocating();
	}

	private void stopLocating() {
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.e(TAG, "onResume");
		getChargeState();
		if (create) {
			// The marker manager's static teardown runs before initMapData, so that initMapView
			// can obtain the manager again for the current map.
			ChargeMarkerManager.onDestory();
			initMapData();  // 初始化地图数据
		}
		mMapView.onResume();
		// The refresh icons spin from here until stopAnim runs, either from refreshChargePotInfo
		// or from getAroundCharges when given a null location.
		startAnim();
		isFirstLoc = true;
		if (mLocationClient != null) {
			if (!mLocationClient.isStarted()) {
				mLocationClient.start();
			}
		}
	}

	@OnClick({R.id.ll_switch_traffic, R.id.iv_switch_traffic, R.id.tv_switch_traffic})
	public void onTrafficStatus() {
		// 切换路况图层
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
	protected void onDestroy() {
		super.onDestroy();
		if (Global.mLocation != null) {
			SharedPref.getInstance(ZSParkApp.getContext()).putString("lastLatitude", String.valueOf
					(Global.mLocation.latitude));
			SharedPref.getInstance(ZSParkApp.getContext()).putString("lastLongitude", String.valueOf
					(Global.mLocation.longitude));
		}
		// 关闭定位图层
		if (mLocationClient != null && mMap != null) {
			mMap.setMyLocationEnabled(false);
			mLocationClient.stop();
			mLocationClient.unRegisterLocationListener(myListener);
		}

		if (mMapView != null) {
			mMapView.onDestroy();
		}

		ChargeMarkerManager.onDestory();
		MyLocationManager.disableGps(this);
		BaiduMapNavigation.finish(this);
		BaiduMapRoutePlan.finish(this);
		BaiduMapPoiSearch.finish(this);
	}

	@OnClick(R.id.iv_left_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.iv_close)
	public void closeDwTip() {
		llBottomTip.setVisibility(View.GONE);
	}

	private int is_Optunitwallet;

	private String walletname;

	@OnClick(R.id.tv_opengps)
	public void openGps() {
		MyLocationManager.openGPS(this);
	}

	private void initToolbar() {
		setSupportActionBar(homeToolbar);
	}

	/**
	 * setAgreePrivacy is called before the client is built. If the constructor throws,
	 * mLocationClient stays null and the listener and options are skipped. This method uses mMap,
	 * so initMapView must run first, which onPostExecute ensures.
	 */
	private void startLocating() {
		LocationClient.setAgreePrivacy(true);
		try {
			mLocationClient = new LocationClient(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 设置定位图标
		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_mylocation);
		MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
				mCurrentMarker);

		mMap.setMyLocationConfigeration(config);  //设置定位图层的配置
		if (mLocationClient != null) {
			mLocationClient.registerLocationListener(myListener); // 注册位置监听器
		}

		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);// 设置是否需要地址信息
		option.setOpenGps(true);// 设置是否需要GPS
		// bd09ll is the coordinate type the Baidu map uses, so fixes can be drawn without
		// conversion.
		option.setCoorType("bd09ll");// 设置坐标系
		// Asks for a new fix every 3000 ms; each fix goes through onReceiveLocation and
		// refreshMapView.
		option.setScanSpan(3000);
		option.setNeedNewVersionRgc(true);// 设置是否需要最新版本的地址信息
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);  // 设置定位模式为高精度
		option.setIgnoreKillProcess(false);
		if (mLocationClient != null) {
			mLocationClient.setLocOption(option);
			if (!mLocationClient.isStarted()) {  // 调用LocationClient的start()方法，便可发起定位请求
				mLocationClient.start();
			}
			mLocationClient.requestLocation();
		}
	}

	/**
	 * Rebuilds the menu from scratch each time it is called. Item ids 0, 1 and 2 open search,
	 * records and wallet, and only clicks with tag 0 are acted on.
	 */
	private void setHomeMenu() {
		if (adapter == null) {
			adapter = new FunctionsGridAdapter(this);
		}
		adapter.setRecItemClick(new RecyclerItemCallback<FunctionItem, FunctionsGridAdapter.ViewHolder>() {
			@Override
			public void onItemClick(int position, FunctionItem model, int tag, FunctionsGridAdapter
					.ViewHolder holder) {
				super.onItemClick(position, model, tag, holder);
				switch (tag) {
					case 0:
						switch (model.id) {
							case 0:
								//点击了充电站点查询
								startJxActivity(ChargeSearchActivity.class, new Intent());
								break;
							case 1:
								//点击了充电记录
								startJxActivity(ChargeRecordActivity.class, new Intent());
								break;
							case 2:
								//点击了充电钱包
								startJxActivity(ChargeRechargeActivity.class, new Intent());
								break;
						}
						break;
					default:
						break;
				}

			}
		});
		if (functionItems == null) {
			functionItems = new ArrayList<>();
		}
		functionItems.clear();
		functionItems.add(new FunctionItem(0, R.drawable.icon_chaxun, "站点查询", 0, 0)); //充电站点查询
		functionItems.add(new FunctionItem(1, R.drawable.icon_chongdianjilu, "充电记录", 0, 0)); //充电记录
		// The wallet item is added only when is_Optunitwallet is 1, and an empty or null name
		// falls back to the default label.
		if (is_Optunitwallet == 1) {
			if (walletname == null || walletname.isEmpty()) {
				walletname = "充电钱包";
			}
			functionItems.add(new FunctionItem(2, R.drawable.icon_cdqianbao, walletname, 0, 0));//充电钱包

		}
		adapter.setData(functionItems);
		chargehomeMenuRv.setAdapter(adapter);

		int count = functionItems.size();
		// The span count equals the item count, so all items sit on one row: two columns without
		// the wallet item, three with it.
		GridLayoutManager layoutManager = new GridLayoutManager(this, count);

		chargehomeMenuRv.setLayoutManager(layoutManager);

	}

	/**
	 * centerLoc starts as Global.mLocation, which can still be null before the first fix. mMap is
	 * assigned here, before the init task runs, so the traffic toggle already has a map to act on.
	 */
	private void initContentLayout() {
		setHomeMenu();
		// 设置主页面中心bl 、address
		centerLoc = Global.mLocation;
		centerAddress = Global.mLocAddress;

		// 隐藏地图缩放控件
		mMapView.showZoomControls(false);
		mMapView.showScaleControl(true);
		mMap = mMapView.getMap();
		zoomControlView.setMapView(mMapView);

		// 加载刷新按钮的旋转动画
		animation = AnimationUtils.loadAnimation(this, R.anim.rotating_anim);

		myUserBeanManager = getParkApp().getMyUserBeanManager();

		screenWidth = ScreenUtils.getScreenWidth(this);
		screenHeight = ScreenUtils.getScreenHeight(this);

		// Shows the district saved under locDistrict, or the default text when none has been
		// stored.
		tvChooseAddress.setText("当前所选区域：" + SharedPref.getInstance(this).getString("locDistrict", "宁波"));

	}

	private void handleCompactResult(Bundle bundle) {
		boolean isSuccess = bundle.getBoolean("result", false);
	}

	@OnClick({R.id.tv_current_scan, R.id.tv_current_scansearch, R.id.iv_current_scan})
	public void onCurrentScan() {
		moveMapRefreshMark(true);
	}

	@OnClick({R.id.iv_map_refresh, R.id.tv_map_refresh, R.id.ll_map_refresh})
	public void onMapRefresh() {
		startAnim();
		getAroundCharges(centerLoc); // 根据给定的位置坐标，获取周边充电站
	}

	public void stopAnim() {
		// One Animation object drives both icons, so it is reset and cleared on each before any
		// restart.
		animation.reset();
		ivMapRefresh.clearAnimation();
		ivMapSecRefresh.clearAnimation();
	}

	public void startAnim() {
		animation.reset();
		ivMapRefresh.clearAnimation();
		ivMapRefresh.startAnimation(animation);

		ivMapSecRefresh.clearAnimation();
		ivMapSecRefresh.startAnimation(animation);
	}

	// 初始化地图
	private void initMapView() {
		mMap = mMapView.getMap();
		mMap.setMyLocationEnabled(true);
		mMap.setTrafficEnabled(false);
		mMap.setBuildingsEnabled(false);
		mMarkerManager = ChargeMarkerManager.getInstance(mMap, this);
		mMarkerManager.setOnWidgetClick(new ChargeMarkerManager.onWidgetClick() {
			@Override
			public void showNaviChargDialog(StationInfo stationInfo) {

			}

			@Override
			public void showBottomChargView(StationInfo stationInfo) {
				isClickChargMarker = true;
				if (rlChargeinfo.getVisibility() == View.GONE) {
					clickChargingInfo = stationInfo;
					selectChargingName = stationInfo.getStation_name();
					showChargeInfo();
					mMarkerManager.setClickCharg(true);
				} else {
					rlChargeinfo.setVisibility(View.GONE);
					mMarkerManager.setClickCharg(false);

				}
			}

		});
		mMap.setOnMarkerClickListener(mMarkerManager);
		mMap.setOnMapLoadedCallback(this);
		mMap.setOnMyLocationClickListener(this);
		mMap.setOnMapClickListener(this);
		mMap.setOnMapTouchListener(this);
		mMap.setOnMapStatusChangeListener(this);
	}

	private boolean isClickChargMarker;
	private StationInfo clickChargingInfo;
	private String selectChargingName;

	/**
	 * Returns early with no selection. The charging count is the total minus the free count,
	 * floored at 0: total 10 and free 3 shows 7, while free 12 with total 10 shows 0.
	 */
	private void showChargeInfo() {
		if (clickChargingInfo == null) {
			return;
		}
		rlChargeinfo.setVisibility(View.VISIBLE);
		tvChargename.setText(clickChargingInfo.getStation_name());
		if (clickChargingInfo.getFreecount() > 0) {
			tvChargeStatus.setText("空闲：" + clickChargingInfo.getFreecount());
		} else {
			tvChargeStatus.setText("空闲：0");

		}
		int count = clickChargingInfo.getTotalparklotcount() - clickChargingInfo.getFreecount();
		if (count > 0) {
			tvChargingCount.setText("在充：" + count);

		} else {
			tvChargingCount.setText("在充：" + 0);

		}

		tvChargeFy.setText("停车场：" + clickChargingInfo.getParkpotname_ev());

		tvStationAddress.setText(clickChargingInfo.getStation_address());
		tvDistance.setText(StringUtils.getDistance(clickChargingInfo.getDistance()));

		// The click handler reads clickChargingInfo when clicked, not when bound, so a later
		// selection changes where it navigates. The coordinates go in latitude-first order.
		llLaunchNavi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				double maplat = clickChargingInfo.getBaidula();
				double maplong = clickChargingInfo.getBaidulo();
				double[] parkPoint = new double[]{maplat, maplong};
				showChoiceNaviWay(parkPoint, clickChargingInfo);
			}
		});

	}

	// 地图默认缩放级别
	public static final float MAP_ZOOM_LIST = 17.0f;

	/**
	 * 根据给定的位置坐标，获取周边充电站
	 *
	 * @param mlocation
	 */
	private void getAroundCharges(LatLng mlocation) {
		// With no location there is nothing to query, so the wait dialog and spinner are stopped
		// here; otherwise refreshChargePotInfo stops them.
		if (mlocation == null) {
			hideWaitDialog();
			stopAnim();
			return;
		}

		slSignal = 1;
		poiSignal = 1;
		String curLongitude = "" + mlocation.longitude;
		String curLatitude = "" + mlocation.latitude;

		// This value is sent as the request distance and is also the circle radius that
		// getDisPlayChargePotInfos filters with, so the two stay the same.
		radius = 2000000;
		//获取周边充电站
		getStationListByGps(mlocation, radius, "");

	}

	/**
	 * Kept in a field so that onUpdateKeySuccess can repeat the station request with the same
	 * distance.
	 */
	private int radius;

	public RequestViewModel requestViewModel;

	/**
	 * Each call observes a fresh LiveData from the view model. Status "0" and key-check error code
	 * 0 both post MSG_WHAT_NEARCHARGE; the signal value tells the handler which case happened.
	 */
	private void getStationListByGps(LatLng mlocation, int radius1, String keyword) {
		Map<String, String> map = new HashMap<>();
		map.put("mobilenum", phoneNumber);
		map.put("longitude", String.valueOf(mlocation.longitude));
		map.put("latitude", String.valueOf(mlocation.latitude));
		map.put("distance", String.valueOf(radius1));
		map.put("keyword", keyword);
		requestViewModel.getStationListByGps(map).observe(this, new Observer<BaseDto<Object>>() {
			@Override
			public void onChanged(BaseDto<Object> objectBaseDto) {
				if (objectBaseDto.getStatusCode().equals("0")) {
					GetStationListByGpsResponse getStationListByGpsResponse =
							(GetStationListByGpsResponse) objectBaseDto.getData();

					// When the total is 0 the previous list is kept, so the map goes on showing
					// the last stations found.
					if (getStationListByGpsResponse.getTotalcount() > 0) {
						chargePotInfos.clear();
						for (int i = 0; i < getStationListByGpsResponse.getList().size(); i++) {
							StationInfo stationInfo = getStationListByGpsResponse.getList().get(i);
							LatLng desLatlng = new LatLng(stationInfo.getBaidula(), stationInfo.getBaidulo());
							// The distance is measured from the query point, not from the user's
							// fix, and rounded to whole metres: 1234.6 becomes 1235.
							int distance = Integer.parseInt("" + Math.round(DistanceUtil.getDistance(mlocation,
									desLatlng)));
							stationInfo.setDistance(distance);

							chargePotInfos.add(stationInfo);
						}

					}
					slSignal = 2;//请求成功
					mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARCHARGE));
				} else if (objectBaseDto.getStatusCode().equals("-1")) {
					// Type 2 marks this request for retry. typeFZ stores it and starts a key
					// refresh, and onUpdateKeySuccess then calls getStationListByGps again.
					ChargeHomeActivity.this.pleaseCheckKey((BaseResponse) objectBaseDto.getData(),
							2, new KeyListener1() {
								@Override
								public void Errorcode0() {
									hideWaitDialog();
									slSignal = 3;
									mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_NEARCHARGE));
								}

								@Override
								public void typeFZ(int type) {
									ChargeHomeActivity.this.type = type;
									keyManager.locAndKey();
								}

								@Override
								public void Errorcode2() {
									hideWaitDialog();
									//退出登录，弹窗登录
									ChargeHomeActivity.this.showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription
											());

								}
							});

				}

			}
		});

	}

	/**
	 * 获得当前视野下的充电站
	 *
	 * @param mChaPotInfoList
	 * @param mlocation       中心位置
	 */
	private void getDisPlayChargePotInfos(List<StationInfo> mChaPotInfoList, LatLng mlocation) {
		// On an empty input the previous display list is left unchanged rather than cleared.
		if (mChaPotInfoList == null || mChaPotInfoList.size() == 0) {
			return;
		}

		displayChargePotInfoList.clear();
		for (StationInfo itemCpi : mChaPotInfoList) {
			LatLng desLatlng = new LatLng(itemCpi.getBaidula(), itemCpi.getBaidulo());
			// Keeps only stations inside the circle of the given radius around the centre point.
			if (SpatialRelationUtil.isCircleContainsPoint(mlocation, radius, desLatlng)) {
				displayChargePotInfoList.add(itemCpi);
			}

		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// 地图点击事件触发后，隐藏infowindow
		if (mMap == null || mMarkerManager == null) {
			return;
		}
		int windowType = mMarkerManager.getInfoWindowType();
		if (windowType != 1 && windowType != 4) {
			mMarkerManager.hideInfoWindow();
		} else {
			if (rlChargeinfo.getVisibility() == View.VISIBLE && clickChargingInfo != null) {
				mMarkerManager.updateSelectedChaMarker();
				mMarkerManager.hideInfoWindow();
				rlChargeinfo.setVisibility(View.GONE);
				showRecommedChaInfoWindow(displayChargePotInfoList);
			}
		}
	}

	@Override
	public void onMapPoiClick(MapPoi mapPoi) {

	}

	@Override
	public void onMapLoaded() {
		if (Global.mLocation != null) {
			mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(Global.mLocation,  // 定位后设置地图中心点，设置缩放级数
					MAP_ZOOM_LIST));

			//加载数据
			if (NetworkUtils.isNetworkAvailable(ChargeHomeActivity.this)) {
				getAroundCharges(Global.mLocation);
			}

		} else {
			String latStr = SharedPref.getInstance(ZSParkApp.getContext()).getString("lastLatitude", "39.915182");
			String longStr = SharedPref.getInstance(ZSParkApp.getContext()).getString("lastLongitude", "116.403876");
			double latitude = new BigDecimal(latStr).doubleValue();
			double longitude = new BigDecimal(longStr).doubleValue();
			mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),
					MAP_ZOOM_LIST));
		}

	}

	@Override
	public void onTouch(MotionEvent motionEvent) {
		if (isFirstShow) {
		} else {   //第一次点击时不必执行
			if (rlChargeinfo.getVisibility() == View.VISIBLE && clickChargingInfo != null) {
				mMarkerManager.updateSelectedChaMarker();
				mMarkerManager.hideInfoWindow();
				rlChargeinfo.setVisibility(View.GONE);
				showRecommedChaInfoWindow(displayChargePotInfoList);
			}

		}
		isFirstShow = false;
	}

	/**
	 * Called for every fix. The first fix after resume only recentres. A fix after the locate
	 * button was pressed also re-queries stations and clears isReLocation.
	 */
	private void refreshMapView() {
		// 用户首次定位
		if (isFirstLoc) {
			mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(Global.mLocation,
					MAP_ZOOM_LIST));
			centerLoc = Global.mLocation;
			centerAddress = Global.mLocAddress;
			preCenterLoc = centerLoc;
			preCenterAddress = centerAddress;
			changeMapViewHeight(MAP_ZOOM_LIST);
			isFirstLoc = false;
		}
		// 点击重新定位后
		if (isReLocation) {
		
				centerLoc = Global.mLocation;
				centerAddress = Global.mLocAddress;
				preCenterLoc = centerLoc;
				preCenterAddress = centerAddress;
				changeMapViewHeight(MAP_ZOOM_LIST);
				if (mMapView != null && mMapView.getVisibility() == View.VISIBLE) {
					getAroundCharges(Global.mLocation);  // 根据给定的位置坐标，获取周边充电站
				}
				isReLocation = false;
		}
	}

	// 消除界面view对地图中心点的遮挡问题
	private void changeMapViewHeight(float map_zoom_level) {
		// 地图中心动态change
		int top = 54;
		int tag = ViewUtil.dp2px(this, top);
		int statusBarAndtopBarAndToastHeight = 0;
		int rvHeightAndInfofeHeight = rvHeight;
		// 高度
		int mapHeight = screenHeight - tag - statusBarAndtopBarAndToastHeight - rvHeightAndInfofeHeight;
		// 计算出 地图中心点 x y
		int lon = screenWidth / 2;
		int lat;
		if (statusBarHeight != -1) {
			lat = ((mapHeight - statusBarHeight) / 2);
		} else {
			lat = ((mapHeight) / 2);
		}

		// 设置地图的中心位置及其他参数
		setUserMapCenter(centerLoc, new Point(lon, lat), map_zoom_level);

		if (mMapView != null && mMapView.getVisibility() == View.VISIBLE) {
			mMarkerManager.removeRemarkMarker();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivMarkerLocation.getLayoutParams();
			params.topMargin = lat - ViewUtil.dp2px(this, 30);
			ivMarkerLocation.setLayoutParams(params);
			ivMarkerLocation.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 设置地图的中心位置及其他参数
	 */
	private void setUserMapCenter(LatLng markerPosition, Point point, float map_zoom_level) {
		//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
				.target(markerPosition) // 设置中心位置
				.targetScreen(point)
				.zoom(map_zoom_level) // 缩放
				.build());
		mMap.setMapStatus(mapStatusUpdate); // 改变地图状态
	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {

	}

	/**
	 * 地图状态发生变化中
	 *
	 * @param mapStatus
	 */
	@Override
	public void onMapStatusChange(MapStatus mapStatus) {

	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus, int rcoe) {

	}

	/**
	 * 地图状态改变结束
	 *
	 * @param status 记录地图状态，获得位置
	 */

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		LatLng currentMapCenter = mMap.getMapStatus().target;
		double distance = DistanceUtil.getDistance(currentMapCenter, Global.mLocation);
		LogUtils.e(TAG, "" + distance);

		if (distance > 0.0) {//不在当前位置
			centerLoc = currentMapCenter;
			ivCurrentScan.setVisibility(View.VISIBLE);
			if (ivCurrentScan.getAlpha() != 0.9f) {
				ivCurrentScan.setAlpha(0.9f);
			} else {
				ivCurrentScan.setAlpha(0.f);
			}
			moveMapRefreshMark(false);
		}

	}

	@OnClick(R.id.iv_map_location)
	public void onStartLocationClick() {
		if (mLocationClient != null) {
			if (!mLocationClient.isStarted()) {  // 调用LocationClient的start()方法，便可发起定位请求
				mLocationClient.start();
			}
			mLocationClient.requestLocation();
			isReLocation = true;
		} else {
			Log.d("msg", "locClient is null or not started");
			mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(Global.mLocation, MAP_ZOOM_LIST));
			getAroundCharges(Global.mLocation);  // 根据给定的位置坐标，获取周边充电站
		}
	}

	// 移动 刷新标记当前坐标
	private void moveMapRefreshMark(boolean isScan) {
		if (mMapView == null || mMapView.getVisibility() != View.VISIBLE) {
			return;
		}

		if (preCenterLoc == null) {
			return;
		}
		// 获取 当前中心位置 点的屏幕坐标
		Point curPoint = this.mMapView.getMap().getMapStatus().targetScreen;
		// 获取 原中心位置 点的屏幕坐标
		Point prePoint = this.mMapView.getMap().getProjection().toScreenLocation(preCenterLoc);

		preCenterLoc = centerLoc;
		if (prePoint == null) {
			return;
		}

		int dx = Math.abs(curPoint.x - prePoint.x);
		int dy = Math.abs(curPoint.y - prePoint.y);

		// A move counts as large when it exceeds a quarter of the screen on either axis, or the
		// old centre lies outside 0 to twice the current centre's coordinates. At width 1080, a
		// 300 px pan passes the 270 px threshold and triggers a new query.
		if (dx > screenWidth / 4 || dy > screenHeight / 4 || prePoint.x < 0 || prePoint.x > curPoint.x * 2 || prePoint
				.y
				< 0 || prePoint.y > curPoint.y * 2) {
			mMarkerManager.showInfoWindow("正在加载周围充电站...");
			getAroundCharges(centerLoc);  // 根据给定的位置坐标，获取周边充电站
		} else {
			if (isScan) {
				refreshCharg();
			}
		}
	}

	// 刷新充电站
	private void refreshCharg() {
		if (selChargePotInfoList != null && selChargePotInfoList.size() > 0) {
			getDisPlayChargePotInfos(selChargePotInfoList, centerLoc);
			if (displayChargePotInfoList != null && displayChargePotInfoList.size() > 0) {
				for (StationInfo itemPi : displayChargePotInfoList) {
					LatLng desLatlng = new LatLng(itemPi.getBaidula(), itemPi.getBaidulo());
					int firstDistance = Integer.parseInt("" + Math.round(DistanceUtil.getDistance(Global.mLocation,
							desLatlng)));
					itemPi.setDistance(firstDistance);
				}

				// 按距离排序
				Collections.sort(displayChargePotInfoList, new Comparator<StationInfo>() {
					@Override
					public int compare(StationInfo StationInfo1, StationInfo StationInfo2) {
						if (StationInfo1.getDistance() > StationInfo2.getDistance()) return 1;
						else if (StationInfo1.getDistance() < StationInfo2.getDistance()) return -1;
						else return 0;
					}
				});

				refreshChargePotInfo(displayChargePotInfoList);
			}
		}
	}

	/**
	 * 处理两个cp数据
	 */
	private void bindChargePotInfoList() {
		// 两者都有时取并集，否则优先展示搜索结果

		if (chargePotInfos != null && chargePotInfos.size() > 0 && poiChargePotList != null && poiChargePotList
				.size() > 0) {
			selChargePotInfoList = ListUtils.receiveUnionStationList(chargePotInfos, poiChargePotList);
		} else if (poiChargePotList != null && poiChargePotList.size() > 0) {
			selChargePotInfoList = poiChargePotList;
		} else if (chargePotInfos != null && chargePotInfos.size() > 0) {
			selChargePotInfoList = chargePotInfos;
		}
		getDisPlayChargePotInfos(selChargePotInfoList, centerLoc);
		refreshChargePotInfo(displayChargePotInfoList);

	}

	private boolean isReLocation;

	/**
	 * Always animates back to centerLoc at the default zoom, even when there is nothing to draw.
	 */
	private void refreshChargePotInfo(List<StationInfo> mdisplayCPIList) {
		stopAnim();
		if (mdisplayCPIList != null && mdisplayCPIList.size() > 0) {
			showRecommedChaInfoWindow(mdisplayCPIList);
		}

		mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(centerLoc, MAP_ZOOM_LIST));
	}

	/**
	 * The first element of the list becomes the recommended station, and all the markers are
	 * redrawn with it highlighted.
	 */
	private void showRecommedChaInfoWindow(List<StationInfo> stationInfoList) {
		if (stationInfoList == null || stationInfoList.size() <= 0) {
			return;
		}

		mMarkerManager.removeRemarkMarker();
		if (mMap == null || mMarkerManager == null) {
			return;
		}
		sChargingId = stationInfoList.get(0).getStationid();
		mMarkerManager.addChargMarkers(stationInfoList, sChargingId);
		mMarkerManager.showRecommendChargInfoWindow(stationInfoList.get(0), 1);
	}

	/**
	 * Offers two navigation apps. Each option first checks by package name that the app is
	 * installed, then either starts navigation to the station's coordinates or shows a tip dialog.
	 */
	private void showChoiceNaviWay(double[] parkPoint, StationInfo stationInfo) {
		String name = stationInfo.getStation_name();
		stationInfo.getStationid();

		String finalName = name;
		new IOSActionSheet.Builder(this).styleId(R.style.IOSActionSheetStyleDefualt).otherButtonTitlesSimple("高德导航",
				"百度导航").itemClickListener(new IOSActionSheet.IActionSheetListener
				() {
			@Override
			public void onActionSheetItemClick(IOSActionSheet iosActionSheet, int i, IOSActionSheet
					.ItemModel model) {
				switch (i) {
					case 0: {
						if (MobileUtils.hasApp(ChargeHomeActivity.this, "com.autonavi.minimap")) {
							mMarkerManager.startGaodeNavi(parkPoint, finalName);
						} else {
							showTipOkDialog("提示", "您尚未安装高德地图app或app版本过低，无法导航，请更换导航方式或安装!");
						}
						break;
					}
					case 1: {
						if (MobileUtils.hasApp(ChargeHomeActivity.this, "com.baidu.BaiduMap")) {
							mMarkerManager.startRoutePlanDriving(parkPoint, finalName);
						} else {
							showTipDialog("提示", "您尚未安装百度地图app或app版本过低，点击确认安装？");
						}
						break;
					}

				}
			}
		}).show();

	}

	private void showTipOkDialog(final String title, final String msg) {
		DialogHelp.getMessageOkDialog(ChargeHomeActivity.this, title, msg, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}).show();
	}

	/**
	 * The confirm button opens the download page for the latest Baidu Map app through the SDK's
	 * OpenClientUtil.
	 */
	private void showTipDialog(final String title, final String msg) {
		DialogHelp.getConfirmDialog(ChargeHomeActivity.this, title, msg, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				OpenClientUtil.getLatestBaiduMapApp(ChargeHomeActivity.this);
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	private CarouselListAdapter carouselListAdapter;
	private List<CarouselInfo> carouselInfos = new ArrayList<>();

	private String version = "0";  // 当前版本
	private boolean isServiceLive = false;
	private VehicleInfo selectedVechileInfo;
	private MyUserBeanManager myUserBeanManager;
	private String selectDistrict;
	// 密钥更新后需要重试的请求类型
	private int type;

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListener extends BDAbstractLocationListener {

		/**
		 * A fix counts as usable only if it has a latitude, no failure, an address, a map view,
		 * and a country code that is null or "0". Otherwise the last saved location is used, and
		 * if none is saved the fix is ignored. Registration happens after initMapView, so mMap is
		 * set here.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			Log.i("定位返回错误", MyLocationManager.valueOf(location));

			boolean serviceIsReady = true;
			if (location == null || location.getLatitude() == 0.0 || MyLocationManager.locationFailed(location)
					|| location.getAddress() == null || mMapView == null) {
				serviceIsReady = false;
			}
			if (location == null) {
				return;
			}

			// 国家编码不为 0 时视为定位异常
			if (location.getCountryCode() == null || ("0".equals(location.getCountryCode()) && (mMapView != null))) {
			} else {
				LogUtils.e(TAG, "--->> wrong country: " + location.getCountry());
				serviceIsReady = false;
			}

			if (serviceIsReady) {
				MapUtils.StoreMapInfo(location.getAddrStr(), location.getCity(), location.getDistrict(),
						location.getLatitude(), location.getLongitude(), ChargeHomeActivity.this,
						location.getCityCode());

			} else {
				// 定位失败时使用上次保存的位置
				String locationBeanStr = SharedPref.getInstance(ChargeHomeActivity.this).getString
						("LocationBean", "");
				LocationBean locationBean = JsonUtil.json2Obj(locationBeanStr, LocationBean.class);
				if (locationBean == null) {
					return;
				}
				// Overwrites the fix in place with the saved coordinates and address, so the code
				// below treats both cases the same way.
				location.setLatitude(locationBean.getLatitude());
				location.setLongitude(locationBean.getLongitude());
				location.setAddrStr(locationBean.getAddress());
			}

			// 构造定位数据
			Global.mLocation = new LatLng(location.getLatitude(), location.getLongitude());

			// Accuracy is fixed at 0, so no accuracy circle is drawn around the location marker.
			MyLocationData locData = new MyLocationData.Builder().latitude(Global.mLocation.latitude)
					.longitude(Global.mLocation.longitude).accuracy(0).direction(location.getDirection()).build();

			mMap.setMyLocationData(locData);    // 设置定位数据
			// 设置定位图标
			BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_mylocation);
			MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
					true, mCurrentMarker);   // 设置定位图层的配置
			mMap.setMyLocationConfiguration(config);
			refreshMapView();
			// 此处根据城市是否改变来下载离线地图
			// 第一次进应用
			if (TextUtils.isEmpty(city)) {
				// city keeps the last city seen. A later fix in another city stores it and calls
				// downLoadMapView again.
				city = location.getCity();
				// The city code from this fix decides which offline map downloadMapView fetches.
				downLoadMapView(location.getCityCode());
			} else if (!TextUtils.isEmpty(location.getCity()) && !location.getCity().equals(city)) {
				city = location.getCity();
				downLoadMapView(location.getCityCode());
			}
		}
	}

	/**
	 * Message 0 shows the wait dialog before the task runs. Message 1 hides it and clears create,
	 * so later resumes skip this setup.
	 */
	private void initMapData() {
		InitMapDataAsyncTask initMapDataAsyncTask = new InitMapDataAsyncTask(ChargeHomeActivity.this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						showWaitDialog("正在初始化地图数据, 请稍候...");
						break;
					case 1: {
						hideWaitDialog();
						create = false;
						final Bundle result = (Bundle) msg.obj;
						handleCompactResult(result);
						break;
					}
					default:
						super.handleMessage(msg);
						break;
				}
			}
		});
		initMapDataAsyncTask.execute();
	}

	/**
	 * Map setup and location start run in onPostExecute on the main thread, before message 1 is
	 * sent, so the wait dialog stays up until both have run.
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
		protected Bundle doInBackground(Handler handler, String... paras) {

			return success();
		}

		@Override
		protected void onCancelled(Handler handler, Bundle result) {

		}

		@Override
		protected void onPostExecute(Handler handler, Bundle result) {
			initMapView();
			startLocating();
			handler.obtainMessage(1, result).sendToTarget();
		}

	}

	//------------------------------------------------------------------------------------

	public static class MainHandler extends Handler {
		/**
		 * A SoftReference so the static handler does not keep the activity in memory on its own.
		 */
		private SoftReference<ChargeHomeActivity> mActivity;

		public MainHandler(ChargeHomeActivity activity) {
			mActivity = new SoftReference<>(activity);
		}

		/**
		 * msg.obj is null for MSG_WHAT_NEARCHARGE, so the cast yields null. The list is rebound
		 * when either signal has reached 2 or 3; with both still at 1, nothing happens.
		 */
		@Override
		public void handleMessage(Message msg) {
			final MessageInfoItem itemPi = (MessageInfoItem) msg.obj;

			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_WHAT_NEARCHARGE: {
					if (mActivity.get().slSignal == 2 || mActivity.get().poiSignal == 3) {
						mActivity.get().bindChargePotInfoList();
					} else if (mActivity.get().slSignal == 3 || mActivity.get().poiSignal == 2) {
						mActivity.get().bindChargePotInfoList();
					}
					else if (mActivity.get().slSignal == 2 && mActivity.get().poiSignal == 2) {
						mActivity.get().bindChargePotInfoList();
					}
				}
				break;


				default:
					break;
			}
			super.handleMessage(msg);
		}
	}

	// 下载地图
	private void downLoadMapView(String cityCode) {
		LogUtils.i(TAG, "cityCode: --->> " + cityCode);
		int id = -1;
		if (!TextUtils.isEmpty(cityCode) && TextUtils.isDigitsOnly(cityCode)) {
			id = Integer.parseInt(cityCode);
		}
		// 如果找到了
		if (id != -1) {
			updateOfflineMap(id);
		}
	}

	/**
	 * Downloads only on Wi-Fi. A download starts when there is no record, an update is flagged, or
	 * the ratio is below 100. Otherwise the offline map object is destroyed straight away.
	 */
	private void updateOfflineMap(final int cityId) {

		// 如果城市ID没找到合理的ID
		if (cityId == -1) {
			return;
		}

		// 在wifi环境下下载地图
		if (NetworkUtils.isWifiNetworkAvailable(this)) {
			final MKOfflineMap offlineMap = new MKOfflineMap();
			offlineMap.init(new MKOfflineMapListener() {

				@Override
				public void onGetOfflineMapState(int type, int state) {
					switch (type) {
						case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
							MKOLUpdateElement update = offlineMap.getUpdateInfo(state);
							LogUtils.i("TAG", "离线地图下载进度: --->> " + (update == null ? "null" : update
									.ratio));
							// 切换2G/3G/4G立即停止下载
							if (!NetworkUtils.isWifiNetworkAvailable(ChargeHomeActivity.this)) {
								offlineMap.pause(cityId);
								offlineMap.destroy();
								LogUtils.i(TAG, "--->> 切换到3G网络，停止下载 <<---");
							}

							if (update != null && update.ratio == 100) {
								LogUtils.i(TAG, "离线地图下载完成: --->> " + update.cityName);
								offlineMap.destroy();
							}
							break;
						}

						case MKOfflineMap.TYPE_NEW_OFFLINE:
							LogUtils.i(TAG, "add offlineMap num: --->> " + state);
							break;
						// A newer data version removes the city's existing package and starts the
						// download again from the beginning.
						case MKOfflineMap.TYPE_VER_UPDATE:
							// 此处加入覆盖刷新机制
							if (offlineMap.remove(cityId)) {
								offlineMap.start(cityId);
								LogUtils.i(TAG, "离线地图数据版本更新：--->> 重新下载！");

							}
							break;
						default:
							break;
					}
				}
			});
			MKOLUpdateElement updateInfo = offlineMap.getUpdateInfo(cityId);
			if (updateInfo == null || updateInfo.update || updateInfo.ratio != 100) {
				offlineMap.remove(cityId);
				offlineMap.start(cityId);
				LogUtils.i(TAG, "开始下载离线地图: --->> " + cityId);
			} else {
				offlineMap.destroy();
			}
			if (updateInfo != null) {
				LogUtils.i(TAG, "离线地图更新信息: --->> " + updateInfo.cityName + "，" + updateInfo.update);
			}
		}
	}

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

	@Override
	public void setListener() {
		super.setListener();

	}

	@Override
	public boolean setSwipeBackEnable() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1002) {   //扫码返回的是String
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				String result = bundle.getString("result");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onUpdateKeyFail(String msg, int code) {
		switch (code) {
			case 0:
				hideWaitDialog();
				getUiDelegate().toastShort(msg);
				break;
			case 2:
				hideWaitDialog();
				showReLoginDialog(msg);
				break;
			case 3:
				hideWaitDialog();
				showUpdateDialog("", phoneNumber);
				break;
			default:
				break;
		}
	}

	@Override
	public void onUpdateKeySuccess() {
		// 密钥更新成功后重新发起对应请求
		if (type == 1) {
			getChargeState();
		} else if (type == 2) {
			getStationListByGps(centerLoc, radius, "");
		} else if (type == 3) {
			getEvBusinessInfo();
		}
	}

	/**
	 * EventBus事件返回
	 * 逻辑功能：
	 * 事件回调
	 */

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventCenter eventCenter) {
		if (eventCenter != null) {
			onEventComming(eventCenter);
		}
	}

	protected void onEventComming(EventCenter eventCenter) {
		switch (eventCenter.getEventCode()) {
			default:
				break;
		}
	}

	@Override
	public boolean onMyLocationClick() {
		return false;
	}

	@OnClick(R.id.ll_toolbar_left)
	public void onToolbarLeftClick() {

	}

	private GetChargeStateResponse chargeState;
	private UserBean userBean;
	private AlertDialog getChargeStateDialog;

	/**
	 * Runs on every resume. Status "0" updates the bottom button, "-1" marks type 1 for retry, "1"
	 * is ignored, and "-99" shows a dialog to refresh or leave.
	 */
	private void getChargeState() {
		showWaitDialog("正在加载中...");
		Map<String, String> map = new HashMap<>();
		map.put("mobilenum", phoneNumber);
		requestViewModel.getChargeState(map, this).observe(this, new Observer<BaseDto<Object>>() {
			@Override
			public void onChanged(BaseDto<Object> objectBaseDto) {
				if (objectBaseDto.getStatusCode().equals("0")) {
					GetChargeStateResponse getChargeStateResponse = (GetChargeStateResponse) objectBaseDto.getData();
					//界面赋值
					bindBottomView(getChargeStateResponse);

				} else if (objectBaseDto.getStatusCode().equals("-1")) {
					ChargeHomeActivity.this.pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1,
							ChargeHomeActivity.this.keyManager, new KeyListener
							() {
						@Override
						public void typeFZ(int type) {
							ChargeHomeActivity.this.type = type;
						}

					});
				} else if (objectBaseDto.getStatusCode().equals("1")) {
					// 不做处理
				} else if (objectBaseDto.getStatusCode().equals("-99")) {
					if (!isFinishing()) {
						// The dialog is built once and reused, and is shown only when not already
						// showing, so repeated failures do not stack dialogs.
						if (getChargeStateDialog == null) {
							AlertDialog.Builder builder = DialogHelp.getConfirmDialogCustom(ChargeHomeActivity.this, "获取当前账号最后充电状态失败", objectBaseDto.getStatusDesc(), "刷新", "返回", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									getChargeState();
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							});
							getChargeStateDialog = builder.create();

						}
						if (!getChargeStateDialog.isShowing()) {
							getChargeStateDialog.show();
						}
					}


				}
			}
		});

	}

	/**
	 * State 0 shows the scan button, 1 charging, 2 arrears and 3 started. The click handler is
	 * throttled to one click per 2 seconds and acts on the state of the response captured here.
	 */
	private void bindBottomView(final GetChargeStateResponse getChargeStateResponse) {
		if (getChargeStateResponse == null) {
			return;
		}
		if (getChargeStateResponse.getState() == 0) {

			btnScanCd.setVisibility(View.VISIBLE);
			btnScanCd.setBackgroundResource(R.drawable.pic_saoma);
			if (chargeGoPayDialog != null) {
				chargeGoPayDialog.dismiss();
			}
		} else if (getChargeStateResponse.getState() == 1) {

			btnScanCd.setVisibility(View.VISIBLE);
			btnScanCd.setBackgroundResource(R.drawable.pic_chongdianzhong);
			if (chargeGoPayDialog != null) {
				chargeGoPayDialog.dismiss();
			}
		} else if (getChargeStateResponse.getState() == 2) {
			//欠费
			dealQf(getChargeStateResponse);
		} else if (getChargeStateResponse.getState() == 3) {
			//充电开始
			btnScanCd.setVisibility(View.VISIBLE);
			btnScanCd.setBackgroundResource(R.drawable.pic_qidong);
			if (chargeGoPayDialog != null) {
				chargeGoPayDialog.dismiss();

			}
		}
		RxView.clicks(btnScanCd)
				.throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (getChargeStateResponse.getState() == 0) {

							// From Android M the camera permission is checked at run time first;
							// on older versions the scanner opens directly with request code 1002.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								checkPermission();
							} else {
								startActivityForResult(new Intent(ChargeHomeActivity.this, CaptureActivity.class),
										1002);
							}

						} else if (getChargeStateResponse.getState() == 1) {
							Intent intent = new Intent();
							intent.putExtra("uuid", getChargeStateResponse.getUuid());
							intent.putExtra("connectorid", getChargeStateResponse.getConnectorid());
							startJxActivity(ChargingActivity.class, intent);
						} else if (getChargeStateResponse.getState() == 2) {
							//出现欠费
							dealQf(getChargeStateResponse);
						} else if (getChargeStateResponse.getState() == 3) {

							getConnectorInfoBySn(getChargeStateResponse.getUuid(), getChargeStateResponse
									.getConnectorid());
						}

					}
				});
	}

	/**
	 * Opens the scanner when permission1 is already granted. Otherwise it requests it, and a
	 * refusal sends the user to the app settings.
	 */
	private void checkPermission() {
		if (permissionAllPass(permission1)) {
			//打开扫码
			startActivityForResult(new Intent(ChargeHomeActivity.this, CaptureActivity.class),
					1002);
		} else {
			//请求
			requestRxPermission(1, new PermissionResultListener() {
				@Override
				public void AllPass() {
					startActivityForResult(new Intent(ChargeHomeActivity.this, CaptureActivity.class),
							1002);
				}

				@Override
				public void HasUnPass() {
					gotoSetting(1, ChargeHomeActivity.this);
				}
			}, permission1);
		}
	}

	/**
	 * Hides the scan button while the arrears dialog is up; the close button shows it again. The
	 * dialog is added only when it is neither added nor found by its tag, and
	 * commitAllowingStateLoss lets this run after state is saved.
	 */
	private void dealQf(final GetChargeStateResponse getChargeStateResponse) {
		btnScanCd.setVisibility(View.GONE);
		if (chargeGoPayDialog == null) {
			chargeGoPayDialog = new ChargeGoPayDialog();
			chargeGoPayDialog.setButtonClick(new ChargeGoPayDialog.ButtonClick() {
				@Override
				public void gotoPayClick() {
					// Stores the order uuid in a field, because getEvBusinessInfo reads it from
					// there, including when onUpdateKeySuccess retries it.
					uuid = getChargeStateResponse.getUuid();
					//查询业务订单详情
					showWaitDialog("获取订单明细，请稍候...");
					getEvBusinessInfo();

				}

				@Override
				public void closeClick() {
					btnScanCd.setVisibility(View.VISIBLE);
				}
			});
			chargeGoPayDialog.setCancelable(false);
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (!chargeGoPayDialog.isAdded() && fragmentManager.findFragmentByTag(chargeGoPayDialog.getFragmentTag()) ==
				null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add(chargeGoPayDialog, chargeGoPayDialog.getFragmentTag()).commitAllowingStateLoss();
		}

	}

	/**
	 * Opens the payment screen only when getLeavebusinesstype equals "25", passing the whole
	 * response and from set to 1.
	 */
	private void getEvBusinessInfo() {
		Map<String, String> map = new HashMap<>();
		map.put("mobilenum", phoneNumber);
		map.put("uuid", uuid);
		requestViewModel.getEvBusinessInfo(map).observe(this, new Observer<BaseDto<Object>>() {
			@Override
			public void onChanged(BaseDto<Object> objectBaseDto) {
				if (objectBaseDto.getStatusCode().equals("0")) {
					GetEvBusinessInfoResponse getEvBusinessInfoResponse = (GetEvBusinessInfoResponse) objectBaseDto
							.getData();
					if (getEvBusinessInfoResponse.getLeavebusinesstype().equals("25")) {
						Intent intent = new Intent();
						intent.putExtra("from", 1);
						intent.putExtra("evBusinessInfo", getEvBusinessInfoResponse);
						startJxActivity(PayChargeActivity.class, intent);
					}
				} else if (objectBaseDto.getStatusCode().equals("-1")) {
					ChargeHomeActivity.this.pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 3,
							ChargeHomeActivity.this.keyManager,
							new KeyListener() {
								@Override
								public void typeFZ(int type) {
									ChargeHomeActivity.this.type = type;
								}

							});
				}
			}
		});
	}

	/**
	 * 预充提示
	 *
	 * @param uuid
	 * @param connectorSn
	 */
	private void getConnectorInfoBySn(final String uuid, final String connectorSn) {
		Map<String, String> map = new HashMap<>();
		map.put("mobilenum", phoneNumber);
		map.put("connectorsn", connectorSn);
		requestViewModel.getConnectorInfoBySn(map).observe(this, new Observer<BaseDto<Object>>() {
			@Override
			public void onChanged(BaseDto<Object> objectBaseDto) {
				if (objectBaseDto.getStatusCode().equals("0")) {
					GetConnectorInfoBySnResponse getConnectorInfoBySnResponse = (GetConnectorInfoBySnResponse)
							objectBaseDto.getData();
					//去这个场站充电
					dealStartActivity(getConnectorInfoBySnResponse, uuid, connectorSn);

				} else if (objectBaseDto.getStatusCode().equals("-1")) {
					ChargeHomeActivity.this.pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, new
							KeyListener() {
								@Override
								public void typeFZ(int type) {
									ChargeHomeActivity.this.type = type;
								}

							});
				}

			}
		});
	}

	/**
	 * A connector bound to a different mobile number opens the error screen. Status 0 or 255 shows
	 * a tip, 3 opens the charging screen and finishes this one, and any other status opens the
	 * settings screen with the prepared intent.
	 */
	private void dealStartActivity(GetConnectorInfoBySnResponse getConnectorInfoBySnResponse, final String uuid,
	                               final String connectorSn) {
		Intent intent = new Intent(this, ChargeSettingActivity.class);
		if (getConnectorInfoBySnResponse.getMobilenum() != null && !TextUtils.isEmpty(getConnectorInfoBySnResponse
				.getMobilenum()) && !getConnectorInfoBySnResponse
				.getMobilenum().equals(phoneNumber)) {
			startJxActivity(TipErrorActivity.class, new Intent());
			return;
		}
		switch (getConnectorInfoBySnResponse.getStatus()) {
			case 0://offline
				showTipOkDialog("提示", "当前设备离网，您无法进行充电!");
				break;
			case 255://故障
				showTipOkDialog("提示", "当前设备故障，您无法进行充电!");
				break;
			case 3: {
				Intent intent2 = new Intent(this, ChargingActivity.class);
				intent2.putExtra("chargDate", getConnectorInfoBySnResponse);
				intent2.putExtra("connectorid", connectorSn);
				intent2.putExtra("uuid", uuid);
				startActivity(intent2);
				finish();
			}
			break;
			default:
				intent.putExtra("chargDate", getConnectorInfoBySnResponse);
				intent.putExtra("connectorsn", connectorSn);
				intent.putExtra("uuid", uuid);
				startActivity(intent);
				break;
		}

	}
}
