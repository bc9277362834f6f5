package com.ixleria.sdk.cmapobjecttools;

import java.io.Serializable;

/**
 * One entrance point of the H5 destination, a candidate end point of the outdoor route.
 */
public class CMapMarkerPointObj implements Serializable {
    private double latitude;
    private double longitude;

    public CMapMarkerPointObj(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
