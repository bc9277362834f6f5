/*
 * Carries one page of a vip lot list: a total count, a page count, the current page number and the
 * entries for that page. Each entry is an instance of the inner class below, holding a lot's id,
 * name, address, total spaces, vip fee, month count, classification and remaining vip spaces.
 * Nothing here checks that the list size or page number agrees with the totals.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class ParkPotVipListResponse implements Serializable{

    /**
     * totalcount, totalpages and pagenum are stored as given; no code checks that pagenum lies
     * between 1 and totalpages.
     */
    private int totalcount;
    private int totalpages;
    private int pagenum;
    /**
     * Inside this file, ParkPotInfo refers to the inner class below, not to
     * com.zenvetia.zspark.model.ParkPotInfo.
     */
    private List<ParkPotInfo> list;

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

    public List<ParkPotInfo> getList() {
        return list;
    }

    public void setList(List<ParkPotInfo> list) {
        this.list = list;
    }

    /**
     * Not static, so each instance holds a reference to an enclosing ParkPotVipListResponse, must
     * be created through one, and serializing an entry also serializes that enclosing object.
     */
    public class ParkPotInfo implements Serializable{
        private String parkpotid;
        private String parkpotname;
        private String address;
        private int totalparklotcount;
        /**
         * An int fee; this class does no unit conversion or rounding on it.
         */
        private int vipfee;//vip收费价
        private int month;//月
        /**
         * Stored as a String code; no method here checks it against a fixed set of values.
         */
        private String parkpotclassify;//车场类型  （S: 路外—室内、H:路外—路侧、A:路外—地面、Q:路边—大马路、E：路边—封闭式）

        /**
         * Stored apart from totalparklotcount; nothing here keeps it at or below that total.
         */
        private int remaincount;//vip剩余车位数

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getTotalparklotcount() {
            return totalparklotcount;
        }

        public void setTotalparklotcount(int totalparklotcount) {
            this.totalparklotcount = totalparklotcount;
        }

        public int getVipfee() {
            return vipfee;
        }

        public void setVipfee(int vipfee) {
            this.vipfee = vipfee;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getParkpotclassify() {
            return parkpotclassify;
        }

        public void setParkpotclassify(String parkpotclassify) {
            this.parkpotclassify = parkpotclassify;
        }

        public int getRemaincount() {
            return remaincount;
        }

        public void setRemaincount(int remaincount) {
            this.remaincount = remaincount;
        }
    }
}
