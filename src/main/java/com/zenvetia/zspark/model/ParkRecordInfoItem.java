/*
 * Holds one parking record as fields mirrored by getters and setters: vehicle and lot identifiers,
 * area and group details, entry and leave times as text, payment amounts, discount details, flags
 * and a selection state. Each value is kept exactly as set, with no parsing, validation or
 * arithmetic, and the class is Serializable so a record can be passed whole. Amounts and the
 * duration are ints and read as 0 until set, while the text fields read as null.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class ParkRecordInfoItem implements Serializable{
    private String uuid;
    /**
     * hpzl and hphm are plain Strings set and read through their own accessors, with no format
     * checked.
     */
    private String hpzl;
    private String hphm;
    private String parkname;
    private String parkpotid;
    private String area_name;
    private String businessstate;
    /**
     * Entry and leave times are kept as Strings, so comparing or subtracting them needs parsing by
     * the caller.
     */
    private String parktimestr;
    private String leavetimestr;
    private String leavebusinesstype;
    /**
     * paymenttotal, payment and paypreferential are independent ints; no method keeps payment
     * equal to paymenttotal minus paypreferential, so a caller that changes one must update the
     * others itself.
     */
    private int paymenttotal;
    private int payment;
    /**
     * Kept as a String, so a check against it must compare text, not an int.
     */
    private String has_discount; // 是否优惠 0：无 1：有
    /**
     * A String flag like has_discount; no method here reads it.
     */
    private String is_third_pay;
    private int paypreferential;
    /**
     * Free text stored next to paypreferential; nothing ties the message to the amount.
     */
    private String preferentialmsg;
    /**
     * An int with no unit conversion applied in this class.
     */
    private int holdingtime; //停车时长
    private String discount_name;

    /**
     * groupname and groupid are set independently, so nothing keeps a name matched to its id.
     */
    private String groupname;
    private String groupid;
    private String optunitName;
    /**
     * Held apart from groupid; no method here copies one into the other or compares them.
     */
    private String origroupid;
    private String is_local; //是否内部车场  0：否  1：是
    /**
     * The only boolean field, false until set; its accessors are isSelect and setSelect, and it
     * reads as part of the record state even though no other field depends on it.
     */
    private boolean isSelect;
    private String authenticatedstate; //是否二轮认证
    /**
     * Held apart from area_name; nothing links an id to its name here.
     */
    private String areaid;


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

    public String getIs_third_pay() {
        return is_third_pay;
    }

    public void setIs_third_pay(String is_third_pay) {
        this.is_third_pay = is_third_pay;
    }

    public String getHas_discount() {
        return has_discount;
    }

    public void setHas_discount(String has_discount) {
        this.has_discount = has_discount;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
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

    public String getParkpotid() {
        return parkpotid;
    }

    public void setParkpotid(String parkpotid) {
        this.parkpotid = parkpotid;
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
     * Returns the selection state; setSelect is the matching setter.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    /**
     * areaid and authenticatedstate are plain Strings with no format checked by their accessors.
     */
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
