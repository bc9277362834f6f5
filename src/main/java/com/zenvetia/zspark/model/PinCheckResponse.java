/*
 * A Serializable holder for a ticket code and a ticket result. Both are plain strings behind
 * direct accessors with no parsing, so either may be null.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class PinCheckResponse implements Serializable{

    private String ticket_code;
    private String ticket_result;

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public String getTicket_result() {
        return ticket_result;
    }

    public void setTicket_result(String ticket_result) {
        this.ticket_result = ticket_result;
    }
}
