/*
 * Provides geometry helpers for choosing and reaching a route's end, shared through a lazily
 * created singleton that holds no state. calculateRealEndPoint walks the route's consecutive
 * segments and collects every marked point within 10 metres of a segment, returning the last one
 * collected. If none qualifies, it falls back to the marked point nearest the route's first
 * coordinate. isArrived compares straight-line distance with a radius.
 */
package com.ixleria.ixleria;

import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class IxleRiaUtils {

    private volatile static IxleRiaUtils instance;

    /**
     * Uses double-checked locking. The volatile field lets the unsynchronized first read see a
     * fully built instance, and the inner check stops two threads that both saw null from creating
     * two instances.
     */
    public static IxleRiaUtils getInstance() {
        if (instance == null) {
            synchronized (IxleRiaUtils.class) {
                if (instance == null) {
                    instance = new IxleRiaUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 计算真实的终点
     */
    public MarkPointModel calculateRealEndPoint(List<NaviLatLng> latLngs, List<MarkPointModel> markPointList) {
        List<MarkPointModel> pointModelList = new ArrayList<>();
        if (latLngs.size() > 0) {
            // Stops one short of the end so each i pairs with i + 1. A one-point route has no
            // segments and goes straight to the fallback.
            for (int i = 0; i < latLngs.size() - 1; i++) {
                NaviLatLng naviLatLng = latLngs.get(i);
                NaviLatLng naviLatLng1 = latLngs.get(i + 1);
                for (int j = 0; j < markPointList.size(); j++) {
                    MarkPointModel markPointModel = markPointList.get(j);
                    NaviLatLng latLng1 = new NaviLatLng(markPointModel.latitude, markPointModel.longtitude);
                    LatLng latLng4 = new LatLng(latLng1.getLatitude(), latLng1.getLongitude());

                    LatLng latLng5 = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
                    LatLng latLng6 = new LatLng(naviLatLng1.getLatitude(), naviLatLng1.getLongitude());

                    List<LatLng> points = new ArrayList<>();
                    points.add(latLng5);
                    points.add(latLng6);

                    // Distance in metres from the marked point to the point SpatialRelationUtil
                    // reports as closest on the current segment.
                    float distance = AMapUtils.calculateLineDistance(latLng4,
                            ((LatLng) SpatialRelationUtil.calShortestDistancePoint(points, latLng4).second));
                    if (distance <= 10) {
                        Log.d("算法", "存入第" + String.valueOf(j) + "个入口");
                        // A point near several segments is added once per segment, in segment
                        // order and then list order, so the result comes from the furthest-along
                        // matching segment. For example, point 0 near segment 0 and point 1 near
                        // segment 3 returns point 1.
                        pointModelList.add(markPointModel);
                    }

                }
            }
        }
        if (pointModelList.size() > 0) {
            return (pointModelList.get(pointModelList.size() - 1));
        } else {
            List<Double> list = new ArrayList<>();
            MarkPointModel endMarkPointModel = null;

            // The fallback needs a non-empty route and a non-empty marked-point list. If either is
            // empty, a get(0) throws.
            NaviLatLng naviLatLng = latLngs.get(0);

            for (int z = 0; z < markPointList.size(); z++) {
                MarkPointModel markPointModel = markPointList.get(z);
                double dist = AMapUtils.calculateLineDistance(new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude()),
                        new LatLng(markPointModel.latitude, markPointModel.longtitude));
                list.add(dist);
            }

            int index = 0;
            double min = list.get(0);

            for (int o = 1; o < list.size(); o++) {
                double mindouble = list.get(o);
                // The strict comparison keeps the earliest index when two distances tie.
                if (min > mindouble) {
                    min = mindouble;
                    index = o;
                }
            }
            endMarkPointModel = markPointList.get(index);
            return endMarkPointModel;
        }
    }

    /**
     * 到达终点
     */
    public boolean isArrived(LatLng sourceLatLng, LatLng destinationLatLng, double arriveRadius) {
        float distance = AMapUtils.calculateLineDistance(sourceLatLng, destinationLatLng);
        // The bound is inclusive, so a distance of exactly 50 with arriveRadius 50 counts as
        // arrived.
        if (distance <= arriveRadius) {
            return true;
        }
        return false;
    }


}
