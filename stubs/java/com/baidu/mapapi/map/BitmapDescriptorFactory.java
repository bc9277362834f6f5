// Stand-in for the unserved Baidu map SDK: makes map icons.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
