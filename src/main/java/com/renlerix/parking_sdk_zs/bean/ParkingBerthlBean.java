/*
 * Maps one parking berth entry from the push service; ApiService.getParkingBerth returns a list of
 * these inside Result. All four fields are Strings, even the numeric-looking code and status, with
 * plain getters and setters.
 */
package com.renlerix.parking_sdk_zs.bean;

public class ParkingBerthlBean {

    /**
     * berthCode : 2102021304
     * berthNumber : B-304-0
     * berthDirectAttr : 1
     * berthStatus : 3
     */

    private String berthCode;
    private String berthNumber;
    private String berthDirectAttr;
    /**
     * Stored as text, as in the sample above, so compare it with equals rather than numerically.
     */
    private String berthStatus;

    public String getBerthCode() {
        return berthCode;
    }

    public void setBerthCode(String berthCode) {
        this.berthCode = berthCode;
    }

    public String getBerthNumber() {
        return berthNumber;
    }

    public void setBerthNumber(String berthNumber) {
        this.berthNumber = berthNumber;
    }

    public String getBerthDirectAttr() {
        return berthDirectAttr;
    }

    public void setBerthDirectAttr(String berthDirectAttr) {
        this.berthDirectAttr = berthDirectAttr;
    }

    public String getBerthStatus() {
        return berthStatus;
    }

    public void setBerthStatus(String berthStatus) {
        this.berthStatus = berthStatus;
    }
}
