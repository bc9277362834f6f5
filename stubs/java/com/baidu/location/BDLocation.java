// Stand-in for the unserved Baidu location SDK: one location fix.
package com.baidu.location;

public class BDLocation {

    int locType;
    double latitude;
    double longitude;
    float direction;
    String addrStr;
    String country;
    String countryCode;
    String province;
    String city;
    String cityCode;
    String district;
    String locationDescribe;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** The address of the fix, as one string (null when the fix carries no address). */
    public String getAddress() {
        // Returns the address as a plain string, whereas the Baidu SDK's getAddress gives an
        // Address object.
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
