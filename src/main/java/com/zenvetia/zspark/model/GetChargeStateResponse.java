package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Whether the user has a charging order running (state 1), and which.
 */
public class GetChargeStateResponse implements Serializable {
    private int state;
    private String uuid;
    private String connectorid;

    public int getState() {
        return state;
    }

    public String getUuid() {
        return uuid;
    }

    public String getConnectorid() {
        return connectorid;
    }
}
