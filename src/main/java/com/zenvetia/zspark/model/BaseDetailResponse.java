/*
 * Holds the details of one parking record: flag strings, plate and time text, payment mode,
 * discount kind, three int amounts, last payment time, leave business type and coupon name. Each
 * field has a plain getter and setter with no checks, and nothing derives one field from another.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class BaseDetailResponse implements Serializable {
    /**
     * hasthirdpay, has_discount and invoicestate are stored as strings, not booleans, so their
     * accepted values are whatever the caller puts in.
     */
    private String hasthirdpay;
    private String has_discount;
    private String discount_name;
    private String invoicestate;
    private String hphm;        //车牌
    private String hpzlstr;     //车牌类型
    private String parktimestr; //驶入时间
    private String leavetimestr; //离场时间
    private String paymodestr;  //支付方式
    private String discountkind;
    /**
     * The three int amounts default to 0 when never set, and no relation between payment,
     * paymenttotal and paypreferential is checked or computed here.
     */
    private int payment;
    private int paymenttotal;
    private int paypreferential;
    private String lastpaytime;
    private String leavebusinesstypestr;
    private String couponname;

    /**
     * This getter and setter use the underscore in the field name, unlike the other accessors.
     */
    public String getHas_discount() {
        return has_discount;
    }

    public void setHas_discount(String has_discount) {
        this.has_discount = has_discount;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getInvoicestate() {
        return invoicestate;
    }

    public void setInvoicestate(String invoicestate) {
        this.invoicestate = invoicestate;
    }

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public int getPaymenttotal() {
        return paymenttotal;
    }

    public void setPaymenttotal(int paymenttotal) {
        this.paymenttotal = paymenttotal;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getHpzlstr() {
        return hpzlstr;
    }

    public void setHpzlstr(String hpzlstr) {
        this.hpzlstr = hpzlstr;
    }

    public String getParktimestr() {
        return parktimestr;
    }

    public void setParktimestr(String parktimestr) {
        this.parktimestr = parktimestr;
    }

    public String getLeavetimestr() {
        return leavetimestr;
    }

    public void setLeavetimestr(String leavetimestr) {
        this.leavetimestr = leavetimestr;
    }

    public String getPaymodestr() {
        return paymodestr;
    }

    public void setPaymodestr(String paymodestr) {
        this.paymodestr = paymodestr;
    }

    public String getDiscountkind() {
        return discountkind;
    }

    public void setDiscountkind(String discountkind) {
        this.discountkind = discountkind;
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

    public String getLastpaytime() {
        return lastpaytime;
    }

    public void setLastpaytime(String lastpaytime) {
        this.lastpaytime = lastpaytime;
    }

    public String getLeavebusinesstypestr() {
        return leavebusinesstypestr;
    }

    public void setLeavebusinesstypestr(String leavebusinesstypestr) {
        this.leavebusinesstypestr = leavebusinesstypestr;
    }

    public String getHasthirdpay() {
        return hasthirdpay;
    }

    public void setHasthirdpay(String hasthirdpay) {
        this.hasthirdpay = hasthirdpay;
    }
}
