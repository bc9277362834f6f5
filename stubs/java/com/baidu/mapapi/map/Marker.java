// Stand-in for the unserved Baidu map SDK: a marker on the map, as marker click listeners receive it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng position;
    private BitmapDescriptor icon;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        super(map);
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
