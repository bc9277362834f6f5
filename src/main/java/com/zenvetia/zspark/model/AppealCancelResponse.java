/*
 * Holds an error message string and an error state string, each with a getter and setter whose
 * names keep the underscores of the fields.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class AppealCancelResponse implements Serializable {
    private String error_msg;
    private String errors_state;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getErrors_state() {
        return errors_state;
    }

    public void setErrors_state(String errors_state) {
        this.errors_state = errors_state;
    }
}
