/*
 * Extends BaseDetailResponse with strings for a parkpot record: a uuid, the parkpot name, a
 * service type, issuggest, hpzl and a leave business type. Whatever the base class holds is
 * inherited as is. This class only adds direct accessors and does no parsing or validation.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class RecordParkpotDetailResponse extends BaseDetailResponse implements Serializable {
    private String uuid;
    private String parkpotname;
    private String service_type;
    /**
     * issuggest is a string rather than a boolean, so its value is whatever text the setter
     * received, and it is null when unset.
     */
    private String issuggest;
    private String hpzl;
    private String leavebusinesstype;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getParkpotname() {
        return parkpotname;
    }

    public void setParkpotname(String parkpotname) {
        this.parkpotname = parkpotname;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getIssuggest() {
        return issuggest;
    }

    public void setIssuggest(String issuggest) {
        this.issuggest = issuggest;
    }

    public String getHpzl() {
        return hpzl;
    }

    public void setHpzl(String hpzl) {
        this.hpzl = hpzl;
    }

    public String getLeavebusinesstype() {
        return leavebusinesstype;
    }

    public void setLeavebusinesstype(String leavebusinesstype) {
        this.leavebusinesstype = leavebusinesstype;
    }


}
