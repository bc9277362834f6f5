/*
 * Holds a payment tip text and a flag for showing it. The flag is a String, so test it with
 * "1".equals(has_pay_tips), which also handles null.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetPayDesResponse implements Serializable {
    // 描述
    private String pay_tip;
    // 1-展示支付票据提示
    private String has_pay_tips;

    public String getHas_pay_tips() {
        return has_pay_tips;
    }

    public void setHas_pay_tips(String has_pay_tips) {
        this.has_pay_tips = has_pay_tips;
    }

    public String getPay_tip() {
        return pay_tip;
    }

    public void setPay_tip(String pay_tip) {
        this.pay_tip = pay_tip;
    }
}
