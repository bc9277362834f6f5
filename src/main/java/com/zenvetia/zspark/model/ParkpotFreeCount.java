/*
 * Pairs one parkpot id with a free count and an upload time kept as unparsed text. No constructor
 * is declared, so a new instance holds null strings and a count of zero until the setters fill it.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class ParkpotFreeCount implements Serializable {
    private String parkpotid;
    private int freecount;
    private String uploadtime;

    public String getParkpotid() {
        return parkpotid;
    }

    public void setParkpotid(String parkpotid) {
        this.parkpotid = parkpotid;
    }

    public int getFreecount() {
        return freecount;
    }

    public void setFreecount(int freecount) {
        this.freecount = freecount;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }
}
