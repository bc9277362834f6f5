package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * State of a charging order: startChargeSeqStat 2 charging, 3 stopping, 4 billing, 5 done; duration in hours (0 = until full), chargingtime in ms, soc a fraction of 1.
 */
public class GetChargeInfoResponse implements Serializable {
    private int startChargeSeqStat;
    private double totalPower;
    private double totalMoney;
    private int duration;
    private long chargingtime;
    private double soc;
    private String startTime;
    private String stationName;
    private String indentdesc;

    public int getStartChargeSeqStat() {
        return startChargeSeqStat;
    }

    public double getTotalPower() {
        return totalPower;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getDuration() {
        return duration;
    }

    public long getChargingtime() {
        return chargingtime;
    }

    public double getSoc() {
        return soc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStationName() {
        return stationName;
    }

    public String getIndentdesc() {
        return indentdesc;
    }
}
