/*
 * Pairs one page of account transactions with a page count, through getters only, so the values
 * come from deserializing the reply.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the account's transactions.
 */
public class TransListResponse implements Serializable {
    private List<BillInfoItem> list;
    private int totalpages;

    public List<BillInfoItem> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
