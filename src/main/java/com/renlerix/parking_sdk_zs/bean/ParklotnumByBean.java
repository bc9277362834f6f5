/*
 * Carries the berth that ApiService.getParklotnumBy finds for a plate number. It holds the same
 * four String berth fields as ParkingBerthlBean plus the lot's parkCode, all with plain getters
 * and setters.
 */
package com.renlerix.parking_sdk_zs.bean;

public class ParklotnumByBean {

    /**
     * berthCode : 2102021304
     * berthNumber : B-104-0
     * berthDirectAttr : 1
     * berthStatus : 3
     */

    private String berthCode;
    private String berthDirectAttr;
    private String berthNumber;
    private String berthStatus;
    /**
     * Missing from the sample above and from ParkingBerthlBean; it ties the berth to its lot and
     * stays null until set.
     */
    private String parkCode;

    public String getBerthCode() {
        return berthCode;
    }

    public void setBerthCode(String berthCode) {
        this.berthCode = berthCode;
    }

    public String getBerthDirectAttr() {
        return berthDirectAttr;
    }

    public void setBerthDirectAttr(String berthDirectAttr) {
        this.berthDirectAttr = berthDirectAttr;
    }

    public String getBerthNumber() {
        return berthNumber;
    }

    public void setBerthNumber(String berthNumber) {
        this.berthNumber = berthNumber;
    }

    public String getBerthStatus() {
        return berthStatus;
    }

    public void setBerthStatus(String berthStatus) {
        this.berthStatus = berthStatus;
    }

    public String getParkCode() {
        return parkCode;
    }

    /**
     * Stores the value as given, without checking it against any lot.
     */
    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }
}
