// Stand-in for the unserved Baidu map SDK: the place and icon of a marker to add to the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Overlay create(BaiduMap map) {
        return new Marker(map, position, icon);
    }
}
