/*
 * Shows one parking lot's details and map marker, then runs one of three actions from the go
 * button according to the parkingType a launcher sets. initViews reads the extras and calls
 * getDetail. On success getDetail stores data, mapId, parkCode, lotId and latlng, then calls
 * initMap to set up the map view and place the marker. The go button returns early until data and
 * latlng are both set; type 1 offers external map apps for the lot position, while types 2 and 3
 * open IxleRiaViewActivity, type 3 also passing seat_license. The lifecycle overrides forward to
 * the MapView and cancel pending requests.
 */
package com.renlerix.parking_sdk_zs.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;
import com.renlerix.parking_sdk_zs.R;
import com.renlerix.parking_sdk_zs.api.MapDetailBean;
import com.renlerix.parking_sdk_zs.api.RetrofitUtil;
import com.renlerix.parking_sdk_zs.base.BaseActivity;
import com.renlerix.parking_sdk_zs.base.Result;
import com.renlerix.parking_sdk_zs.utils.StringUtil;
import com.renlerix.parking_sdk_zs.utils.SwitchMapFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShotCarDeActivity extends BaseActivity {

    TextView mTvParkName;
    TextView mTvParkingAddress;
    TextView mTvPayRuleDesc;
    TextView mTvTotalPlot;
    TextView mTvLeftPlot;
    TextView mTvParkingPhone;
    MapView mMapView;
    AMap aMap;
    LatLng latlng;
    /**
     * Stays 0 until getDetail parses the lot's map code.
     */
    int mapId = 0;
    String parkCode;
    String lotId;
    /**
     * The "" start is replaced in initViews by getStringExtra, which gives null when the launcher
     * sent no userId, as startCarDeActivity_1 does.
     */
    String userId = "";
    String seat_license;
    String userPhone;
    int parkingType = 1; // 1:附近停车 2：精准导航   3：车位预约
    /**
     * Set only by a successful getDetail; while it is null the go button ignores taps.
     */
    MapDetailBean data;
    TextView bnt_go;
    Intent mIntent;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getContentView() {
        return R.layout.activity_shot_car;
    }

    @Override
    protected void initViews() {
        //初始化地图
        mMapView = findViewById(R.id.mMapView);
        mTvParkName = findViewById(R.id.tv_parkName);
        mTvParkingAddress = findViewById(R.id.tv_ParkingAddress);
        mTvPayRuleDesc = findViewById(R.id.tv_PayRuleDesc);
        mTvTotalPlot = findViewById(R.id.tv_TotalPlot);
        mTvLeftPlot = findViewById(R.id.tv_LeftPlot);
        mTvParkingPhone = findViewById(R.id.tv_ParkingPhone);
        bnt_go = findViewById(R.id.bnt_go);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mIntent = getIntent();
        // Every launcher here sets the extra; the default 1 applies only to an intent without it.
        parkingType = mIntent.getIntExtra("parkingType", 1);
        userId = mIntent.getStringExtra("userId");
        seat_license = mIntent.getStringExtra("seat_license");
        userPhone = mIntent.getStringExtra("userPhone");
        ///获取停车详细
        getDetail(mIntent.getStringExtra("id"));
        // Any other value leaves the button with the text from the layout.
        switch (parkingType) {
            case 1:
                bnt_go.setText("车场导航");
                break;
            case 2:
                bnt_go.setText("精准导航");
                break;
            case 3:
                bnt_go.setText("车位预约");
                break;
        }

        bnt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null || latlng == null) {
                    return;
                }
                // Types 2 and 3 stay disabled until onResume runs again; type 1 re-enables after its dialog or toast.
                bnt_go.setEnabled(false);
                //车场导航
                if (parkingType == 1) {
                    LatLonPoint mlatLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
                    PoiItem mPoiItem = new PoiItem(data.getParkingName(), mlatLonPoint, "", "");
                    // The chooser appears when StringUtil.isAvilible reports any of three map app
                    // packages as present; with none, only a toast appears.
                    if (StringUtil.isAvilible(ShotCarDeActivity.this, "com.autonavi.minimap") || StringUtil.isAvilible(ShotCarDeActivity.this, "com.baidu.BaiduMap") || StringUtil.isAvilible(ShotCarDeActivity.this, "com.tencent.map")) {
                        SwitchMapFragment.newInstance(mPoiItem).show(getSupportFragmentManager(), "SwitchPayDialogFragment");
                    } else {
                        Toast.makeText(ShotCarDeActivity.this, "当前未安装地图软件", Toast.LENGTH_LONG).show();
                    }
                    bnt_go.setEnabled(true);
                }
                if (parkingType == 2) {
                    // Types 2 and 3 differ only in the last argument: null here, the launcher's
                    // seat_license for type 3.
                    IxleRiaViewActivity.startActivityIntent(ShotCarDeActivity.this, mapId, data.getParkingName(), userId, userPhone, lotId, parkCode, null);
                }
                if (parkingType == 3) {
                    IxleRiaViewActivity.startActivityIntent(ShotCarDeActivity.this, mapId, data.getParkingName(), userId, userPhone, lotId, parkCode, seat_license);
                }
            }
        });
    }

    /**
     * 获取停车详细信息
     */
    private void getDetail(String id) {
        // Loads the detail for the id extra on the io scheduler and handles it on the main thread;
        // the subscription joins mDisposables.
        RetrofitUtil.getInstance().apiService().getDetail(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Result<MapDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(Result<MapDetailBean> result) {
                if (isDataInfoSucceed(result)) {
                    data = result.getData();
                    mTvParkName.setText(data.getParkingName());
                    mTvParkingAddress.setText(data.getAddress());
                    mTvPayRuleDesc.setText(data.getPayRuleDesc());
                    // Concatenating with "" turns the counts into text; passing an int straight to
                    // setText would be read as a resource id.
                    mTvTotalPlot.setText("" + data.getTotalPlot());
                    mTvLeftPlot.setText("" + data.getLeftPlot());
                    mTvParkingPhone.setText(data.getParkingPhone());

                    // Integer.parseInt needs a decimal map code; a non-numeric value throws here,
                    // before latlng is set.
                    mapId = Integer.parseInt(data.getMapCode());
                    parkCode = data.getParkCode();
                    lotId = data.getId();

                  // bd2gd takes longitude first and returns the keys "lon" and "lat", while LatLng
                  // below takes latitude first, so the order flips between the two calls.
                  Map<String,  Double>   locationMap = bd2gd(data.getLng(),data.getLat());
                    Double lng  = locationMap.get("lon");
                    Double lat = locationMap.get("lat");

                    latlng = new LatLng(lat, lng);
                    // Map setup waits until latlng exists, since initUiD places the marker there.
                    initMap();
                }

            }

            @Override
            public void onError(Throwable e) {
                // After a failure data stays null, so the go button keeps ignoring taps.
                Log.e("ParkMap", "getDetail failed", e);
                Toast.makeText(ShotCarDeActivity.this, "获取车场详情失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Pi multiplied by 3000/180, used only as a multiplier inside bd2gd's sine and cosine terms.
     */
    public static final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Shifts the input by fixed offsets, turns it into a radius and an angle, adjusts each by a
     * small sine or cosine term scaled with x_pi, and converts back. Example: input (0.0065,
     * 0.006) gives x = y = 0, so z = 0 and the result is lon 0, lat 0.
     */
    public static Map<String, Double> bd2gd(double gb_lng, double gb_lat) {
        double x = gb_lng - 0.0065, y = gb_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        Map<String, Double> gps = new HashMap<String, Double>();
        gps.put("lon",gg_lng);
        gps.put("lat",gg_lat);
        return gps;
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // The MapView is created here, after the detail arrives, not at activity start. onResume
        // and onPause forward to it regardless.
        // The AMap map shows nothing before its privacy terms are shown and agreed.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // Zoom buttons are hidden and the my-location layer stays off.
        UiSettings mUi = aMap.getUiSettings();
        mUi.setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        initUiD(latlng);
        // Runs after initUiD has started its bounds animation and asks for zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The period holds the lot id set in initUiD; returning true marks the click as
                // handled.
                Log.i("ParkMap", "dianjiddd====" + marker.getPeriod());
                return true;
            }
        });
    }

    /**
     * 初始化data数据
     *
     * @param mLatlng
     */
    private void initUiD(LatLng mLatlng) {
        // The bounds contain only the one lot point, included twice; animateCamera below uses 16
        // as padding around it.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(mLatlng);
        MarkerOptions options = new MarkerOptions()
                .position(mLatlng);
        options.icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.ic_stop_logo)));

        // Stores lotId as an int on the marker so the click listener can read it; lotId must be a
        // decimal integer or parseInt throws.
        options.period(Integer.parseInt(lotId));
        aMap.addMarker(options);
        b.include(mLatlng);
        LatLngBounds latLngBounds = b.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 16));
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Requests are cancelled before teardown so getDetail cannot reach views or the map
        // afterwards; the MapView is destroyed after super.
        mDisposables.clear();
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Re-enables the go button that types 2 and 3 leave disabled after launching.
        bnt_go.setEnabled(true);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so the MapView can save its own state.
        mMapView.onSaveInstanceState(outState);
    }

    //停车详细-明细界面入口
    public static void startCarDeActivity_1(Context mCon, String id) {
        // The type 1 launcher sends only id and type, so userId, userPhone and seat_license arrive
        // as null.
        Intent intent = new Intent(mCon, ShotCarDeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("parkingType", 1);
        mCon.startActivity(intent);
    }
    //停车详细-明细界面入口

    /**
     * @param mCon
     * @param id
     * @param userId
     */
    public static void startCarDeActivity_2(Context mCon, String id, String userId) {
        // The type 2 launcher adds userId; userPhone is not sent and arrives null, although type 2
        // passes it on.
        Intent intent = new Intent(mCon, ShotCarDeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("parkingType", 2);
        intent.putExtra("userId", userId);
        mCon.startActivity(intent);
    }

    /**
     * @param mCon
     * @param id
     * @param userId
     */
    public static void startCarDeActivity_3(Context mCon, String id, String userId, String userPhone, String seat_license) {
        // The type 3 launcher sends every extra the screen reads.
        Intent intent = new Intent(mCon, ShotCarDeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("parkingType", 3);
        intent.putExtra("userId", userId);
        intent.putExtra("userPhone", userPhone);
        intent.putExtra("seat_license", seat_license);
        mCon.startActivity(intent);
    }

}
