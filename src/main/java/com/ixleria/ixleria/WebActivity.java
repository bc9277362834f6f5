/*
 * Hosts an H5 page in a WebView and hands route guidance to the AMap navigation SDK, then gives
 * control back to the page for the last leg. The page calls the `Ixleria` bridge (JsOperation) to
 * record the start point, navigation type and entrance markers, to start route calculation or
 * speech, and to start or stop continuous location. Native code answers by loading `javascript:`
 * URLs on the UI thread. Unless the page only asked for a parking lot, a route is calculated
 * twice: the first path and the marker list pick a real end point, and the route to that point
 * starts navigation in place of the WebView. Flag fields shared by bridge methods and SDK
 * callbacks decide when navigation ends and which in-park navigation call the page receives.
 */
package com.ixleria.ixleria;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.TTSPlayListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity serves as navigation listener, navigation-view listener, location listener and
 * speech listener, and registers itself with each, so all trip state lives in the fields of this
 * instance.
 */
public class WebActivity extends Activity implements AMapNaviListener , AMapNaviViewListener, AMapLocationListener,TTSPlayListener{

    //Url
    private static final String HomeUrl = "https://sdk.mapvendor.example/fork/";
    /**
     * Base address that toMap prefixes to any path without "http" in it.
     */
    private static final String ParkUrl = "https://sdk.mapvendor.example/v2/parking/#/";
    /**
     * Start page, loaded when the WebView is set up and loaded again once location permission is
     * granted.
     */
    private static final String QianDaoUrl = "https://data.parkclient.example/dtdata/qd-serv/";
    private static final String QiandaoTestUrl = "https://tst-app.mapvendor.example:8443/qiandao/";
    private static final String HangzhouTestUrl = "https://tst-sdk.mapvendor.example:8443/fork1/";

    //地图相关
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Created by startLocation; a non-null value is what lets endLocation and onDestroy act on it.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Navigator obtained with the application context; used for route calculation, speech,
     * starting and stopping guidance, and reading the planned path.
     */
    private AMapNavi mAMapNavi;
    /**
     * Obtained with the activity context on the first location fix; each later fix is passed to it
     * as external GPS data, and it carries the myLocMapNavi listener.
     */
    private AMapNavi locMapNavi;
    /**
     * Built once with the WebView on the first fix; when either of its current coordinates is
     * still zero, onLocationChanged sends the raw fix to the page itself.
     */
    private CMapMyLocMapNavi myLocMapNavi;

    /**
     * Kept hidden until a route is ready; stopGaoDeNavi hides it again and shows the WebView.
     */
    private AMapNaviView mAMapNaviView;
    private WebView webView;

    // 定义 Sensor管理器
    private SensorManager sensorManager;
    //方向角传感器
    private Sensor headingSensor;
    //一个自定义的监听器
    private MySensorEventListener mMySensorEventListener;


    //策略相关
    private boolean isReCalculateRoute;//是否已经路线是否通过重新计算
    /**
     * Set only once guidance has started; every end-of-trip check in onLocationChange requires it,
     * so reaching the end point during route calculation does nothing.
     */
    private boolean isStartGaodeNavi; //高德导航是否已开启
    /**
     * Once true, onLocationChange ignores updates, so stopGaoDeNavi and startParkNavi run once per
     * trip from that path.
     */
    private boolean isEndGaodeNavi;//高德导航是否已结束
    /**
     * Set by withinPolygon and cleared only by navStart or naviToPark; onLocationChange treats it
     * like reaching the end point.
     */
    private boolean isEndGaodeNaviH5;//高德导航判定h5是否结束
    /**
     * False for the first route result of a trip and true for the recalculated one;
     * onCalculateRouteSuccess uses it to choose between recalculating and starting guidance.
     */
    private boolean isRealEnd ;//终点落点是否已重新计算
    /**
     * Set when a navigation text arrives with type 4 and cleared in onPlayEnd, which then tells
     * the page the speech finished.
     */
    private boolean isParkVoice;//是否为主动播报的语音
    /**
     * Selects the plain parking route: no end-point recalculation, no in-park handover, and a
     * toast on arrival.
     */
    private boolean isOnlyPark;//是否单纯地去停车


    private Dialog myDialog;

    //终点落点模型
    private MarkPointModel endPointModel = new MarkPointModel();
    //导航类型：1--模拟导航，其他--实时导航
    private int mynavigationType ;
    //数据
    private double startLatitude ;
    /**
     * Start point recorded by startMockNav; startNavi uses it only when mynavigationType is not 2.
     */
    private double startLongtitude ;
    /**
     * Written by navStart and naviToPark.
     */
    private double endLatitude ;
    private double endLongtitude ;
    /**
     * Replaced on every markerPoint call; navStart needs at least one entry, and the real end
     * point is chosen from it.
     */
    private List<MarkPointModel> markerInfoArray;
    /**
     * 1 means a driving route and any other value a walking route; the value 2 also makes a route
     * failure restore the WebView and notify the page.
     */
    private int mynaviTypeInfo ;

    /**
     * Matched in onRequestPermissionsResult to recognise the location permission request.
     */
    private static final int REQUEST_CODE = 1;

