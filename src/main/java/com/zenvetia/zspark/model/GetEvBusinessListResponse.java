/*
 * Pairs one page of EvBusinessInfo with totalpages; getList returns the stored list itself, not a
 * copy, so a caller changing it changes this object.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's charging records.
 */
public class GetEvBusinessListResponse implements Serializable {
    private List<EvBusinessInfo> list;
    private int totalpages;

    public List<EvBusinessInfo> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
