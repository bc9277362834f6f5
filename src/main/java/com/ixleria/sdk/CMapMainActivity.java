/*
 * Embeds an AMap navigation view and an H5 map page, loaded in a WebView, into a caller-supplied
 * FrameLayout, and couples the two so that outdoor driving or walking guidance hands over to the
 * H5 page for the last, indoor leg. The page calls the JsBridge methods, each of which posts a
 * numbered message. The handler acts on those messages: it starts location, plans routes, plays
 * voice and switches between the two views. Routes are planned in two passes, first to the page's
 * target and then to the entry point nearest that route, and each location update checks distance
 * thresholds to decide when to call back into the page. Many flags and coordinates are shared
 * fields that the handler, the listeners and the bridge read and write. setFrameLayout and
 * setWebViewUrl must be called before startActivity, which builds the views and starts a location
 * request.
 */
package com.ixleria.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.APSService;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.UiSettings;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.TTSPlayListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.ixleria.sdk.cmapdialog.CMapMyLoading;
import com.ixleria.sdk.cmapdialog.CMapOpenGPSDialog;
import com.ixleria.sdk.cmapdialog.CMapPermissionDialog;
import com.ixleria.sdk.cmapibeacon.CMapIbeaconMain;
import com.ixleria.sdk.cmapibeacon.CMapIbeaconNowData;
import com.ixleria.sdk.cmapobjecttools.CMapMarkerPointObj;
import com.ixleria.sdk.cmapobjecttools.CMapNaviLogDataOutdoor;
import com.ixleria.sdk.cmaptools.CMapBitmapUtils;
import com.ixleria.sdk.cmaptools.CMapDistanceUtils;
import com.ixleria.sdk.cmaptools.CMapFunctionJudgmentUtils;
import com.ixleria.sdk.cmaptools.CMapMyLocMapNavi;
import com.ixleria.sdk.cmaptools.CMapSensorEventHelper;
import com.ixleria.sdk.cmaptools.CMapToastUtil;
import com.ixleria.sdk.impltools.IxleRiaCallBackObj;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.renlerix.parking_sdk_zs.R;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Its public setters and startActivity(Context) set it up on a host Activity's frame layout.
 * Several flags are public static, so every instance shares them.
 */
public class CMapMainActivity extends AppCompatActivity {

    private WebView webView;

    /**
     * Set in onPageStarted and subtracted from the clock in onPageFinished, so
     * CMapNaviLogDataOutdoor.webViewLoadingTime gets the page load time in milliseconds.
     */
    private long webViewLoadingStartTime;
    //全局变量
    private static String Tag = "MainActivity";//测试用的Tag标签
    /**
     * 申请定位权限的请求码
     */
    private static final int REQUEST_LOCATION = 100;

    private FrameLayout base_web_view_container;//webview的容器
    private String url = "";
    //定位相关
    private AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //本地变量
    private String locatePermissions = Manifest.permission.ACCESS_FINE_LOCATION;//定位权限
    /**
     * Holds either "location" or "startNavigation". initGPSAndBluetoot and onActivityResult read
     * it again after a permission, GPS or Bluetooth detour, so the action that was first requested
     * resumes once the user comes back.
     */
    private String resultName = "";//判断是定位还是导航
    /**
     * Four distinct request codes, sent out with the permission and settings requests and matched
     * again in onActivityResult. Only their distinctness matters.
     */
    private static final int OPEN_GPS = 0B0000_0000_1100_1001;
    private static final int OPEN_NET = 0B0000_0000_1100_1010;
    private static final int OPEN_Bluetoot = 0B0000_0000_1100_1011;
    private static final int TO_SET_OPEN_PRE = 0B0000_0000_1100_1100;
    public FrameLayout frameLayout;//父容器
    /**
     * Created from the webView on the first location fix and registered on locMapNavi, which turns
     * raw fixes into navigation-style positions.
     */
    private CMapMyLocMapNavi myLocMapNavi;//定位导航监听
    //成员变量
    private MyAMapNaviViewListener myAMapNaviViewListener;//导航页面监听
    /**
     * Registered with the webView when location starts, and unregistered with its marker cleared
     * when location is cancelled or navigation is cancelled.
     */
    private CMapSensorEventHelper mSensorHelper;//传感器变量
    //途径点及终点信息，贯穿整个页面及导航过程
    private LinkedList<CMapMarkerPointObj>markerPointObjs = new LinkedList<>();

    //一个HashMap用来保存入口点的ID数据
    private HashMap<LatLng,String> markerPointID = new HashMap<>();
    //存放导航起点的坐标
    private List<NaviLatLng> navigationStart;
    private Bundle aMapNaviSavedInstanceState;

