// Stand-in for the unserved Baidu map SDK: something drawn on the map until it is removed.
package com.baidu.mapapi.map;

public class Overlay {

    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
