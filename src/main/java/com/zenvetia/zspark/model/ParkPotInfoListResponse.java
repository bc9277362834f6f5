package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Parking lots near a point or in a city.
 */
public class ParkPotInfoListResponse implements Serializable {
    private List<ParkPotInfo> list;
    private int totalcount;

    public List<ParkPotInfo> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
