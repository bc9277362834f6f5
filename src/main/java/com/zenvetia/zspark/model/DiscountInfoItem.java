/*
 * Holds one coupon's details as plain values: the id and amounts are ints, and names, kinds,
 * states and all dates are strings. Getters and setters store and return each field unchanged. It
 * implements Serializable but declares no serialVersionUID, so the serialization ID is computed
 * from the class shape and changes when fields are added, removed or retyped. The only way to
 * create one is the twelve-argument constructor, which leaves usage_mode unset.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class DiscountInfoItem implements Serializable {
    // 优惠券Id
    private int discountid;

    // 优惠券名称
    private String title;
    // 优惠券类型
    private String discountkind;

    /**
     * Kept apart from discountkind. The constructor takes discountkind and then discounttype, and
     * both are String, so swapping the two arguments still compiles.
     */
    private String discounttype;

    // 优惠券面值
    private int discountamount;

    // 优惠券使用的消费门槛
    private int fullcutamount;

    // 活动开始时间
    private String activitydate;

    // 优惠券的使用开始时间
    private String startdatestr;

    // 优惠券的使用结束时间
    private String enddatestr;

    // 优惠券状态
    private String discountstate;

    // 使用说明
    private String discountinfo;

    // 停车场名称
    private String parkpotname;

    /**
     * Not a constructor parameter, so it is null on every new instance until setUsage_mode is
     * called.
     */
    private String usage_mode;

    public String getUsage_mode() {
        return usage_mode;
    }

    public void setUsage_mode(String usage_mode) {
        this.usage_mode = usage_mode;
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

    public int getDiscountamount() {
        return discountamount;
    }

    public void setDiscountamount(int discountamount) {
        this.discountamount = discountamount;
    }

    public int getFullcutamount() {
        return fullcutamount;
    }

    public void setFullcutamount(int fullcutamount) {
        this.fullcutamount = fullcutamount;
    }

    public String getActivitydate() {
        return activitydate;
    }

    public void setActivitydate(String activitydate) {
        this.activitydate = activitydate;
    }

    public String getStartdatestr() {
        return startdatestr;
    }

    public void setStartdatestr(String startdatestr) {
        this.startdatestr = startdatestr;
    }

    public String getEnddatestr() {
        return enddatestr;
    }

    public void setEnddatestr(String enddatestr) {
        this.enddatestr = enddatestr;
    }

    public String getDiscountstate() {
        return discountstate;
    }

    public void setDiscountstate(String discountstate) {
        this.discountstate = discountstate;
    }

    public String getDiscountinfo() {
        return discountinfo;
    }

    public void setDiscountinfo(String discountinfo) {
        this.discountinfo = discountinfo;
    }

    public String getParkpotname() {
        return parkpotname;
    }

    public void setParkpotname(String parkpotname) {
        this.parkpotname = parkpotname;
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every caller must
     * supply all twelve values in this exact order. Nine of the twelve are Strings, so the
     * compiler does not catch a mix-up among them.
     */
    public DiscountInfoItem(int discountid, String title, String discountkind, String discounttype, int discountamount, int fullcutamount, String activitydate, String startdatestr, String enddatestr, String discountstate, String discountinfo, String parkpotname) {
        this.discountid = discountid;
        this.title = title;
        this.discountkind = discountkind;
        this.discounttype = discounttype;
        this.discountamount = discountamount;
        this.fullcutamount = fullcutamount;
        this.activitydate = activitydate;
        this.startdatestr = startdatestr;
        this.enddatestr = enddatestr;
        this.discountstate = discountstate;
        this.discountinfo = discountinfo;
        this.parkpotname = parkpotname;
    }

}
