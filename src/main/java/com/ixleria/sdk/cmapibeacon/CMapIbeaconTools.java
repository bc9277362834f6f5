/*
 * Maps a start-point id on one floor to a fixed NaviLatLng, offset south and west from a base
 * coordinate. getNaviLatLng answers only when floorId is the decimal text of startFloorId. Ids "1"
 * to "8" each give a point, and every other id gives null. The private reduce helpers produce each
 * offset by subtracting distance times 0.00001 degrees.
 */
package com.ixleria.sdk.cmapibeacon;

import com.amap.api.navi.model.NaviLatLng;

public class CMapIbeaconTools {

    /**
     * Compared as text, so floorId must be exactly "10001", with no padding, sign or leading
     * zeros.
     */
    private static final int startFloorId = 10001;
    private double startLatitude = 31.159405654163937;
    private double startLongitude = 121.35335563155137;

    public NaviLatLng getNaviLatLng(String floorId, String StartId) {
        // A null floorId falls through to null. A null StartId with a matching floor throws
        // NullPointerException from the string switch.
        if (floorId != null && floorId.equals("" + startFloorId))
            switch (StartId) {
                // Id "0" is treated like an unknown id and yields null.
                case "0":
                    break;
                // Latitude and longitude reductions by id: 1 gives (0,0), 2 gives (0,10), 3 gives
                // (10,0), 4 gives (10,10), 5 gives (20,0), 6 gives (20,10), 7 gives (20,20), 8
                // gives (10,20).
                case "1":
                    return new NaviLatLng(startLatitude, startLongitude);
                case "2":
                    return new NaviLatLng(startLatitude, getLongitudeReduce(startLongitude, 10));
                case "3":
                    return new NaviLatLng(getLatitudeReduce(startLatitude, 10), startLongitude);
                case "4":
                    // For id 4, each coordinate drops by 0.0001, giving about 31.159305654163937
                    // and 121.35325563155137.
                    return new NaviLatLng(getLatitudeReduce(startLatitude, 10),
                            getLongitudeReduce(startLongitude, 10));
                case "5":
                    return new NaviLatLng(getLatitudeReduce(startLatitude, 20), startLongitude);
                case "6":
                    return new NaviLatLng(getLatitudeReduce(startLatitude, 20),
                            getLongitudeReduce(startLongitude, 10));
                case "7":
                    return new NaviLatLng(getLatitudeReduce(startLatitude, 20),
                            getLongitudeReduce(startLongitude, 20));
                case "8":
                    return new NaviLatLng(getLatitudeReduce(startLatitude, 10),
                            getLongitudeReduce(startLongitude, 20));
                default:
                    break;
            }
        return null;
    }

    // 纬度加1米
    private double getLatitudeAdd(double latitude, double distance) {
        return latitude + (distance * 0.00001);
    }

    // 纬度减1米
    private double getLatitudeReduce(double latitude, double distance) {
        // No range check is made; for distance 10 the result is the input minus 0.0001 degrees.
        return latitude - (distance * 0.00001);
    }

    // 经度加1米
    private double getLongitudeAdd(double longitude, double distance) {
        return longitude + (distance * 0.00001);
    }

    // 经度减1米
    private double getLongitudeReduce(double longitude, double distance) {
        return longitude - (distance * 0.00001);
    }
}
