/*
 * Implements the AMap navigation listener so that each location fix from the navigation engine is
 * stored and forwarded to a web page. onLocationChange is the only callback with an effect. It
 * moves the current coordinate into the last-coordinate fields, stores the new one, and calls the
 * page's window.cmap_coord function with latitude and longitude. Every other callback only writes
 * its own name to the log under the tag MyLocMapNavi. The getters read the fields that
 * onLocationChange writes, so they report 0 until the first fix arrives.
 */
package com.ixleria.ixleria;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;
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

/**
 * AMapNaviListener扩展类，为了获取当前定位点并传给WebView
 */

public class CMapMyLocMapNavi implements AMapNaviListener {
    /**
     * This is the target of every coordinate push. onLocationChange dereferences it without a
     * check, so it must stay non-null for as long as the listener is registered.
     */
    private WebView webView;
    private TextView fragText;


    //当前定位点经纬度
    private double nowLatitude = 0;
    private double nowLongitude = 0;

    /**
     * Holds the coordinate from the fix before the latest one, copied from the now fields at the
     * start of each onLocationChange. It stays 0 until the second fix.
     */
    private double lastLatitude = 0;
    private double lastLongtitude = 0;


    /**
     * The WebView should already have loaded a page that defines window.cmap_coord, since each
     * location fix calls that function.
     */
    public CMapMyLocMapNavi(WebView webView) {
        this.webView = webView;

    }

    //得到定位经纬度信息
    public double getNowLatitude() {
        return nowLatitude;
    }

    public double getNowLongitude() {
        return nowLongitude;
    }

    @Override
    public void onInitNaviFailure() {
        Log.d("MyLocMapNavi", "onInitNaviFailure");
    }

    @Override
    public void onInitNaviSuccess() {
        Log.d("MyLocMapNavi", "onInitNaviSuccess");
    }

    @Override
    public void onStartNavi(int type) {
        Log.d("MyLocMapNavi", "onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {
        Log.d("MyLocMapNavi", "onTrafficStatusUpdate");
    }

//  需要的定位信息所在方法
    /**
     * 获取当前位置信息回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        Log.d("MyLocMapNavi", "onLocationChange");
        NaviLatLng nll = aMapNaviLocation.getCoord();
        // Saves the previous coordinate before overwriting it. Swapping these two pairs of
        // assignments would leave the last fields equal to the new fix.
        lastLatitude = nowLatitude;
        lastLongtitude = nowLongitude;
        nowLatitude = nll.getLatitude();
        nowLongitude = nll.getLongitude();
        // 输出定位坐标向cmap
        Log.d("定位信息情况111111111", nowLatitude + ":" + nowLongitude);
        System.out.println("定位信息情况111111111");
        // Builds the script by concatenating the doubles. For example, latitude 39.9 and longitude
        // 116.4 give javascript:window.cmap_coord(39.9,116.4). The empty ValueCallback discards
        // whatever the page returns. Android requires WebView calls on the thread that owns the
        // WebView, so this depends on the SDK delivering the callback on that thread.
        webView.evaluateJavascript("javascript:window.cmap_coord(" + nowLatitude + "," + nowLongitude + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        Log.d("MyLocMapNavi", "onGetNavigationText");
    }

    /**
     * Logs the same text as the two-argument overload, so the log cannot tell which of the two the
     * SDK invoked.
     */
    @Override
    public void onGetNavigationText(String s) {
        Log.d("MyLocMapNavi", "onGetNavigationText");

    }

    @Override
    public void onEndEmulatorNavi() {
        Log.d("MyLocMapNavi", "onEndEmulatorNavi");

    }

    @Override
    public void onArriveDestination() {
        Log.d("MyLocMapNavi", "onArriveDestination");

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Log.d("MyLocMapNavi", "onCalculateRouteFailure");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        Log.d("MyLocMapNavi", "onReCalculateRouteForYaw");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        Log.d("MyLocMapNavi", "onReCalculateRouteForTrafficJam");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        Log.d("MyLocMapNavi", "onArrivedWayPoint");
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        Log.d("MyLocMapNavi", "onGpsOpenStatus");
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        Log.d("MyLocMapNavi", "onNaviInfoUpdate");
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        Log.d("MyLocMapNavi", "updateCameraInfo");
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
        Log.d("MyLocMapNavi", "updateIntervalCameraInfo");
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        Log.d("MyLocMapNavi", "onServiceAreaUpdate");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        Log.d("MyLocMapNavi", "showCross");
    }

    @Override
    public void hideCross() {
        Log.d("MyLocMapNavi", "hideCross");
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        Log.d("MyLocMapNavi", "showModeCross");
    }

    @Override
    public void hideModeCross() {
        Log.d("MyLocMapNavi", "hideModeCross");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        Log.d("MyLocMapNavi", "showLaneInfo");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        Log.d("MyLocMapNavi", "showLaneInfo");
    }

    @Override
    public void hideLaneInfo() {
        Log.d("MyLocMapNavi", "hideLaneInfo");
    }

    /**
     * This and the AMapCalcRouteResult overload log identical text, as do the two
     * onCalculateRouteFailure overloads, so success or failure is visible in the log but the
     * overload is not.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.d("MyLocMapNavi", "onCalculateRouteSuccess");
    }

    @Override
    public void notifyParallelRoad(int i) {
        Log.d("MyLocMapNavi", "notifyParallelRoad");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        Log.d("MyLocMapNavi", "OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        Log.d("MyLocMapNavi", "OnUpdateTrafficFacility");
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        Log.d("MyLocMapNavi", "updateAimlessModeStatistics");
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        Log.d("MyLocMapNavi", "updateAimlessModeCongestionInfo");
    }

    @Override
    public void onPlayRing(int i) {
        Log.d("MyLocMapNavi", "onPlayRing");
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.d("MyLocMapNavi", "onCalculateRouteSuccess");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.d("MyLocMapNavi", "onCalculateRouteFailure");
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        Log.d("MyLocMapNavi", "onNaviRouteNotify");
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
        Log.d("MyLocMapNavi", "onGpsSignalWeak");
    }

    private void runOnUiThread(Runnable runnable) {
    }
}
