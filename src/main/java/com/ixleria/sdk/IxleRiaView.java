/*
 * Shows a map inside a caller's FrameLayout, either as a native AMap view with location and
 * optional pins, or by handing a URL built from the map id to CMapMainActivity. The constructor
 * picks a type string, installs crash reporting and prepares the URL prefix. The setters then
 * store the container, map id, markers and centre. startActivity switches on that type string, and
 * setMapId can turn BASEMAP into ONEMAP. On the native path the location listener feeds the
 * location button, and marker icons download on worker threads but are added on the main thread.
 * Uncaught exceptions are sent as JSON by HTTP POST.
 */
package com.ixleria.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.NaviSetting;
import com.ixleria.sdk.cmapobjecttools.CMapNaviLogDataOutdoor;
import com.ixleria.sdk.cmaptools.CMapBitmapUtils;
import com.ixleria.sdk.cmaptools.CMapCleanMessageUtil;
import com.ixleria.sdk.impltools.IxleRiaCallBackObj;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.renlerix.parking_sdk_zs.R;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a plain object as well as an Activity: build it with a IxleRiaType, set the map id,
 * container and markers, then call startActivity(Context). For BASEMAP and ADDMARKER it draws into
 * the given FrameLayout with that context.
 */
public class IxleRiaView extends Activity {
    /**
     * Set by startActivity to the caller's context, or to the Activity itself in onCreate. Views,
     * resources and the location client are all built from it.
     */
    private Context context;

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    //接口方式类型
    private String type = "1";

    /**
     * Assigned from mapView in showMapViewInfon and null before then. The delayed handler checks
     * for null, but the button listeners and marker code assume it is set.
     */
    private AMap aMap;
    private String mapId;//地图ID
    /**
     * Written by mLocationListener on each successful fix and read by the location button. Both
     * stay 0.0 until the first fix, so an early tap moves the camera to 0,0.
     */
    private double nowLatitude;//用户位置的纬度
    private double nowLongitude;//用户位置的经度
    private AMapLocationClient mLocationClient;
    private ImageView imageView, imageViewIn, imageViewOut;//手机定位
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;
    /**
     * Filled by addMarker(Marker) and read once by showMapViewParking on the ADDMARKER path, so
     * pins must be added before the map is drawn.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    //coordinate 坐标
    private com.amap.api.maps.model.LatLng centLatLng;
    private FrameLayout frameLayout;
    private MapView mapView;
    private boolean isFirstLocate = false;
    /**
     * Holds the last icon applied to any marker. Per-marker originals for click scaling live in
     * markerBitmaps instead.
     */
    private Bitmap nowBitmap;
    /**
     * Used as the web view URL only on the TESTURL path.
     */
    private String testUrl = "";
    private String parkingNumber;//停车场编号,用于找车的

    /**
     * Stores the id as text, so setMapId(42) gives "42". On a BASEMAP instance it also retypes the
     * call to ONEMAP, so startActivity loads the web map instead of the native one. Other types
     * keep their value.
     */
    public void setMapId(int mapId) {
        if (ixleRiaTypeInfo != null && ixleRiaTypeInfo.equals("BASEMAP")) {
            ixleRiaTypeInfo = "ONEMAP";
        }
        this.mapId = mapId + "";
        // The map id is also recorded globally for CMapNaviLogDataOutdoor, so the last instance to
        // set it wins.
        CMapNaviLogDataOutdoor.setMap_id(mapId + "");
        Log.d("mapid的问题:", mapId + "");
    }

    //接口标识，确认本次调用的属于哪个接口
    private String ixleRiaTypeInfo;

    /**
     * Only these four types set ixleRiaTypeInfo. Any other value, like the no-arg constructor,
     * leaves it null, and startActivity dereferences it.
     */
    public IxleRiaView(IxleRiaType ixleRiaType) {
        // Runs on every typed construction. Each run wraps the current default handler and posts
        // another main-loop trap, so handlers stack up through previousHandler.
        initCatchException();
        // Prepares the prefix that the web branches of startActivity read through getUrlPrefix.
        IxleRiaUrl.initUrlPrefix();
        if (ixleRiaType == IxleRiaType.MARKER) {
            ixleRiaTypeInfo = "ADDMARKER";
            markers.clear();//清空上次的值
        } else if (ixleRiaType == IxleRiaType.ONEMAP) {
            ixleRiaTypeInfo = "BASEMAP";
        } else if (ixleRiaType == IxleRiaType.CARFINDING) {
            ixleRiaTypeInfo = "CARFINDING";
        } else if (ixleRiaType == IxleRiaType.TESTURL) {
            ixleRiaTypeInfo = "TESTURL";
        }
    }

