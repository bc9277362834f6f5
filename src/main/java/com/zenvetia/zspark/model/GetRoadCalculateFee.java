/*
 * Carries the figures of one fee calculation: payment amounts, discount limits, an end time, a
 * duration, a preferential amount and a coupon flag. The class only stores values through getters
 * and setters and is Serializable, so an instance can be handed on whole. No method computes or
 * checks anything, so each field holds exactly what a caller last set, and int fields read as 0
 * until set.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetRoadCalculateFee implements Serializable {

    /**
     * Kept apart from payment and paymentTotal; nothing here links the three, so any sum or
     * difference among them is worked out by callers.
     */
    private int paymentnow;
    private int payment;//应收（实际支付）
    private int paymentTotal;//应收总金额
    private int nightdiscountnum;//夜间优惠限制
    private int daydiscountnum;//日间优惠限制
    private String endTime;
    private int holdingTime;//时长
    private int paypreferential;//优惠金额
    /**
     * An int flag, not a boolean; the setter accepts any int value.
     */
    private int is_use_coupon;

    public int getIs_use_coupon() {
        return is_use_coupon;
    }

    public void setIs_use_coupon(int is_use_coupon) {
        this.is_use_coupon = is_use_coupon;
    }

    public int getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(int paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHoldingTime() {
        return holdingTime;
    }

    public void setHoldingTime(int holdingTime) {
        this.holdingTime = holdingTime;
    }

    public int getPaypreferential() {
        return paypreferential;
    }

    public void setPaypreferential(int paypreferential) {
        this.paypreferential = paypreferential;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    /**
     * A second accessor pair over paymentTotal, so a value written through setPaymentTotal or
     * setPaymenttotal is returned by both getters.
     */
    public int getPaymenttotal() {
        return paymentTotal;
    }

    public void setPaymenttotal(int paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    /**
     * Shares the endTime field with getEndTime and setEndTime.
     */
    public String getEndtime() {
        return endTime;
    }

    public void setEndtime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Shares the holdingTime field with getHoldingTime and setHoldingTime.
     */
    public int getHoldingtime() {
        return holdingTime;
    }

    public void setHoldingtime(int holdingTime) {
        this.holdingTime = holdingTime;
    }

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

    public int getPaymentnow() {
        return paymentnow;
    }

    public void setPaymentnow(int paymentnow) {
        this.paymentnow = paymentnow;
    }
}
