package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of getCouponToUse: the coupon that the payment screen offers first, and how many the user holds.
 */
public class CouponToUseResponse implements Serializable {
    private int couponid;
    private int amount;
    private String title;
    private int couponnum;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(int couponnum) {
        this.couponnum = couponnum;
    }
}