    /**
     * Separate field from mAMapNavi, used only to feed location client fixes in as extra GPS data.
     * Both fields are obtained through AMapNavi.getInstance.
     */
    private AMapNavi locMapNavi;
    //定位类里面的监听类
    private MyAMapLocation myAMapLocation;
    //消息处理
    private Handler handler = new Handler() {
        // Dispatch table for the bridge and the internal timers. Codes 1 to 13 come from the page
        // or from startNavigation, 15 and 16 come from voice callbacks, 100 closes the loading
        // dialog, 101 relabels navigation text views, and 105 sets isShowText. Messages are
        // handled one at a time on this handler's looper, so the flag updates inside each case run
        // in order with respect to one another.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what){
                // Resets every per-trip flag before a new trip. Without this, a trip that had
                // already entered the indoor state or seen a yaw recalculation would skip its
                // planning branches on the next run.
                case 1: {
                    //开始导航
                    isStopSimulation = false;
                    isIndoor = false;
                    isShowText = false;
                    isNavigation = false;
                    isMessage2Finish = false;
                    isMessage2FinishFromH5 = false;
                    isReCalculateRouteForYaw = false;
                    HashMap myNavi = (HashMap) message.obj;
                    // The keys "latitude" and "longitude" come from the map that navStart builds.
                    // The boxed Doubles unbox into the end-point fields, which startNavigation
                    // reads later.
                    endNaviLatitude = (Double) myNavi.get("latitude");
                    endNaviLongitude = (Double) myNavi.get("longitude");
                    endPointNaviLatLng = new NaviLatLng(endNaviLatitude,endNaviLongitude);
                    Log.d("导航规划开始","开始导航数据点:" + endNaviLatitude + endNaviLongitude);
                    resultName = "startNavigation";
                    // Goes through the permission, GPS and Bluetooth checks first; startNavigation
                    // runs only once all three pass.
                    startLocationOrNavigation();
                    break;
                }
                // Handover to indoor navigation. Posted by navCancel and by onLocationChange when
                // an arrival condition first holds. It stops the label thread, shows the web page,
                // hides and stops outdoor guidance, and does not read message.obj.
                case 2: {
                    //进入室内
                    try {
                        // isMyThreadFinish must be set before the interrupt, because the label
                        // thread exits only when it catches an InterruptedException while that
                        // flag is true.
                        if(myThread != null){
                            isMyThreadFinish = true;
                            isFindEnd = false;
                            myThread.interrupt();
                        }
                    }catch (Exception e){

                    }
                    isIndoor = true;
                    webView.setVisibility(View.VISIBLE);
                    aMapNaviView.setVisibility(View.GONE);
                    // Looks up the entry ID stored for the chosen entry point. Integer.valueOf
                    // requires that ID string to be numeric.
                    int markerId = Integer.valueOf(CMapDistanceUtils.getMarkerPointID(needUseNaviLatitude,needUseNaviLongtitude,markerPointID));
                    // Only real navigation calls cmap_unNav here. In simulation, onLocationChange
                    // has already sent cmap_simulationCoord before posting this message.
                    if(navigationType == 1){
                        webView.evaluateJavascript("javascript:window.cmap_unNav(" + needUseNaviLatitude + "," + needUseNaviLongtitude + "," + markerId + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                        //上传室外导航日志
                        if(CMapNaviLogDataOutdoor.getIsStart()){
                            // If an outdoor log segment is open, it is uploaded and the log state
                            // is reset. A new segment then starts, keyed by the current timestamp
                            // and typed as indoor data.
                            CMapNaviLogDataOutdoor.setTypeInfo();
                            CMapNaviLogDataOutdoor.uploadLogData(CMapNaviLogDataOutdoor.getToken(),CMapNaviLogDataOutdoor.getMap_id(),CMapNaviLogDataOutdoor.getType(),CMapNaviLogDataOutdoor.getLatlngdata());
                            CMapNaviLogDataOutdoor.init();
                        }
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
                        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                        CMapNaviLogDataOutdoor.setToken(simpleDateFormat.format(new Date()));
                        CMapNaviLogDataOutdoor.setType("进入室内数据");
                    }
                    // Stopping navigation and removing the listener here means startNavigation
                    // must add the listener again on the next trip, and it does so in both of its
                    // branches.
                    if(mAMapNavi != null){
                        mAMapNavi.stopSpeak();
                        mAMapNavi.stopNavi();
                        if(myAMapNaviListener != null){
                            mAMapNavi.removeAMapNaviListener(myAMapNaviListener);
                        }
                    }
                    break;
                }
                // Speech asked for by the page. This also marks the state as indoor, so the voice
                // is treated as part of indoor guidance.
                case 3: {
                    //语音播报
                    isIndoor = true;
                    String voiceText = (String) message.obj;
                    ttsVoiceBroadcast(voiceText);
                    break;
                }
                // Starts a new log token, then starts location. Native calls leave
                // isReturnLocateData as it was (startActivity sets it false), while H5 calls set
                // it true so that fixes are forwarded through cmap_coord. If locateFrom holds any
                // other value, nothing starts.
                case 4: {
                    //开启定位
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
                    simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                    CMapNaviLogDataOutdoor.setToken(simpleDateFormat.format(new Date()));
                    if(locateFrom.equals("locateFromNative")){
                        Log.d("点击定位","本地调用了点击定位");
                        // isStartLocation is set in location() and cleared by code 5 and
                        // onNaviCancel. Because of it, repeated locate calls do not restart the
                        // client while it is running.
                        if(!isStartLocation){
                            resultName = "location";
                            startLocationOrNavigation();
                        }
                    }else if(locateFrom.equals("locateFromH5")){
                        isReturnLocateData = true;
                        Log.d("点击定位","H5调用了点击定位");
                        if(!isStartLocation){
                            resultName = "location";
                            startLocationOrNavigation();
                        }
                    }
                    break;
                }
                // Full teardown of location. It uploads any open log, clears both location flags,
                // stops the location navigation and its listener, the sensors and the background
                // service, and then tells the page through cmap_unusbl.
                case 5: {
                    //取消定位
                    if(CMapNaviLogDataOutdoor.getIsStart()){
                        CMapNaviLogDataOutdoor.setTypeInfo();
                        CMapNaviLogDataOutdoor.uploadLogData(CMapNaviLogDataOutdoor.getToken(),CMapNaviLogDataOutdoor.getMap_id(),CMapNaviLogDataOutdoor.getType(),CMapNaviLogDataOutdoor.getLatlngdata());
                        CMapNaviLogDataOutdoor.init();
                    }
                    Log.d("取消定位","调用了取消导航");
                    isReturnLocateData = false;
                    isStartLocation = false;
                    Log.d("Tag","点击了取消定位");
                    if(locMapNavi != null){
                        locMapNavi.stopNavi();
                        if(myLocMapNavi != null){
                            locMapNavi.removeAMapNaviListener(myLocMapNavi);
                        }
                        Log.d("取消定位"," removeAMapNaviListener");
                    }
                    if(mSensorHelper != null){
                        mSensorHelper.unRegisterSensorListener();
                        mSensorHelper.setCurrentMarker(null);
                        Log.d("取消定位"," unRegisterSensorListener");
                    }
                    if(locateService != null){
                        context.stopService(locateService);
                        Log.d("取消定位"," stopService");
                    }
                    webView.evaluateJavascript("javascript:window.cmap_unusbl()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                    Log.d("取消定位"," cmap_unusbl");
                    break;
                }
                // The input is a bracketed, comma-separated list of flat triples in the order
                // longitude, latitude, ID. For example, "[120.1,30.2,7,120.3,30.4,8]" gives two
                // entry points, (30.2, 120.1) with ID "7" and (30.4, 120.3) with ID "8". The value
                // count must be a multiple of three.
                case 6: {
                    //解析入口点数据，每三个值为经度、纬度、ID
                    markerPointObjs.clear();
                    markerPointID.clear();
                    Log.d("室外导航边界点处理","获取室外导航边界点");
                    String markerPoint = (String) message.obj;
                    Log.d("入口点数据信息",markerPoint);
                    // substring drops the first and last characters, which are the brackets,
                    // before the list is split on commas.
                    String[] points = markerPoint.substring(1,markerPoint.length() - 1).split(",");
                    for(int i = 0; i < points.length; i += 3){
                        double latitude = Double.valueOf(points[i + 1]);
                        double longitude = Double.valueOf(points[i]);
                        markerPointObjs.add(new CMapMarkerPointObj(latitude,longitude));
                        LatLng latLng = new LatLng(latitude,longitude);
                        // The LatLng key is the exact parsed pair. A repeated coordinate
                        // overwrites the earlier ID while still adding a second entry to
                        // markerPointObjs.
                        markerPointID.put(latLng,points[i + 2]);
                    }
                    Log.d("导航规划入口","导航入口点数据个数:" + markerPointObjs.size());
                    Log.d("导航规划入口","导航入口点ID数据个数:" + markerPointID.size());
                    break;
                }
                // Only "1" sets the flag. Any other value leaves it as it was; it is cleared only
                // by code 1.
                case 7: {
                    String judgeType = (String) message.obj;
                    Log.d("测试cmap_judgeCoord","收到了数据,数据为:" + judgeType);
                    if(judgeType != null && judgeType.equals("1")){
                        isMessage2FinishFromH5 = true;
                    }
                    break;
                }
                // Maps the page value to navigationType: "2" gives 1, meaning real navigation; "1"
                // gives 2, meaning simulation; any other value falls back to 1.
                case 8: {
                    //H5传入"1"为模拟导航，其余为真实导航
                    String type = (String) message.obj;
                    if(type.equals("2")){
                        navigationType = 1;
                    }else if(type.equals("1")){
                        navigationType = 2;
                    }else{
                        navigationType = 1;
                    }
                    break;
                }
                // Stores the simulation start point. A null obj leaves the list empty. Simulation
                // planning reads element 0, so startMockNav must run before navStart.
                case 9: {
                    HashMap myNavi = (HashMap) message.obj;
                    navigationStart = new LinkedList<>();
                    if(myNavi != null){
                        navigationStart.add(new NaviLatLng((Double) myNavi.get("latitude"),(Double) myNavi.get("longitude")));
                    }
                    break;
                }
                // Forwards the page's end message to the integrator's callback only when one is
                // registered. Otherwise the message is dropped.
                case 10: {
                    String msg = (String) message.obj;
                    if(IxleRiaCallBackObj.getIxleRiaInterface() != null){
                        IxleRiaCallBackObj.getIxleRiaInterface().callBackNavEnd(msg);
                        Log.d("接口回调","调用了callBackNavEnd");
                    }
                    break;
                }
                // The same pass-through pattern, used for the reservation callback.
                case 11: {
                    String show = (String) message.obj;
                    if(IxleRiaCallBackObj.getIxleRiaInterface() != null){
                        IxleRiaCallBackObj.getIxleRiaInterface().callBackReserve(show);
                        Log.d("接口回调","调用了callBackReserve");
                    }
                    break;
                }
                // Posted 300 ms after a driving navigation starts. It reveals the navigation view
                // under a loading dialog and queues code 100 to close that dialog 500 ms later.
                case 12: {
                    //显示导航界面和加载框
                    if(aMapNaviView != null){
                        aMapNaviView.setVisibility(View.VISIBLE);
                    }
                    myDialog = CMapMyLoading.createLoadingDialog(context,"加载中...");
                    handler.sendEmptyMessageDelayed(100,500);
                    break;
                }
                // Only logs. The list is cast but not used.
                case 13: {
                    LinkedList pointList = (LinkedList) message.obj;
                    Log.d("是否存在","13被调用了");
                    break;
                }
                // Posted from the TTS listener when speech ends, except when the page itself
                // stopped the speech.
                case 15: {
                    //语音播报完成
                    if(webView != null){
                        webView.evaluateJavascript("javascript:window.cmap_voiceFinish()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                    Log.d("语音播报情况","播报完成");
                    break;
                }
                // Plays the approaching-destination prompt through a fresh getInstance call. No
                // play listener is attached here, so code 15 is not triggered by this speech. A
                // failed getInstance is rethrown unchecked.
                case 16: {
                    String voiceText = (String) message.obj;
                    AMapNavi voiceNavi;
                    try { voiceNavi = AMapNavi.getInstance(context); } catch (AMapException e) { throw new RuntimeException(e); }
                    voiceNavi.setUseInnerVoice(true,true);
                    voiceNavi.playTTS(voiceText,false);
                    break;
                }
                case 100: {
                    CMapMyLoading.closeDialog(myDialog);
                    break;
                }
                // The label thread posts this about every 10 ms with the collected "目的地" text
                // views. Any text that the navigation view puts back is therefore replaced again
                // on the next message.
                case 101: {
                    //把“目的地”改成“车位导航”
                    Log.d("测试目的地功能","调用了101");
                    for(TextView textView : (List<TextView>) message.obj){
                        textView.setText("车位导航");
                    }
                    break;
                }
                // Queued 5 s after each navigation location change.
                case 105: {
                    isShowText = true;
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Fetched, and its UI configured, only when mAMapNavi is first created. onNaviCancel sets it
     * to null, but later trips do not fetch it again.
     */
    private AMap naviAMap;
    private AMapNaviView aMapNaviView;
    //维持定位心跳的定位后台服务
    private Intent locateService;
    private Context context;
    private Dialog myDialog;
    /**
     * The raw target from the page. The entry point is chosen by measuring against this point.
     */
    private NaviLatLng endPointNaviLatLng;//导航终点原始点。
    public void setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }
    /**
     * The entry point chosen after the first route plan. The arrival checks in onLocationChange
     * run only once this is non-null.
     */
    private NaviLatLng endPointNavi;//这个是处理后的后的终点数据
    /**
     * Set by stopVoice just before stopping speech. The next onPlayEnd consumes it and clears it,
     * so that one end event does not report completion to the page.
     */
    private boolean StopVoiceFormH5 = false;//关于H5的导航过程中，调用了stopVoice的标志位
    private boolean StopVoiceFormH52 = false;
    //线程
    private Thread myThread;
    private Activity contextActivity;
    private boolean isNavigation = false;
    private int uploadData = 0;
    private boolean isFirstAddress = true;
    private boolean isFirstType = true;
    private boolean isShowText = false;
    private int keyDownCount = 0;
    //寻找子控件的标识符
    private boolean isMyThreadFinish = false;
    /**
     * true once a "目的地" text view has been found. After that, onLocationChange stops scanning the
     * view tree and no second label thread is started.
     */
    private boolean isFindEnd = false;
    private double endNaviLatitude;
    private double endNaviLongitude;
    /**
     * A one-shot latch that makes sure the indoor handover (code 2) is posted at most once per
     * trip. It is reset by code 1.
     */
    private boolean isMessage2Finish = false;
    /**
     * Set by withinPolygon("1") when the page reports that the position is inside the site area.
     * It triggers the handover even before the distance threshold is reached.
     */
    private boolean isMessage2FinishFromH5 = false;
    /**
     * When true, the simulation arrival path sends -1 instead of looking up the entry ID.
     */
    private boolean isUseMyMarkerId = false;
    //定义一个标示位，防止频繁开启定位
    private boolean isStartLocation = false;
    //用几个变量，记录当前的点,为了和H5的导航过程，做数据交互
    private double nowNaviLatitude;
    /**
     * Both fields hold the latest navigation fix; they are overwritten on every onLocationChange
     * that has a coordinate.
     */
    private double nowNaviLongtitude;
    /**
     * The chosen entry point's coordinates, which are sent to the page in cmap_unNav and
     * cmap_simulationCoord.
     */
    private double needUseNaviLatitude;
    private double needUseNaviLongtitude;
    private UiSettings uiSettings;
    //用于记录是模拟导航还是真实导航，1表示真实导航，2表示模拟导航
    private int navigationType = 1;
    //导航类型相关，1表示驾车导航，2表示步行导航
    private int naviTypeInfo;
    //当点到达终点的时候，立即停止模拟导航标志位
    private boolean isStopSimulation = false;
    private RelativeLayout netNotTips;
    private ImageView netNotCloseTips;
    private TextView netNotToSet;
    private LinearLayout netNot;
    private FrameLayout netOK;
    private LinearLayout linearLayout;
    private MyAMapNaviListener myAMapNaviListener;
    //接口回调
    private String carFindingNumber;
    /**
     * Set by setCarFindingNumber. When true, onPageFinished pushes the space number to the page
     * through cmap_parkNumber.
     */
    private boolean callbackCarNumber = false;
    private AMapNavi mAMapNavi;
    /**
     * Three flags for yaw recalculation. The first switches onCalculateRouteSuccess to its
     * recalculation branch for the rest of the trip, the second stops further replanning after the
     * entry leg, and the third asks for one replan to the original target first.
     */
    private boolean isReCalculateRouteForYaw = false;
    private boolean isReCalNavigationFirst = false;
    private boolean isReCalNavigation = false;
    private boolean isReserve = false;
    private boolean isUat = true;
    private NaviLatLng upNaviLatLng;
    //避免重复赋值
    private AMapNavi voiceAmapNavi;
    /**
     * The "目的地" text views found in the navigation view, shared with the label thread and with
     * code 101.
     */
    private List<TextView>textList;
    private AMapNaviViewOptions aMapNaviViewOptions;
    private CMapIbeaconNowData cMapIbeaconNowData;
    private static String[]PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    /**
     * Static and public, so its value is visible to every instance. Codes 2 and 3 set it true, and
     * code 1 clears it.
     */
    public static boolean isIndoor = false;
    //用于标注是进入到mainActivity进行的定位还是定位数据回调到H5进行的定位
    public static boolean isReturnLocateData = false;
    //蓝牙相关
    private CMapIbeaconMain cMapIbeaconMain;
    /**
     * Chooses beacon coordinates over GPS in onLocationChanged whenever a beacon fix is present.
     * initIbecon sets it false.
     */
    public static boolean IsUseBluetootNavi = false;

    private String indoorNaviCity;//室内导航城市
    /**
     * Written just before message 4 is sent, either by initLocation or by the bridge's locate, and
     * read when that message is handled.
     */
    private String locateFrom;//定位来源的标志位,判断是H5的定位还是本地的定位

    /**
     * Must be called before startActivity, because initWebView loads this URL immediately.
     */
    public void setWebViewUrl(String webViewUrl){
        url = webViewUrl;
    }

    /**
     * The number is pushed once the page finishes loading, so it can be set before or after
     * startActivity as long as it is set before the load ends.
     */
    public void setCarFindingNumber(String carFindingNumber){
        this.carFindingNumber = carFindingNumber;
        callbackCarNumber = true;
    }

    /**
     * 进入地图界面
     * @param context
     */
    public void startActivity(Context context){
        // The context must be an Activity: it is cast here and used for permission requests,
        // dialogs and startActivityForResult.
        this.context = context;

        contextActivity = (Activity) context;
        //对判断定位的标志位进行初始化。
        IxleRiaParking.isInto = false;
        isReturnLocateData = false;

        //数据日志
        CMapNaviLogDataOutdoor.init();

        //先初始化导航view
        aMapNaviView = new AMapNaviView(context);
        // The view's lifecycle is driven by hand. It is created with no saved state here, resumed
        // in onResume, and destroyed in onNaviCancel and onDestroy.
        aMapNaviView.onCreate(null);
        //初始化mywebview
        webView = new WebView(context);
        // The web view is added after the navigation view, so in the FrameLayout it is drawn on
        // top. Each switch between the two only toggles visibility.
        frameLayout.addView(aMapNaviView);
        frameLayout.addView(webView);
        //不能放在子线程之中
        initWebView();
        //初始化传感器监听
        initListener();
        //初始化aMapNaviView的样式
        initAmapNaviView(null);
        //发送定位消息
        initLocation();
    }




    /**
     * Only logs. All setup happens in startActivity, on an instance whose frame layout has been
     * set beforehand.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("安卓生命周期","onCreate");
    }

    /**
     * 初始化传感器监听
     */
    private void initListener(){
        // Creates the sensor helper early. location() still creates one if it has been set to null
        // by onDestroy.
        mSensorHelper = new CMapSensorEventHelper(context);
    }

    /**
     * 初始化导航界面
     * @param savedInstanceState
     */
    private void initAmapNaviView(Bundle savedInstanceState){
        // Turns off the compass, the traffic layer and the route list, greys out the part of the
        // route already driven, keeps the vehicle locked in view, and replaces the end-point
        // marker with the converted switch icon.
        if(aMapNaviView != null){
            aMapNaviViewOptions = aMapNaviView.getViewOptions();
            aMapNaviViewOptions.setAutoDrawRoute(true);
            aMapNaviViewOptions.setLayoutVisible(true);
            aMapNaviViewOptions.setCompassEnabled(false);//是否显示指南针
            aMapNaviViewOptions.setTrafficLayerEnabled(false);//是否显示实时路况图层
            aMapNaviViewOptions.setRouteListButtonShow(false);//是否显示显示多路线选择意图按钮
            aMapNaviViewOptions.setAfterRouteAutoGray(true);//设置走过的路线置灰
            aMapNaviViewOptions.setAutoLockCar(true);//设置导航状态下车标显示
            Bitmap bitmap = CMapBitmapUtils.changeBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.cmap_switch_icon));
            aMapNaviViewOptions.setEndPointBitmap(bitmap);//设置终点图标显示
            aMapNaviView.setViewOptions(aMapNaviViewOptions);

        }

        /**
         * 适配全面屏
         */
        aMapNaviView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every layout pass. It relies on fixed child indexes inside the navigation
            // view's first child: the child at index 2 is shifted down by the top of the visible
            // display frame, and the others are hidden. Fewer children than index 13 would throw.
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                contextActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);//处理全面屏
                ViewGroup frameLayout = (ViewGroup) aMapNaviView.getChildAt(0);
                frameLayout.getChildAt(2).setTranslationY(rect.top);
                frameLayout.getChildAt(4).setVisibility(View.GONE);//隐藏右侧全览
                frameLayout.getChildAt(5).setVisibility(View.GONE);//隐藏右侧
                frameLayout.getChildAt(13).setVisibility(View.GONE);//隐藏语音
            }
        });

