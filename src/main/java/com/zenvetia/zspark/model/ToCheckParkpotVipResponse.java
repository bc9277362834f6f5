package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * The order a parking lot's monthly pass is paid with.
 */
public class ToCheckParkpotVipResponse implements Serializable {
    private String outTradeNo;
    private String outTradeTime;
    private int vipFee;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOutTradeTime() {
        return outTradeTime;
    }

    public int getVipFee() {
        return vipFee;
    }
}
