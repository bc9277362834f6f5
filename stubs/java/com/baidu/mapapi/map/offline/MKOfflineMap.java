// Stand-in for the unserved Baidu map SDK: offline map downloads; none are to be had here, so none start and none are held.
package com.baidu.mapapi.map.offline;

public class MKOfflineMap {

    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_VER_UPDATE = 4;
    public static final int TYPE_NEW_OFFLINE = 6;

    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public boolean start(int cityId) {
        return false;
    }

    public boolean pause(int cityId) {
        return false;
    }

    public boolean remove(int cityId) {
        return false;
    }

    /** No city has offline data here. */
    public MKOLUpdateElement getUpdateInfo(int cityId) {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
