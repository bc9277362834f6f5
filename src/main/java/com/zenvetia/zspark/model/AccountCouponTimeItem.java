/*
 * Holds one coupon record for an account: its ids, title, kind, type, counts, date and time
 * strings, park lot name, state and a day count. Each field is filled by the one constructor and
 * then read or replaced through its paired getter and setter. Nothing here parses the date strings
 * or checks any value.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * There is no no-argument constructor, so every instance must be built with all sixteen values at
 * once.
 */
public class AccountCouponTimeItem implements Serializable {
    private int discountid;
    private String title;
    private String discountkind;
    private String discounttype;
    private String extid;
    /**
     * The class stores actualnum and totalnum side by side but never compares them, so no rule
     * such as actualnum not exceeding totalnum is enforced here.
     */
    private int actualnum;
    private int totalnum;
    private String couponinfo;
    /**
     * Start, end, last-use and send times are kept as raw strings, so callers must parse or
     * compare them themselves.
     */
    private String startdate;
    private String enddate;
    private String lastusetime;
    private String sendtime;
    /**
     * Although named like a date, effectdate is an int, unlike the string date fields around it.
     */
    private int effectdate;
    private String parkpotname;
    private String couponstate;
    private int days;

    /**
     * Most parameters are Strings, so swapping two of them, for example startdate and enddate,
     * still compiles and silently stores the wrong value. Callers must follow this exact order,
     * with effectdate as the only int between sendtime and parkpotname.
     */
    public AccountCouponTimeItem(int discountid, String title, String discountkind, String discounttype,
                                 String extid, int actualnum, int totalnum, String couponinfo, String startdate,
                                 String enddate, String lastusetime, String sendtime,  int effectdate,
                                 String parkpotname, String couponstate, int days) {
        // Each parameter is copied to the field of the same name with no null check, so null
        // strings are stored as given.
        this.discountid = discountid;
        this.title = title;
        this.discountkind = discountkind;
        this.discounttype = discounttype;
        this.extid = extid;
        this.actualnum = actualnum;
        this.totalnum = totalnum;
        this.couponinfo = couponinfo;
        this.startdate = startdate;
        this.enddate = enddate;
        this.lastusetime = lastusetime;
        this.sendtime = sendtime;
        this.effectdate = effectdate;
        this.parkpotname = parkpotname;
        this.couponstate = couponstate;
        this.days = days;
    }


    public int getDiscountid() {
        return discountid;
    }

    public void setDiscountid(int discountid) {
        this.discountid = discountid;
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

    public String getExtid() {
        return extid;
    }

    public void setExtid(String extid) {
        this.extid = extid;
    }

    public int getActualnum() {
        return actualnum;
    }

    public void setActualnum(int actualnum) {
        this.actualnum = actualnum;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public String getCouponinfo() {
        return couponinfo;
    }

    public void setCouponinfo(String couponinfo) {
        this.couponinfo = couponinfo;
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

    public String getLastusetime() {
        return lastusetime;
    }

    public void setLastusetime(String lastusetime) {
        this.lastusetime = lastusetime;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public int getEffectdate() {
        return effectdate;
    }

    public void setEffectdate(int effectdate) {
        this.effectdate = effectdate;
    }

    public String getParkpotname() {
        return parkpotname;
    }

    public void setParkpotname(String parkpotname) {
        this.parkpotname = parkpotname;
    }

    public String getCouponstate() {
        return couponstate;
    }

    public void setCouponstate(String couponstate) {
        this.couponstate = couponstate;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

}
