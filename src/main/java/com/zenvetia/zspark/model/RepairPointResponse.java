/*
 * Holds three ints, credit_score, credit_sign and sxStatus, each behind a direct getter and
 * setter. Any field that no setter has touched reads as zero.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class RepairPointResponse implements Serializable{
    private int credit_score;
    private int credit_sign;

    public int getSxStatus() {
        return sxStatus;
    }

    public void setSxStatus(int sxStatus) {
        this.sxStatus = sxStatus;
    }

    /**
     * sxStatus is declared after its accessors but is an ordinary field like the other two.
     */
    private int sxStatus;
    public int getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(int credit_score) {
        this.credit_score = credit_score;
    }

    public int getCredit_sign() {
        return credit_sign;
    }

    public void setCredit_sign(int credit_sign) {
        this.credit_sign = credit_sign;
    }
}
