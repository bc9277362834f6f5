// Stand-in for the unserved Baidu map SDK: a place label on the map (the empty stand-in map shows none).
package com.baidu.mapapi.map;

public final class MapPoi {

    private String name;

    public String getName() {
        return name;
    }
}