    //================================================================
    //初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every trip flag starts false; navStart and naviToPark reset the same set for each new
        // trip.
        isReCalculateRoute = false;//是否已经路线是否通过重新计算
        isStartGaodeNavi = false;//高德导航是否已开启
        isEndGaodeNavi = false;//高德导航是否已结束
        isEndGaodeNaviH5 = false;//h5判定高德导航是否已结束
        isRealEnd = false;//终点落点是否已重新计算
        isParkVoice = false;//是否为主动播报的语音
        isOnlyPark = false;//是否单纯地去停车

        /**------------------ 隐私权合规检查，使用SDK前必须调用 ------------------**/
        NaviSetting.updatePrivacyShow(this,true,true);
        NaviSetting.updatePrivacyAgree(this,true);

        //去除手机系统顶部标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // requestWindowFeature must run before setContentView, and both init methods look up
        // views, so they can only follow this call.
        setContentView(R.layout.activity_web);

        /**------------------ 初始化 ------------------**/
        try {
            //高德路线规划导航初始化
            initNaviView(savedInstanceState);
            //初始化 WebView容器
            initWebView();
        } catch (AMapException e) {
            // Any AMapException during setup makes onCreate fail instead of leaving the activity
            // half-initialised.
            throw new RuntimeException(e);
        }
        //检查是否开启定位权限
        int hasPermission = ContextCompat.checkSelfPermission(WebActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        // initWebView has already started loading the start page, so the permission request runs
        // alongside that load.
        if(hasPermission != PackageManager.PERMISSION_GRANTED){
            //判断是否需要向用户说明该权限
            boolean isNoHintPer = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            if (isNoHintPer) {
                //提示
                Toast.makeText(WebActivity.this, "相关权限未开启，无法正常使用定位服务！", Toast.LENGTH_SHORT).show();
            }
            //请求 权限
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }


    }

