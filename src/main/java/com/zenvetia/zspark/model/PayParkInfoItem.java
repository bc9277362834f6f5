/*
 * Holds one payment line keyed by a uuid: a payment amount, a preferential amount, a coupon id, a
 * business type, and separate day and night coupon counts. The numeric fields are ints that
 * default to zero, and every setter stores its argument without checks.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class PayParkInfoItem implements Serializable{
    private String uuid;
    private int payment;
    private int paypreferential;
    /**
     * couponid is an int, so an item with no coupon set reads as zero rather than null.
     */
    private int couponid;
    private String businesstype;
    /**
     * The day and night counts are separate fields; nothing here sums them or ties them to
     * couponid.
     */
    private int couponum_day;
    private int couponum_night;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getPaypreferential() {
        return paypreferential;
    }

    public void setPaypreferential(int paypreferential) {
        this.paypreferential = paypreferential;
    }

    public int getCouponid() {
        return couponid;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public String getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(String businesstype) {
        this.businesstype = businesstype;
    }

    public int getCouponum_day() {
        return couponum_day;
    }

    public void setCouponum_day(int couponum_day) {
        this.couponum_day = couponum_day;
    }

    public int getCouponum_night() {
        return couponum_night;
    }

    public void setCouponum_night(int couponum_night) {
        this.couponum_night = couponum_night;
    }
}
