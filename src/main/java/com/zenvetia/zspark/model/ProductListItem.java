/*
 * Describes one VIP type on offer: its id, name, time interval, month count, fee, day and
 * remaining counts, image path, description, a park point id string, and an optional list of
 * month-and-fee options held in the nested Feel class. Two constructors set the name and the image
 * path, and one of them also sets the description. Every other field starts at null or zero until
 * a setter fills it, and all accessors pass values through unchanged.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class ProductListItem implements Serializable {

    private String vipTypeId;
    private String vipTypeName;
    private String timeInterval;
    private int month;
    private int vipFee;
    private int canVipDays;
    private int vipRemainCount;
    private String vipTypeImgPath;
    private String description;
    /**
     * parkpointIds is a single string, not a list; getParkpointids and setParkpointids read and
     * write it exactly as given.
     */
    private String parkpointIds;

   /**
    * setFeelList stores the caller's list reference, so later changes to that list show through
    * getFeelList, and the list is null until set.
    */
   private List<Feel> feeList;

    public ProductListItem(String vipTypeName, String vipTypeImgPath, String description) {
        this.vipTypeName = vipTypeName;
        this.vipTypeImgPath = vipTypeImgPath;
        this.description = description;
    }

    public int getVipRemainCount() {
        return vipRemainCount;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into vipRemainCount.
     */
    public void setVipRemainCount(int vipVeleaverCount) {
        this.vipRemainCount = vipVeleaverCount;
    }

    public int getCanVipDays() {
        return canVipDays;
    }

    public void setCanVipDays(int canVipDays) {
        this.canVipDays = canVipDays;
    }

    /**
     * This constructor leaves description null, unlike the three-argument one above.
     */
    public ProductListItem(String vipTypeName, String vipTypeImgPath) {
        this.vipTypeName = vipTypeName;
        this.vipTypeImgPath = vipTypeImgPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParkpointids() {
        return parkpointIds;
    }

    public void setParkpointids(String parkpointIds) {
        this.parkpointIds = parkpointIds;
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

    public String getVipTypeId() {
        return vipTypeId;
    }

    public void setVipTypeId(String vipTypeId) {
        this.vipTypeId = vipTypeId;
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

    public String getVipTypeImgPath() {
        return vipTypeImgPath;
    }

    public void setVipTypeImgPath(String vipTypeImgPath) {
        this.vipTypeImgPath = vipTypeImgPath;
    }

    public List<Feel> getFeelList() {
        return feeList;
    }

    public void setFeelList(List<Feel> feelList) {
        this.feeList = feelList;
    }

    /**
     * Each Feel pairs a month count with a fee, both zero until set. As a non-static inner class,
     * every Feel instance is created through, and refers to, an enclosing ProductListItem.
     */
    public class Feel implements Serializable {

        private int month;
        private int vipFee;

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
}
