package com.zenvetia.zspark.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.utils.ViewUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the park and charging-station markers of the map screen: adds and removes them, marks the
 * one the user picked, shows the bubble over the recommended one (or a loading message) and starts
 * navigation in the Gaode or Baidu map app.
 * <p>
 * Info window types: 0 recommended park, 1 recommended station, 2 message, 3 picked park,
 * 4 picked station.
 */
public class MarkerManager implements BaiduMap.OnMarkerClickListener {
    private static MarkerManager instance;

    private final BaiduMap mMap;
    private final Activity mActivity;
    private onWidgetClick widgetClick;
    private final Map<String, Marker> parkMarkers = new HashMap<>();
    private final Map<String, Marker> stationMarkers = new HashMap<>();
    private final Map<Marker, Object> markerData = new HashMap<>();
    /** The marker the user picked, shown with the selected icon. */
    private Marker remarkMarker;
    private int infoWindowType = -1;
    private boolean clickPark;
    private boolean clickCharg;

    private MarkerManager(BaiduMap map, Activity activity) {
        this.mMap = map;
        this.mActivity = activity;
    }

    public static synchronized MarkerManager getInstance(BaiduMap map, Activity activity) {
        if (instance == null || instance.mMap != map || instance.mActivity != activity) {
            instance = new MarkerManager(map, activity);
        }
        return instance;
    }

    /** Without a map: only navigation is used. */
    public static synchronized MarkerManager getInstance(Activity activity) {
        if (instance == null || instance.mActivity != activity) {
            instance = new MarkerManager(null, activity);
        }
        return instance;
    }

    public static synchronized void onDestory() {
        instance = null;
    }

    public void setOnWidgetClick(onWidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public void setClickPark(boolean clickPark) {
        this.clickPark = clickPark;
    }

    public void setClickCharg(boolean clickCharg) {
        this.clickCharg = clickCharg;
    }

    public int getInfoWindowType() {
        return infoWindowType;
    }

    public Marker getRemarkMarker() {
        return remarkMarker;
    }

    /**
     * A tap opens the detail of the park or station; a second tap on the picked marker while its
     * detail is open offers navigation.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object data = markerData.get(marker);
        if (data == null || widgetClick == null) {
            return false;
        }
        if (data instanceof ParkPotInfo) {
            if (clickPark && marker == remarkMarker) {
                widgetClick.showNaviDialog((ParkPotInfo) data);
            } else {
                widgetClick.showBottomView((ParkPotInfo) data);
            }
        } else {
            if (clickCharg && marker == remarkMarker) {
                widgetClick.showNaviChargDialog((StationInfo) data);
            } else {
                widgetClick.showBottomChargView((StationInfo) data);
            }
        }
        return true;
    }

    /** Puts the parks on the map in place of the former ones; the recommended one goes on top. */
    public void addMarkers(List<ParkPotInfo> list, String recommendId) {
        removeMarkers(parkMarkers);
        ParkPotInfo recommend = null;
        for (ParkPotInfo info : list) {
            if (info.getParkpotid() != null && info.getParkpotid().equals(recommendId)) {
                recommend = info;
            } else {
                addParkMarker(info);
            }
        }
        if (recommend != null) {
            addParkMarker(recommend);
        }
    }

    private void addParkMarker(ParkPotInfo info) {
        LatLng position = parkPosition(info);
        if (position != null) {
            Marker marker = addMarker(position, R.drawable.icon_marker_park, info);
            parkMarkers.put(info.getParkpotid(), marker);
        }
    }

    /** Puts the stations on the map in place of the former ones; the recommended one goes on top. */
    public void addStationMarkers(List<StationInfo> list, String recommendId) {
        removeMarkers(stationMarkers);
        StationInfo recommend = null;
        for (StationInfo info : list) {
            if (info.getStationid() != null && info.getStationid().equals(recommendId)) {
                recommend = info;
            } else {
                addStationMarker(info);
            }
        }
        if (recommend != null) {
            addStationMarker(recommend);
        }
    }

    private void addStationMarker(StationInfo info) {
        Marker marker = addMarker(new LatLng(info.getBaidula(), info.getBaidulo()),
                R.drawable.icon_marker_charge, info);
        stationMarkers.put(info.getStationid(), marker);
    }

    private Marker addMarker(LatLng position, int iconRes, Object data) {
        Marker marker = (Marker) mMap.addOverlay(new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromResource(iconRes)));
        markerData.put(marker, data);
        return marker;
    }

    private void removeMarkers(Map<String, Marker> markers) {
        for (Marker marker : markers.values()) {
            if (marker == remarkMarker) {
                remarkMarker = null;
            }
            markerData.remove(marker);
            marker.remove();
        }
        markers.clear();
    }

    public void removeAllMark() {
        hideInfoWindow();
        removeMarkers(parkMarkers);
        removeMarkers(stationMarkers);
        remarkMarker = null;
    }

