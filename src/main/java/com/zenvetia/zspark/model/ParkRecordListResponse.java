package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of parking records; need_ticket 1 asks for the slider check, ticket_code 0 when the check passed.
 */
public class ParkRecordListResponse implements Serializable {
    private List<ParkRecordInfoItem> list;
    private int totalcount;
    private int totalpages;
    private int need_ticket;
    private int ticket_code;
    private String ticket_result;

    public List<ParkRecordInfoItem> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public int getNeed_ticket() {
        return need_ticket;
    }

    public int getTicket_code() {
        return ticket_code;
    }

    public String getTicket_result() {
        return ticket_result;
    }
}