    //空参的构造函数，Activity 需要
    public IxleRiaView() {

    }

    //设置点击标点后的图标缩放比例
    public void setScale(double scale) {
        // magnification is static, so the last setScale on any instance sets the click scale for
        // all of them.
        magnification = scale;
    }

    //设置地图中心坐标
    public void setCoordinate(double latitude, double longitude) {
        // Read only by the handler 500 ms after the native map is created. Setting it later than
        // that has no effect.
        centLatLng = new com.amap.api.maps.model.LatLng(latitude, longitude);
    }

    /**
     * Same as the int overload, but the value is stored as given. A null id becomes the text
     * "null" in the log id and in the web URL.
     */
    public void setMapId(String mapId) {
        if (ixleRiaTypeInfo != null && ixleRiaTypeInfo.equals("BASEMAP")) {
            ixleRiaTypeInfo = "ONEMAP";
        }
        this.mapId = mapId;
        //记录当前的mapid，用来记录自定义埋点
        CMapNaviLogDataOutdoor.setMap_id(mapId + "");
        Log.d("mapid的问题:", this.mapId + "");
    }

    public void setParkingNumber(String parkingNumber) {
        // Sent to CMapMainActivity as the car-finding number on the CARFINDING and TESTURL paths.
        this.parkingNumber = parkingNumber;
    }

    public void setTestUrl(String TestUrl) {
        // Used verbatim as the web view URL on the TESTURL path, without the prefix or map id.
        this.testUrl = TestUrl;
    }


    //准备标点Mark的信息:坐标和ID和其它一些参数
    public void addMarker(Marker marker) {
        // Pins added after the map has been drawn are never shown, because showMapViewParking
        // walks the list only once.
        markers.add(marker);
    }

    //设置显示容器
    public void setFrameLayout(FrameLayout framelayout) {
        // Every path needs it. The native path adds views into it and reads its layout params, so
        // it must have layout params by then.
        frameLayout = framelayout;
    }

