/*
 * Pairs a ParkPotInfo list with totalcount, both read-only here; totalcount is stored apart and
 * may differ from the list's size.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Parking lots whose name matches a search.
 */
public class ParkPotInfoListByNameResponse implements Serializable {
    private List<ParkPotInfo> list;
    private int totalcount;

    public List<ParkPotInfo> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
