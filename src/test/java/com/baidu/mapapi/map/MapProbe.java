package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** The markers that a screen put on its map (the map stand-in draws none). */
public final class MapProbe {

    private MapProbe() {
    }

    public static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }
}
