/*
 * Holds one map pin for IxleRiaView: its position, an optional icon URL, and an id returned to the
 * click callback. It is serializable so it can be passed between components.
 */
package com.ixleria.sdk;

import java.io.Serializable;

public class Marker implements Serializable {
    public int mapId;//图标点击时回调的地图ID
    public LatLng latLng;//图标经纬度
    //网络下载图片的imgUrl
    public String iconurl;

    //创建一个marker对象传递到地图中，然后生成一个图钉
    public Marker(LatLng latLng, String imgUrl, int mapId) {
        // A null or empty URL makes IxleRiaView use its bundled parking icon, and a mapId of zero
        // or less makes the pin ignore clicks.
        this.latLng = latLng;
        this.iconurl = imgUrl;
        this.mapId = mapId;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
