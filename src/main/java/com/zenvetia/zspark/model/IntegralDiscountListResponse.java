package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the discounts that points buy.
 */
public class IntegralDiscountListResponse implements Serializable {
    private List<IntegralDiscountItem> list;
    private int totalpages;

    public List<IntegralDiscountItem> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
