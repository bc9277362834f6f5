/*
 * Holds two Boolean flags and a message string. All three start with non-null defaults, false and
 * empty.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class AlipayTczsBean implements Serializable {
    private Boolean isClosed = false;

    /**
     * isPop copies the value of isClosed once, when the object is built, so both start false. A
     * later setClosed call does not change isPop.
     */
    private Boolean isPop = isClosed;

    private String message = "";

    public AlipayTczsBean() { }

    /**
     * The getters are named getClosed and getPop, not isClosed and isPop.
     */
    public Boolean getClosed() {
        return isClosed;
    }

    public void setClosed(Boolean isClosed) {
        this.isClosed = isClosed;
    }

    public Boolean getPop() {
        return isPop;
    }

    public void setPop(Boolean isPop) {
        this.isPop = isPop;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
