/*
 * Holds one invoice entry: a type, an amount, a date and a status, each set and read through plain
 * accessors. It is Serializable.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class InVoiceInfoItem implements Serializable {

    private String invoicetype;
    /**
     * An int amount; no range or sign is checked here.
     */
    private int money;
    /**
     * Kept as a String, so this class does not parse or validate any date format.
     */
    private String invoicedate;
    private int invoicestatus;

    public String getInvoicetype() {
        return invoicetype;
    }

    public void setInvoicetype(String invoicetype) {
        this.invoicetype = invoicetype;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getInvoicedate() {
        return invoicedate;
    }

    public void setInvoicedate(String invoicedate) {
        this.invoicedate = invoicedate;
    }

    public int getInvoicestatus() {
        return invoicestatus;
    }

    public void setInvoicestatus(int invoicestatus) {
        this.invoicestatus = invoicestatus;
    }
}
