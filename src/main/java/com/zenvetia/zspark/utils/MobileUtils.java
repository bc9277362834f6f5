package com.zenvetia.zspark.utils;

import android.graphics.PointF;

/**
 * Device and geometry helpers.
 */
public class MobileUtils {

    private static final double EARTH_RADIUS = 6371000;

    /**
     * The point range metres away from point (x = latitude, y = longitude, in degrees) in the
     * direction bearing (degrees clockwise from north).
     */
    public static PointF calculateDerivedPosition(PointF point, double range, double bearing) {
        double latA = Math.toRadians(point.x);
        double lonA = Math.toRadians(point.y);
        double angularDistance = range / EARTH_RADIUS;
        double trueCourse = Math.toRadians(bearing);
        double lat = Math.asin(Math.sin(latA) * Math.cos(angularDistance)
                + Math.cos(latA) * Math.sin(angularDistance) * Math.cos(trueCourse));
        double dlon = Math.atan2(Math.sin(trueCourse) * Math.sin(angularDistance) * Math.cos(latA),
                Math.cos(angularDistance) - Math.sin(latA) * Math.sin(lat));
        double lon = ((lonA + dlon + Math.PI) % (Math.PI * 2)) - Math.PI;
        return new PointF((float) Math.toDegrees(lat), (float) Math.toDegrees(lon));
    }
}
