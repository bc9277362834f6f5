/*
 * Pairs one page of DiscountInfoItem with totalpages; there are no setters, and nothing checks
 * totalpages against the list.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's discounts.
 */
public class DiscountListResponse implements Serializable {
    private List<DiscountInfoItem> list;
    private int totalpages;

    public List<DiscountInfoItem> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
