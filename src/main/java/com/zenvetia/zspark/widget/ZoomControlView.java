/*
 * Builds a white rounded column of two square text buttons split by a line, and on a tap changes
 * the zoom of the map given through setMapView. Each button carries a step of +1 or -1. zoomBy
 * adds that step to the map's current zoom, clamps the result to MIN_ZOOM..MAX_ZOOM and animates
 * to it. Taps before setMapView do nothing.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Zoom buttons for a map view: "+" zooms the map in by one level and "−" out by one, within the
 * map's zoom levels.
 */
public class ZoomControlView extends LinearLayout {

    /**
     * Bounds for the target zoom. For example, at zoom 21 a "+" tap asks for 22, which is clamped
     * back to 21.
     */
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private TextureMapView mapView;

    public ZoomControlView(Context context) {
        this(context, null);
    }

    public ZoomControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Corner radius of 4 dp, converted to pixels through the display density.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(background);
        addView(button("+", 1));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 pixel high, not 1 dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        addView(button("−", -1));
    }

    public void setMapView(TextureMapView mapView) {
        this.mapView = mapView;
    }

    private TextView button(String text, final int step) {
        // Each button is a 36 dp square, e.g. 108 px at density 3.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(20);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LayoutParams(size, size));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBy(step);
            }
        });
        return button;
    }

    private void zoomBy(int step) {
        if (mapView == null) {
            return;
        }
        BaiduMap map = mapView.getMap();
        // Example: zoom 15.5 with step -1 gives 14.5. Fractional levels pass through without
        // rounding.
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, map.getMapStatus().zoom + step));
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
    }
}
