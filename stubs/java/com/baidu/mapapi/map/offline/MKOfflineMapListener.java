// Stand-in for the unserved Baidu map SDK: offline map download events.
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {

    void onGetOfflineMapState(int type, int state);
}
