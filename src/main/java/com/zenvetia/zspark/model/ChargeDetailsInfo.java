/*
 * Holds one charging detail: electricity and service rates, power used, the two money amounts, and
 * start and end time strings.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class ChargeDetailsInfo implements Serializable {
    /**
     * The fields start with capital letters. Each setter's parameter starts lowercase, so it
     * differs from the field and the plain assignment needs no this.
     */
    private double ElecPrice;       //电费费率
    private double SevicePrice;     //服务费费率
    private double DetailPower;     //电量KW/H
    /**
     * The money amounts are stored as given, never computed from price times power here. They are
     * doubles, so sums may carry floating-point rounding.
     */
    private double DetailElecMoney;//电费
    private double DetailSeviceMoney;//服务费
    private String DetailStartTime;
    private String DetailEndTime;

    public String getDetailStartTime() {
        return DetailStartTime;
    }

    public void setDetailStartTime(String detailStartTime) {
        DetailStartTime = detailStartTime;
    }

    public String getDetailEndTime() {
        return DetailEndTime;
    }

    public void setDetailEndTime(String detailEndTime) {
        DetailEndTime = detailEndTime;
    }

    public double getElecPrice() {
        return ElecPrice;
    }

    public void setElecPrice(double elecPrice) {
        ElecPrice = elecPrice;
    }

    public double getSevicePrice() {
        return SevicePrice;
    }

    public void setSevicePrice(double sevicePrice) {
        SevicePrice = sevicePrice;
    }

    public double getDetailPower() {
        return DetailPower;
    }

    public void setDetailPower(double detailPower) {
        DetailPower = detailPower;
    }

    public double getDetailElecMoney() {
        return DetailElecMoney;
    }

    public void setDetailElecMoney(double detailElecMoney) {
        DetailElecMoney = detailElecMoney;
    }

    public double getDetailSeviceMoney() {
        return DetailSeviceMoney;
    }

    public void setDetailSeviceMoney(double detailSeviceMoney) {
        DetailSeviceMoney = detailSeviceMoney;
    }
}
