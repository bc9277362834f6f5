/*
 * Holds one parking lot's details as a mutable data object: identifiers, name, capacity, contact,
 * address, pricing text and coordinates. Three constructors fill different subsets of fields and
 * leave the rest at Java defaults. Plain getters and setters read and replace each field without
 * any validation.
 */
package com.renlerix.parking_sdk_zs.bean;

public class LotListBean {


    /**
     * 类型
     */
    private int parkingType;
    /**
     * 地图id
     */
    private int mapCode;
    /**
     * 车场编号
     */
    private String lotId;
    /**
     * 车场编号
     */
    private String parkCode;
    /**
     * Separate from parkingPhone; only the widest constructor or setLotPhone fills it.
     */
    private String lotPhone;
    /**
     * 商家id
     */
    private String userId;
    /**
     * 车场名称
     */
    private String parkName;
    /**
     * Set by the first and third constructors only; the second leaves it null.
     */
    private String seatLicense;

    /**
     * 总车位
     */
    private String totalPlot;
    /**
     * 空闲车位
     */
    private String leftPlot;
    /**
     * 经度
     */
    private double parkLongitude;

    /**
     * 纬度
     */
    private double parkLatitude;

    /**
     * 车场类型
     */
    private String parkType;

    /**
     * 车场电话
     */
    private String parkingPhone;

    /**
     * 车场地址
     */
    private String parkingAddress;

    /**
     * 计费规则
     */
    private String payRuleDesc;



    /**
     * Fills the display fields only, so mapCode stays 0 and lotId, parkCode, lotPhone and userId
     * stay null. Its String parameters come in a different order than in the other constructors,
     * and swapping two of them still compiles; for example, passing parkName where seatLicense is
     * expected gives no error.
     */
    public LotListBean(int parkingType, String seatLicense, String parkName, String totalPlot,
                       String leftPlot, String parkType, String parkingPhone, String parkingAddress,String payRuleDesc,
                       double parkLongitude, double parkLatitude) {
        this.parkingType = parkingType;
        this.seatLicense = seatLicense;
        this.parkName = parkName;
        this.totalPlot = totalPlot;
        this.leftPlot = leftPlot;
        this.parkType = parkType;
        this.parkingPhone = parkingPhone;
        this.parkingAddress = parkingAddress;
        this.payRuleDesc = payRuleDesc;
        this.parkLongitude = parkLongitude;
        this.parkLatitude = parkLatitude;
    }

    /**
     * Adds the identifiers mapCode, lotId, parkCode and userId, but leaves lotPhone and
     * seatLicense null.
     */
    public LotListBean(int parkingType, int mapCode, String lotId, String parkCode, String userId, String parkName, String totalPlot,
            String leftPlot, String parkType, String parkingPhone, String parkingAddress,
                       String payRuleDesc,double parkLongitude, double parkLatitude) {
        this.parkingType = parkingType;
        this.mapCode = mapCode;
        this.lotId = lotId;
        this.parkCode = parkCode;
        this.userId = userId;
        this.parkName = parkName;
        this.totalPlot = totalPlot;
        this.leftPlot = leftPlot;
        this.parkType = parkType;
        this.parkingPhone = parkingPhone;
        this.parkingAddress = parkingAddress;
        this.payRuleDesc = payRuleDesc;
        this.parkLongitude = parkLongitude;
        this.parkLatitude = parkLatitude;
    }

    /**
     * The only constructor that sets every field; the coordinates come last, longitude before
     * latitude.
     */
    public LotListBean(int parkingType, int mapCode, String lotId,String parkCode,String lotPhone, String userId, String seatLicense, String parkName, String totalPlot,
                       String leftPlot, String parkType, String parkingPhone, String parkingAddress,
                       String payRuleDesc ,double parkLongitude, double parkLatitude) {
        this.parkingType = parkingType;
        this.mapCode = mapCode;
        this.lotId = lotId;
        this.parkCode = parkCode;
        this.lotPhone=lotPhone;
        this.userId = userId;
        this.seatLicense = seatLicense;
        this.parkName = parkName;
        this.totalPlot = totalPlot;
        this.leftPlot = leftPlot;
        this.parkType = parkType;
        this.parkingPhone = parkingPhone;
        this.parkingAddress = parkingAddress;
        this.payRuleDesc = payRuleDesc;
        this.parkLongitude = parkLongitude;
        this.parkLatitude = parkLatitude;
    }

    public int getParkingType() {
        return parkingType;
    }

    public void setParkingType(int parkingType) {
        this.parkingType = parkingType;
    }

    public int getMapCode() {
        return mapCode;
    }

    public void setMapCode(int mapCode) {
        this.mapCode = mapCode;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getLotPhone() {
        return lotPhone;
    }

    public void setLotPhone(String lotPhone) {
        this.lotPhone = lotPhone;
    }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSeatLicense() {
        return seatLicense;
    }

    public void setSeatLicense(String seatLicense) {
        this.seatLicense = seatLicense;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    /**
     * The count is kept as a String, so arithmetic or comparison with leftPlot needs parsing
     * first, and that parsing fails on a null or non-numeric value.
     */
    public String getTotalPlot() {
        return totalPlot;
    }

    public void setTotalPlot(String totalPlot) {
        this.totalPlot = totalPlot;
    }

    public String getLeftPlot() {
        return leftPlot;
    }

    public void setLeftPlot(String leftPlot) {
        this.leftPlot = leftPlot;
    }

    /**
     * Longitude and latitude default to 0.0 when never set, which cannot be told apart from a real
     * zero coordinate.
     */
    public double getParkLongitude() {
        return parkLongitude;
    }

    public void setParkLongitude(double parkLongitude) {
        this.parkLongitude = parkLongitude;
    }

    public double getParkLatitude() {
        return parkLatitude;
    }

    public void setParkLatitude(double parkLatitude) {
        this.parkLatitude = parkLatitude;
    }

    public String getParkType() {
        return parkType;
    }

    public void setParkType(String parkType) {
        this.parkType = parkType;
    }

    public String getParkingPhone() {
        return parkingPhone;
    }

    public void setParkingPhone(String parkingPhone) {
        this.parkingPhone = parkingPhone;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public String getPayRuleDesc() {
        return payRuleDesc;
    }

    /**
     * Replaces the pricing text as given; null is accepted like any other value.
     */
    public void setPayRuleDesc(String payRuleDesc) {
        this.payRuleDesc = payRuleDesc;
    }


}
