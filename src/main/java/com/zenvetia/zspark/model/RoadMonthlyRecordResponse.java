/*
 * Carries one page of items with a total count, through getters only, so the values come from
 * deserializing the reply.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of roadside monthly passes.
 */
public class RoadMonthlyRecordResponse implements Serializable {
    private List<RoadMonthlyItem> list;
    /**
     * An int, so it reads 0 when the reply leaves it out.
     */
    private int totalCount;

    public List<RoadMonthlyItem> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
