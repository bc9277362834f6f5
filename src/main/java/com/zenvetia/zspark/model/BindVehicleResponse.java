/*
 * Holds an int code plus a reason code string and an authenticated state string, each with a plain
 * getter and setter.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class BindVehicleResponse implements Serializable {
    /**
     * The int code reads as 0 when never set, so a missing code cannot be told apart from a real
     * 0.
     */
    private int code;
    private String reasoncode;
    private String authenticatedstate;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReasoncode() {
        return reasoncode;
    }

    public void setReasoncode(String reasoncode) {
        this.reasoncode = reasoncode;
    }

    public String getAuthenticatedstate() {
        return authenticatedstate;
    }

    public void setAuthenticatedstate(String authenticatedstate) {
        this.authenticatedstate = authenticatedstate;
    }
}
