/*
 * Describes one charging connector looked up by serial number: its state and type codes, the
 * station it belongs to, two coordinate pairs, parking totals, and the operator's wallet settings
 * and balance. Fields are only stored and returned. The class checks no code, range or link
 * between fields, and it declares no serialVersionUID for its Serializable form.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetConnectorInfoBySnResponse implements Serializable {
    private String uuid;

    /**
     * An unset int reads 0, which by the codes above is the idle state, so a missing value cannot
     * be told apart from a connector reported as idle.
     */
    private int status;// 0:空闲，1：充电中，2 充电枪故障

    /**
     * The same default applies: an unset connectortype reads 0, the code listed for DC fast
     * charging.
     */
    private int connectortype;// 0:直流快充，1：交流慢充

    private String parkpotname_ev; // 场站名称

    /**
     * Kept as a String, so checks need "1".equals(discountFlag) rather than an int comparison. A
     * null value matches neither 0 nor 1.
     */
    private String discountFlag;// 补贴标识，0：不是补贴  1：是补贴,

    /**
     * Two separate coordinate pairs are kept side by side as doubles. Nothing here converts one
     * pair into the other, and all four read 0.0 if not set.
     */
    private double gcjlo;
    private double gcjla;

    private double baidulo;
    private double baidula;

    private String description;   // 场站说明

    private int totalparklotcount; // 总车位数

    private String station_address; // 停车场地址

    private String connectorid; // 桩Id

    private String connector_name;// 桩名称

    private String mobilenum;

    private String parkno;//停车场编号

    /**
     * An int flag whose full set of values is not given here; it defaults to 0.
     */
    private int charging_freetime;//本桩当前时间是否存在充电免费时段

    private int is_optunitwallet; //是否启用个人钱包，0：否，1：是

    /**
     * For example, 2350 stands for 23.50. It is stored independently of is_optunitwallet, so it
     * may hold a value even when that flag is 0.
     */
    private int optunitbalance;//个人钱包余额，单位为分

    private String walletname; //个人钱包名称

    private int optunitid; // 运营公司Id


    /**
     * freecount and minchargefee carry no stated unit in this class and default to 0 when not set.
     */
    private int freecount;
    private int minchargefee;

    public int getMinchargefee() {
        return minchargefee;
    }

    public void setMinchargefee(int minchargefee) {
        this.minchargefee = minchargefee;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    public int getOptunitbalance() {
        return optunitbalance;
    }

    public void setOptunitbalance(int optunitbalance) {
        this.optunitbalance = optunitbalance;
    }

    public int getIs_optunitwallet() {
        return is_optunitwallet;
    }

    public void setIs_optunitwallet(int is_optunitwallet) {
        this.is_optunitwallet = is_optunitwallet;
    }

    public String getConnectorid() {
        return connectorid;
    }

    public void setConnectorid(String connectorid) {
        this.connectorid = connectorid;
    }

    public String getConnector_name() {
        return connector_name;
    }

    public void setConnector_name(String connector_name) {
        this.connector_name = connector_name;
    }

    public String getStation_address() {
        return station_address;
    }

    public void setStation_address(String station_address) {
        this.station_address = station_address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFreecount() {
        return freecount;
    }

    public void setFreecount(int freecount) {
        this.freecount = freecount;
    }

    public int getTotalparklotcount() {
        return totalparklotcount;
    }

    public void setTotalparklotcount(int totalparklotcount) {
        this.totalparklotcount = totalparklotcount;
    }

    public double getBaidulo() {
        return baidulo;
    }

    public void setBaidulo(double baidulo) {
        this.baidulo = baidulo;
    }

    public double getBaidula() {
        return baidula;
    }

    public void setBaidula(double baidula) {
        this.baidula = baidula;
    }

    public double getGcjlo() {
        return gcjlo;
    }

    public void setGcjlo(double gcjlo) {
        this.gcjlo = gcjlo;
    }

    public double getGcjla() {
        return gcjla;
    }

    public void setGcjla(double gcjla) {
        this.gcjla = gcjla;
    }

    public String getParkpotname_ev() {
        return parkpotname_ev;
    }

    public void setParkpotname_ev(String parkpotname_ev) {
        this.parkpotname_ev = parkpotname_ev;
    }

    public int getConnectortype() {
        return connectortype;
    }

    public void setConnectortype(int connectortype) {
        this.connectortype = connectortype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getOptunitid() {
        return optunitid;
    }

    public void setOptunitid(int optunitid) {
        this.optunitid = optunitid;
    }

    public String getParkno() {
        return parkno;
    }

    public void setParkno(String parkno) {
        this.parkno = parkno;
    }

    public String getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(String discountFlag) {
        this.discountFlag = discountFlag;
    }

    public int getCharging_freetime() {
        return charging_freetime;
    }

    public void setCharging_freetime(int charging_freetime) {
        this.charging_freetime = charging_freetime;
    }
}
