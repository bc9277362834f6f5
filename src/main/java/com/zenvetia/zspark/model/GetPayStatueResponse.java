/*
 * Holds one String flag for prepay status; compare it as a string, since it is not an int.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetPayStatueResponse implements Serializable {
    // 0-未进行预支付，1-已进行预支付
    private String is_pay;

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }
}
