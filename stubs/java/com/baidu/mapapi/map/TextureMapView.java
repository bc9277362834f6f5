// Stand-in for the unserved Baidu map SDK: the map view; an empty view (map rendering is not to be had here) holding its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown;
    private Point scaleControlPosition;
    boolean destroyed;
    private float downX;
    private float downY;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(232, 236, 228));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void setScaleControlPosition(Point position) {
        scaleControlPosition = position;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map.destroy();
    }

    /** Touches go to the map's touch listener; a tap that doesn't move is a click on the map point under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                map.clicked(new Point((int) event.getX(), (int) event.getY()));
            }
        }
        return true;
    }
}