    // "动态权限" 请求
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_CODE is handled; a cancelled request arrives with an empty grantResults and
        // takes the denial branch.
        switch (requestCode) {
            //权限申请
            case REQUEST_CODE:
                //同意权限申请
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Reloads the start page now that location access is allowed.
                    webView.loadUrl(QianDaoUrl);
                } else {
                    Toast.makeText(WebActivity.this, "相关权限未开启，无法正常使用定位服务！请去设置中打开定位相关权限", Toast.LENGTH_SHORT).show();
                    // Without the permission the activity closes after the toast.
                    finish();
                }
                break;
        }
        // Other request codes fall straight through to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    //保存导航状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("date_test","2017-10-31");
    }

    // 安卓生命周期
    @Override
    protected void onPause() {
        super.onPause();
        // The navigation view and WebView must get the activity's pause and resume calls to pause
        // and resume their own work.
        mAMapNaviView.onPause();
        webView.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        webView.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null checks let teardown run even if setup or location start stopped part way.
        if(mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }

        // The same privacy calls made before SDK use are repeated before the SDK teardown calls
        // below.
        NaviSetting.updatePrivacyShow(this,true,true);
        NaviSetting.updatePrivacyAgree(this,true);

        // The listener is removed before the static AMapNavi.destroy releases the navigator.
        if(mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            AMapNavi.destroy();
        }

        // Stops guidance on the navigator that received external GPS data before destroying it as
        // well.
        if(locMapNavi != null) {
            locMapNavi.stopNavi();
            AMapNavi.destroy();
        }

        if(mlocationClient != null) {
            mlocationClient.onDestroy();
        }

        // Both must exist, which happens only after startLocation got as far as creating the
        // listener.
        if(sensorManager != null && mMySensorEventListener != null) {
            sensorManager.unregisterListener(mMySensorEventListener);
        }

        // The WebView is destroyed last, after all SDK objects that call into it are released.
        if(webView != null) {
            webView.destroy();
        }

    }



    //初始化 WebView容器
    private void initWebView() {
        // Every later call in this method depends on this view from activity_web.
        webView = (WebView) findViewById(R.id.webView1);

        //1 设置 "允许网页加载图片"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat onward all images load automatically; older releases leave image loading
            // off.
            webView.getSettings().setLoadsImagesAutomatically(true); //设置网页图片是否加载 （true加载所有）
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // Zoom is allowed, but the built-in controls are switched off on the next line.
        webView.getSettings().setSupportZoom(true);// 设置是否支持伸缩

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(true);

        // 2 设置 是否阻塞网络图片
        webView.getSettings().setBlockNetworkImage(false);

        //3 设置 "字符集编码"
        webView.getSettings().setDefaultTextEncodingName("utf-8");


        // 4 设置 "是否开启 DOM storage API 功能"
        webView.getSettings().setDomStorageEnabled(true);

        // 5 设置 "是否支持访问本地文件"
        webView.getSettings().setAllowFileAccess(true);


        // 6 设置 "是否支持数据库"
        webView.getSettings().setDatabaseEnabled(true);


        // 7 缓存模式：不使用缓存，只从网络获取数据
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // 设置WebView的属性 -- "支持JS操作"
        webView.getSettings().setJavaScriptEnabled(true);

        // Lets the page's scripts open windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 设置JS可以打开新的窗口



        // 8 设置其他属性
        // 允许 https页面加载 http资源
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


        // WebView调试模式(注意打包上线应该关闭)
        WebView.setWebContentsDebuggingEnabled(true); //打开chrome里inspect的webView入口


        // 9 扩展设置

        //WebView适应手机屏幕
        webView.getSettings().setUseWideViewPort(true);

        //内容支持ContentProvider
        webView.getSettings().setAllowContentAccess(true);

        //不允许通过 file url加载的 Javascript读取其他的本地文件
        webView.getSettings().setAllowFileAccessFromFileURLs(false);

        //不允许通过file url加载的Javascript访问其他的源
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        String versionRelease = Build.VERSION.RELEASE;
        // Added to the user agent so the page can tell it runs inside this app; with release "13"
        // the suffix reads " IxleRia/2.0 (IxleRia_Android13)".
        double versionWeb = 2.0;

        //添加 用户代理
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " IxleRia/" + versionWeb + " (IxleRia_Android" + versionRelease + ")");



        //注册可供JS调用的Java对象（对象名称需与H5一致）
        webView.addJavascriptInterface(new JsOperation(), "Ixleria");


        // The load starts before the chrome and view clients are set below, which then apply to
        // it.
        webView.loadUrl(QianDaoUrl);

        //创建页面监听
        webView.setWebChromeClient(new WebChromeClient(){
            // 监听窗口进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress is only passed on to the default handling.
                super.onProgressChanged(view, newProgress);

            }

            //打印JS日志
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                // Copies every page console message to standard output, then leaves default
                // handling in place.
                System.out.println("H5打印:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);

            }

        });

        //监听页面状态，链接在当前webView中打开
        webView.setWebViewClient(new WebViewClient(){

            //当 网页开始加载的时候调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // No extra work at page start; links open in this WebView because a WebViewClient
                // is set.
                super.onPageStarted(view, url, favicon);
            }

            //当 加载H5结束的时候调用
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing is sent to the page at finish; the page starts the exchange through the
                // bridge.
                super.onPageFinished(view, url);

            }

        });

        //显示webView
        webView.setVisibility(View.VISIBLE);

    }
    //初始化 WebActivity中的 高德NaviView
    private void initNaviView(Bundle savedInstanceState) throws AMapException {

        // Privacy consent must be recorded before AMapNavi.getInstance is called.
        NaviSetting.updatePrivacyShow(this,true,true);
        NaviSetting.updatePrivacyAgree(this,true);

        // The application context keeps the navigator independent of this activity instance.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.setUseInnerVoice(true, true);
        mAMapNavi.addAMapNaviListener(this);
        //设置tts声音回调
        mAMapNavi.addTTSPlayListener(this);
        // This navigator uses its own positioning; only locMapNavi is switched to external GPS
        // data.
        mAMapNavi.setIsUseExtraGPSData(false);
        Log.d("mAMapNaviView初始化:", "调用了初始化");

        // The view gets the saved state and the listener here but stays hidden until
        // onCalculateRouteSuccess shows it.
        mAMapNaviView =  (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setVisibility(View.GONE);
    }



    //开启持续定位（间隔800ms）并监听方向传感器
    private  void startLocation(){

        // 隐私权合规检查，使用SDK前必须调用动态隐私合规检查API，设置用户是否同意本隐私条款
        AMapLocationClient.updatePrivacyShow(this,true,true);
        // The location client needs its own privacy calls before it can be created.
        AMapLocationClient.updatePrivacyAgree(this,true);
        // Any failure while setting up location or the sensor is reported to the page through
        // cmap_unusbl.
        try {
            //初始化
            mlocationClient = new AMapLocationClient(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(800);
            //设置定位方式使用传感器
            mLocationOption.setSensorEnable(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();

            // 通过系统服务转型的方式来获取 SensorManager
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // 获取方向传感器
            headingSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // 创建监听器
            mMySensorEventListener = new MySensorEventListener();
            // 注册监听器（采样周期200微秒）
            sensorManager.registerListener(mMySensorEventListener, headingSensor, 200);

            // After this point fixes arrive in onLocationChanged and headings in
            // MySensorEventListener.
            System.out.println("开启持续定位");

        } catch (Exception e) {
            // Reached when client or sensor setup throws; the page is told location is
            // unavailable.
            System.out.println("开启定位失败");
            cmap_unusbl();

        }
    }
    /**
     * Called for each fix from the location client: it feeds the fix to the navigator and sends
     * coordinates to the page until the listener starts reporting positions.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Hold the raw fix, used only when the listener has no position yet.
        double mLocatinoLat;
        double mLocatinoLon;

        //把定位结果作为外部GPS数据交给高德导航
        if(locMapNavi==null){
            // 隐私权合规检查，使用SDK前必须调用动态隐私合规检查API，设置用户是否同意本隐私条款
            NaviSetting.updatePrivacyShow(this,true,true);
            NaviSetting.updatePrivacyAgree(this,true);
            try {
                // Done lazily on the first fix; if this throws, the exception is swallowed and
                // locMapNavi stays null.
                locMapNavi =  AMapNavi.getInstance(this);
                locMapNavi.setIsUseExtraGPSData(true);
                locMapNavi.setExtraGPSData(2, amapLocation);
            } catch (Exception e) {
            }
        } else {
            // Every later fix goes to the same navigator as external GPS data.
            locMapNavi.setExtraGPSData(2, amapLocation);
        }


        //实时定位的回调
        if(myLocMapNavi == null){
            // Privacy calls again before the listener object that works with the SDK is created.
            NaviSetting.updatePrivacyShow(this,true,true);
            NaviSetting.updatePrivacyAgree(this,true);
            myLocMapNavi = new CMapMyLocMapNavi(this.webView);
            // Attaches the listener that gets the navigator's position updates on the first fix.
            locMapNavi.addAMapNaviListener(myLocMapNavi);
        } else {
            locMapNavi.addAMapNaviListener(myLocMapNavi);
        }

        //导航还没给出位置时，直接把定位坐标传给H5
        if(myLocMapNavi.getNowLatitude() == 0 || myLocMapNavi.getNowLongitude() == 0){
            // For example, with the listener still at latitude 0, a fix of 30.25, 120.16 goes out
            // as cmap_coord(30.25,120.16).
            mLocatinoLat = amapLocation.getLatitude();
            mLocatinoLon = amapLocation.getLongitude();
            System.out.println("持续定位的回调");
            cmap_coord(mLocatinoLat , mLocatinoLon);

        }

    }
    //持续定位(结束)
    private void  endLocation(){

        // Does nothing unless startLocation created a client; the client reference is kept after
        // stopping.
        if(mlocationClient != null){
            System.out.println("关闭持续定位");
            mlocationClient.stopLocation();
            // 注：注销SensorEventListener
            sensorManager.unregisterListener(mMySensorEventListener);

            //高德导航去除"实时导航回调"的监听
            if(myLocMapNavi != null){
                // Detaches the listener so the page no longer gets navigator positions through it.
                locMapNavi.removeAMapNaviListener(myLocMapNavi);
            }

            // Tells the page that location has been switched off.
            cmap_unusbl();

        }

    }


    /**---------------------------------- 高德本地设定导航S ------------------------------------**/
    // H5的语音调用使用
    private void startVoice(String voiceInfo) {
        // The boolean from playTTS is only logged; the page is not told whether playback started.
        if(mAMapNavi.playTTS(voiceInfo,false)){
            System.out.println("园区语音播放成功");
        } else {
            System.out.println("园区语音播放失败");
        }
    }
    //只去停车场
    private void startOnlyParkNavi(double onlyEndLatitude,double onlyEndLongtitude) {
        // Plain parking route: with no start list the route begins at the current position, and
        // because isOnlyPark is set, the route result starts GPS guidance directly.
        Log.d("startOnlyParkNavi","只去停车场");
        List<NaviLatLng> onlyEnd = new ArrayList<>();
        onlyEnd.add(new NaviLatLng(onlyEndLatitude, onlyEndLongtitude));
        //高德路线规划参数
        mAMapNavi.calculateDriveRoute(onlyEnd, null, 10);
    }
    // H5开启高德算路使用
    private void startNavi(double endLta,double endLon,int naviInfo) throws AMapException {

        /**------------------ 隐私权合规检查，使用SDK前必须调用 ------------------**/
        NaviSetting.updatePrivacyShow(this,true,true);
        // Re-acquires the navigator and re-registers this activity on every call, both from
        // navStart and from the recalculation in onCalculateRouteSuccess.
        NaviSetting.updatePrivacyAgree(this,true);

        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.setUseInnerVoice(true, true);
        mAMapNavi.addAMapNaviListener(this);
        //设置tts声音回调
        mAMapNavi.addTTSPlayListener(this);
        mAMapNavi.setIsUseExtraGPSData(false);

        // Logs the requested end point and route type.
        System.out.println("开启高德算路:" + endLta + "," + endLon + "," + naviInfo);

        //naviInfo为1时驾车算路，否则步行算路
        if (naviInfo == 1) {

            // Type 2 starts from the current position; other types start from the point recorded
            // by startMockNav.
            if (mynavigationType == 2) {
                //从当前位置出发
                List<NaviLatLng> eList = new ArrayList<>();
                eList.add(new NaviLatLng(endLta, endLon));

                //高德路线规划参数
                mAMapNavi.calculateDriveRoute(eList, null, 10);
            } else {
                //从H5给定的起点出发
                List<NaviLatLng> sList = new ArrayList<>();
                sList.add(new NaviLatLng(startLatitude, startLongtitude));
                List<NaviLatLng> eList = new ArrayList<>();
                eList.add(new NaviLatLng(endLta, endLon));

                // Four-argument form: start list, end list, no via points, and the same strategy
                // value as the other driving calls.
                mAMapNavi.calculateDriveRoute(sList, eList, null, 10);
            }


        } else {
            if (mynavigationType == 2) {
                //从当前位置出发
                NaviLatLng end = new NaviLatLng(endLta, endLon);
                // Walking routes go through AMapNavi.getInstance with the activity context, not
                // through the mAMapNavi field.
                AMapNavi.getInstance(this).calculateWalkRoute(end);

            } else {
                //从H5给定的起点出发
                NaviLatLng start = new NaviLatLng(startLatitude, startLongtitude);
                NaviLatLng end = new NaviLatLng(endLta, endLon);
                AMapNavi.getInstance(this).calculateWalkRoute(start, end);

            }

        }
    }

    // javascipt交互
    private class JsOperation {

        //记录模拟导航起点和算路类型
        @JavascriptInterface
        public void startMockNav(double slat,double slon,double table) {
            // Bridge methods run on a WebView thread rather than the UI thread, which is why page
            // loads from them are posted with runOnUiThread.
            System.out.println("js->Native:(startMockNav):" + slat + "," + slon);


            startLatitude = slat;
            startLongtitude = slon ;
            // JavaScript numbers arrive as doubles and are truncated, so 1.0 becomes 1 and selects
            // a driving route.
            mynaviTypeInfo = (int) table;

        }

        /**
         * H5 开启高德导航
         * **/
        @JavascriptInterface
        public void navStart(double endLat, double endLon ,double naviType) throws AMapException {
            // Starts a full trip: resets all flags, saves the end point, and calculates a route
            // whose first result only picks the real end point.
            System.out.println("js->Native:(navStart):" + endLat + "," + endLon + "," + naviType);

            isReCalculateRoute = false;//是否已经路线是否通过重新计算
            isStartGaodeNavi = false;//高德导航是否已开启
            isEndGaodeNavi = false;//高德导航是否已结束
            isEndGaodeNaviH5 = false;//h5判定高德导航是否已结束
            isRealEnd = false;//终点落点是否已重新计算
            isParkVoice = false;//是否为主动播报的语音
            isOnlyPark = false;//是否单纯地去停车

            endLatitude =  endLat;
            endLongtitude =  endLon ;
            mynaviTypeInfo = (int) naviType;

            // markerPoint must have produced at least one entrance; otherwise only a toast is
            // shown and no route is calculated.
            if(markerInfoArray.size() >0){
                startNavi(endLatitude,endLongtitude,mynaviTypeInfo);
            } else {
                Toast.makeText(WebActivity.this, "这张地图没有标记出入口，无法发起导航", Toast.LENGTH_SHORT).show();
            }

        }


        //设置导航类型（1 --模拟导航，其他 --实时导航）
        @JavascriptInterface
        public void navigationType(String nType) {
            System.out.println("js->Native:(navigationType):" + nType);
            // A string that is not a whole number throws NumberFormatException and leaves the
            // previous type in place.
            mynavigationType = Integer.parseInt(nType);
        }

        //启动语音播报
        @JavascriptInterface
        public void voice(String test) {
            System.out.println("js->Native:(voice):" + test);

            // Speaks the page's text through the navigator's voice.
            startVoice(test);

        }
        //取消语音
        @JavascriptInterface
        public void stopVoice() {
            // Only logs the call.
            System.out.println("js->Native:(stopVoice)");

        }

        /**
         * Parking-only trip: isOnlyPark is set so the route result skips the end-point step and
         * arrival ends with a toast instead of in-park navigation.
         */
        @JavascriptInterface
        public void naviToPark(double endLatitude,double endLongitude){
            Log.d("naviToPark",  "naviToPark");
            isReCalculateRoute = false;//是否已经路线是否通过重新计算
            isStartGaodeNavi = false;//高德导航是否已开启
            isEndGaodeNavi = false;//高德导航是否已结束
            isEndGaodeNaviH5 = false;//h5判定高德导航是否已结束
            isRealEnd = false;//终点落点是否已重新计算
            isParkVoice = false;//是否为主动播报的语音
            isOnlyPark = true;//是否单纯地去停车
            // The parameters shadow the fields, so the outer instance is named to store the
            // destination.
            WebActivity.this.endLatitude = endLatitude;
            WebActivity.this.endLongtitude = endLongitude;
            startOnlyParkNavi(endLatitude,endLongitude);

        }

        //关闭当前页面
        @JavascriptInterface
        public void naviBack() {
            // Closing the activity runs onDestroy, which releases the navigator, location client
            // and WebView.
            System.out.println("js->Native:(naviBack)");

            finish();
        }

        //开启定位
        @JavascriptInterface
        public void locate() {
            // Starts continuous location and heading updates toward the page.
            System.out.println("js->Native:(locate)");

            startLocation();

        }
        //关闭定位
        @JavascriptInterface
        public void unlocate() {
            // Stops location and tells the page through cmap_unusbl.
            System.out.println("js->Native:(unlocate)");

            endLocation();

        }

        //跳转园区路径
        @JavascriptInterface
        public void toMap(String path) {
            System.out.println("js->Native:(toMap):" + path);

            // Any path containing "http" anywhere is loaded unchanged; otherwise it is appended,
            // so "detail?id=3" loads ParkUrl followed by "detail?id=3".
            if(path.contains("http")){
                //跳转的是完整链接
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // WebView loads must happen on the UI thread, not on the bridge thread.
                        webView.loadUrl(path);
                    }
                });

            } else {
                //拼接到停车页面地址后
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(ParkUrl+path);
                    }
                });
            }

        }


        @JavascriptInterface
        public void toSDKInterface(String jsSendStr) {

            // Only logs the string.
            System.out.println("js->Native:(toSDKInterface_1):"+jsSendStr);
        }

        //H5判定是否在区域内（1 表示在区域内）
        @JavascriptInterface
        public void withinPolygon(String polygonInter) {
            System.out.println("js->Native:(withinPolygon):" + polygonInter);
            // Only "1" sets the flag; other numbers leave it as it is, and text that is not a
            // number throws NumberFormatException.
            if(Integer.parseInt(polygonInter) == 1){
                isEndGaodeNaviH5 = true;
            }
        }

        @JavascriptInterface
        public void markerPoint(String jsonMarker) {

            // Expects a bracketed flat list of longitude, latitude and id triples;
            // "[120.1,30.2,5]" gives one marker with longitude 120.1, latitude 30.2 and pointId 5.
            System.out.println("js->Native:(markerPoint):"+jsonMarker);

            // The old list is dropped before parsing, so a parse error leaves only the entries
            // added before it.
            markerInfoArray = new ArrayList<MarkPointModel>();

            //去掉首尾字符
            jsonMarker = jsonMarker.substring(1,jsonMarker.length()-1);
            //按照","分割
            String[] stringInfo = jsonMarker.split(",");

            String stringInfoLatitude;
            String stringInfoLongtitude;
            int intInfoTableId;


            //每个出入口占3项：经度、纬度、标识
            if(stringInfo.length >= 3){
                for (int i = 0;i<stringInfo.length;)
                {
                    // Index i is longitude and i+1 latitude, matching the order the page sends.
                    stringInfoLatitude = stringInfo[i+1];
                    stringInfoLongtitude= stringInfo[i];
                    intInfoTableId= Integer.parseInt(stringInfo[i+2]);
                    MarkPointModel jsonInfoTmpModel = new MarkPointModel();

                    jsonInfoTmpModel.latitude = Double.parseDouble(stringInfoLatitude);
                    jsonInfoTmpModel.longtitude = Double.parseDouble(stringInfoLongtitude);
                    jsonInfoTmpModel.pointId = intInfoTableId;
                    markerInfoArray.add(jsonInfoTmpModel);

                    // A count that is not a multiple of three makes the last partial group throw
                    // ArrayIndexOutOfBoundsException after the full groups are added.
                    i+=3;
                }

            }

        }

        @JavascriptInterface
        public void navEnd(String jsonMarker) {

        }

        @JavascriptInterface
        public void reserve(String queryParamer) {

        }

    }


    private void cmap_occupy(String occupy) {
    }

    private void cmap_reserve(String reserve) {
    }

    private void cmap_parkNumber(String number) {
    }

    private void cmap_reserveAble(String reserveAble) {
    }


    //返回传递GPS信息
    public void cmap_coord(double cmap_coord_lat, double cmap_coord_lon) {

        // Doubles are joined straight into a script call; latitude 30.25 and longitude 120.16 give
        // "javascript:cmap_coord(30.25,120.16)".
        String cmap_coordStr  = ("javascript:cmap_coord(" + cmap_coord_lat + "," + cmap_coord_lon + ")");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because callers include location and bridge threads.
                webView.loadUrl(cmap_coordStr);
            }
        });


    }

    //返回传递的方向角信息
    private void cmap_orien(float cmap_orien) {

        // Receives the negated azimuth from the sensor listener, so the string reads like
        // "javascript:cmap_orien(-90.0)".
        String cmap_orienStr  = ("javascript:cmap_orien(" + cmap_orien + ")");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(cmap_orienStr);
            }
        });

    }

    //开启园区内模拟导航
    private void cmap_simulationCoord(double lta,double lon,int table_cmap) {

        // Hands the emulated trip to the page at the chosen entrance.
        System.out.println("调用JS - cmap_simulationCoord（）//告诉网页高德已经到了");

        // The third argument is the pointId of the end point chosen from the markers.
        String cmap_simulationCoordStr  = ("javascript:cmap_simulationCoord(" + lta + "," + lon + "," + table_cmap + ")");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(cmap_simulationCoordStr);
            }
        });
    }

    //开启园区内实时导航
    private void cmap_unNav(double lta,double lon,int siteID) {

        // Hands the real-time trip to the page at the chosen entrance.
        System.out.println("调用JS - cmap_unNav//告诉网页高德已经到了");

        String cmap_unNavStr  = ("javascript:cmap_unNav(" + lta + "," +  lon + "," + siteID + ")");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(cmap_unNavStr);
            }
        });
    }

    //接近终点时把当前位置告诉JS
    private void cmap_judgeCoord(double lta,double lon) {

            // Sent on every real-time location update within 200 m of the end point, so the page
            // receives it repeatedly while nearby.
            String cmap_judgeCoordStr  = ("javascript:cmap_judgeCoord(" + lta + "," + lon + ")");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(cmap_judgeCoordStr);
                }
            });
    }
    //告诉JS，导航已取消
    private void cmap_destroyNav() {

            // Tells the page the user cancelled guidance in the navigation view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:cmap_destroyNav()");
                }
            });
    }



    //监测语音播报情况
    @Override
    public void onPlayStart(String s) {
    }
    @Override
    public void onPlayEnd(String s) {
        // Only speech flagged by a type 4 text is reported; the flag is cleared first so each
        // flagged text produces one cmap_voiceFinish.
        if(isParkVoice){
            System.out.println("主动voiceFinish");
            isParkVoice = false;
            cmap_voiceFinish();
        }
    }
    //告诉WebView端语音已播完
    private void cmap_voiceFinish() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:cmap_voiceFinish()");

                }
            });
    }

    //告诉JS定位已关闭
    private void cmap_unusbl() {

        // Used both when location setup fails and after location is stopped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:cmap_unusbl()");
            }
        });
    }

    //高德路径规划出错
    private void cmap_navError() {

        // Sent only for route failures when mynaviTypeInfo is 2.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:cmap_navError()");
            }
        });
    }

    /**---------------------------------- 高德本地设定导航E ----------------------------------**/

    // 传感器监听器
    private class MySensorEventListener implements SensorEventListener {
        /**
         * 传感器信息改变时执行该方法
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // For the orientation sensor, values[0] is the azimuth in degrees; it is negated, so
            // 90 is sent as -90.0.
            float[] values = event.values;
            cmap_orien(- values[0]);
        }
        /**
         * 传感器精度发生改变时执行该方法
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }


    //以下为高德导航回调===============================================================================

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {
    }
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }
    @Override
    public void hideCross() {
    }
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }
    @Override
    public void hideModeCross() {
    }
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }
    @Override
    public void hideLaneInfo() {
    }

    /**
     * Runs after each successful route calculation; what happens next depends on isOnlyPark and
     * isRealEnd.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            NaviSetting.updatePrivacyShow(this,true,true);
            NaviSetting.updatePrivacyAgree(this,true);
            if(!isOnlyPark){
                // Coordinates of the route just calculated, used with the marker list to pick the
                // end point.
                List<NaviLatLng> navi_lists = mAMapNavi.getNaviPath().getCoordList();


                //根据规划路线和出入口计算真实终点
                endPointModel = IxleRiaUtils.getInstance().calculateRealEndPoint(navi_lists,markerInfoArray);
                // endPointModel is replaced on every full-trip result, so the distance checks and
                // startParkNavi use the latest chosen point.
                NaviLatLng endPoint = new NaviLatLng(endPointModel.latitude, endPointModel.longtitude);

                //落点已重新计算过，就开启高德导航；否则按新落点重新算路
                if (isRealEnd) {

                    System.out.println("算路结束了,已经是重新计算过的落点了");
                    // Type 1 runs the emulator; any other type uses real GPS.
                    if (mynavigationType==1) {
                        System.out.println("开启高德模拟导航");
                        //模拟导航
                        mAMapNavi.startNavi(NaviType.EMULATOR);
                    } else {
                        System.out.println("开启高德实时导航");
                        //实时导航
                        mAMapNavi.startNavi(NaviType.GPS);
                    }

                    // Guidance replaces the page on screen until stopGaoDeNavi swaps them back.
                    webView.setVisibility(View.GONE);
                    mAMapNaviView.setVisibility(View.VISIBLE);
                    // From here on the arrival checks in onLocationChange may end the trip.
                    isStartGaodeNavi = true;
                    // Starts navigator speech for this trip.
                    mAMapNavi.startSpeak();
                } else {
                    System.out.println("算路结束了,但是需要重新计算落点");

                    isRealEnd = true;

                    /**------------------ 重新计算，计算终点落点 ------------------**/
                    try {
                        // The recalculation uses the route type saved by navStart, and its result
                        // comes back into this method.
                        startNavi(endPoint.getLatitude(),endPoint.getLongitude(),mynaviTypeInfo);
                    } catch (AMapException e) {
                        throw new RuntimeException(e);
                    }
                }
            } else {
                // Parking-only trips always use GPS guidance, whatever mynavigationType is.
                Log.d("mAMapNaviViewhide:","直接去停车场");
                mAMapNavi.startNavi(NaviType.GPS);

                webView.setVisibility(View.GONE);
                mAMapNaviView.setVisibility(View.VISIBLE);
                isStartGaodeNavi = true;
                mAMapNavi.startSpeak();
            }


    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }
    /**
     * Per-position callback during guidance; ends the trip and hands over to the page once near
     * the chosen end point or once the page reports being inside the area.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        System.out.println("实时导航定位回调");

        if(!isOnlyPark){
            System.out.println("实时导航定位回调-判定不是只去停车场");
            if (!isEndGaodeNavi) {
                System.out.println("实时导航定位回调-还没结束高德");

                System.out.println("实时导航定位回调的location:"+aMapNaviLocation.getCoord().getLatitude()+","+aMapNaviLocation.getCoord().getLongitude());

                // The emulator uses a 60 m arrival radius and the real-time branch uses 8 m.
                if(mynavigationType == 1){
                    //模拟导航：60米内视为到达
                    System.out.println("实时导航定位回调-模拟");
                    NaviLatLng nowPoint =  aMapNaviLocation.getCoord();
                    LatLng endLatlng = new LatLng(endPointModel.latitude, endPointModel.longtitude);
                    LatLng nowLatLng = new LatLng(nowPoint.getLatitude(), nowPoint.getLongitude());

                    boolean isArrived = IxleRiaUtils.getInstance().isArrived(endLatlng,nowLatLng,60);
                    // isEndGaodeNavi is set before the handover, so the page check below cannot
                    // fire again in the same call.
                    if(isArrived && !isEndGaodeNavi && isStartGaodeNavi){
                        isEndGaodeNavi = true;
                        stopGaoDeNavi();
                        startParkNavi();
                    }
                    //H5判定高德导航结束
                    if(isEndGaodeNaviH5 && !isEndGaodeNavi && isStartGaodeNavi){
                        isEndGaodeNavi = true;
                        stopGaoDeNavi();
                        startParkNavi();
                    }

                } else {
                    //实时导航：200米内通知H5，8米内视为到达
                    System.out.println("实时导航定位回调-实时");
                    NaviLatLng nowPoint =  aMapNaviLocation.getCoord();
                    LatLng endLatlng = new LatLng(endPointModel.latitude, endPointModel.longtitude);
                    LatLng nowLatLng = new LatLng(nowPoint.getLatitude(), nowPoint.getLongitude());

                    // Within 200 m the current position is sent to the page on every update.
                    boolean isArrived = IxleRiaUtils.getInstance().isArrived(endLatlng,nowLatLng,200);
                    if(isArrived){
                        cmap_judgeCoord(nowLatLng.latitude,nowLatLng.longitude);
                    }

                    isArrived = IxleRiaUtils.getInstance().isArrived(endLatlng,nowLatLng,8);
                    // The same started and not-ended guards as the emulator branch keep the
                    // handover to once per trip.
                    if(isArrived && !isEndGaodeNavi && isStartGaodeNavi){
                        isEndGaodeNavi = true;
                        stopGaoDeNavi();
                        startParkNavi();
                    }
                    //H5判定高德导航结束
                    if(isEndGaodeNaviH5 && !isEndGaodeNavi && isStartGaodeNavi){
                        isEndGaodeNavi = true;
                        stopGaoDeNavi();
                        startParkNavi();
                    }

                }
            }
        }

    }

    /**
     * Shared by arrival, emulator end, cancel and walking route failure: stops speech, shows the
     * page again and stops guidance.
     */
    private void stopGaoDeNavi() {
        //停止语音
        mAMapNavi.stopSpeak();
        webView.setVisibility(View.VISIBLE);
        mAMapNaviView.setVisibility(View.GONE);
        //停止导航
        mAMapNavi.stopNavi();

    }


    /**
     * Uses the end point from the last route result and picks the emulated or real-time call by
     * mynavigationType.
     */
    private void startParkNavi() {
        if (mynavigationType==1) {
            System.out.println("开启园区内模拟导航");
            cmap_simulationCoord(endPointModel.latitude,endPointModel.longtitude,endPointModel.pointId);
        } else {
            System.out.println("开启园区内实时导航");
            cmap_unNav(endPointModel.latitude,endPointModel.longtitude, endPointModel.pointId);
        }
    }


    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // The array form of the success callback is not used; the result-object form above handles
        // route results.
        return ;
    }
    @Override
    public void onInitNaviFailure() {
        return ;
    }
    @Override
    public void onGetNavigationText(String s) {
        return ;
    }
    //高德导航语音文本回调
    @Override
    public void onGetNavigationText(int type, String text) {
        // Parking-only trips skip this handling; otherwise the text is logged and the flags are
        // set.
        if(!isOnlyPark){
            if (mynavigationType == 1) {
                System.out.println("模拟语音播报：" + text);
            } else {
                System.out.println("实时语音播报：" + text);
            }
            //快到终点时停止高德语音
            if (text.contains("即将到达目的地")) {
                // Navigator speech is silenced as soon as an arrival or end phrase appears.
                mAMapNavi.stopSpeak();
            } else if (text.contains("本次导航结束")) {
                mAMapNavi.stopSpeak();
            }
            //type为4时是主动播报的文本
            if (type == 4) {
                // Marks the text so onPlayEnd can tell the page when it finishes.
                isParkVoice = true;
                System.out.println("是自己播报的");
            }
        }
    }
    /**
     * Emulator end hands over to the page just as arrival does, without checking the started or
     * ended flags.
     */
    @Override
    public void onEndEmulatorNavi() {
        System.out.println("高德模拟导航结束");
        isEndGaodeNavi = true;
        stopGaoDeNavi();
        startParkNavi();
    }

    @Override
    public void onArriveDestination() {
        // A full trip continues in the park; a parking-only trip stops, clears isOnlyPark and
        // shows a toast.
        if(!isOnlyPark){
            System.out.println("高德实时导航结束");
            isEndGaodeNavi = true;
            stopGaoDeNavi();
            startParkNavi();
        } else {
            isEndGaodeNavi = true;
            stopGaoDeNavi();
            isOnlyPark = false;
            Toast.makeText(WebActivity.this, "导航结束，已到达停车场附近", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set when a route is recalculated after leaving it; navStart and naviToPark reset it.
     */
    @Override
    public void onReCalculateRouteForYaw() {
        //记录已因偏航重新算路
        isReCalculateRoute = true;
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        return ;
    }
    @Override
    public void onInitNaviSuccess() {
        return ;
    }
    @Override
    public void onGpsOpenStatus(boolean b) {
        return ;
    }
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        return ;
    }
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        return ;
    }
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        return ;
    }




    //NaviView----------
    @Override
    public void onNaviCancel() {
        // Marking the trip ended stops later location updates from handing over; the page gets
        // cmap_destroyNav instead of in-park navigation.
        isEndGaodeNavi = true;
        stopGaoDeNavi();
        cmap_destroyNav();

    }
    @Override
    public boolean onNaviBackClick() {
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
    public void onNaviSetting() {
    }
    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
        return ;
    }
    @Override
    public void onArrivedWayPoint(int i) {
        return ;
    }
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

        // Failures are always logged, but only with mynaviTypeInfo 2 are the views restored and
        // the page told through cmap_navError.
        System.out.println("算路失败了,失败码：" + String.valueOf(aMapCalcRouteResult.getErrorCode()));
        if(mynaviTypeInfo == 2){
            stopGaoDeNavi();
            cmap_navError();
        }

    }
    @Override
    public void onPlayRing(int i) {
    }
    //===============================================================================================
}
