/*
 * Holds one vehicle's state as a mutable bean, covering its parking session, charges, arrears and
 * signed agreements; the accessors read and write the fields directly. Nothing here computes a
 * value: durations, amounts and flags are stored as given, and the class never keeps related pairs
 * in step. Text flags such as isautopay, parkstate and businesstype are Strings, so they must be
 * compared as text, and each is null until set.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆实体
 */
public class VehicleInfo implements Serializable {

    /**
     * String uuid 车辆 uuid
     * <p>
     * String hpzl 号牌种类[参见附录]
     * <p>
     * String hphm 号牌号码，不含汉字
     * <p>
     * String authenticatedstate 认证状态 1：已认证 2：未认证 3：认证中
     * <p>
     * String parkstate 停车状态 1：在场 2：离场
     * <p>
     * String parkpointid 停车点编号
     * <p>
     * String parkname 停车点名称 无停车记录时该字段无数据
     * <p>
     * String parktimestr 入场时间
     * <p>
     * int hodingsecond 停车时间
     * <p>
     * int freesecond 免费时长 单位为秒
     * <p>
     * int paymenttotal 累计消费金额（分）
     * <p>
     * int payment 应付金额（分）
     * <p>
     * int repaycount 欠费次数 (对应的停车点数)
     * <p>
     * String areaid 车位编号
     * <p>
     * String area_name 车位名称
     * <p>
     * Agree agreements 代扣签约集合
     * <p>
     * String is_local 是否辽南营口协议到账模式及是否签订
     * <p>
     * String invoice_entityid 开票entityid
     * <p>
     * String  groupid 根据groupid匹配用户是否有车位,无车位不请求车位相关接口
     */

    private String uuid;
    private String hpzl;
    private String hphm;
    private String authenticatedstate;
    private String isautopay;//自动续费开关 true:打开 false:关闭
    private String parkstate;
    private String parkpointid;
    private String parkname;
    private String parktimestr;
    private String lastpaytime;//"lastpaytime":"",最近一次应缴费时间
    private String businesstype;//"businesstype": “2”；//业务类型 1：停车营运 2：车位租用
    private String ratetype;//费率类型 1：包月   2:次卡   3:计时
    private String parkbusinesstype;//停车场业务类型 3:APP车位租用; 1:APP道闸; 2:雾烟新城
    /**
     * parklotnum is stored as text with no link to parkpointid or areaid in this class.
     */
    private String parklotnum;
    /**
     * hodingtime and freetime are separate from hodingsecond and freesecond; no accessor converts
     * between them, so setting one of a pair leaves the other at its old value or 0.
     */
    private int hodingtime;
    private int freetime;
    private int hodingsecond;
    private int freesecond;
    /**
     * repaycount and repaycount_warn_hphm are separate counters; neither is derived from the
     * other, and both default to 0.
     */
    private int repaycount;
    /**
     * paymenttotal, paypreferential and payment are independent ints; no method works out the
     * amount due from the total and the discount, so any such relation must already hold in the
     * data supplied.
     */
    private int paymenttotal;
    private int paypreferential;
    private int payment;
    private int repaycount_warn_hphm;
    private String invoice_entityid;//开票entityid
    private String is_local;//是否是辽南营口协议到账模式
    /**
     * areaid and area_name are set independently, so a bean can hold a name without an id or an id
     * without a name.
     */
    private String areaid;
    private String area_name;
    /**
     * The list is stored by reference: both setters keep the caller's list and getAgreements hands
     * back that same object, so a change made through either side is seen by the other; it is null
     * until a setter runs.
     */
    private List<Agree> agreements;
    private String groupid;//根据groupid匹配用户是否有车位

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getInvoice_entityid() {
        return invoice_entityid;
    }

    public void setInvoice_entityid(String invoice_entityid) {
        this.invoice_entityid = invoice_entityid;
    }

    public String getIs_local() {
        return is_local;
    }

    public void setIs_local(String is_local) {
        this.is_local = is_local;
    }

    public List<Agree> getAgreements() {
        return agreements;
    }

    /**
     * Writes the same agreements field as setAgreements, so whichever of the two is called last
     * decides the list.
     */
    public void setArgeements(List<Agree> agreements) {
        this.agreements = agreements;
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

    public String getAuthenticatedstate() {
        return authenticatedstate;
    }

    public void setAuthenticatedstate(String authenticatedstate) {
        this.authenticatedstate = authenticatedstate;
    }

    /**
     * Returns the raw text; a check written as "true".equals(getIsautopay()) also covers the null
     * case, where calling equals on the value itself would throw.
     */
    public String getIsautopay() {
        return isautopay;
    }

    public void setIsautopay(String isautopay) {
        this.isautopay = isautopay;
    }

    /**
     * uuid is never generated here; a bean built in code has null until setUuid is called.
     */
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

    public String getParktimestr() {
        return parktimestr;
    }

    public void setParktimestr(String parktimestr) {
        this.parktimestr = parktimestr;
    }

    public int getRepaycount() {
        return repaycount;
    }

    public void setRepaycount(int repaycount) {
        this.repaycount = repaycount;
    }

    public String getParkname() {
        return parkname;
    }

    public void setParkname(String parkname) {
        this.parkname = parkname;
    }

    public int getPaymenttotal() {
        return paymenttotal;
    }

    public void setPaymenttotal(int paymenttotal) {
        this.paymenttotal = paymenttotal;
    }

    public int getPaypreferential() {
        return paypreferential;
    }

    public void setPaypreferential(int paypreferential) {
        this.paypreferential = paypreferential;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getHodingtime() {
        return hodingtime;
    }

    public void setHodingtime(int hodingtime) {
        this.hodingtime = hodingtime;
    }

    public int getFreetime() {
        return freetime;
    }

    public void setFreetime(int freetime) {
        this.freetime = freetime;
    }

    public int getHodingsecond() {
        return hodingsecond;
    }

    public void setHodingsecond(int hodingsecond) {
        this.hodingsecond = hodingsecond;
    }

    public int getFreesecond() {
        return freesecond;
    }

    public void setFreesecond(int freesecond) {
        this.freesecond = freesecond;
    }

    public String getLastpaytime() {
        return lastpaytime;
    }

    public void setLastpaytime(String lastpaytime) {
        this.lastpaytime = lastpaytime;
    }

    public String getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(String businesstype) {
        this.businesstype = businesstype;
    }

    public String getRatetype() {
        return ratetype;
    }

    public void setRatetype(String ratetype) {
        this.ratetype = ratetype;
    }

    public String getParkbusinesstype() {
        return parkbusinesstype;
    }

    public void setParkbusinesstype(String parkbusinesstype) {
        this.parkbusinesstype = parkbusinesstype;
    }

    public int getRepaycount_warn_hphm() {
        return repaycount_warn_hphm;
    }

    public void setRepaycount_warn_hphm(int repaycount_warn_hphm) {
        this.repaycount_warn_hphm = repaycount_warn_hphm;
    }

    /**
     * Identical in effect to setArgeements: both replace the field with the given reference, null
     * included.
     */
    public void setAgreements(List<Agree> agreements) {
        this.agreements = agreements;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
