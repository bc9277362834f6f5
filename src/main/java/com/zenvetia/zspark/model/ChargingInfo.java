package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * 充电桩信息
 */
public class ChargingInfo extends BaseParkPotInfo implements Serializable, Comparable<ChargingInfo> {

    private int fastcount;       //快充车位
    private int slowcount;		//慢充车位
    private int fastfreecount;  //快充剩余车位
    private int slowfreecount; 	//慢充剩余车位

    public int getFastcount() {
        return fastcount;
    }

    public void setFastcount(int fastcount) {
        this.fastcount = fastcount;
    }

    public int getFastfreecount() {
        return fastfreecount;
    }

    public void setFastfreecount(int fastfreecount) {
        this.fastfreecount = fastfreecount;
    }

    public int getSlowcount() {
        return slowcount;
    }

    public void setSlowcount(int slowcount) {
        this.slowcount = slowcount;
    }

    public int getSlowfreecount() {
        return slowfreecount;
    }

    public void setSlowfreecount(int slowfreecount) {
        this.slowfreecount = slowfreecount;
    }


    /**
     * Returns 0 only when parkpotid matches. Otherwise the lot with the greater distance sorts
     * later, so an ascending sort puts nearer lots first. Equal distances are ordered by parkpotid.
     */
    @Override
    public int compareTo(ChargingInfo another) {
        // Throws NullPointerException if this lot's parkpotid is null.
        if (getParkpotid().equals(another.getParkpotid())) {
            return 0;
        } else if (getDistance() > another.getDistance()) {
            return 1;
        } else if (getDistance() < another.getDistance()) {
            return -1;
        } else {
            return String.valueOf(getParkpotid()).compareTo(String.valueOf(another.getParkpotid()));
        }
    }
}
