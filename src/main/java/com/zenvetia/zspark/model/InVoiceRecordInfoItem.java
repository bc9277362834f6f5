package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * A payment that can go on an invoice; select is the mark the list shows.
 */
public class InVoiceRecordInfoItem implements Serializable {
    private String invoicetype;
    private int payment;
    private String paytime;
    private boolean select;

    public String getInvoicetype() {
        return invoicetype;
    }

    public int getPayment() {
        return payment;
    }

    public String getPaytime() {
        return paytime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
