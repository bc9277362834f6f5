package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the time tickets the user has bought.
 */
public class GetAccountCouponTimeListResponse implements Serializable {
    private List<AccountCouponTimeItem> list;
    private int totalpages;

    public List<AccountCouponTimeItem> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
