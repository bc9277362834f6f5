/*
 * Reports two counts, day coupons and night coupons, as ints that default to 0, so an unset
 * response reads as having none of either.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetMyCouponTimeResponse implements Serializable {
    // 日间券
    private int daydiscountnum;
    // 夜间券
    private int nightdiscountnum;

    public int getDaydiscountnum() {
        return daydiscountnum;
    }

    public void setDaydiscountnum(int daydiscountnum) {
        this.daydiscountnum = daydiscountnum;
    }

    public int getNightdiscountnum() {
        return nightdiscountnum;
    }

    public void setNightdiscountnum(int nightdiscountnum) {
        this.nightdiscountnum = nightdiscountnum;
    }
}
