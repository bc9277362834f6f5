/*
 * Holds one page of monthly package records in a newer layout: paging counters plus a list of
 * MonthlyRecord items. Each record carries both raw and display forms of its dates, and both
 * payment and fee amounts. The accessors copy nothing and compute nothing, so each pair of related
 * fields is set independently. MonthlyRecord is a non-static inner class, so records exist only
 * through an instance of this response.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class VehicleVipListRecordResponse implements Serializable{
    /**
     * int totalcount 套餐记录条数
     *
     * int totalpages 总页数
     *
     * int pagenum 当前页码
     *
     * List<MonthlyRecord> list 套餐记录集合
     */

    private int totalcount;
    private int totalpages;
    private int pagenum;
    /**
     * The list is kept by reference and is null until set; unlike totalcount, its size reflects
     * only the records actually held.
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
     *
     * int month 月份天数
     *
     * int vipfee 应付金额
     *
     */
    public class MonthlyRecord implements Serializable {
        private String vipid;
        private String hphm;
        private String hpzl;
        /**
         * vipstartdate and vipenddate sit beside their str counterparts; no method formats one
         * into the other, so a record can carry a raw date and a display string that disagree.
         */
        private String vipstartdate;
        private String vipenddate;
        private String vipstartdatestr;
        private String vipenddatestr;
        private String parkpotid;
        private String parkpotname;
        /**
         * paytime and paytimestr are separate fields; getpaytimestr reads only the latter.
         */
        private String paytime;
        /**
         * payment and vipfee are two independent ints; this class does not decide which one a
         * caller should show or sum.
         */
        private int payment;
        /**
         * month is an int stored beside vipfee; no per-month price is derived from the two.
         */
        private int month;
        private String paytimestr;
        private int vipfee;

        public String getVipstartdate() {
            return vipstartdate;
        }

        public void setVipstartdate(String vipstartdate) {
            this.vipstartdate = vipstartdate;
        }

        public String getVipenddate() {
            return vipenddate;
        }

        public void setVipenddate(String vipenddate) {
            this.vipenddate = vipenddate;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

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
         * The getter name keeps its lower-case p and returns the field directly, so it yields null
         * on a record where paytimestr was never filled.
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
    }
}
