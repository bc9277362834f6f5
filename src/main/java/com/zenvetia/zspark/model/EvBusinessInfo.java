/*
 * Holds one charging session record: operator id, station and connector, a charge state code,
 * start and end times as strings, a parking space number, total power as a double and a payment
 * total as an int, plus a uuid. Each accessor stores or returns its field unchanged, and no value
 * is computed or validated.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class EvBusinessInfo implements Serializable {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * An int here, while GetEvBusinessInfoResponse stores optunitid as a String, so copying
     * between the two needs an explicit conversion.
     */
    private int optunitid;

    private String station_name;

    private String connectorsn;

    /**
     * An int code whose values are not defined in this class; it reads 0 when unset.
     */
    private int charge_state;

    private String starttime;

    private String endtime;

    private String parklotnum;

    /**
     * A double, so sums over many sessions can carry floating-point rounding. paymenttotal below
     * is an int and has no such drift.
     */
    private double totalpower;

    private int paymenttotal;

    private String leavebusinesstype;

    public int getOptunitid() {
        return optunitid;
    }

    public void setOptunitid(int optunitid) {
        this.optunitid = optunitid;
    }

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

    public String getParklotnum() {
        return parklotnum;
    }

    public void setParklotnum(String parklotnum) {
        this.parklotnum = parklotnum;
    }

    public double getTotalpower() {
        return totalpower;
    }

    public void setTotalpower(double totalpower) {
        this.totalpower = totalpower;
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
}
