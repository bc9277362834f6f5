/*
 * Holds the shared data of one park lot: id, name, type, address, description, two coordinate
 * strings, upload time and distance. ChargingInfo extends it and sorts lots by distance, then by
 * parkpotid.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class BaseParkPotInfo implements Serializable {

    /**
     * ChargingInfo.compareTo returns 0 when two lots share this id, so it must be set before such
     * objects are compared or sorted. A null id there throws when equals is called on it.
     */
    private String parkpotid;       //车场编号
    private String parkpotname;     //车场名称
    private String parkpottype;     //车场类型
    private String address;    //车场地址
    private String description;    //车场描述
    /**
     * The coordinates are kept as strings, so any distance math needs them parsed first.
     */
    private String baidulo;     //停车场位置经度-百度计算
    private String baidula;     //停车场位置纬度-百度计算
    private String uploadtime;  //上传时间
    /**
     * An int that defaults to 0 when unset. ChargingInfo sorts on it ascending, so a lot with
     * distance 0 sorts before one at 350.
     */
    private int distance;//距离

    public String getParkpotid() {
        return parkpotid;
    }

    public void setParkpotid(String parkpotid) {
        this.parkpotid = parkpotid;
    }

    public String getParkpotname() {
        return parkpotname;
    }

    public void setParkpotname(String parkpotname) {
        this.parkpotname = parkpotname;
    }

    public String getParkpottype() {
        return parkpottype;
    }

    public void setParkpottype(String parkpottype) {
        this.parkpottype = parkpottype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBaidulo() {
        return baidulo;
    }

    public void setBaidulo(String baidulo) {
        this.baidulo = baidulo;
    }

    public String getBaidula() {
        return baidula;
    }

    public void setBaidula(String baidula) {
        this.baidula = baidula;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
