/*
 * Read-only reply to a start-charge request: the accepted state, the connector state, a reason
 * text, a flag and a uuid.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of toStartCharge: state 0 started, 1 refused; charge_state the connector's state.
 */
public class ToStartChargeResponse implements Serializable {
    private int state;
    /**
     * The underscore name is matched against the reply's field name, so renaming it would leave
     * the field at 0.
     */
    private int charge_state;
    private String reason;
    private String flag;
    /**
     * A String id from the reply; nothing here checks its format.
     */
    private String uuid;

    public int getState() {
        return state;
    }

    public int getCharge_state() {
        return charge_state;
    }

    public String getReason() {
        return reason;
    }

    public String getFlag() {
        return flag;
    }

    public String getUuid() {
        return uuid;
    }
}
