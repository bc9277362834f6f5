/*
 * Holds a single int flag from a registration check, read through getIs_regedit.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class IsRegeditResponse implements Serializable {

    private int is_regedit;

    public int getIs_regedit() {

        return is_regedit;
    }

    public void setIs_regedit(int is_regedit) {
        this.is_regedit = is_regedit;
    }
}
