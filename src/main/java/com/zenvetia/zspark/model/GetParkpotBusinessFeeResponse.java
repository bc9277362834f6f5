/*
 * Holds a parking fee breakdown as three ints: total, already paid and discount. The class stores
 * whatever values it is given and computes no relation among them, so any remaining amount must be
 * worked out by the caller.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetParkpotBusinessFeeResponse implements Serializable {
    // 总费用
    private int paymenttotal;
    // 已支付费用
    private int payment;
    // 优惠费用
    private int paypreferential;

    public int getPaymenttotal() {
        return paymenttotal;
    }

    public void setPaymenttotal(int paymenttotal) {
        this.paymenttotal = paymenttotal;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getPaypreferential() {
        return paypreferential;
    }

    public void setPaypreferential(int paypreferential) {
        this.paypreferential = paypreferential;
    }
}
