// Stand-in for the unserved Baidu map SDK: an icon for the map, by drawable resource.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
