/*
 * Pairs a ParkpotFreeCount list with totalcount; both are read-only here, and totalcount is not
 * checked against the list.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Free spaces of parking lots.
 */
public class ParkpotFreeCountListResponse implements Serializable {
    private List<ParkpotFreeCount> list;
    private int totalcount;

    public List<ParkpotFreeCount> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
