/*
 * Holds one car's data: plate kind and number, authentication and auto-pay flags, uuid, park
 * state, park point id, lot number and park time.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves every field null until its setter is
 * called.
 */
public class CarInfoItem implements Serializable {
    private String hpzl;      //号牌种类
    private String hphm;      //号牌号码
    /**
     * These flags are strings, not booleans, so callers must compare their text values.
     */
    private String isauthenticated;
    private String isautopay;
    private String uuid;
    private String parkstate;
    private String parkpointid;
    private String parklotnum;
    /**
     * The park time is an unparsed string.
     */
    private String parktime;

    public String getHpzl() {
        return hpzl;
    }

    public void setHpzl(String hpzl) {
        this.hpzl = hpzl;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getIsauthenticated() {
        return isauthenticated;
    }

    public void setIsauthenticated(String isauthenticated) {
        this.isauthenticated = isauthenticated;
    }

    public String getIsautopay() {
        return isautopay;
    }

    public void setIsautopay(String isautopay) {
        this.isautopay = isautopay;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getParkstate() {
        return parkstate;
    }

    public void setParkstate(String parkstate) {
        this.parkstate = parkstate;
    }

    public String getParkpointid() {
        return parkpointid;
    }

    public void setParkpointid(String parkpointid) {
        this.parkpointid = parkpointid;
    }

    public String getParklotnum() {
        return parklotnum;
    }

    public void setParklotnum(String parklotnum) {
        this.parklotnum = parklotnum;
    }

    public String getParktime() {
        return parktime;
    }

    public void setParktime(String parktime) {
        this.parktime = parktime;
    }

}
