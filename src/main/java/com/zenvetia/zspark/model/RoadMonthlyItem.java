/*
 * Holds one monthly record for a plate: its vip id, plate number and type, start and end dates,
 * type name, time interval, pay time, audit and vip states, image path, month count, fee and
 * description. Dates, times and states are kept as preformatted strings and stored exactly as
 * given, with no parsing or checks between them.
 */
package com.zenvetia.zspark.model;

/**
 * 道路包月 已购买商品列表
 */
public class RoadMonthlyItem {
    private String vipId;
    private String plateNo;
    private String plateType;
    /**
     * The start and end dates are strings, so ordering or comparing them depends on their text
     * format, not on date values.
     */
    private String vipStartDateStr;
    private String vipEndDateStr;
    private String vipTypeName;
    private String timeInterval;
    /**
     * payTimeStr, like the dates, is kept as the text it was given.
     */
    private String payTimeStr;
    /**
     * auditState and vipState are separate strings, and nothing here keeps them consistent with
     * each other.
     */
    private String auditState;
    private String vipTypeImgPath;
    /**
     * month and vipFee are ints that read as zero until their setters run.
     */
    private int month;
    private int vipFee;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVipState() {
        return vipState;
    }

    public void setVipState(String vipState) {
        this.vipState = vipState;
    }

    /**
     * vipState is declared after its accessors and stays null until setVipState is called.
     */
    private String vipState;

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public String getVipStartDateStr() {
        return vipStartDateStr;
    }

    public void setVipStartDateStr(String vipStartDateStr) {
        this.vipStartDateStr = vipStartDateStr;
    }

    public String getVipEndDateStr() {
        return vipEndDateStr;
    }

    public void setVipEndDateStr(String vipEndDateStr) {
        this.vipEndDateStr = vipEndDateStr;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }

    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getVipTypeImgPath() {
        return vipTypeImgPath;
    }

    public void setVipTypeImgPath(String vipTypeImgPath) {
        this.vipTypeImgPath = vipTypeImgPath;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getVipFee() {
        return vipFee;
    }

    public void setVipFee(int vipFee) {
        this.vipFee = vipFee;
    }


}