        //自定义导航监听类1
        if(myAMapNaviViewListener == null){
            // The same listener instance is reused when onNaviCancel re-initialises the view.
            myAMapNaviViewListener = new MyAMapNaviViewListener();
        }
        aMapNaviView.setAMapNaviViewListener(myAMapNaviViewListener);
    }

    /**
     * 初始化定位操作
     */

    private void initLocation() {
        //添加一个定位监听。
        Message message = handler.obtainMessage();
        // Location starts through message 4 rather than by a direct call, so it takes the same
        // path as page-initiated locate, including the log token and the isStartLocation guard.
        message.what = 4;
        //初始化定位
        locateFrom = "locateFromNative";
        handler.sendMessage(message);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // initWebView also runs again from onActivityResult when the network comes back. In that
        // case the same view is configured again and loads the URL again.
        IxleRiaParking.setWebView(webView);
        // webview的基本设置
        webView.getSettings().setSupportZoom(true);//设置是否能够变焦
        webView.getSettings().setBuiltInZoomControls(false);//是否显示缩放按钮
        webView.getSettings().setDisplayZoomControls(true);//是否显示缩放控件
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        /*--------以下是Webview的缓存的设置-----*/
        webView.getSettings().setDomStorageEnabled(true);
        // The app cache is disabled two lines below and LOAD_NO_CACHE is set, so this size limit
        // does not take effect.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 设置缓冲大小，8M
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用任何缓存读取页面
        /*------------------------------------------------------------------------*/
        // 设置运行JS
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webView.getSettings().setMixedContentMode(0);
        //调试版本开启调试功能
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowContentAccess(true);//启用或禁用通过内容URI对内容提供程序的访问。默认值为true
        webView.getSettings().setAllowFileAccessFromFileURLs(false);//设置此选项为false，可以防止跨源攻击
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);//设置此选项为false，可以防止跨源攻击

        //设置客户端ua
        String currentSystemVersion = Build.VERSION.RELEASE;
        // Appends the SDK tag to the default agent. Android 10, for example, gives "...
        // IxleRia/2.0 (IxleRia_Android10)". The double 2.0 prints as "2.0".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()+" IxleRia/"+2.0+" (IxleRia_Android"+currentSystemVersion+")");
        // Exposed to the page as window.Ixleria. Its methods are called off the UI thread.
        webView.addJavascriptInterface(new JsBridge(), "Ixleria");
        // 加载远程页面, 本地远程可用同个方法
        webView.loadUrl(url);
        // The page must call window.Ixleria methods only after this load, while the bridge object
        // stays registered for the life of the view.
        Log.d("最终加载的网页地址",url);
        // Forwards page console output to Logcat under a fixed tag.
        webView.setWebChromeClient(new WebChromeClient() {
            //js打印需要
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("H5打印", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Log.d("WebView加载状态","加载开始");
                webViewLoadingStartTime = System.currentTimeMillis();
            }

            // Records the load time, marks the SDK as entered and notifies the integrator. It then
            // pushes the car-finding number only if setCarFindingNumber was called.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("WebView加载状态","加载完成");
                CMapNaviLogDataOutdoor.webViewLoadingTime = System.currentTimeMillis() - webViewLoadingStartTime;
                //接口回调调用了数据
                if(IxleRiaCallBackObj.getIxleRiaInterface() != null){
                    IxleRiaParking.isInto = true;
                    IxleRiaCallBackObj.getIxleRiaInterface().callReserveState(true);
                    Log.d("接口回调","调用了callReserveInfo");
                }
                //回调车位号
                if(callbackCarNumber){
                    Log.d("接口传递","传递了反向寻车的车位号,carFindingNumber"+carFindingNumber);
                    //转义车位号，避免破坏JS字符串
                    String parkNumber = carFindingNumber == null ? null : carFindingNumber.replace("\\", "\\\\").replace("'", "\\'");
                    String loadUrl = "javascript:window.cmap_parkNumber('" + parkNumber + "')";
                    view.evaluateJavascript(loadUrl, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }

            }
        });
    }

    /**
     * Repeatedly URL-decodes the input until a pass changes nothing. For example, "a%2520b"
     * becomes "a%20b", then "a b", then "a b" again, at which point the loop stops. If UTF-8 were
     * unsupported, it would return "".
     */
    public static String decode(String string) {
        String decoded = string;
        String tempDecoded = "";

        try {
            // tempDecoded starts as "", so the loop always runs at least once for a non-empty
            // input.
            while (!(decoded.equals(tempDecoded))) {
                tempDecoded = decoded;
                decoded = URLDecoder.decode(decoded, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            return "";
        }

        return decoded;
    }
    /**
     * 蓝牙操作相关的定位
     */
    private void initIbecon(){
        //先初始化实例
        if(cMapIbeaconMain == null){
            // The beacon scanner is created lazily and reused. This path keeps beacon positioning
            // turned off and only asks for the Bluetooth environment before scanning.
            cMapIbeaconMain = new CMapIbeaconMain(context);
        }
        //走室外导航
        IsUseBluetootNavi = false;//设置是否使用蓝牙定位。

        cMapIbeaconMain.requestEnvironment();//申请蓝牙
        cMapIbeaconMain.startScanIbeacon();//开始搜索扫描

    }


    /**
     * 定位代码块
     */

    private void startLocationOrNavigation(){
        // With the fine location permission, it goes straight to the GPS and Bluetooth checks.
        // Otherwise it asks through XXPermissions and continues from the same point when the
        // permission is granted.
        if(XXPermissions.isHasPermission(context,locatePermissions)){
            initGPSAndBluetoot(resultName);
        }else{
            //先进行权限的申请
            XXPermissions.with((Activity) context).
                    constantRequest().
                            permission(locatePermissions).
                            request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    //开始处理定位
                                    initGPSAndBluetoot(resultName);
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // On denial, a dialog offers the app's system settings page.
                                    // The result comes back with TO_SET_OPEN_PRE, which checks the
                                    // permission again.
                                    CMapPermissionDialog cMapPermissionDialog = new CMapPermissionDialog(context);
                                    cMapPermissionDialog.show();
                                    //处理dialog的回调
                                    cMapPermissionDialog.setConfirmClickListener(new CMapOpenGPSDialog.ConfirmClickListener() {
                                        @Override
                                        public void confirmClick(boolean flag) {
                                            // flag is true when the user confirms. On cancel, the
                                            // page is told that location is unavailable through
                                            // cmap_unusbl.
                                            if(flag){
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                                ((Activity) context).startActivityForResult(intent, TO_SET_OPEN_PRE);
                                            }else{
                                                //取消定位
                                                webView.evaluateJavascript("javascript:window.cmap_unusbl()", new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String value) {

                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            });
        }
    }

    /**
     * 处理GPS和蓝牙的开启
     */
    private void initGPSAndBluetoot(String resultName){
        //GPS是否打开
        if(CMapFunctionJudgmentUtils.isGPSAvalible(context) && CMapFunctionJudgmentUtils.isBluetootAvalible(context)){
            // GPS and Bluetooth must both be on before location or navigation starts. The action
            // is chosen by the resultName passed in.
            if("location".equals(resultName)){
                //本地定位模块
                location();
            }else if("startNavigation".equals(resultName)){
                //开始导航
                startNavigation( aMapNaviSavedInstanceState, endNaviLatitude, endNaviLongitude);
            }
        }else{
            // It prompts only for what is missing, or for both. Each prompt returns with its own
            // request code to onActivityResult.
            if(CMapFunctionJudgmentUtils.isGPSAvalible(context)){
                //开启蓝牙
                CMapFunctionJudgmentUtils.checkBluetoot((Activity) context,OPEN_Bluetoot);
            }else if(CMapFunctionJudgmentUtils.isBluetootAvalible(context)){
                //开启GPS
                CMapFunctionJudgmentUtils.checkGPS((Activity) context,OPEN_GPS);
            }else{
                //都没有打开
                CMapFunctionJudgmentUtils.checkBluetoot((Activity) context,OPEN_Bluetoot);
                CMapFunctionJudgmentUtils.checkGPS((Activity) context,OPEN_GPS);
            }
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each code checks the state again and either resumes the pending action held in
        // resultName or prompts again. Declining the GPS or Bluetooth prompt therefore leads to
        // another prompt.
        if(requestCode == OPEN_NET){
            //显示web界面，开始展示图
            if(CMapFunctionJudgmentUtils.isNetworkAvalible(context)){
                netOK.setVisibility(View.VISIBLE);
                netNot.setVisibility(View.GONE);
                initWebView();
            }else{
                CMapToastUtil.showShort(context,"网络未开启,请打开网络");
            }
        }else if(requestCode == OPEN_GPS){
            // Both switches are checked, not just the one named by the request code, because the
            // other may have been turned off meanwhile.
            if(CMapFunctionJudgmentUtils.isGPSAvalible(context) && CMapFunctionJudgmentUtils.isBluetootAvalible(context)){
                if("location".equals(resultName)){
                    //开启定位
                    location();
                }else if("startNavigation".equals(resultName)){
                    startNavigation(aMapNaviSavedInstanceState,endNaviLatitude,endNaviLongitude);
                }
            }else{
                //循环，一直到开启GPS
                CMapFunctionJudgmentUtils.checkGPS((Activity) context,OPEN_GPS);
            }
        }else if(requestCode == OPEN_Bluetoot){
            if(CMapFunctionJudgmentUtils.isGPSAvalible(context) && CMapFunctionJudgmentUtils.isBluetootAvalible(context)){
                if("location".equals(resultName)){
                    //开启定位
                    location();
                }else if("startNavigation".equals(resultName)){
                    startNavigation(aMapNaviSavedInstanceState,endNaviLatitude,endNaviLongitude);
                }
            }else{
                //循环，一直到开启蓝牙
                CMapFunctionJudgmentUtils.checkBluetoot((Activity) context,OPEN_Bluetoot);
            }
        }
        else if(requestCode == TO_SET_OPEN_PRE){
            // The user has returned from the app settings page. If the permission is now granted,
            // the flow resumes; otherwise a toast is shown and the page is told through
            // cmap_unusbl.
            if(XXPermissions.isHasPermission(context, locatePermissions)){
                //成功
                Log.d("回调","已经申请权限了");
                //开始定位
                initGPSAndBluetoot(resultName);
            }else{
                CMapToastUtil.showShort(context,"请到设置中打开APP的定位权限");
                webView.evaluateJavascript("javascript:window.cmap_unusbl()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });            }
        }
        // The base class is called after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    //开启导航
    private void startNavigation(Bundle aMapNaviSavedInstanceState,double latitude,double longitude){

        // naviTypeInfo 1 is driving; the bridge sets it from navStart or startMockNav. For
        // driving, the web view is hidden at once, and the navigation view appears 300 ms later
        // through code 12. For walking, onCalculateRouteSuccess switches the views instead.
        if(naviTypeInfo == 1){
            //驾车导航，先隐藏web界面
            webView.setVisibility(View.GONE);
            // The delayed message goes through the shared handler, so code 12 runs in order with
            // any bridge messages queued before it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage();
                    message.what = 12;
                    handler.sendMessage(message);
                }
            },300);

            Log.d("路径规划情况","开始驾车导航");
        }else{
            Log.d("路径规划情况","开始步行导航");
        }

        if(myAMapNaviListener == null){
            myAMapNaviListener = new MyAMapNaviListener();
        }

        // Detected before mAMapNavi is assigned. Only the first trip configures the map UI; later
        // trips only add the listener again, because code 2 and onNaviCancel removed it.
        boolean isFirstNavi = mAMapNavi == null;
        if(mAMapNavi == null){
            try { mAMapNavi = AMapNavi.getInstance(context); } catch (AMapException e) { throw new RuntimeException(e); }
            Log.d("mAMapNavi情况","第一次执行");
            if(myAMapNaviListener != null){
                mAMapNavi.addAMapNaviListener(myAMapNaviListener);
            }
        }

        if(isFirstNavi){//第一次进行导航
            // Hides 3D buildings, the zoom, compass and scale controls, and moves the logo. These
            // settings belong to the map object, so they are applied once.
            naviAMap = aMapNaviView.getMap();
            //隐藏3D建筑
            naviAMap.showBuildings(false);
            uiSettings = naviAMap.getUiSettings();
            uiSettings.setLogoPosition(1);
            uiSettings.setZoomControlsEnabled(false);//缩放级别按钮
            uiSettings.setCompassEnabled(false);//指南针按钮
            uiSettings.setScaleControlsEnabled(false);//比例尺按钮
            mAMapNavi.setUseInnerVoice(true,true);
        }else{//第二次进行导航
            Log.d("mAMapNavi情况","第二次执行");
            if(myAMapNaviListener != null){
                mAMapNavi.addAMapNaviListener(myAMapNaviListener);
            }
            mAMapNavi.setUseInnerVoice(true,true);

        }


        /*判断导航模式*/
        List<NaviLatLng> navigationPoint = new LinkedList<>();
        navigationPoint.add(new NaviLatLng(latitude,longitude));
        List<NaviLatLng> navigationWayPoint = new ArrayList<>();
        // First-pass plan to the page's raw target. Real navigation plans from the current
        // position with strategy 2. The success callback then replans to the entry point.
        if(navigationType == 1){
            //真实导航
            Log.d("导航规划","第一次:结束点数据:" + navigationPoint.get(0).getLatitude() + navigationPoint.get(0).getLongitude());
            if(naviTypeInfo == 1){
                mAMapNavi.calculateDriveRoute(navigationPoint,navigationWayPoint, 2);
            }else{
                //步行导航，只需要提供结束点即可
                mAMapNavi.calculateWalkRoute(new NaviLatLng(latitude,longitude));
            }
        }else{
            //模拟导航
            if(naviTypeInfo == 1){
                // Simulation routes start from navigationStart, which code 9 sets from
                // startMockNav. If that call was not made, the list is null.
                mAMapNavi.calculateDriveRoute(navigationStart, navigationPoint, navigationWayPoint, 2);
            }else{
                //步行导航
                mAMapNavi.calculateWalkRoute(new NaviLatLng(navigationStart.get(0).getLatitude(),navigationStart.get(0).getLongitude()),new NaviLatLng(latitude,longitude));
            }
        }
        Log.d("导航执行情况:","首次路线规划执行");
    }
    //定位方法
    private void location(){

        // Marks location as running, so repeated locate messages are ignored until code 5 or
        // onNaviCancel clears the flag.
        isStartLocation = true;
        //开启定位服务
        if(locateService == null){
            // APSService is started on every call, as well as the first. A later code 5 stops it
            // through the same Intent.
            locateService = new Intent(context,APSService.class);
            context.startService(locateService);
        }else{
            context.startService(locateService);
        }

        //初始化定位，
        if(mLocationClient == null){
            // The first call builds a continuous, high-accuracy client with addresses, with an
            // active Wi-Fi scan and with mock locations refused. A failure to construct it is
            // rethrown unchecked.
            try { mLocationClient = new AMapLocationClient(context); } catch (Exception e) { throw new RuntimeException(e); }
            //设置定位回调监听,第一次进行定位
            if(myAMapLocation == null){
                myAMapLocation = new MyAMapLocation();
            }
            mLocationClient.setLocationListener(myAMapLocation);
            mLocationOption = new AMapLocationClientOption();   //初始化定位参数
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);            //设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setNeedAddress(true);            //设置是否返回地址信息
            mLocationOption.setOnceLocation(false);            //设置是否只定位一次
            mLocationOption.setWifiActiveScan(true);            //设置是否强制刷新WIFI
            mLocationOption.setMockEnable(false);            //设置是否允许模拟位置
            // One fix per second. Each fix reaches MyAMapLocation and, through locMapNavi, the
            // page.
            mLocationOption.setInterval(1000);            //设置定位间隔,单位毫秒
            mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
            mLocationClient.startLocation(); //启动定位


        }else{
            // Later calls stop and start the existing client, so it resumes after a cancel without
            // being rebuilt.
            mLocationClient.setLocationListener(myAMapLocation);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        // The sensor listener is registered on every start, with the webView passed to it.
        if(mSensorHelper != null){
            mSensorHelper.registerSensorListener(webView);
        }else {
            mSensorHelper = new CMapSensorEventHelper(context);
            mSensorHelper.registerSensorListener(webView);
        }
    }

    /**
     * 语音播报
     */

    private void ttsVoiceBroadcast(String voiceText){
        // The first call creates the instance and attaches the one play listener. Later calls only
        // play text, so the listener is never added twice.
        if(voiceAmapNavi == null){
            try { voiceAmapNavi = AMapNavi.getInstance(context); } catch (AMapException e) { throw new RuntimeException(e); }
            //添加一个监听
            voiceAmapNavi.addTTSPlayListener(new TTSPlayListener() {
                @Override
                public void onPlayStart(String s) {
                    Log.d("验证语音导航数据结果","onPlayStart");
                }

                @Override
                public void onPlayEnd(String s) {
                    // When the page stopped the speech, the flag is cleared here, so only that one
                    // end event is swallowed.
                    if(StopVoiceFormH5){
                        //H5主动停止的播报，不回调
                        StopVoiceFormH5 = false;
                    }else{
                        Log.d("验证语音导航数据结果","onPlayEnd");
                        Message message = handler.obtainMessage();
                        message.what = 15;
                        handler.sendMessage(message);
                    }

                }
            });
            // Turning on the built-in voice before the first playTTS makes sure the text is
            // actually spoken.
            voiceAmapNavi.setUseInnerVoice(true, true);
            voiceAmapNavi.playTTS(voiceText, false);
        }else{
            voiceAmapNavi.playTTS(voiceText, false);
        }
    }

    /**
     * Only the cancel button does real work here. The other view callbacks are empty, and the back
     * button is not consumed.
     */
    public class MyAMapNaviViewListener implements AMapNaviViewListener{

        @Override
        public void onNaviSetting() {

        }

        /**
         * The user left outdoor navigation. It stops the label thread, guidance, location
         * navigation and sensors, resets the view, shows the page again and tells it through
         * cmap_destroyNav.
         */
        @Override
        public void onNaviCancel() {
            isStopSimulation = false;
            //停止导航
            if(myThread != null){
                /*-------线程的中断----------*/
                isMyThreadFinish = true;
                isFindEnd = false;
                myThread.interrupt();

            }

            if(mAMapNavi != null){
                mAMapNavi.stopSpeak();
                mAMapNavi.stopNavi();
                if (myAMapNaviListener != null){
                    mAMapNavi.removeAMapNaviListener(myAMapNaviListener);
                }
                // The view is destroyed and reinitialised and its listener attached again, so the
                // same view object can host the next trip.
                aMapNaviView.onDestroy();
                aMapNaviView.reInit(aMapNaviSavedInstanceState);
                if(myAMapNaviViewListener == null){
                    myAMapNaviViewListener = new MyAMapNaviViewListener();
                }
                aMapNaviView.setAMapNaviViewListener(myAMapNaviViewListener);
            }
            // Clearing this allows the next locate message to start location again.
            isStartLocation = false;

            /**
             * 以下是导航过程之中的销毁
             */
            if(naviAMap != null){
                /*------map的销毁------*/
                naviAMap = null;
            }
            if(locMapNavi != null && myLocMapNavi != null){
                locMapNavi.stopNavi();
                locMapNavi.removeAMapNaviListener(myLocMapNavi);//移除监听

            }
            if(mSensorHelper != null){
                /*------sensor的销毁-------*/
                mSensorHelper.unRegisterSensorListener();
                mSensorHelper.setCurrentMarker(null);
            }
            // Cleared so that the next successful plan is treated as the first of the two passes.
            isNavigation = false;
            //直接显示Web
            webView.setVisibility(View.VISIBLE);
            aMapNaviView.setVisibility(View.GONE);
            webView.evaluateJavascript("javascript:window.cmap_destroyNav()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });

        }

        @Override
        public boolean onNaviBackClick() {
            // Returning false leaves back handling to the navigation view.
            return false;
        }

        @Override
        public void onNaviMapMode(int i) {

        }

        @Override
        public void onNaviTurnClick() {

        }

        @Override
        public void onNextRoadClick() {

        }

        @Override
        public void onScanViewButtonClick() {

        }

        @Override
        public void onLockMap(boolean b) {

        }

        @Override
        public void onNaviViewLoaded() {
        }

        @Override
        public void onMapTypeChanged(int i) {

        }

        @Override
        public void onNaviViewShowMode(int i) {

        }
    }

    //导航监听类
    class MyAMapNaviListener implements AMapNaviListener {

        /**
         * Most navigation callbacks in this listener only log. The work is done in
         * onLocationChange, onGetNavigationText, onArriveDestination, the route success and
         * failure callbacks, and onReCalculateRouteForYaw.
         */
        @Override
        public void onInitNaviFailure() {
            Log.d("Navi","onInitNaviFailure");
        }

        @Override
        public void onInitNaviSuccess() {
            Log.d("Navi","onInitNaviSuccess");
        }

        @Override
        public void onStartNavi(int i) {
            Log.d("Navi","onStartNavi");
        }

        @Override
        public void onTrafficStatusUpdate() {
            Log.d("Navi","onTrafficStatusUpdate");
        }

        /**
         * Runs on each navigation fix. It relabels the destination text, keeps the current
         * coordinates, reports near-destination positions to the page, and posts the one indoor
         * handover once an arrival or site-area condition holds.
         */
        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
            // Each fix queues another 105, so isShowText becomes true 5 s after the first fix and
            // stays true.
            handler.sendEmptyMessageDelayed(105,5000);//5秒之后设置显示标志位
            //先获取导航界面下的所有子控件
            ViewGroup frameLayout = (ViewGroup) aMapNaviView.getChildAt(0);
            View childView = frameLayout.getChildAt(2);
            //这里只能一层一层的找
            List<View> childViewList = getAllChildViews(childView);
            Log.d("子控件的类型","数量" + childViewList.size());
            //先扫描“目的地”文字控件
            if(!isFindEnd){
                for(View view:childViewList){
                    if(view.getClass().getName().equals("androidx.appcompat.widget.AppCompatTextView") || view.getClass().getName().equals("android.widget.TextView")){
                        TextView textView = (TextView)view;
                        if(textView != null && textView.getText().equals("目的地")){
                            isFindEnd = true;
                            Log.d("路径名称改变:","发现了");
                        }
                    }
                }
                //如果找到了一次，那么线程就开启，开始每过一段时间循环更新
                if(isFindEnd){
                    // Collects every matching label, because more than one text view can show it.
                    textList = new ArrayList<>();
                    for(View view:childViewList){
                        if(view.getClass().getName().equals("androidx.appcompat.widget.AppCompatTextView") || view.getClass().getName().equals("android.widget.TextView")){
                            TextView textView = (TextView)view;
                            if(textView != null && textView.getText().equals("目的地")){
                                textList.add(textView);
                            }
                        }
                    }
                    // Posts code 101 about every 10 ms. An interrupt without isMyThreadFinish set
                    // does not stop the loop, so the flag must be set before the interrupt.
                    myThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean isRunning = true;
                            //线程持续通知界面更新，只有在结束标志位为true时被中断才退出
                            while (isRunning){
                                try{
                                    Log.d("路径名称改变:","线程一直在运行");
                                    Thread.sleep(10);
                                    //发送消息进行处理
                                    Message message = handler.obtainMessage();
                                    message.what = 101;
                                    message.obj = textList;
                                    handler.sendMessage(message);
                                }catch (InterruptedException e){
                                    if(isMyThreadFinish){
                                        isRunning = false;
                                        break;
                                    }
                                }
                            }

                        }
                    });
                    myThread.start();
                }
            }

            // A fix without a coordinate keeps the previous values, and the checks below then use
            // those.
            if(aMapNaviLocation != null && aMapNaviLocation.getCoord() != null){
                NaviLatLng naviLatLng = aMapNaviLocation.getCoord();
                //保存当前的地图位置数据
                nowNaviLatitude = naviLatLng.getLatitude();
                nowNaviLongtitude = naviLatLng.getLongitude();

            }

            if(endPointNavi !=  null){
                //判断当前接近了终点的范围
                if (CMapDistanceUtils.isArriveDestination(endPointNavi.getLatitude(),endPointNavi.getLongitude(),nowNaviLatitude,nowNaviLongtitude, 300,context)){
                    Log.d("测试cmap_judgeCoord,","到达200米范围内,开始回调给H5数据");
                    //获取真是的经纬度，传递给H5
                    webView.evaluateJavascript("javascript:window.cmap_judgeCoord("+ nowNaviLatitude + ","+ nowNaviLongtitude +")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }

            // Real navigation posts the handover either at threshold 8 from the entry point or
            // when the page reports the site area. Simulation streams every position to the page
            // and uses thresholds 100 and 45.
            if(navigationType == 1){
                // The first real-navigation trigger. isMessage2Finish latches it, so the message
                // is posted only once.
                if(endPointNavi != null && CMapDistanceUtils.isArriveDestination(endPointNavi.getLatitude(),endPointNavi.getLongitude(),nowNaviLatitude,nowNaviLongtitude,8,context) && !isMessage2Finish){
                    isMessage2Finish = true;
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    //在real_Navi状态下，唯一方式就是靠末端判定
                    isUseMyMarkerId = false;
                    message.obj = new NaviLatLng(nowNaviLatitude,nowNaviLongtitude);
                    handler.sendMessage(message);
                }
                //H5已经发送位置点在园区内判定
                if(endPointNavi != null && isMessage2FinishFromH5 && !isMessage2Finish){
                    //进入室内
                    isMessage2Finish = true;
                    // The site-area trigger fires on the first fix after withinPolygon("1"),
                    // provided an entry point has been chosen.
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    isUseMyMarkerId = true;
                    //把当前点作为起始点传递出去
                    message.obj = new NaviLatLng(nowNaviLatitude,nowNaviLongtitude);
                    handler.sendMessage(message);
                }
            }else{
                //不断的传送给H5地图实时经纬度
                webView.evaluateJavascript("javascript:window.cmap_judgeCoord("+ nowNaviLatitude + ","+ nowNaviLongtitude +")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                //simulation_Navi模式
                if(endPointNavi != null){
                    //进入100米范围内，标记停止模拟导航
                    if(CMapDistanceUtils.isArriveDestination(endPointNavi.getLatitude(),endPointNavi.getLongitude(),nowNaviLatitude,nowNaviLongtitude,100,context)){
                        // Within threshold 100 of the entry point, later destination prompts in
                        // simulation are silenced.
                        isStopSimulation = true;
                    }

                    // Within threshold 45, the entry point and its ID are sent to the page, and
                    // then the handover is posted once.
                    if(CMapDistanceUtils.isArriveDestination(endPointNavi.getLatitude(),endPointNavi.getLongitude(),nowNaviLatitude,nowNaviLongtitude,45,context) && !isMessage2Finish){
                        Log.d("模拟导航返回的经纬度数据信息:",needUseNaviLatitude+","+needUseNaviLongtitude);
                        // -1 is sent instead of an ID lookup when isUseMyMarkerId is true.
                        int M = -1;
                        if(!isUseMyMarkerId){
                            M = Integer.valueOf(CMapDistanceUtils.getMarkerPointID(needUseNaviLatitude,needUseNaviLongtitude,markerPointID));
                        }
                        Log.d("模拟导航在arrive返回的数据信息:",needUseNaviLatitude+","+needUseNaviLongtitude+","+ M);
                        webView.evaluateJavascript("javascript:window.cmap_simulationCoord("+needUseNaviLatitude+","+needUseNaviLongtitude+","+ M +")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                        isMessage2Finish = true;
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = new NaviLatLng(needUseNaviLatitude,needUseNaviLongtitude);
                        handler.sendMessage(message);

                    }
                    //通过H5，地图实时位置数据发送到MainActivity进行判定
                    if(isMessage2FinishFromH5 && !isMessage2Finish){
                        // When the page reports the site area, the live position is sent with ID
                        // -1, and the handover follows.
                        Log.d("测试cmap_judgeCoord","通过H5的判断条件进入到了室内");

                        isMessage2Finish = true;
                        Log.d("模拟导航在进入园区内返回的数据信息:",nowNaviLatitude+","+nowNaviLongtitude+",-1");
                        webView.evaluateJavascript("javascript:window.cmap_simulationCoord("+nowNaviLatitude+","+nowNaviLongtitude+",-1)", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });


                        isMessage2Finish= true;
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = new NaviLatLng(needUseNaviLatitude,needUseNaviLongtitude);
                        handler.sendMessage(message);

                    }
                }
            }
        }

        /**
         * When the prompt mentions the destination, the SDK's own speech is stopped and "即将进入车位导航"
         * is played through code 16. Simulation skips the replacement once isStopSimulation is
         * true.
         */
        @Override
        public void onGetNavigationText(int i, String s) {
            Log.d("Navi","onGetNavigationText");
            if(s != null && s.contains("目的地")){
                if(mAMapNavi != null){
                    if(navigationType == 1){
                        //先停止语音播报
                        mAMapNavi.stopSpeak();
                        Message message = handler.obtainMessage();
                        message.what = 16;
                        message.obj = "即将进入车位导航";
                        handler.sendMessage(message);
                    }else{
                        if(isStopSimulation){
                            mAMapNavi.stopSpeak();
                        }else{
                            mAMapNavi.stopSpeak();
                            Message message = handler.obtainMessage();
                            message.what = 16;
                            message.obj = "即将进入车位导航";
                            handler.sendMessage(message);
                        }
                    }
                }
            }
        }
        @Override
        public void onGetNavigationText(String s) {
            Log.d("Navi","onGetNavigationText");
        }

        @Override
        public void onEndEmulatorNavi() {
            Log.d("Navi","onEndEmulatorNavi");
        }

        /**
         * Only stops the speech. The handover is decided in onLocationChange.
         */
        @Override
        public void onArriveDestination() {
            Log.d("Navi","onArriveDestination");
            if (mAMapNavi != null) {
                mAMapNavi.stopSpeak();
            }
        }

        @Override
        public void onArrivedWayPoint(int i) {
            Log.d("Navi","onArrivedWayPoint");
        }

        @Override
        public void onGpsOpenStatus(boolean b) {
            Log.d("Navi","onGpsOpenStatus");
        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            Log.d("Navi","onNaviInfoUpdate");
        }

        @Override
        public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
            Log.d("Navi","updateCameraInfo");
        }

        @Override
        public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
            Log.d("Navi","updateIntervalCameraInfo");
        }

        @Override
        public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
            Log.d("Navi","onServiceAreaUpdate");
        }

        @Override
        public void showCross(AMapNaviCross aMapNaviCross) {
            Log.d("Navi","showCross");
        }

        @Override
        public void hideCross() {
            Log.d("Navi","hideCross");
        }

        @Override
        public void showModeCross(AMapModelCross aMapModelCross) {
            Log.d("Navi","showModeCross");
        }

        @Override
        public void hideModeCross() {
            Log.d("Navi","hideModeCross");
        }

        @Override
        public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
            Log.d("Navi","showLaneInfo");
        }

        @Override
        public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
            Log.d("Navi","showLaneInfo");
        }

        @Override
        public void hideLaneInfo() {
            Log.d("Navi","hideLaneInfo");
        }

        /**
         * The first success in a trip starts the second pass, planned to the entry point; the
         * second success starts guidance. Once a yaw recalculation has happened, the other branch
         * handles successes for the rest of the trip.
         */
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            Log.d("路径规划情况","路径规划成功");
            // For walking, the views are switched here instead of in startNavigation, so the page
            // stays visible until a route exists.
            if(naviTypeInfo == 2){
                webView.setVisibility(View.GONE);
                if(aMapNaviView != null){
                    aMapNaviView.setVisibility(View.VISIBLE);
                }
            }
            Log.d("Navi","onCalculateRouteSuccess,isNavigationz的值:" + isNavigation);
            if(!isReCalculateRouteForYaw){
                if(!isNavigation){
                    //第一次规划成功，按入口点进行第二次规划
                    isNavigation = true;
                    Log.d("导航规划","第一次规划成功开始第二次规划");
                    // Only the first returned route is used to choose the entry point.
                    int routeId = aMapCalcRouteResult.getRouteid()[0];

                    // Picks the marker point that relates to this route's coordinates and to the
                    // raw target. That marker becomes endPointNavi and the coordinates sent to the
                    // page.
                    CMapMarkerPointObj cMapMarkerPointObj = CMapDistanceUtils.getEndMarkerPointIntoCoordList(mAMapNavi.getNaviPaths().get(routeId).getCoordList(),markerPointObjs,endPointNaviLatLng);
                    List<NaviLatLng> naviLatLngList = new ArrayList<>();
                    endPointNavi = new NaviLatLng(cMapMarkerPointObj.getLatitude(),cMapMarkerPointObj.getLongitude());
                    naviLatLngList.add(new NaviLatLng(cMapMarkerPointObj.getLatitude(),cMapMarkerPointObj.getLongitude()));

                    //传递给H5的经纬度
                    needUseNaviLatitude = cMapMarkerPointObj.getLatitude();
                    // needUseNavi coordinates are set before the second plan is requested, so the
                    // arrival checks and code 2 see the new entry point.
                    needUseNaviLongtitude = cMapMarkerPointObj.getLongitude();

                    List<NaviLatLng> wayPoint = new ArrayList<>();
                    //处理导航的接续规划
                    if(navigationType == 1){
                        //真实导航
                        Log.d("导航规划","第二次:结束点数据:" + naviLatLngList.get(0).getLatitude() + naviLatLngList.get(0).getLongitude());
                        if(naviTypeInfo == 1){
                            // The second pass uses strategy 10, where the first pass used strategy
                            // 2.
                            mAMapNavi.calculateDriveRoute(naviLatLngList,wayPoint, 10);
                        }else{
                            //步行导航
                            mAMapNavi.calculateWalkRoute(new NaviLatLng(cMapMarkerPointObj.getLatitude(),cMapMarkerPointObj.getLongitude()));
                        }
                    }else{
                        //模拟导航
                        if(naviTypeInfo == 1){
                            // In simulation, the second pass starts again from the mock start
                            // point, not from a moving position.
                            mAMapNavi.calculateDriveRoute(navigationStart,naviLatLngList,wayPoint, 10);
                        }else{
                            //步行导航
                            mAMapNavi.calculateWalkRoute(new NaviLatLng(navigationStart.get(0).getLatitude(),navigationStart.get(0).getLongitude()),new NaviLatLng(cMapMarkerPointObj.getLatitude(),cMapMarkerPointObj.getLongitude()));
                        }
                    }


                }else{
                    //第二次规划成功，开始导航
                    Log.d("导航规划","第二次规划成功开始导航");
                    Log.d("Navi路径规划成功","onCalculateRouteSuccess");
                    // navigationType, 1 for real and 2 for simulation, is passed straight in as
                    // the navigation mode.
                    mAMapNavi.startNavi(navigationType);
                    mAMapNavi.startSpeak();

                    Log.d("导航执行情况:","开始导航");
                }
            }else{
                //执行过onReCalculateRouteForYaw方法之后,走这个分支
                if(!isReCalNavigation){
                    // The first success after a yaw replans to the original target, and only in
                    // real navigation. The success after that replans to the entry point.
                    if(isReCalNavigationFirst){
                        /**
                         * 表示是第一次执行onReCalculateRouteForYaw回调，重新进行初次路线规划
                         */
                        isReCalNavigationFirst = false;
                        List<NaviLatLng> naviLatLngList = new LinkedList<>();
                        naviLatLngList.add(new NaviLatLng(endNaviLatitude,endNaviLongitude));
                        List<NaviLatLng> wayPoint = new ArrayList<>();
                        if(navigationType == 1){
                            //真实导航
                            if(naviTypeInfo == 1){
                                mAMapNavi.calculateDriveRoute(naviLatLngList,wayPoint, 2);
                            }else{
                                //步行导航
                                mAMapNavi.calculateWalkRoute(new NaviLatLng(endNaviLatitude,endNaviLongitude));
                            }
                        }
                    }else{
                        // The same entry-point selection as in the first pass, repeated on the new
                        // route.
                        int routeId = aMapCalcRouteResult.getRouteid()[0];
                        CMapMarkerPointObj cMapMarkerPointObj = CMapDistanceUtils.getEndMarkerPointIntoCoordList(mAMapNavi.getNaviPaths().get(routeId).getCoordList(),markerPointObjs,endPointNaviLatLng);
                        List<NaviLatLng> naviLatLngList = new ArrayList<>();
                        endPointNavi = new NaviLatLng(cMapMarkerPointObj.getLatitude(),cMapMarkerPointObj.getLongitude());
                        naviLatLngList.add(new NaviLatLng(cMapMarkerPointObj.getLatitude(),cMapMarkerPointObj.getLongitude()));

                        //传递给H5的经纬度
                        needUseNaviLatitude = cMapMarkerPointObj.getLatitude();
                        needUseNaviLongtitude = cMapMarkerPointObj.getLongitude();

                        List<NaviLatLng> wayPoint = new ArrayList<>();
                        //处理导航的接续规划
                        if(navigationType == 1){
                            //真实导航
                            Log.d("导航规划","第二次:结束点数据:" + naviLatLngList.get(0).getLatitude() + naviLatLngList.get(0).getLongitude());
                            if(naviTypeInfo == 1){
                                mAMapNavi.calculateDriveRoute(naviLatLngList,wayPoint, 10);
                            }else{
                                //步行导航
                                mAMapNavi.calculateWalkRoute(new NaviLatLng(cMapMarkerPointObj.getLatitude(),cMapMarkerPointObj.getLongitude()));
                            }
                            // After this, further successes in the recalculation branch do nothing
                            // until the next yaw resets the flag.
                            isReCalNavigation = true;
                        }
                    }
                }
            }



        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {
            // The legacy array-form callback, only logged.
            Log.d("Navi","onCalculateRouteSuccess失效接口");
        }


        /**
         * Only a failed walking plan is reported to the page, through cmap_navError. A failed
         * driving plan is only logged.
         */
        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            //先通知H5停止路径规划
            if(naviTypeInfo == 2){
                webView.evaluateJavascript("javascript:window.cmap_navError()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }

            Log.d("路径规划情况","路径规划失败");
        }

        @Override
        public void onCalculateRouteFailure(int i) {
            Log.d("Navi","onCalculateRouteFailure");
        }

        @Override
        public void notifyParallelRoad(int i) {
            Log.d("Navi","notifyParallelRoad");
        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
            Log.d("Navi","OnUpdateTrafficFacility");
        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
            Log.d("Navi","OnUpdateTrafficFacility");
        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
            Log.d("Navi","updateAimlessModeStatistics");
        }

        @Override
        public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
            Log.d("Navi","updateAimlessModeCongestionInfo");
        }

        @Override
        public void onPlayRing(int i) {
            Log.d("Navi","onPlayRing");
        }

        /**
         * Sets up the recalculation branch of onCalculateRouteSuccess. The next success replans to
         * the original target, and the one after that replans to the entry point.
         */
        @Override
        public void onReCalculateRouteForYaw() {
            isReCalculateRouteForYaw = true;
            //避免重复进行路线规划
            isReCalNavigation = false;
            //偏航后重新进行初次路线规划
            isReCalNavigationFirst = true;
            Log.d("Navi","onReCalculateRouteForYaw");
        }
        @Override
        public void onReCalculateRouteForTrafficJam() {
            Log.d("Navi","onReCalculateRouteForTrafficJam");
        }

        @Override
        public void onGpsSignalWeak(boolean b) {
            Log.d("Navi","onGpsSignalWeak");
        }

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
            Log.d("Navi","onNaviRouteNotify");
        }


    }

    /**
     *
     * @param parentView
     * @return 返回代表着该父亲下的子集合
     */
    private List<View> getAllChildViews(View parentView){
        // Depth-first, preorder and recursive. For example, a parent with children B, which holds
        // C, and D gives [B, C, D]. A plain View gives an empty list.
        List<View> allChildren = new ArrayList<>();
        if (parentView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) parentView;
            for ( int i = 0 ; i < parent.getChildCount() ; i++) {
                View child = parent.getChildAt(i) ;
                allChildren.add(child) ;
                allChildren.addAll(getAllChildViews(child)) ;
            }
        }
        return allChildren ;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("安卓生命周期","onSaveInstanceState");
        // The navigation view's state is saved along with the activity's state.
        aMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //实现导航地图生命周期管理
        Log.d("安卓生命周期","onResume");
        // Keeps the manually created navigation view in step with the activity lifecycle.
        aMapNaviView.onResume();
    }

    @Override
    protected void onStop() {
        Log.d("安卓生命周期","onStop");
        super.onStop();
    }

    @Override
    protected void onPause() {
        Log.d("安卓生命周期","onPause");
        super.onPause();
    }

    /**
     * Releases everything in order: the label thread, sensors, the location client, navigation,
     * the web view and the beacon scan. Each step is guarded by a null check, so teardown works
     * after a partial setup.
     */
    @Override
    protected void onDestroy() {
        Log.d("安卓生命周期","onDestroy");
        super.onDestroy();

        // The flag is set before the interrupt, so that the thread's catch block exits the loop.
        if(myThread != null){
            /*-------线程的中断----------*/
            isMyThreadFinish = true;
            isFindEnd = false;
            myThread.interrupt();
        }

        if(mSensorHelper != null){

            mSensorHelper.unRegisterSensorListener();
            /*对sensor数据置空*/
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }

        // The listener is unregistered before the client is destroyed, so no fix arrives once
        // teardown has begun.
        if (mLocationClient != null) {
            /*-----定位的数据置空-----*/
            mLocationClient.unRegisterLocationListener(myAMapLocation);
            mLocationClient.stopLocation();
            //销毁定位客户端
            mLocationClient.onDestroy();
        }

        if(mAMapNavi != null){
            /*-----销毁导航的东西-----*/
            mAMapNavi.stopNavi();
            if (mAMapNavi != null) {
                if(myAMapNaviListener != null){
                    mAMapNavi.removeAMapNaviListener(myAMapNaviListener);
                }
            }
            aMapNaviView.onDestroy();
        }

        if(locMapNavi != null){
            locMapNavi.stopNavi();
        }

        // The web view is detached from whatever parent it has before it is destroyed. A Throwable
        // thrown by destroy is swallowed, so the beacon step still runs.
        if(webView != null){
            /*回收Webview*/
            if(base_web_view_container != null){
                base_web_view_container.removeView(webView);
            }
            ViewParent viewParent = webView.getParent();
            if(viewParent != null){
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearAnimation();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
                webView = null;
            }catch (Throwable e){

            }

        }
        //在页面的关闭时，停止蓝牙的扫描
        if(cMapIbeaconMain != null){
            cMapIbeaconMain.stopScanIbeacon();
        }
    }

    /**
     * Receives each fix from the location client, feeds it to locMapNavi, and sends the page one
     * coordinate through cmap_coord. The beacon coordinate is preferred when beacon positioning is
     * on and a beacon fix is present.
     */
    class MyAMapLocation implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            Log.d("定位", "执行了获取定位信息");
            /**
             * 回调定位信息
             */
            if (locMapNavi == null) {
                // The first fix switches locMapNavi to external positioning. Every later fix is
                // pushed the same way.
                try { locMapNavi = AMapNavi.getInstance(context); } catch (AMapException e) { throw new RuntimeException(e); }
                //使用外部定位数据
                locMapNavi.setIsUseExtraGPSData(true);
                locMapNavi.setExtraGPSData(2,amapLocation);

            } else {
                locMapNavi.setExtraGPSData(2, amapLocation);
            }
            // The listener is added on every fix, not only when it is created.
            if (myLocMapNavi == null) {
                myLocMapNavi = new CMapMyLocMapNavi(webView);
                locMapNavi.addAMapNaviListener(myLocMapNavi);
            } else {
                locMapNavi.addAMapNaviListener(myLocMapNavi);
            }
            // A fix is used only when its error code is 0. Failures are only logged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                /**
                 * 这是定位权限开启后的回调
                 */
                if(IsUseBluetootNavi){
                    if(cMapIbeaconMain != null){
                        if(cMapIbeaconNowData == null){
                            cMapIbeaconNowData = new CMapIbeaconNowData();
                            //给类中的变量赋值
                            cMapIbeaconMain.setcMapIbeaconNowData(cMapIbeaconNowData);
                        }
                        //传递给地图
                        if(myLocMapNavi != null){
                            myLocMapNavi.initIbeaconNowData(cMapIbeaconNowData);
                        }
                    }
                }

                // Until locMapNavi has produced a position of its own (still 0.0), the raw fix is
                // sent; after that, its processed position is sent. Raw and processed GPS
                // coordinates are sent only when isReturnLocateData is true, while beacon
                // coordinates are sent whenever beacon positioning is on and a beacon fix is
                // present.
                if(myLocMapNavi.getNowLatitude() == 0.0 || myLocMapNavi.getNowLongitude() == 0.0){
                    Log.d("传递给h5的经纬度信息:","调用GPS的第一次信息" + amapLocation.getLatitude());
                    if(IsUseBluetootNavi){
                        // A beacon latitude of 0.0 means no beacon fix yet, so GPS is used
                        // instead.
                        if(cMapIbeaconNowData != null && cMapIbeaconNowData.getIbeaconNowLatitude() != 0.0){
                            Log.d("传递给h5的经纬度信息:","调用蓝牙的第一次信息" + cMapIbeaconNowData.getIbeaconNowLatitude());
                            webView.evaluateJavascript("javascript:window.cmap_coord("+cMapIbeaconNowData.getIbeaconNowLatitude()+","+cMapIbeaconNowData.getIbeaconNowLongitude()+")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }else{
                            //定位数据回调到H5
                            if(isReturnLocateData){
                                webView.evaluateJavascript("javascript:window.cmap_coord("+amapLocation.getLatitude()+","+amapLocation.getLongitude()+")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            }
                        }
                    }else{
                        //定位数据回调到H5
                        if(isReturnLocateData){
                            webView.evaluateJavascript("javascript:window.cmap_coord("+amapLocation.getLatitude()+","+amapLocation.getLongitude()+")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    }


                }else{
                    // After the first processed position, the same beacon-first choice applies,
                    // with locMapNavi's position as the GPS fallback.
                    if(IsUseBluetootNavi){
                        if(cMapIbeaconNowData != null && cMapIbeaconNowData.getIbeaconNowLatitude() != 0.0){
                            Log.d("传递给h5的经纬度信息:","调用蓝牙的以后的信息" + cMapIbeaconNowData.getIbeaconNowLatitude());
                            webView.evaluateJavascript("javascript:window.cmap_coord("+cMapIbeaconNowData.getIbeaconNowLatitude()+","+cMapIbeaconNowData.getIbeaconNowLongitude()+")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });                            }else{
                            //定位数据回调到H5
                            if(isReturnLocateData){
                                Log.d("传递给h5的经纬度信息:","调用GPS的以后的信息" + myLocMapNavi.getNowLatitude());
                                webView.evaluateJavascript("javascript:window.cmap_coord("+myLocMapNavi.getNowLatitude()+","+myLocMapNavi.getNowLongitude()+")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            }
                        }
                    }else{
                        //定位数据回调到H5
                        if(isReturnLocateData){
                            Log.d("传递给h5的经纬度信息:","调用GPS的以后的信息" + myLocMapNavi.getNowLatitude());
                            webView.evaluateJavascript("javascript:window.cmap_coord("+myLocMapNavi.getNowLatitude()+","+myLocMapNavi.getNowLongitude()+")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    }
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Plain delegation, so key handling is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registered as window.Ixleria. Each method only packs its arguments into a message for the
     * shared handler, except where a field is written directly.
     */
    public class JsBridge {

        /**
         * 开始导航
         * @param naviLatitude
         */
        @JavascriptInterface
        public void navStart(double naviLatitude,double naviLongtitude,double naviType){
            // naviTypeInfo is written here directly, not through the message. The cast truncates,
            // so 1.0 gives driving, and any other value gives the walking branches.
            naviTypeInfo = (int)naviType;
            //开始进入车位导航环节
            Message message = handler.obtainMessage();
            message.what = 1;
            //数据装包
            HashMap<String,Double> myNavi = new HashMap<>();
            myNavi.put("latitude",naviLatitude);
            myNavi.put("longitude",naviLongtitude);
            message.obj = myNavi;
            handler.sendMessage(message);
        }

        /**
         * 取消导航
         */
        @JavascriptInterface
        public void navCancel(){
            // Posts the handover (code 2) without coordinates; that code reads the entry point
            // fields.
            Message message = handler.obtainMessage();
            message.what = 2;
            handler.sendMessage(message);
        }

        /**
         * 传递语音数据
         * @param voiceText
         */
        @JavascriptInterface
        public void voice(String voiceText){
            // Speech goes through code 3, which also marks the state as indoor.
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = voiceText;
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void locate(){
            // locateFrom is set before the message is queued, so code 4 takes the H5 branch and
            // forwards fixes to the page.
            Message message = handler.obtainMessage();
            message.what = 4;
            locateFrom = "locateFromH5";
            //进行gps的开启
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void unlocate(){
            // Stops location, sensors and the service through code 5.
            Message message = handler.obtainMessage();
            message.what = 5;
            handler.sendMessage(message);
        }

        //向地图中传递数据
        @JavascriptInterface
        public void markerPoint(String markerPoint){
            //将数据传递出去
            Message message = handler.obtainMessage();
            // The string must follow the triple format parsed by code 6.
            message.obj = markerPoint;
            message.what = 6;
            handler.sendMessage(message);
        }
        //判断是否处于室内区域
        @JavascriptInterface
        public void withinPolygon(String judgeType){
            //更新标志位，判断是否室内
            Message message = handler.obtainMessage();
            // "1" means inside the site area; it triggers the handover on the next navigation fix.
            message.obj = judgeType;
            message.what = 7;
            handler.sendMessage(message);
        }

        /**
         * 调用H5设置导航类型
         * @param navigationType
         */
        @JavascriptInterface
        public void navigationType(String navigationType){
            // The string values are mapped to real or simulated navigation in code 8.
            Message message = handler.obtainMessage();
            message.obj = navigationType;
            message.what = 8;
            handler.sendMessage(message);
        }

        /**
         * 设置模拟导航的起点
         */
        @JavascriptInterface
        public void startMockNav(double naviLatitude,double naviLongtitude,double naviType){
            // Also sets naviTypeInfo, and must come before navStart, because simulation planning
            // reads the start point.
            naviTypeInfo = (int)naviType;
            Message message = handler.obtainMessage();
            //数据装包
            HashMap<String,Double> myNavi = new HashMap<>();
            myNavi.put("latitude",naviLatitude);
            myNavi.put("longitude",naviLongtitude);
            message.obj = myNavi;
            message.what = 9;
            handler.sendMessage(message);
        }


        /**
         * 导航结束，回调给接入方
         */
        @JavascriptInterface
        public void navEnd(String msg){
            // Passed on to the integrator's callBackNavEnd when a callback is registered.
            Message message = handler.obtainMessage();
            message.obj = msg;
            message.what = 10;
            handler.sendMessage(message);
        }

    /**
     * 开启预定功能
     */
        @JavascriptInterface
        public void reserve(String show){
            // Passed on to the integrator's callBackReserve when a callback is registered.
            Message message = handler.obtainMessage();
            message.obj = show;
            message.what = 11;
            handler.sendMessage(message);
        }

        /**
         * 语音停止
         */
        @JavascriptInterface
        public void stopVoice(){
            // Does nothing until ttsVoiceBroadcast has created voiceAmapNavi. The flag is set
            // before stopSpeak, so the end event that follows is not reported back through code
            // 15.
            Log.d("退出关闭语音播报:","调用了stopVoice");


            if(voiceAmapNavi != null){
                //退出时，停止播报语音
                StopVoiceFormH5 = true;
                voiceAmapNavi.stopSpeak();
                Log.d("验证语音导航数据结果:","voiceAmapNavi.stopSpeak()");
            }
        }

    }

}
