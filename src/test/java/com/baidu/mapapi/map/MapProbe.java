package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** What the map stand-in holds, which it draws nowhere: the markers put on a map. */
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
