/*
 * Holds the details of one park point as Serializable state: an id, a name, an address, a
 * telephone string and a description. Each is reached through a plain getter and setter that reads
 * or writes the field directly, with no checks or derived values.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class ParkpointInfo implements Serializable {

    private String parkpointid;
    private String parkpointname;
    private String parkpointaddress;
    private String parkpointtelephone;
    private String description;

    /**
     * The only constructor sets just the id and the name, so address, telephone and description
     * stay null until their setters run.
     */
    public ParkpointInfo(String parkpointid, String parkpointname) {
        this.parkpointid = parkpointid;
        this.parkpointname = parkpointname;
    }

    public String getParkpointid() {
        return parkpointid;
    }

    public void setParkpointid(String parkpointid) {
        this.parkpointid = parkpointid;
    }

    public String getParkpointname() {
        return parkpointname;
    }

    public void setParkpointname(String parkpointname) {
        this.parkpointname = parkpointname;
    }

    public String getParkpointaddress() {
        return parkpointaddress;
    }

    public void setParkpointaddress(String parkpointaddress) {
        this.parkpointaddress = parkpointaddress;
    }

    public String getParkpointtelephone() {
        return parkpointtelephone;
    }

    public void setParkpointtelephone(String parkpointtelephone) {
        this.parkpointtelephone = parkpointtelephone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
