/*
 * Holds a single total in cents, so 990 stands for 9.90; it defaults to 0 when unset.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetPrePayForDiscountResponse implements Serializable {
    // 总费用, 分
    private int totalfee_discount;

    public int getTotalfee_discount() {
        return totalfee_discount;
    }

    public void setTotalfee_discount(int totalfee_discount) {
        this.totalfee_discount = totalfee_discount;
    }
}
