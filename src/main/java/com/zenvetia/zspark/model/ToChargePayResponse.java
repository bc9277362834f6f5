/*
 * Read-only result of settling a charging order: the outcome code, amounts of money and power, the
 * payment split, the pay mode, the station and the start and end times as strings.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Settlement of a charging order; leavebusinesstype tells how it ends (21 no fee, 23 device fault, 24 paid, 25 to pay).
 */
public class ToChargePayResponse implements Serializable {
    /**
     * Held as a String, so the outcome codes must be compared as text, e.g.
     * "24".equals(getLeavebusinesstype()).
     */
    private String leavebusinesstype;
    private double totalMoney;
    private double totalPower;
    /**
     * payment and paypreferential are ints while totalMoney is a double, so mixing them in
     * arithmetic widens to double.
     */
    private int payment;
    private int paypreferential;
    private String paymode;
    private String stationName;
    private String startTime;
    private String endTime;

    public String getLeavebusinesstype() {
        return leavebusinesstype;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getTotalPower() {
        return totalPower;
    }

    public int getPayment() {
        return payment;
    }

    public int getPaypreferential() {
        return paypreferential;
    }

    public String getPaymode() {
        return paymode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
