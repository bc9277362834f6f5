package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Holds one child park record: selection flags, plate, park and group names and ids, state and
 * time strings, three int payment amounts, a holding time, and area and authentication data. Every
 * field has a plain getter and setter with no checks, and all of them can be changed after
 * creation.
 */
public class ChildParkRecordInfo implements Serializable {
    private String uuid;
    /**
     * Both booleans default to false. Their accessors are isSelect, setSelect, isEnable and
     * setEnable, not getters.
     */
    private boolean isSelect;       //可选选择状态
    private boolean isEnable;       //可选状态
    private String hpzl;            //车牌种类
    private String hphm;            //车牌号码
    private String parkname;        //停车场名称
    private String businessstate;   //业务状态
    /**
     * Entry and leave times are strings and are never parsed here.
     */
    private String parktimestr;     //驶入时间
    private String leavetimestr;    //离场时间
    private String leavebusinesstype; //业务类型
    /**
     * The three amounts are ints that read as 0 when never set, and nothing here checks how they
     * relate.
     */
    private int paymenttotal;
    private int payment;
    private int paypreferential;
    private String groupname;
    private String groupid;
    /**
     * This field uses camel case, while its neighbours are all lowercase or use underscores, and
     * its accessor names follow it.
     */
    private String optunitName;
    /**
     * origroupid is stored next to groupid, but the two are never compared or linked here.
     */
    private String origroupid;
    /**
     * is_local is a string flag, not a boolean, and its getter and setter keep the underscore.
     */
    private String is_local;
    private String area_name;
    private String preferentialmsg;
    /**
     * holdingtime is an int with no unit given here. It reads as 0 if never set.
     */
    private int holdingtime;
    private String areaid;
    private String authenticatedstate;

    public int getHoldingtime() {
        return holdingtime;
    }

    public void setHoldingtime(int holdingtime) {
        this.holdingtime = holdingtime;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getIs_local() {
        return is_local;
    }

    public void setIs_local(String is_local) {
        this.is_local = is_local;
    }

    public String getOrigroupid() {
        return origroupid;
    }

    public void setOrigroupid(String origroupid) {
        this.origroupid = origroupid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public String getParkname() {
        return parkname;
    }

    public void setParkname(String parkname) {
        this.parkname = parkname;
    }

    public String getBusinessstate() {
        return businessstate;
    }

    public void setBusinessstate(String businessstate) {
        this.businessstate = businessstate;
    }

    public String getParktimestr() {
        return parktimestr;
    }

    public void setParktimestr(String parktimestr) {
        this.parktimestr = parktimestr;
    }

    public String getLeavetimestr() {
        return leavetimestr;
    }

    public void setLeavetimestr(String leavetimestr) {
        this.leavetimestr = leavetimestr;
    }

    public String getLeavebusinesstype() {
        return leavebusinesstype;
    }

    public void setLeavebusinesstype(String leavebusinesstype) {
        this.leavebusinesstype = leavebusinesstype;
    }

    public int getPaymenttotal() {
        return paymenttotal;
    }

    public void setPaymenttotal(int paymenttotal) {
        this.paymenttotal = paymenttotal;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getPaypreferential() {
        return paypreferential;
    }

    public void setPaypreferential(int paypreferential) {
        this.paypreferential = paypreferential;
    }

    /**
     * Setting select does not touch enable, so a record can be selected while not enabled unless
     * callers keep the two flags consistent.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getOptunitName() {
        return optunitName;
    }

    public void setOptunitName(String optunitName) {
        this.optunitName = optunitName;
    }

    public String getPreferentialmsg() {
        return preferentialmsg;
    }

    public void setPreferentialmsg(String preferentialmsg) {
        this.preferentialmsg = preferentialmsg;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAuthenticatedstate() {
        return authenticatedstate;
    }

    public void setAuthenticatedstate(String authenticatedstate) {
        this.authenticatedstate = authenticatedstate;
    }
}
