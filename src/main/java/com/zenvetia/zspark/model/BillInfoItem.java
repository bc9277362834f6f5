/*
 * Holds one transaction entry: date, time, amount, type, payment mode, detail, lsh, id and a time
 * string.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Only three fields are set through the constructor. The amount, mode, detail, lsh, id and time
 * string stay null or 0 until their setters are called.
 */
public class BillInfoItem implements Serializable {

    private String transdate;
    private String transtime;
    /**
     * The amount is an int, so it holds whole units only. It reads as 0 if never set.
     */
    private int transmoney;
    private String transtype;   //交易类型
    private String paymode;     //支付方式
    private String transdetail;
    private String lsh;
    private int transid;
    private String transtimestr;

    /**
     * This is the only constructor, so every instance needs a date, time and type string up front,
     * even if they are null.
     */
    public BillInfoItem(String transdate, String transtime, String transtype) {
        this.transdate = transdate;
        this.transtime = transtime;
        this.transtype = transtype;
    }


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

    public int getTransid() {
        return transid;
    }

    public void setTransid(int transid) {
        this.transid = transid;
    }

    public String getTranstimestr() {
        return transtimestr;
    }

    public void setTranstimestr(String transtimestr) {
        this.transtimestr = transtimestr;
    }

}
