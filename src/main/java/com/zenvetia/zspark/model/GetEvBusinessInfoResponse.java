/*
 * Carries one charging session's details: station and connector, charge state, start and end
 * times, total power, station address, parking space number, three payment amounts and a pay mode
 * string. It shares most fields with EvBusinessInfo but adds station_address, payment,
 * paypreferential and paymodestr, and it stores optunitid as a String instead of an int. All
 * accessors simply store or return the value.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetEvBusinessInfoResponse implements Serializable {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    private String station_name;

    private String connectorsn;

    /**
     * An int code with no values defined in this class; it reads 0 when unset.
     */
    private int charge_state;

    private String starttime;

    private String endtime;

    private double totalpower;

    private String station_address;

    private String parklotnum;

    /**
     * paymenttotal, payment and paypreferential are independent ints. Nothing here requires them
     * to add up, so any relation among them depends on the values supplied.
     */
    private int paymenttotal;

    private String leavebusinesstype;

    private int payment;

    private int paypreferential;

    /**
     * A free-text string with no fixed set of values in this class.
     */
    private String paymodestr;

    /**
     * As a String it can be null or empty, which an int field could not be. Integer.parseInt
     * throws NumberFormatException on either, so converting it needs a guard.
     */
    private String optunitid;


    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getConnectorsn() {
        return connectorsn;
    }

    public void setConnectorsn(String connectorsn) {
        this.connectorsn = connectorsn;
    }

    public int getCharge_state() {
        return charge_state;
    }

    public void setCharge_state(int charge_state) {
        this.charge_state = charge_state;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public double getTotalpower() {
        return totalpower;
    }

    public void setTotalpower(double totalpower) {
        this.totalpower = totalpower;
    }

    public String getStation_address() {
        return station_address;
    }

    public void setStation_address(String station_address) {
        this.station_address = station_address;
    }

    public String getParklotnum() {
        return parklotnum;
    }

    public void setParklotnum(String parklotnum) {
        this.parklotnum = parklotnum;
    }

    public int getPaymenttotal() {
        return paymenttotal;
    }

    public void setPaymenttotal(int paymenttotal) {
        this.paymenttotal = paymenttotal;
    }

    public String getLeavebusinesstype() {
        return leavebusinesstype;
    }

    public void setLeavebusinesstype(String leavebusinesstype) {
        this.leavebusinesstype = leavebusinesstype;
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

    public String getPaymodestr() {
        return paymodestr;
    }

    public void setPaymodestr(String paymodestr) {
        this.paymodestr = paymodestr;
    }

    public String getOptunitid() {
        return optunitid;
    }

    public void setOptunitid(String optunitid) {
        this.optunitid = optunitid;
    }

}
