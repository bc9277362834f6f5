/*
 * Carries one page of a vehicle's monthly package records: the paging counters describe the page
 * and list holds the records, each a MonthlyRecord. All accessors pass values through unchanged,
 * and nothing checks that pagenum lies within totalpages or that totalcount matches the records
 * held. MonthlyRecord is a non-static inner class, so each record is tied to an instance of this
 * response.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取某车辆全部月租套餐记录,旧版本要求使用
 */
public class VehicleVipListRecordOldResponse implements Serializable {
    /**
     * int totalcount 套餐记录条数
     * <p>
     * int totalpages 总页数
     * <p>
     * int pagenum 当前页码
     * <p>
     * List<MonthlyRecord> list 套餐记录集合
     */

    private int totalcount;
    /**
     * With the int defaults, an unfilled response reports page 0 of 0.
     */
    private int totalpages;
    private int pagenum;
    /**
     * As an inner class, a MonthlyRecord can only be created through an enclosing instance, as in
     * response.new MonthlyRecord(), and serializing a record also writes the response that
     * encloses it.
     */
    private List<MonthlyRecord> list;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public List<MonthlyRecord> getList() {
        return list;
    }

    public void setList(List<MonthlyRecord> list) {
        this.list = list;
    }

    /**
     * 月租套餐记录
     * <p>
     * int month 月份天数
     * <p>
     * int vipfee 应付金额
     * <p>
     * String audit_state 审核状态：0 -未审核、1 -审核通过、2 - 审核未通过
     * <p>
     * String vip_state 1有效 -1无效
     */
    public class MonthlyRecord implements Serializable {
        private String vipid;
        private String hphm;//号牌号码
        private String hpzl;//号牌种类
        private String vipstartdatestr;//开始时间
        private String vipenddatestr;//结束时间
        private String parkpotid;
        private String parkpotname;
        private String paytimestr;
        /**
         * vipfee is an int with no unit set here, and nothing ties it to month.
         */
        private int vipfee;
        /**
         * audit_state and vip_state are Strings, so compare them as text, for example
         * "1".equals(getVip_state()), which gives false instead of throwing when the field is
         * null.
         */
        private String audit_state;
        private String vip_state;

        private int month;

        public String getVipid() {
            return vipid;
        }

        public void setVipid(String vipid) {
            this.vipid = vipid;
        }

        public String getHphm() {
            return hphm;
        }

        public void setHphm(String hphm) {
            this.hphm = hphm;
        }

        public String getHpzl() {
            return hpzl;
        }

        public void setHpzl(String hpzl) {
            this.hpzl = hpzl;
        }

        public String getVipstartdatestr() {
            return vipstartdatestr;
        }

        public void setVipstartdatestr(String vipstartdatestr) {
            this.vipstartdatestr = vipstartdatestr;
        }

        public String getVipenddatestr() {
            return vipenddatestr;
        }

        public void setVipenddatestr(String vipenddatestr) {
            this.vipenddatestr = vipenddatestr;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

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

        /**
         * Returns the field directly; the getter name starts with a lower-case p, so it must be
         * called exactly as spelled.
         */
        public String getpaytimestr() {
            return paytimestr;
        }

        // The value is only filled from the response; this setter ignores it.
        public void setPaytimestr(String paytimestr) {
        }

        public int getVipfee() {
            return vipfee;
        }

        public void setVipfee(int vipfee) {
            this.vipfee = vipfee;
        }

        public String getAudit_state() {
            return audit_state;
        }

        public void setAudit_state(String audit_state) {
            this.audit_state = audit_state;
        }

        public String getVip_state() {
            return vip_state;
        }

        public void setVip_state(String vip_state) {
            this.vip_state = vip_state;
        }
    }
}
