/*
 * Read-only view of one points record: the points, a detail text, the time as a display string and
 * the record type.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * One points record: transtype 1 spent, 2 earned.
 */
public class TransInfoItem implements Serializable {
    private int score;
    private String transdetail;
    private String transtimestr;
    /**
     * Held as a String, so compare it with "1" or "2" as text, not as a number.
     */
    private String transtype;

    public int getScore() {
        return score;
    }

    public String getTransdetail() {
        return transdetail;
    }

    public String getTranstimestr() {
        return transtimestr;
    }

    public String getTranstype() {
        return transtype;
    }
}
