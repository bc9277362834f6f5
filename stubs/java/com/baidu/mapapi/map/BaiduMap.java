// Stand-in for the unserved Baidu map SDK: the map of a map view; it draws nothing, keeps the state it is given and calls its listeners.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private final TextureMapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** A fresh map looks at the centre of Beijing. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), null, 12);
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMarkerClickListener onMarkerClickListener;
    final java.util.List<Overlay> overlays = new java.util.ArrayList<>();
    private InfoWindow infoWindow;
    private OnMapClickListener onMapClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMyLocationClickListener onMyLocationClickListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    /** The current status; the target's screen point is the view's centre unless one was set. */
    public MapStatus getMapStatus() {
        Point screen = status.targetScreen != null ? status.targetScreen
                : new Point(view.getWidth() / 2, view.getHeight() / 2);
        return new MapStatus(status.target, screen, status.zoom);
    }

    public Projection getProjection() {
        return new Projection(getMapStatus());
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Jumps at once, like setMapStatus; the SDK animates the move over time.
        apply(update);
    }

    /** Takes the fields the update sets and tells the status listener, as after a developer-made move (reason 3). */
    private void apply(MapStatusUpdate update) {
        MapStatus u = update.status;
        status = new MapStatus(u.target != null ? u.target : status.target,
                u.targetScreen != null ? u.targetScreen : status.targetScreen,
                Float.isNaN(u.zoom) ? status.zoom : u.zoom);
        // The listener hears each move later on the main thread as one start, one change and one
        // finish, without the SDK's repeated change calls during a move.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = onMapStatusChangeListener;
                if (listener != null) {
                    MapStatus now = getMapStatus();
                    listener.onMapStatusChangeStart(now, 3);
                    listener.onMapStatusChange(now);
                    listener.onMapStatusChangeFinish(now);
                }
            }
        });
    }

    /**
     * These settings are only stored; the empty view draws no traffic, buildings or location dot.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** The older SDKs' spelling of setMyLocationConfiguration. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    /** No map data here, so no approval number either. */
    public String getMapApprovalNumber() {
        return null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        // The overlay is only kept in the list and never drawn, and no code here calls the marker
        // click listener.
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        return overlay;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        onMyLocationClickListener = listener;
    }

    /** The map counts as loaded as soon as the main thread gets to it. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && !view.destroyed) {
                    callback.onMapLoaded();
                }
            }
        });
    }

    void touched(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    void clicked(Point point) {
        if (onMapClickListener != null) {
            // Every click goes to onMapClick; onMapPoiClick is never called, since the empty map
            // has no place labels.
            onMapClickListener.onMapClick(getProjection().fromScreenLocation(point));
        }
    }

    void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        onMapStatusChangeListener = null;
        onMapClickListener = null;
        onMapTouchListener = null;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }
}
