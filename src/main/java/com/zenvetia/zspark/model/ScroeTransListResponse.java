/*
 * Pairs one page of points records with a page count, through getters only, so the values come
 * from deserializing the reply.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of points records.
 */
public class ScroeTransListResponse implements Serializable {
    private List<TransInfoItem> list;
    /**
     * An int, so it reads 0 when the reply leaves it out.
     */
    private int totalpages;

    public List<TransInfoItem> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
