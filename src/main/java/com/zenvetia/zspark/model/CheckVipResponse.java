package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of roadside/checkVip: the order number to pay the roadside monthly pass with.
 */
public class CheckVipResponse implements Serializable {
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
