package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the time tickets on sale.
 */
public class GetDiscountTimeListResponse implements Serializable {
    private List<DiscountTimeItem> list;
    private int totalpages;

    public List<DiscountTimeItem> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
