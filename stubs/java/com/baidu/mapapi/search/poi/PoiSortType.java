// Stand-in for the unserved Baidu map SDK: how a nearby search orders its places.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
