// Stand-in for the unserved Baidu map SDK: map points to screen points (Web Mercator, 256-pixel tiles).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double scale = 256 * Math.pow(2, status.zoom);
        int x = (int) Math.round(status.targetScreen.x + (mercX(latLng) - mercX(status.target)) * scale);
        int y = (int) Math.round(status.targetScreen.y + (mercY(latLng) - mercY(status.target)) * scale);
        return new Point(x, y);
    }

    /** The map point shown at a screen point. */
    LatLng fromScreenLocation(Point point) {
        // Package-private here, unlike the SDK's public fromScreenLocation.
        double scale = 256 * Math.pow(2, status.zoom);
        double x = mercX(status.target) + (point.x - status.targetScreen.x) / scale;
        double y = mercY(status.target) + (point.y - status.targetScreen.y) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    private static double mercX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
