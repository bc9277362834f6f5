/*
 * Holds one time-based coupon: an hour count, a month count, a maximum quantity and a price as
 * ints, plus title, kind, date, state and car park strings. No constructor is declared, so Java's
 * default one applies: ints start at 0 and strings at null, and each value is filled in through
 * its setter. It is Serializable without a serialVersionUID, so changing the fields changes its
 * computed serialization ID.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class DiscountTimeItem implements Serializable {
    // 优惠券Id
    private int discountid;

    // 优惠券名称
    private String title;

    // 优惠券类型
    private String discountkind;

    private String discounttype;

    // 优惠券小时数
    private int discountnum;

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

    // 月数
    private int monthnum;

    // 最大数量
    private int maxnum;

    // 价格
    private int price;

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

    public int getDiscountnum() {
        return discountnum;
    }

    public void setDiscountnum(int discountnum) {
        this.discountnum = discountnum;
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

    public int getMonthnum() {
        return monthnum;
    }

    public void setMonthnum(int monthnum) {
        this.monthnum = monthnum;
    }

    public int getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(int maxnum) {
        this.maxnum = maxnum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
