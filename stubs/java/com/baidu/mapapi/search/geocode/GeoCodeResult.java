// Stand-in for the unserved Baidu map SDK: the point found for an address (the stand-in geocoder delivers none).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private String address;

    public String getAddress() {
        return address;
    }
}
