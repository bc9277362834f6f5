/*
 * Extends DiscountInfoItem with an extra score getter and setter; the constructor does no work of
 * its own and hands all its arguments to the superclass.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class IntegralDiscountItem extends DiscountInfoItem implements Serializable {

    private int score;

    public IntegralDiscountItem(int id, String title, String couponcode, String couponidentifier, int itegration,
                                int score, String realcashamount, String realintegration, String couponexplain,
                                String starttimestr, String endtimestr, String couponimg) {
        // Passes all twelve arguments, score included, to the DiscountInfoItem constructor in the
        // order they were received.
        super(id, title, couponcode, couponidentifier, itegration, score, realcashamount, realintegration,
                couponexplain, starttimestr, endtimestr, couponimg);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
