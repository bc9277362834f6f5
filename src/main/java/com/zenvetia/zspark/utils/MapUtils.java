/*
 * Tests whether a Baidu map coordinate lies inside one fixed polygon, and saves a chosen place as
 * JSON in shared preferences. isContainPoint rebuilds the 23-vertex polygon on each call and
 * passes it to the Baidu SDK's SpatialRelationUtil; StoreMapInfo wraps the place in a
 * LocationBean, serializes it with JsonUtil.toJson and writes it under the key LocationBean.
 */
package com.zenvetia.zspark.utils;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zenvetia.zspark.map.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {
    /**
     * 判断坐标信息是否在指定区域范围内
     * @param point 坐标信息
     * @return true 或 false
     */
    public static boolean isContainPoint(LatLng point) {
        //创建多边形
        ArrayList<LatLng> list = new ArrayList<>();
        // Vertices are latitude and longitude pairs listed in order around the boundary;
        // reordering them changes the shape, and point must use the same coordinate system as
        // these values.
        list.add(new LatLng(29.993693, 122.132534));
        list.add(new LatLng(30.015402, 122.137027));
        list.add(new LatLng(30.015176, 122.153583));
        list.add(new LatLng(30.030352, 122.170851));
        list.add(new LatLng(30.038260, 122.182636));
        list.add(new LatLng(30.052742, 122.188532));
        list.add(new LatLng(30.051013, 122.211787));
        list.add(new LatLng(30.036825, 122.231094));
        list.add(new LatLng(30.042265, 122.250795));
        list.add(new LatLng(30.032061, 122.256950));
        list.add(new LatLng(30.031471, 122.271176));
        list.add(new LatLng(30.020302, 122.278759));
        list.add(new LatLng(30.014879, 122.280092));
        list.add(new LatLng(30.005277, 122.268428));
        list.add(new LatLng(29.987880, 122.265423));
        list.add(new LatLng(29.983601, 122.260300));
        list.add(new LatLng(29.976804, 122.260556));
        list.add(new LatLng(29.974650, 122.260925));
        list.add(new LatLng(29.973822, 122.244360));
        list.add(new LatLng(29.971882, 122.239486));
        list.add(new LatLng(29.966939, 122.213004));
        list.add(new LatLng(29.946162, 122.161549));
        list.add(new LatLng(29.965907, 122.124467));
        List<LatLng> pts = list;
        //判断点是否在多边形内
        return SpatialRelationUtil.isPolygonContainsPoint(pts, point);
    }

    /**
     * 封装存储行政区域信息
     *
     * @param name          地名
     * @param address       详细地址
     * @param city          所处的市
     * @param latitude      纬度
     * @param longitude     经度
     * @param mContext      上下文
     * @param administrator 行政区域
     */
    public static void StoreMapInfo(String name, String address, String city, double latitude,
                                    double longitude, Activity mContext, String administrator) {
        LocationBean bean = new LocationBean(name, address, city, latitude, longitude, administrator);
        // Each call replaces whatever was stored before under LocationBean, so only the most
        // recent place is kept, and readers must parse the string back as LocationBean JSON.
        SharedPref.getInstance(mContext).putString("LocationBean", "" + JsonUtil.toJson(bean));
    }
}
