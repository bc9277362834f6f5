/*
 * Serializable holder for a current latitude and longitude. The values can be read or written
 * through the public fields or through the getters and setters, and both start at 0.0 until they
 * are set.
 */
package com.ixleria.sdk.cmapibeacon;

import java.io.Serializable;

public class CMapIbeaconNowData implements Serializable {

    public double ibeaconNowLatitude,ibeaconNowLongitude;

    public double getIbeaconNowLatitude() {
        return ibeaconNowLatitude;
    }

    public void setIbeaconNowLatitude(double ibeaconNowLatitude) {
        this.ibeaconNowLatitude = ibeaconNowLatitude;
    }

    public double getIbeaconNowLongitude() {
        return ibeaconNowLongitude;
    }

    public void setIbeaconNowLongitude(double ibeaconNowLongitude) {
        this.ibeaconNowLongitude = ibeaconNowLongitude;
    }
}
