/*
 * Extends BaseDetailResponse with a single park point name string, adding only its getter and
 * setter.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class RecordRoadDetailResponse extends BaseDetailResponse implements Serializable{
    private String parkpointname;

    public String getParkpointname() {
        return parkpointname;
    }

    public void setParkpointname(String parkpointname) {
        this.parkpointname = parkpointname;
    }
}
