/*
 * Read-only reply to a stop-charge request: whether it was accepted, the connector state and a
 * reason text.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of toStopCharge: state 0 accepted; charge_state 3 stopping, 4 billing.
 */
public class ToStopChargeResponse implements Serializable {
    private int state;
    /**
     * As an int it reads 0 when the reply leaves it out, which is neither 3 nor 4.
     */
    private int charge_state;
    private String reason;

    public int getState() {
        return state;
    }

    public int getCharge_state() {
        return charge_state;
    }

    public String getReason() {
        return reason;
    }
}
