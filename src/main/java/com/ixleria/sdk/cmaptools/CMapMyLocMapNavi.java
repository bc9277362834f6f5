/*
 * Turns AMap navigation callbacks into coordinate pushes to an H5 page via window.cmap_coord in
 * the given WebView. Only onLocationChange does real work; every other listener method just logs
 * its own name. Each fix moves the previous position into the last fields and stores the new one.
 * When the Bluetooth navigation flag is on and a beacon fix exists, the beacon coordinates are
 * sent instead. Otherwise an unchanged fix is skipped, and a changed one is sent and collected
 * into an outdoor log that is uploaded about once a minute.
 */
package com.ixleria.sdk.cmaptools;

import android.util.Log;
import android.widget.TextView;

import com.amap.api.navi.AMapNaviListener;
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
import com.ixleria.sdk.CMapMainActivity;
import com.ixleria.sdk.cmapibeacon.CMapIbeaconNowData;
import com.ixleria.sdk.cmapobjecttools.CMapNaviLogDataOutdoor;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class CMapMyLocMapNavi implements AMapNaviListener {
    //定位
    private double nowLatitude = 0.0;
    private double nowLongitude = 0.0;

    /**
     * Previous fix, kept so onLocationChange can tell whether the position moved; it starts at 0.0
     * like the current fix, so the first fix away from 0,0 counts as a change.
     */
    private double lastLatitude = 0.0;
    private double lastLongtitude = 0.0;

    private WebView webView;
    private TextView fragText;

    /**
     * Stays null until initIbeaconNowData is called, and while null the beacon branch in
     * onLocationChange is never taken.
     */
    private CMapIbeaconNowData cMapIbeaconNowData;


    public void initIbeaconNowData(CMapIbeaconNowData cMapIbeaconNowData){
        this.cMapIbeaconNowData=cMapIbeaconNowData;
    }




    /**
     * Every coordinate push goes through this WebView, so it must be non-null before location
     * callbacks arrive.
     */
    public CMapMyLocMapNavi(WebView webView){
    this.webView=webView;
}

    public double getNowLatitude(){

        return nowLatitude;
    }

    public double getNowLongitude(){
        return nowLongitude;
    }

    /**
     * Builds a new map on each call with the keys "latitude" and "longitude"; both hold 0.0 until
     * the first fix arrives.
     */
    public HashMap<String,Double > getNowLocate(){
        HashMap<String,Double > locData = new HashMap<>();
        locData.put("latitude",nowLatitude);
        locData.put("longitude",nowLongitude);
        return locData;
    }

    @Override
    public void onInitNaviFailure() {
        Log.d("MyLocMapNavi","onInitNaviFailure");
    }

    @Override
    public void onInitNaviSuccess() {
        Log.d("MyLocMapNavi","onInitNaviSuccess");
    }

    @Override
    public void onStartNavi(int i) {
        Log.d("MyLocMapNavi","onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {
        Log.d("MyLocMapNavi","onTrafficStatusUpdate");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        Log.d("MyLocMapNavi","onLocationChange");
        NaviLatLng naviLatLng=aMapNaviLocation.getCoord();
        // The current values are copied into the last fields before being overwritten, so the
        // check below compares this fix with the one just before it.
        lastLatitude=nowLatitude;
        lastLongtitude=nowLongitude;
        nowLatitude=naviLatLng.getLatitude();
        nowLongitude=naviLatLng.getLongitude();
        Log.d("定位信息情况",nowLatitude+":"+nowLongitude);




        // The beacon source takes priority over the navigation fix; a beacon latitude of exactly 0
        // counts as no beacon fix, so control falls through to the outdoor handling, and the last
        // and current fields are updated in either case.
        if (CMapMainActivity.IsUseBluetootNavi&&cMapIbeaconNowData!=null&&cMapIbeaconNowData.getIbeaconNowLatitude()!=0){

            Log.d("传递给h5的经纬度信息:", "调用传入蓝牙定位的信息回调" + cMapIbeaconNowData.getIbeaconNowLatitude());
            // The coordinates are joined into script text as latitude then longitude, and the
            // script's return value is ignored.
            webView.evaluateJavascript("javascript:window.cmap_coord("+cMapIbeaconNowData.getIbeaconNowLatitude()+
                    ","+cMapIbeaconNowData.getIbeaconNowLongitude()+")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });

        }else if (lastLatitude==nowLatitude&&lastLongtitude==nowLongitude ){
            // Doubles are compared for exact equality, so a repeated identical fix is neither sent
            // nor logged, while even a tiny shift counts as movement.
            Log.d("室内导航外部定位信息", "经纬度没有发生变化");
            Log.d("上传到服务器数据", "经纬度没有发生变化");
        }else {
            Log.d("上传到服务器数据", "经纬度发生变化");
            Log.d("传递给h5的经纬度信息:", "调用传入外部定位的信息回调" + naviLatLng.getLatitude());

            // This flag gates both the H5 push and the logging; when it is off, changed fixes are
            // stored in the fields but go nowhere else.
            if (CMapMainActivity.isReturnLocateData){
                Log.d("上传到服务器数据", "回调给H5");
                webView.evaluateJavascript("javascript:window.cmap_coord("+naviLatLng.getLatitude()+
                        ","+naviLatLng.getLongitude()+")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });


                //所有日志的相关代码
                if(!CMapNaviLogDataOutdoor.getIsStart()){
                    Log.d("上传到服务器数据", "没有 开始就开始记录");
                    // The first changed fix after the log is idle only starts the time window,
                    // with the start time in whole seconds, and its coordinates are not recorded.
                    CMapNaviLogDataOutdoor.setIsStart(true);
                    CMapNaviLogDataOutdoor.setStartTime(System.currentTimeMillis()/1000);
                }else {
                    Log.d("上传到服务器数据", "开始记录中");
                    // Elapsed whole seconds since the window started; for example, a start of 1000
                    // and a current time of 1045 gives 45, so the fix is recorded, while 1060
                    // gives 60 and triggers the upload branch.
                    long time=System.currentTimeMillis()/1000-CMapNaviLogDataOutdoor.getStartTime();
                    if((time)<60){
                        Log.d("上传到服务器数据", "正在保存");
                        //记录数据
                        Log.d("日志上传结果1", "正在记录数据信息:"+naviLatLng.getLatitude() + "," + naviLatLng.getLongitude() + ",");
                        // Each fix is formatted as "latitude,longitude," with a trailing comma.
                        CMapNaviLogDataOutdoor.setLatlngdata(naviLatLng.getLatitude() + "," + naviLatLng.getLongitude() + ",");
                    }else {
                        //上传数据
                        Log.d("上传到服务器数据", "开始上传");
                        // The fix that reaches this branch is not recorded; the type info is set
                        // before the token, map id, type and collected coordinates are read for
                        // the upload, and init runs after the upload call.
                        CMapNaviLogDataOutdoor.setTypeInfo();
                        CMapNaviLogDataOutdoor.uploadLogData(CMapNaviLogDataOutdoor.getToken(),CMapNaviLogDataOutdoor.getMap_id(),
                                CMapNaviLogDataOutdoor.getType(), CMapNaviLogDataOutdoor.getLatlngdata());
                        CMapNaviLogDataOutdoor.init();
                    }

                }

            }

        }
    }

    /**
     * This callback and all of the ones below only log; route, guidance, camera, lane and traffic
     * events never change the stored position or the page.
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        Log.d("MyLocMapNavi","onGetNavigationText");
    }

    @Override
    public void onGetNavigationText(String s) {
        Log.d("MyLocMapNavi","onGetNavigationText");
    }

    @Override
    public void onEndEmulatorNavi() {
        Log.d("MyLocMapNavi","onEndEmulatorNavi");
    }

    @Override
    public void onArriveDestination() {
        Log.d("MyLocMapNavi","onArriveDestination");
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Log.d("MyLocMapNavi","onCalculateRouteFailure");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        Log.d("MyLocMapNavi","onReCalculateRouteForYaw");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        Log.d("MyLocMapNavi","onReCalculateRouteForTrafficJam");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        Log.d("MyLocMapNavi","onArrivedWayPoint");
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        Log.d("MyLocMapNavi","onGpsOpenStatus");
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        Log.d("MyLocMapNavi","onNaviInfoUpdate");
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        Log.d("MyLocMapNavi","updateCameraInfo");
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
        Log.d("MyLocMapNavi","updateIntervalCameraInfo");
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        Log.d("MyLocMapNavi","onServiceAreaUpdate");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        Log.d("MyLocMapNavi","showCross");
    }

    @Override
    public void hideCross() {
        Log.d("MyLocMapNavi","hideCross");
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        Log.d("MyLocMapNavi","showModeCross");
    }

    @Override
    public void hideModeCross() {
        Log.d("MyLocMapNavi","hideModeCross");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        Log.d("MyLocMapNavi","showLaneInfo");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        Log.d("MyLocMapNavi","showLaneInfo");
    }

    @Override
    public void hideLaneInfo() {
        Log.d("MyLocMapNavi","hideLaneInfo");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.d("MyLocMapNavi","onCalculateRouteSuccess");
    }

    @Override
    public void notifyParallelRoad(int i) {
        Log.d("MyLocMapNavi","notifyParallelRoad");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        Log.d("MyLocMapNavi","OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        Log.d("MyLocMapNavi","OnUpdateTrafficFacility");
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        Log.d("MyLocMapNavi","updateAimlessModeStatistics");
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        Log.d("MyLocMapNavi","updateAimlessModeCongestionInfo");
    }

    @Override
    public void onPlayRing(int hashCode) {
    Log.d("MyLocMapNavi","onPlayRing");
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.d("MyLocMapNavi","onCalculateRouteSuccess");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.d("MyLocMapNavi","onCalculateRouteFailure");
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        Log.d("MyLocMapNavi","onNaviRouteNotify");
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
        Log.d("MyLocMapNavi","onGpsSignalWeak");
    }
}
