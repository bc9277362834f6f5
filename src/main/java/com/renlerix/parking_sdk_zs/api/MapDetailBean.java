/*
 * Holds one parking lot's details, read only through getters. No constructor or setter fills the
 * fields, so values come only from the JSON converter writing them directly from a server reply.
 */
package com.renlerix.parking_sdk_zs.api;

/**
 * Reply of getDetail: one parking lot, its map id (mapCode), park code, plots and coordinates
 * (Baidu BD-09).
 */
public class MapDetailBean {
    private String id;
    private String mapCode;
    private String parkCode;
    private String parkingName;
    private String address;
    private String payRuleDesc;
    private String parkingPhone;
    /**
     * The plot counts are strings as received, so a caller must parse them before doing arithmetic
     * or comparing them as numbers.
     */
    private String totalPlot;
    private String leftPlot;
    /**
     * These are primitive doubles, so a reply with no coordinates reads as 0.0 rather than null. A
     * caller cannot tell a missing value from a real zero.
     */
    private double lng;
    private double lat;

    public String getId() {
        return id;
    }

    public String getMapCode() {
        return mapCode;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getAddress() {
        return address;
    }

    public String getPayRuleDesc() {
        return payRuleDesc;
    }

    public String getParkingPhone() {
        return parkingPhone;
    }

    public String getTotalPlot() {
        return totalPlot;
    }

    public String getLeftPlot() {
        return leftPlot;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
