/*
 * Draws charging-station markers on a Baidu map, tracks which marker is picked and which kind of
 * info window was shown last, and passes taps on to an onWidgetClick listener. Stations go from
 * addChargMarkers into markerData. onMarkerClick looks each tap up there, and select swaps the
 * icon of the picked marker. One instance is shared for each pair of map and activity, and
 * onDestory drops it. The bubble and navigation helpers come from MarkerManager.
 */
package com.zenvetia.zspark.map;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.utils.ViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the charging-station markers of the charging map, as MarkerManager does for the park map.
 * Info window types: 1 recommended station, 2 message, 4 picked station.
 */
public class ChargeMarkerManager implements BaiduMap.OnMarkerClickListener {
    private static ChargeMarkerManager instance;

    private final BaiduMap mMap;
    private final Activity mActivity;
    private onWidgetClick widgetClick;
    /**
     * Maps each marker this class put on the map to its station; only markers in here react to
     * taps.
     */
    private final Map<Marker, StationInfo> markerData = new HashMap<>();
    /**
     * Null, or a marker held in markerData; addChargMarkers clears the two together.
     */
    private Marker remarkMarker;
    /**
     * Holds -1 until a window or pick is shown, and keeps its value when the window is hidden or
     * the pick is dropped.
     */
    private int infoWindowType = -1;
    /**
     * Set by the screen while a station's detail is open; while it is on, a tap on the picked
     * marker asks for navigation.
     */
    private boolean clickCharg;

    private ChargeMarkerManager(BaiduMap map, Activity activity) {
        this.mMap = map;
        this.mActivity = activity;
    }

    public static synchronized ChargeMarkerManager getInstance(BaiduMap map, Activity activity) {
        // Makes a new instance whenever the map or activity differs, with no listener and no
        // markers, so a rebuilt screen never works on an old map.
        if (instance == null || instance.mMap != map || instance.mActivity != activity) {
            instance = new ChargeMarkerManager(map, activity);
        }
        return instance;
    }

    public static synchronized void onDestory() {
        instance = null;
    }

    public void setOnWidgetClick(onWidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public void setClickCharg(boolean clickCharg) {
        this.clickCharg = clickCharg;
    }

    public int getInfoWindowType() {
        return infoWindowType;
    }

    /** A tap opens the station's detail; a second tap on the picked one while it is open offers navigation. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        StationInfo info = markerData.get(marker);
        // Taps on markers not added here, or taps before a listener is set, return false, so they
        // are not counted as handled.
        if (info == null || widgetClick == null) {
            return false;
        }
        // Example: tapping station A picks A and shows its detail; with clickCharg set, tapping A
        // again opens the navigation dialog, while tapping B picks B and gives A its plain icon
        // back.
        if (clickCharg && marker == remarkMarker) {
            widgetClick.showNaviChargDialog(info);
        } else {
            select(marker);
            widgetClick.showBottomChargView(info);
        }
        return true;
    }

    /** Puts the stations on the map in place of the former ones; the recommended one goes on top. */
    public void addChargMarkers(List<StationInfo> list, String recommendId) {
        // The old markers come off the map and the pick is forgotten without resetting its icon,
        // since that marker is gone.
        for (Marker marker : markerData.keySet()) {
            marker.remove();
        }
        markerData.clear();
        remarkMarker = null;
        StationInfo recommend = null;
        for (StationInfo info : list) {
            // A null recommendId matches nothing, so every station is added in list order. If
            // several stations match, only the last one is kept and the earlier ones are not
            // added.
            if (info.getStationid() != null && info.getStationid().equals(recommendId)) {
                recommend = info;
            } else {
                addMarker(info);
            }
        }
        if (recommend != null) {
            addMarker(recommend);
        }
    }

    private void addMarker(StationInfo info) {
        // The station's coordinates are used as bd09 latitude and longitude, as given.
        Marker marker = (Marker) mMap.addOverlay(new MarkerOptions()
                .position(new LatLng(info.getBaidula(), info.getBaidulo()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_charge)));
        markerData.put(marker, info);
    }

    public void showRecommendChargInfoWindow(final StationInfo info, int recommend) {
        // Tapping the bubble asks for navigation to this station; a recommend value of 1 puts the
        // recommended label before the name.
        showWindow(MarkerManager.title(info.getStation_name(), recommend), new LatLng(info.getBaidula(), info.getBaidulo()),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (widgetClick != null) {
                            widgetClick.showNaviChargDialog(info);
                        }
                    }
                });
        infoWindowType = 1;
    }

    /** A message in a bubble over the centre of the map, e.g. while loading. */
    public void showInfoWindow(String message) {
        // Placed at the map's current centre, with no click action.
        showWindow(message, mMap.getMapStatus().target, null);
        infoWindowType = 2;
    }

    public void hideInfoWindow() {
        mMap.hideInfoWindow();
    }

    private void showWindow(String text, LatLng position, View.OnClickListener onClick) {
        // The negative offset raises the bubble 30 dp above the point, so it sits over the marker
        // icon.
        mMap.showInfoWindow(new InfoWindow(MarkerManager.bubble(mActivity, text, onClick), position,
                -ViewUtil.dp2px(mActivity, 30)));
    }

    private void select(Marker marker) {
        // The former pick gets its plain icon back first, so at most one marker shows the selected
        // icon.
        removeRemarkMarker();
        remarkMarker = marker;
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_charge_selected));
        infoWindowType = 4;
    }

    /** Drops the pick of a station. */
    public void updateSelectedChaMarker() {
        removeRemarkMarker();
    }

    /** Drops the pick; the marker gets its plain icon back. */
    public void removeRemarkMarker() {
        if (remarkMarker != null) {
            remarkMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_charge));
            remarkMarker = null;
        }
    }

    /**
     * Both navigation helpers run on the activity this manager was built with.
     */
    public void startGaodeNavi(double[] latLng, String name) {
        MarkerManager.startGaodeNavi(mActivity, latLng, name);
    }

    public void startRoutePlanDriving(double[] latLng, String name) {
        MarkerManager.startRoutePlanDriving(mActivity, latLng, name);
    }

    /**
     * Implemented by the map screen; within this class, both calls come only from taps on markers
     * or bubbles.
     */
    public interface onWidgetClick {
        void showNaviChargDialog(StationInfo stationInfo);

        void showBottomChargView(StationInfo stationInfo);
    }
}
