/*
 * Holds a marker's position as a double array and the URL of its icon. The array is stored and
 * returned as the same reference, so changes made through getMarkerLatLng alter the marker.
 */
package com.ixleria.sdk.cmapobjecttools;

import java.io.Serializable;

public class Marker implements Serializable {

    //定义Marker对象中包含的属性
    private double[] markerLatLng;
    private String markerIconUrl;

    public Marker(double[] markerLatLng,String markerIconUrl){
        this.markerLatLng = markerLatLng;
        this.markerIconUrl = markerIconUrl;
    }

    public double[] getMarkerLatLng() {
        return markerLatLng;
    }

    public void setMarkerLatLng(double[] markerLatLng) {
        this.markerLatLng = markerLatLng;
    }

    public String getMarkerIconUrl() {
        return markerIconUrl;
    }

    public void setMarkerIconUrl(String markerIconUrl) {
        this.markerIconUrl = markerIconUrl;
    }
}
