/*
 * Pairs a StationInfo list with totalcount; the two are stored apart, so totalcount can differ
 * from the list's size.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Charging stations near a point.
 */
public class GetStationListByGpsResponse implements Serializable {
    private List<StationInfo> list;
    private int totalcount;

    public List<StationInfo> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