    public void showRecommendParkInfoWindow(final ParkPotInfo info, int recommend) {
        Marker marker = parkMarkers.get(info.getParkpotid());
        LatLng position = marker != null ? marker.getPosition() : parkPosition(info);
        if (position == null) {
            return;
        }
        showWindow(title(info.getParkpotname(), recommend), position, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    widgetClick.showNaviDialog(info);
                }
            }
        });
        infoWindowType = 0;
    }

    public void showRecommendStationWindow(final StationInfo info, int recommend) {
        showWindow(title(info.getStation_name(), recommend), new LatLng(info.getBaidula(), info.getBaidulo()),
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
        showWindow(message, mMap.getMapStatus().target, null);
        infoWindowType = 2;
    }

    public void hideInfoWindow() {
        if (mMap != null) {
            mMap.hideInfoWindow();
        }
    }

    private void showWindow(String text, LatLng position, View.OnClickListener onClick) {
        mMap.showInfoWindow(new InfoWindow(bubble(mActivity, text, onClick), position,
                -ViewUtil.dp2px(mActivity, 30)));
    }

    static View bubble(Activity activity, String text, View.OnClickListener onClick) {
        TextView view = new TextView(activity);
        int padding = ViewUtil.dp2px(activity, 8);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setOnClickListener(onClick);
        return view;
    }

    static String title(String name, int recommend) {
        return recommend == 1 ? "推荐：" + name : name;
    }

    /** Marks the park as picked (type 3), in place of the former pick. */
    public void updateClickedMarker(String parkpotid) {
        select(parkMarkers.get(parkpotid));
        infoWindowType = 3;
    }

    /** Marks the station as picked (type 4), in place of the former pick. */
    public void updateClickedChaMarker(String stationid) {
        select(stationMarkers.get(stationid));
        infoWindowType = 4;
    }

    /** Drops the pick of a park. */
    public void updateSelectedMarker() {
        if (remarkMarker != null && markerData.get(remarkMarker) instanceof ParkPotInfo) {
            removeRemarkMarker();
        }
    }

    /** Drops the pick of a station. */
    public void updateSelectedMarkerStation() {
        if (remarkMarker != null && markerData.get(remarkMarker) instanceof StationInfo) {
            removeRemarkMarker();
        }
    }

    /** Drops the pick, whichever it is; the marker gets its plain icon back. */
    public void removeRemarkMarker() {
        if (remarkMarker != null) {
            remarkMarker.setIcon(BitmapDescriptorFactory.fromResource(plainIcon(remarkMarker)));
            remarkMarker = null;
        }
    }

    private void select(Marker marker) {
        removeRemarkMarker();
        if (marker != null) {
            remarkMarker = marker;
            marker.setIcon(BitmapDescriptorFactory.fromResource(markerData.get(marker) instanceof ParkPotInfo
                    ? R.drawable.icon_marker_park_selected : R.drawable.icon_marker_charge_selected));
        }
    }

    private int plainIcon(Marker marker) {
        return markerData.get(marker) instanceof ParkPotInfo ? R.drawable.icon_marker_park : R.drawable.icon_marker_charge;
    }

    private static LatLng parkPosition(ParkPotInfo info) {
        try {
            return new LatLng(Double.parseDouble(info.getBaidula()), Double.parseDouble(info.getBaidulo()));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Navigates to latLng (bd09: latitude, longitude) in the Gaode map app. */
    public void startGaodeNavi(double[] latLng, String name) {
        startGaodeNavi(mActivity, latLng, name);
    }

    /** Plans a driving route to latLng (bd09: latitude, longitude) in the Baidu map app. */
    public void startRoutePlanDriving(double[] latLng, String name) {
        startRoutePlanDriving(mActivity, latLng, name);
    }

    static void startGaodeNavi(Activity activity, double[] latLng, String name) {
        // Gaode takes gcj02 coordinates.
        double x = latLng[1] - 0.0065;
        double y = latLng[0] - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        String uri = "androidamap://route?sourceApplication=" + activity.getPackageName()
                + "&dlat=" + z * Math.sin(theta) + "&dlon=" + z * Math.cos(theta)
                + "&dname=" + encode(name) + "&dev=0&t=0";
        start(activity, uri, "com.autonavi.minimap");
    }

    static void startRoutePlanDriving(Activity activity, double[] latLng, String name) {
        String uri = "baidumap://map/direction?destination=latlng:" + latLng[0] + "," + latLng[1]
                + "|name:" + encode(name) + "&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName();
        start(activity, uri, "com.baidu.BaiduMap");
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static void start(Activity activity, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // The caller checked that the app is installed; an app too old for the link does nothing.
        }
    }

    public interface onWidgetClick {
        void showBottomView(ParkPotInfo parkPotInfo);

        void showNaviDialog(ParkPotInfo parkPotInfo);

        void showBottomChargView(StationInfo stationInfo);

        void showNaviChargDialog(StationInfo stationInfo);
    }
}
