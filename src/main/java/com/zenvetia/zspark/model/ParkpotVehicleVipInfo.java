/*
 * Holds one VIP record linking plate_no and plate_type to a rule and a parkpot, with validity
 * dates, payment figures, contacts and state strings, all as Serializable fields with pass-through
 * accessors. Dates, times and states are plain strings stored without parsing or checks, and the
 * int fields read as zero until set. Several accessor names differ from the fields they reach.
 * Anything that maps properties by accessor name therefore sees vip_fee and the _str date names
 * rather than the field names.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class ParkpotVehicleVipInfo implements Serializable {

    private String vipid;
    private String plate_no;
    private String plate_type;
    private String rule_name;
    private String parkpotid;
    private String parkpot_name;
    private String valid_startdate;

    /**
     * The start date is reached through accessors ending in _str, although the field is
     * valid_startdate; the string passes through unchanged.
     */
    public String getValid_startdate_str() {
        return valid_startdate;
    }

    public void setValid_startdate_str(String valid_startdate) {
        this.valid_startdate = valid_startdate;
    }

    /**
     * The end-date pair reads and writes valid_enddate, which is declared below these methods with
     * the remaining fields.
     */
    public String getValid_enddate_str() {
        return valid_enddate;
    }

    public void setValid_enddate_str(String valid_enddate) {
        this.valid_enddate = valid_enddate;
    }

    private String valid_enddate;
    /**
     * payment has no accessor of its own name; getVip_fee and setVip_fee are the only way in, and
     * an unset fee reads as zero.
     */
    private int payment;
    /**
     * unit and num are independent ints; nothing here multiplies them together or relates them to
     * payment.
     */
    private int unit;
    private int num;
    private String vip_contacts;
    private String vip_contacts_tel;
    /**
     * audit_state, is_renew and refund_state are kept as strings, so whatever text the caller
     * passes is stored as is.
     */
    private String audit_state;
    private String is_renew;
    private String refund_state;
    private String pay_time;
    private String address;
    private String rule_img;
    private String ext_name;

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getPlate_no() {
        return plate_no;
    }

    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
    }

    public String getPlate_type() {
        return plate_type;
    }

    public void setPlate_type(String plate_type) {
        this.plate_type = plate_type;
    }

    public String getRule_name() {
        return rule_name;
    }

    public void setRule_name(String rule_name) {
        this.rule_name = rule_name;
    }

    public String getParkpotid() {
        return parkpotid;
    }

    public void setParkpotid(String parkpotid) {
        this.parkpotid = parkpotid;
    }

    public String getParkpot_name() {
        return parkpot_name;
    }

    public void setParkpot_name(String parkpot_name) {
        this.parkpot_name = parkpot_name;
    }


    public int getVip_fee() {
        return payment;
    }

    public void setVip_fee(int payment) {
        this.payment = payment;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getVip_contacts() {
        return vip_contacts;
    }

    public void setVip_contacts(String vip_contacts) {
        this.vip_contacts = vip_contacts;
    }

    public String getVip_contacts_tel() {
        return vip_contacts_tel;
    }

    public void setVip_contacts_tel(String vip_contacts_tel) {
        this.vip_contacts_tel = vip_contacts_tel;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public String getIs_renew() {
        return is_renew;
    }

    public void setIs_renew(String is_renew) {
        this.is_renew = is_renew;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRule_img() {
        return rule_img;
    }

    public void setRule_img(String rule_img) {
        this.rule_img = rule_img;
    }

    public String getExt_name() {
        return ext_name;
    }

    public void setExt_name(String ext_name) {
        this.ext_name = ext_name;
    }
}
