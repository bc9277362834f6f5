// Stand-in for the unserved Baidu map SDK: a marker on the map, as marker click listeners receive it.
package com.baidu.mapapi.map;

public class Marker {
}
