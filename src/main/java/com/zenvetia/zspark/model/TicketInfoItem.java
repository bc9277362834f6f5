/*
 * Holds one coupon or ticket record as a plain mutable bean: each private field has a matching
 * getter and setter that read or write it directly, with no validation, conversion or derived
 * values. Numeric fields start at 0 and text fields at null until set. Because the class
 * implements Serializable, a populated instance can be written and restored through Java
 * serialization.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class TicketInfoItem implements Serializable{
    private String discountkind;
    private String usage_mode;
    private String hphm;
    private String hpzl;
    /**
     * Coupon identifier kept as an int, unlike extid and parkpotid, which are text, so values
     * beyond the int range cannot be held here.
     */
    private int couponid;
    /**
     * amount and exceedamount are separate ints; no method relates them or fixes a unit, so any
     * sum or comparison is left to callers.
     */
    private int amount;
    private int exceedamount;
    /**
     * Start, end and use-time values stay as raw strings that nothing here parses or checks, so
     * sorting them as text gives date order only if every value shares one fixed-width layout.
     */
    private String startdate;
    private String enddate;
    private String usetimestr;
    private String couponstate;
    private String couponinfo;
    private String title;
    private String extid;
    private String discounttype;
    private int days;
    /**
     * enddatestr is stored apart from enddate; setting one never updates the other, so both must
     * be set when a record is built by hand.
     */
    private String enddatestr;
    private String parkpotid;
    private String parkpotname;

    public String getUsage_mode() {
        return usage_mode;
    }

    public void setUsage_mode(String usage_mode) {
        this.usage_mode = usage_mode;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getHpzl() {
        return hpzl;
    }

    public void setHpzl(String hpzl) {
        this.hpzl = hpzl;
    }

    public int getCouponid() {
        return couponid;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getExceedamount() {
        return exceedamount;
    }

    public String getExtid() {
        return extid;
    }

    public void setExtid(String extid) {
        this.extid = extid;
    }

    public void setExceedamount(int exceedamount) {
        this.exceedamount = exceedamount;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getUsetimestr() {
        return usetimestr;
    }

    public void setUsetimestr(String usetimestr) {
        this.usetimestr = usetimestr;
    }

    public String getCouponstate() {
        return couponstate;
    }

    public void setCouponstate(String couponstate) {
        this.couponstate = couponstate;
    }

    public String getCouponinfo() {
        return couponinfo;
    }

    public void setCouponinfo(String couponinfo) {
        this.couponinfo = couponinfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscountkind() {
        return discountkind;
    }

    public void setDiscountkind(String discountkind) {
        this.discountkind = discountkind;
    }

    public String getDiscounttype() {
        return discounttype;
    }

    public void setDiscounttype(String discounttype) {
        this.discounttype = discounttype;
    }

    public String getParkpotid() {
        return parkpotid;
    }

    public void setParkpotid(String parkpotid) {
        this.parkpotid = parkpotid;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getEnddatestr() {
        return enddatestr;
    }

    public void setEnddatestr(String enddatestr) {
        this.enddatestr = enddatestr;
    }

    public String getParkpotname() {
        return parkpotname;
    }

    public void setParkpotname(String parkpotname) {
        this.parkpotname = parkpotname;
    }
}
