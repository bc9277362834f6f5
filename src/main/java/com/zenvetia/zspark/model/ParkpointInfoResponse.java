package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Roadside parking points that a monthly pass covers.
 */
public class ParkpointInfoResponse implements Serializable {
    private List<ParkpointInfo> list;
    private int totalcount;

    public List<ParkpointInfo> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
