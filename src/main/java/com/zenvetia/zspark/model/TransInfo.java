/*
 * Carries one transaction record as a mutable bean whose getters and setters pass each field
 * through unchanged, with no parsing, derived values or checks; unset numbers read as 0 and unset
 * text as null.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * 交易信息
 */
public class TransInfo implements Serializable {
    private String transdate;
    private String transtime;
    /**
     * Money is an int with no unit fixed in this class, and summing many records in an int can
     * overflow.
     */
    private int transmoney;
    private String transtype;
    private String paymode;
    private String transdetail;
    private String lsh;
    /**
     * transid is the only long here, so copying it into an int elsewhere can truncate it.
     */
    private long transid;

    /**
     * transtimestr is independent of transdate and transtime; nothing builds it from them.
     */
    private String transtimestr;

    public String getTransdate() {
        return transdate;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public String getTranstime() {
        return transtime;
    }

    public void setTranstime(String transtime) {
        this.transtime = transtime;
    }

    public int getTransmoney() {
        return transmoney;
    }

    public void setTransmoney(int transmoney) {
        this.transmoney = transmoney;
    }

    public String getTranstype() {
        return transtype;
    }

    public void setTranstype(String transtype) {
        this.transtype = transtype;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getTransdetail() {
        return transdetail;
    }

    public void setTransdetail(String transdetail) {
        this.transdetail = transdetail;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public long getTransid() {
        return transid;
    }

    public void setTransid(long transid) {
        this.transid = transid;
    }

    public String getTranstimestr() {
        return transtimestr;
    }

    public void setTranstimestr(String transtimestr) {
        this.transtimestr = transtimestr;
    }
}
