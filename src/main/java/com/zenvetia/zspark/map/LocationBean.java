/*
 * Plain holder of one place's address parts and bd09 coordinates, filled all at once by the full
 * constructor or one field at a time through setters.
 */
package com.zenvetia.zspark.map;

/**
 * A located place: address, "province city", district, coordinates (bd09) and the map's city code.
 */
public class LocationBean {
    private String address;
    private String city;
    private String district;
    private double latitude;
    private double longitude;
    private String cityCode;

    /**
     * Fields start as null and 0.0 here, so a bean built this way reads as the point 0,0 until
     * both coordinates are set.
     */
    public LocationBean() {
    }

    /**
     * Stores each argument as given, with no checks, so null strings stay null.
     */
    public LocationBean(String address, String city, String district, double latitude, double longitude,
                        String cityCode) {
        this.address = address;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Coordinates are stored as given, with no range check; latitude and longitude are set
     * separately.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
