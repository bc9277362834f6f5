/*
 * Describes one station: its id, name, address, image path, description, type, operator and
 * plantformName, connector and pile counts, free and total parking counts, a distance, four double
 * values in two named pairs, and parkpotname_ev. Each field is Serializable state behind a plain
 * getter and setter. Values are stored exactly as given, with no conversion, parsing or
 * cross-checks between related fields.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class StationInfo implements Serializable {

    /**
     * stationid, station_name, station_address and the other string fields are null until set, and
     * nothing here rejects empty text.
     */
    private String stationid;
    private String station_name;
    private String station_address;
    private String imgPath;
    private String description;
    private String station_type;
    /**
     * totalConnectCount and totalPileCount are strings while the free and parking counts are ints.
     * Comparing or summing across them needs a parse first, and a null or non-numeric string is
     * kept as it is.
     */
    private String plantformName;
    private String totalConnectCount;
    private String totalPileCount;
    /**
     * freecount and totalparklotcount are separate ints. Nothing here keeps freecount at or below
     * totalparklotcount, and both read as zero when unset.
     */
    private int freecount;
    private int totalparklotcount;
    private String operatorName;
    /**
     * free_connect_count is an int counterpart to the string totalConnectCount; the two are set
     * independently.
     */
    private int free_connect_count;
    /**
     * distance is an int with no unit stated in this class. It is stored as given, and nothing
     * here computes it from the double fields.
     */
    private int distance;
    /**
     * The four doubles form two pairs, baidulo with baidula and gcjlo with gcjla. Each value is
     * set on its own, nothing converts one pair into the other, and any that is unset reads as
     * 0.0.
     */
    private double baidulo;
    private double baidula;
    private double gcjlo;
    private double gcjla;
    /**
     * parkpotname_ev is a free string, separate from station_name, and is null until its setter
     * runs.
     */
    private String parkpotname_ev;

    public int getFree_connect_count() {
        return free_connect_count;
    }

    public void setFree_connect_count(int free_connect_count) {
        this.free_connect_count = free_connect_count;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getStation_type() {
        return station_type;
    }

    public void setStation_type(String station_type) {
        this.station_type = station_type;
    }

    public String getTotalPileCount() {
        return totalPileCount;
    }

    public void setTotalPileCount(String totalPileCount) {
        this.totalPileCount = totalPileCount;
    }

    public String getPlantformName() {
        return plantformName;
    }

    public void setPlantformName(String plantformName) {
        this.plantformName = plantformName;
    }

    public String getTotalConnectCount() {
        return totalConnectCount;
    }

    public void setTotalConnectCount(String totalConnectCount) {
        this.totalConnectCount = totalConnectCount;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
