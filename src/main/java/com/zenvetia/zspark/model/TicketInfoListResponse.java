/*
 * Carries one page of tickets with both a total count and a page count, through getters only.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's parking tickets.
 */
public class TicketInfoListResponse implements Serializable {
    private List<TicketInfoItem> list;
    /**
     * An int, like totalpages, so it reads 0 when the reply leaves it out.
     */
    private int totalcount;
    private int totalpages;

    public List<TicketInfoItem> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
