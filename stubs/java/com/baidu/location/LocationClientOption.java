// Stand-in for the unserved Baidu location SDK: what a location client is asked for.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;
    boolean openGps;
    String coorType = "gcj02";
    int scanSpan;
    boolean needNewVersionRgc;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean ignoreKillProcess = true;
    boolean needDeviceDirect;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * The span is only stored; the stub client never repeats fixes, unlike the SDK's periodic
     * locating.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
