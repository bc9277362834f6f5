/*
 * Pairs one page of TransInfo with totalpages; with no setters here, both keep the Java defaults
 * (null, 0) until filled from outside.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an operator wallet's transactions.
 */
public class GetAccountOptunitTransListResponse implements Serializable {
    private List<TransInfo> list;
    private int totalpages;

    public List<TransInfo> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
