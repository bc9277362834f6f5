/*
 * Carries a vehicle list together with summary counters. The list and each counter are stored and
 * returned unchanged, and the class never computes or cross-checks any counter.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆列表返回对象
 */
public class VehicleListResponse implements Serializable {

    /**
     * int totalcount 车辆总数
     * <p>
     * List<VehicleInfo> list 车辆信息集合
     * <p>
     * int repaycount_warn 欠费总次数
     * <p>
     * int countParkpotBusiness 温泉车位订单个数
     * <p>
     * int countParkpointBusiness 线下车位个数
     */
    private int totalcount;
    /**
     * totalcount is stored apart from the list, so it need not equal list.size(), for example when
     * one page holds fewer items than the total; the list is null until set.
     */
    private List<VehicleInfo> list;
    private int repaycount_warn;
    private int countParkpotBusiness;
    private int countParkpointBusiness;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<VehicleInfo> getList() {
        return list;
    }

    public void setList(List<VehicleInfo> list) {
        this.list = list;
    }

    public int getRepaycount_warn() {
        return repaycount_warn;
    }

    public void setRepaycount_warn(int repaycount_warn) {
        this.repaycount_warn = repaycount_warn;
    }

    public int getCountParkpotBusiness() {
        return countParkpotBusiness;
    }

    public void setCountParkpotBusiness(int countParkpotBusiness) {
        this.countParkpotBusiness = countParkpotBusiness;
    }

    public int getCountParkpointBusiness() {
        return countParkpointBusiness;
    }

    public void setCountParkpointBusiness(int countParkpointBusiness) {
        this.countParkpointBusiness = countParkpointBusiness;
    }
}
