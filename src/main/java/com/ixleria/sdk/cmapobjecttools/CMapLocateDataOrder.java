/*
 * Keeps a rolling list of the ten most recent NaviLatLng fixes and stores the park polygon arrays
 * as given.
 */
package com.ixleria.sdk.cmapobjecttools;

import com.amap.api.navi.model.NaviLatLng;

import java.io.Serializable;
import java.util.LinkedList;

public class CMapLocateDataOrder implements Serializable {

    private double[] parkPolygonLat;
    private double[] parkPolygonLon;
    public LinkedList<NaviLatLng> locateDataOrder;

    public CMapLocateDataOrder(){
        if (locateDataOrder == null){
            locateDataOrder = new LinkedList<>();
        }
    }

    public void addLocateDataOrder(NaviLatLng naviLatLng) {
        if (null != locateDataOrder) {
            // 最多保留10条定位数据
            if (locateDataOrder.size() > 9) {
                locateDataOrder.removeFirst();
            }
            locateDataOrder.add(naviLatLng);
        }
    }
    public NaviLatLng getNowLocateDataOrder(){
        // getLast throws NoSuchElementException if no fix has been added yet.
        return locateDataOrder.getLast();
    }

    public void setParkPolygonData(double[] lat, double[] lon) {
        // The caller's arrays are kept by reference, so later changes to them show here.
        parkPolygonLat = lat;
        parkPolygonLon = lon;
    }
}
