// Stand-in for the unserved Baidu map SDK: the download state of one city's offline map.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {

    public int ratio;
    public boolean update;
    public String cityName;
}