    //开始展示地图,调用这个方法
    public void startActivity(Context context) {
        // Clears the caller's cache before any map or web setup starts.
        CMapCleanMessageUtil.clearAllCache(context);
        this.context = context;
        // The AMap map, navigation and location serve nothing before their privacy terms are
        // shown and agreed, as WebActivity does.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        NaviSetting.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        // The branch follows the type string. For example, ONEMAP plus setMapId("42") reaches the
        // ONEMAP branch, which loads prefix + "42". A BASEMAP instance reaches its own branch only
        // if setMapId was never called.
        if (ixleRiaTypeInfo.equals("BASEMAP")) {
            Log.d("测试自定义Map", "进入了这个里");
            // Both permission callbacks show the map, so it appears whether or not access is
            // granted; only the location fix depends on it. When permission is missing, context is
            // cast to Activity, so the caller must pass an Activity.
            if (XXPermissions.isHasPermission(context, locatePermissions)) {
                //有权限
                showMapViewInfon();
            } else {
                //没权限
                XXPermissions.with((Activity) context)
                        // 申请单个权限
                        .constantRequest()
                        .permission(locatePermissions)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                showMapViewInfon();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                showMapViewInfon();
                            }
                        });
            }
        } else if (ixleRiaTypeInfo.equals("ADDMARKER")) {
            // Same permission flow as BASEMAP, but pins are drawn as well, whether permission is
            // granted or denied.
            if (XXPermissions.isHasPermission(context, locatePermissions)) {
                //有权限
                showMapAndMarker();
            } else {
                //没权限
                XXPermissions.with((Activity) context)
                        // 申请单个权限
                        .constantRequest()
                        .permission(locatePermissions)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                showMapAndMarker();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                showMapAndMarker();
                            }
                        });
            }

        } else if (ixleRiaTypeInfo.equals("ONEMAP")) {
            // No native map here: CMapMainActivity gets the container and prefix + mapId and takes
            // over display.
            CMapMainActivity ixleRiaApplication = new CMapMainActivity();
            ixleRiaApplication.setFrameLayout(frameLayout);
            ixleRiaApplication.setWebViewUrl(IxleRiaUrl.getUrlPrefix() + mapId);
            ixleRiaApplication.startActivity(this.context);
        } else if (ixleRiaTypeInfo.equals("CARFINDING")) {
            CMapMainActivity ixleRiaApplication = new CMapMainActivity();
            ixleRiaApplication.setFrameLayout(frameLayout);
            ixleRiaApplication.setWebViewUrl(IxleRiaUrl.getUrlPrefix() + mapId);
            // Same as ONEMAP, plus the parking number used for car finding.
            ixleRiaApplication.setCarFindingNumber(parkingNumber);
            ixleRiaApplication.startActivity(this.context);
        } else if (ixleRiaTypeInfo.equals("TESTURL")) {
            CMapMainActivity ixleRiaApplication = new CMapMainActivity();
            ixleRiaApplication.setFrameLayout(frameLayout);
            String testUrl = IxleRiaUrl.getUrlPrefix() + mapId;
            // The web view gets the URL from setTestUrl, not the prefix-based string built just
            // above.
            ixleRiaApplication.setWebViewUrl(this.testUrl);
            ixleRiaApplication.setCarFindingNumber(parkingNumber);
            ixleRiaApplication.startActivity(this.context);
        }
    }

    //图钉定位作用的handle
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only kind sent, posted by showMapViewInfon 500 ms after the map is
            // built, to recentre on centLatLng.
            if (msg.what == 1) {
                // Skips recentring when no centre was set or the latitude is not positive. For
                // example, (−33.8, 151.2) leaves the camera where it was.
                if (aMap != null && centLatLng != null && centLatLng.latitude > 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(centLatLng));
                }
            }
        }
    };
    //地图要调用的方法
    private void showMapAndMarker() {
        // Order matters: showMapViewInfon assigns aMap, which showMapViewParking uses to add
        // markers.
        showMapViewInfon();
        showMapViewParking(aMap, markers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system starts this as a real Activity, it becomes its own context; no map is
        // built in onCreate.
        context = this;
        Log.d("安卓生命周期111", "onCreate");

        Log.d("跳转情况", "onCreate");

    }

    //定位权限
    private String locatePermissions = "android.permission.ACCESS_FINE_LOCATION";

    //展示地图
    private void showMapViewInfon() {
        // 创建地图控件的对象
        mapView = new MapView(context);
        // 地图相当于 Android系统里的控件
        mapView.onCreate(null);
        // 将地图控件添加到 布局里面
        frameLayout.addView(mapView);
        // 图片对象
        imageView = new ImageView(context);
        // 为图片引入，图片的资源
        imageView.setImageResource(R.mipmap.cmap_location_selected);
        // Zoom-in and zoom-out buttons, placed below the location button.
        imageViewIn = new ImageView(context);
        imageViewIn.setImageResource(R.mipmap.cmap_zoomin_selected);
        imageViewOut = new ImageView(context);
        imageViewOut.setImageResource(R.mipmap.cmap_zoomout_selected);
        // getLayoutParams() must not be null here, or this logging throws before any button is
        // added.
        Log.d("获取控件的尺寸", (frameLayout.getLayoutParams().width + ";" + frameLayout.getLayoutParams().height + ","));
        // 布局的对象
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(100, 100);
        //靠于右下角
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // All three buttons are 100×100 px at bottom-right with a 10 px right margin. Zoom-out
        // spans 10–110 px from the bottom, zoom-in 110–210, and location 230–330. The zoom pair
        // touch, and the location button sits 20 px above them.
        layoutParams.setMargins(0, 0, 10, 230);
        imageView.setLayoutParams(layoutParams);
        // 添加到控件里面
        frameLayout.addView(imageView);

        //下面是移动的缩放
        layoutParams = new FrameLayout.LayoutParams(100, 100);
        //靠于右下角
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.setMargins(0, 0, 10, 110);
        imageViewIn.setLayoutParams(layoutParams);
        // 添加
        frameLayout.addView(imageViewIn);

        layoutParams = new FrameLayout.LayoutParams(100, 100);
        //靠于右下角
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.setMargins(0, 0, 10, 10);
        imageViewOut.setLayoutParams(layoutParams);
        // 添加
        frameLayout.addView(imageViewOut);
        // 为控件添加 事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the latest fix from mLocationListener, which is 0,0 before any fix arrives.
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(nowLatitude, nowLongitude)));
            }
        });
        imageViewIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aMap.moveCamera(CameraUpdateFactory.zoomIn());
            }
        });
        imageViewOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aMap.moveCamera(CameraUpdateFactory.zoomOut());
            }
        });
        // The listeners above read aMap only when tapped, and by then this assignment has run.
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Initial zoom level 15. The 500 ms handler later changes only the centre, not the zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        myLocationStyle = new MyLocationStyle();
        // 600000 ms is ten minutes for the blue dot's own updates. The location client below
        // separately polls every 1000 ms.
        myLocationStyle.interval(600000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.strokeWidth(0);
        //设置定位图片周边圈的宽度
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位图片周边圈的颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位图片周边的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // 是否显示定位小点（也是定位小蓝点）
        aMap.setMyLocationEnabled(true);
        // startActivity or onCreate has already set context, so location starts on both native
        // paths.
        if (context != null) {
            strartLocate(context);
        }
        // The delay lets the new map settle before the handler recentres it. A throw from
        // strartLocate would skip this and, on ADDMARKER, the pins too.
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessageDelayed(message, 500);


    }

    //开始定位功能
    private void strartLocate(Context context) {
        // A previous client is stopped and destroyed first, so a second call never leaves two
        // clients reporting to the same listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Any exception while creating the client is rethrown unchecked and propagates out of
        // showMapViewInfon.
        try { mLocationClient = new AMapLocationClient(context); } catch (Exception e) { throw new RuntimeException(e); }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting makes the client restart with the option just set.
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }

    }

    /**
     * Static and 0.0 until setScale is called. Click scaling passes it straight to changeBitmapWH.
     */
    public static double magnification;//缩放比例
    /**
     * Turns true on the first qualifying click and stays true. After that, each click first
     * restores nowMarker.
     */
    private boolean isClickMarkerImage = false;
    /**
     * The marker currently shown enlarged, restored to its stored icon on the next qualifying
     * click.
     */
    private com.amap.api.maps.model.Marker nowMarker;
    /**
     * Keyed by the AMap marker id string. Holds each marker's unscaled icon so scaling always
     * starts from the original.
     */
    private Map<String, Bitmap> markerBitmaps = new HashMap<>();

    /**
     * Adds the marker, stores the id on it for the click listener, and keeps its icon for the
     * enlarging and restoring on click.
     */
    private void addMarker(AMap aMap, MarkerOptions options, int id, Bitmap icon) {
        com.amap.api.maps.model.Marker added = aMap.addMarker(options);
        // The click listener casts this object back to int, so it must be the Integer id set here.
        added.setObject(id);
        markerBitmaps.put(added.getId(), icon);
    }

    /**
     * Markers with an icon URL are added later, once their download finishes, so their order on
     * the map can differ from the input list. With an empty list no click listener is installed.
     */
    private void showMapViewParking(AMap aMap, ArrayList<Marker> mark) {
        // Collects the options of every added marker, both default and downloaded, for the camera
        // listener to rotate.
        ArrayList<MarkerOptions> markerOptionArrayList = new ArrayList<>();
        for (Marker ms : mark) {
            com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(ms.getLatLng().getLatitude(), ms.getLatLng().getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            int id = ms.getMapId();
            markerOptions.position(latLng);
            String tempurl = ms.iconurl;
            synchronized (this) {
                // Null or empty URLs get the bundled parking icon at once. Other URLs are added
                // asynchronously by initNetWorkImage.
                if (tempurl != null && !tempurl.equals("")) {
                    //有图标地址时，开一个线程下载图片后再添加标记
                    initNetWorkImage(tempurl, context, markerOptions, markerOptionArrayList, id);
                } else {
                    //否则的话就显示默认的图标
                    Bitmap resources = BitmapFactory.decodeResource(context.getResources(), R.mipmap.cmap_parking);
                    //将这个bitmap保存起来，进行转换的时候不是太麻烦
                    nowBitmap = resources;
                    // The icon must be on the options before the marker is added, or AMap draws
                    // its default pin.
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resources));
                    markerOptions.setFlat(false);
                    
                    //标记,必须在设置小图标之后设置标记，否则就是默认的小图标
                    markerOptionArrayList.add(markerOptions);
                    // Default-icon markers appear immediately, in input order.
                    addMarker(aMap, markerOptions, id, resources);
                }
            }

            // Set inside the loop, so each pin replaces the listener. All copies behave alike, so
            // the last one remains.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.amap.api.maps.model.Marker clickedMarker) {
                    // Reads back the int id that addMarker stored on the marker.
                    int imgId = ((int) clickedMarker.getObject());
                    // Ids of zero or less get no callback and no scaling. Returning true still
                    // consumes the click, so AMap's default marker-click behaviour does not run.
                    if (imgId > 0) {

                        //回调点击的地图ID
                        if (IxleRiaCallBackObj.getIxleRiaInterface() != null) {
                            // The id goes to whatever listener the static callback holder
                            // currently holds, if any.
                            IxleRiaCallBackObj.getIxleRiaInterface().callBackMapId(imgId);
                            Log.d("接口回调", "调用了callBackMapId,返回的信息数据为" + imgId);
                        }
                        //放大当前点击的图标
                        if (!isClickMarkerImage) {
                            //将这个标志变成true
                            isClickMarkerImage = true;
                            //进行缩放
                            nowMarker = clickedMarker;
                            // Enlarging and restoring both use the icon stored for that
                            // marker when it was added.
                            Bitmap changeBitmap = CMapBitmapUtils.changeBitmapWH(markerBitmaps.get(clickedMarker.getId()), magnification);
                            clickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(changeBitmap));
                        } else {
                            //将之前的缩放成原来的
                            nowMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmaps.get(nowMarker.getId())));
                            nowMarker = clickedMarker;
                            Bitmap changeBitmap = CMapBitmapUtils.changeBitmapWH(markerBitmaps.get(clickedMarker.getId()), magnification);
                            clickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(changeBitmap));
                        }
                    }
                    return true;
                }
            });
        }

        // On every camera move, each collected option gets the negative bearing. For example, a
        // 30° bearing sets rotateAngle(-30).
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                float angle = position.bearing;
                Log.d("角度:", angle + "");
                //这个角度确认之后，我们将对应overly图标的方向进行修正我们的部分

                for (MarkerOptions markerOpt : markerOptionArrayList) {
                    markerOpt.rotateAngle(-angle);
                }

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {

            }
        });

    }

    /**
     * Runs the download on a new thread. Whether it succeeds or fails, the finally block posts the
     * marker's addition to the main thread exactly once, falling back to the default icon.
     */
    public void initNetWorkImage(final String imgUrl, final Context context, final MarkerOptions
            markerOption, ArrayList<MarkerOptions> markerOptionArrayList, int id) {

        // One thread per marker with an icon URL, so downloads finish in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;

                HttpURLConnection conn = null;
                try {


                    URL url = new URL(imgUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    // Only a 5 s connect timeout is set. The read uses the connection's default.
                    conn.setConnectTimeout(5000);//设置连接超时时间
                    conn.setRequestMethod("GET");//设置请求方式
                    int code = conn.getResponseCode();
                    // Only HTTP 200 is decoded. Other codes, thrown exceptions, or data that
                    // decodeStream cannot read leave bitmap null, which selects the default icon.
                    if (code == 200) {
                        InputStream inputStream = conn.getInputStream();
                        //使用工厂把网络的输入流生产Bitmap
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        Log.d("下载成功", "数据信息");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    // A final copy is needed because bitmap is reassigned above and the lambda can
                    // capture only effectively final values.
                    final Bitmap downloaded = bitmap;
                    // Marker creation and list changes run on the main looper. aMap is read from
                    // the field when the post runs, not when the download started.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (downloaded == null) {
                            //下载失败时显示默认的图标
                            Bitmap resources = BitmapFactory.decodeResource(context.getResources(), R.mipmap.cmap_parking);
                            nowBitmap = resources;
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(resources));
                            markerOption.setFlat(false);
                            //标记
                            markerOptionArrayList.add(markerOption);
                            // Same handling as a marker with no URL, but added whenever the
                            // download finishes.
                            addMarker(aMap, markerOption, id, resources);
                        } else {
                            //如果返回来的有bitmap，那么就直接进行显示
                            //进行图片的赋值
                            nowBitmap = downloaded;
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(nowBitmap));
                            markerOption.setFlat(false);
                            //标记
                            markerOptionArrayList.add(markerOption);
                            // The downloaded bitmap is stored as this marker's original, so click
                            // scaling uses it.
                            addMarker(aMap, markerOption, id, downloaded);
                        }
                    });
                }
            }
        }).start();
    }

        /**
         * An error code of 0 means success. Only then is the stored position updated; on any error
         * the previous fix is kept.
         */
        public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    nowLatitude = aMapLocation.getLatitude();
                    nowLongitude = aMapLocation.getLongitude();
                    Log.d("定位数据", aMapLocation.getLatitude() + "");
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() +
                            ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }

    };

    /**
     * Replaces the process-wide default handler. Uncaught throwables on threads without their own
     * handler are reported here and then passed to the earlier handler.
     */
    private void initCatchException() {
        //将捕获到的异常信息发送给后台服务器
        //在子线程中
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Becomes the process-wide default, so it covers every thread that has no handler of its
        // own.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Reports first, then hands over to the earlier handler, so that handler's usual
                // behaviour still follows.
                keepLogData("在子线程中", e);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
        //在主线程中
        new Handler(Looper.getMainLooper()).post(() -> {
            // Runs inside a posted message and re-enters the main looper. An Exception thrown by a
            // later main-thread message is caught, reported, and the loop restarts, so it never
            // reaches the default handler. A non-Exception Throwable still escapes.
            while (true) {
                //捕获报错，避免这里出现异常，造成应用崩溃
                try {
                    Looper.loop();
                } catch (Exception e) {
                    keepLogData("在主子线程中", e);
                }
            }
        });
    }

    //日志打印的方法
    private void keepLogData(String error_msg, Throwable e) {
        // Captures the full stack trace as text for the report.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        String info = stringWriter.toString();
        //异常所处的类
        String className = e.getStackTrace()[0].getClassName();
        String result = error_msg + "发生异常\n异常所处的类:" + className + "\n异常情况:" + info;
        //都需要哪些参数   设备名称,安卓系统，错误日志
        String deviceModel = getDeviceModel();
        String deviceAndroidVersion = getDeviceAndroidVersion();
        Log.d("捕获异常", result);
        // The report has three fields: device model, Android release and the formatted trace.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device", deviceModel);
            jsonObject.put("android_system", deviceAndroidVersion);
            jsonObject.put("error_data", result);
        } catch (JSONException jsonException) {

        }
        Log.d("日志上传结果", "上传数据" + jsonObject.toString());
        // Upload is fire-and-forget on its own thread. All failures are ignored and only the
        // response code is requested.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    //创建一个url对象
                    URL url = new URL("https://tracelog.sdkvendor.example/tracelog/log.error");
                    //创建一个connection对象
                    conn = (HttpURLConnection) url.openConnection();
                    //进行设置
                    conn.setRequestMethod("POST");
                    // The body is the JSON text written below.
                    conn.setRequestProperty("Content-Type", "application/json; utf-8");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    // Connects first, then writes the body through the output stream.
                    conn.connect();
                    String param = jsonObject.toString();
                    if (param != null && !param.equals("")) {
                        OutputStream os = conn.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
                        writer.write(param);
                        writer.flush();
                        writer.close();
                    }
                    // Requesting the response code makes the request complete; the body is not
                    // read.
                    conn.getResponseCode();
                } catch (Exception e) {
                } finally {
                    try {
                        if (conn != null) {
                            conn.disconnect();
                        }

                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    //主要用来获取设备的安卓版本的
    public static String getDeviceAndroidVersion() {
        // The user-visible release string, such as "13".
        return Build.VERSION.RELEASE;
    }

    //主要用来获取设备的具体型号
    public static String getDeviceModel() {
        // The device model name placed in each crash report.
        return android.os.Build.MODEL;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("安卓生命周期111", "onSaveInstanceState");
        // Forwarded only once a native map exists. Before that, only the Activity's own state is
        // saved.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("安卓生命周期111", "onDestroy");
        // The system calls these lifecycle methods only on an instance it started. On one built
        // with the typed constructor they stop nothing unless something else calls them.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        isFirstLocate = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("安卓生命周期111", "onResume");
        if (mapView != null) {
            // Resumes map rendering only if a native map was built.
            mapView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("安卓生命周期111", "onPause");
        if (mapView != null) {
            // Pauses map rendering only if a native map was built.
            mapView.onPause();
        }
    }
}
