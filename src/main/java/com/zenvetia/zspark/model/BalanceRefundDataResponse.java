package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of balanceRefund: state "1" when the refund went through, and the refunded amount in fen.
 */
public class BalanceRefundDataResponse implements Serializable {
    private String state;
    private int refundMoney;

    public String getState() {
        return state;
    }

    public int getRefundMoney() {
        return refundMoney;
    }
}
