/*
 * Carries a list of make-up orders with their count, total points and today's points; each detail
 * gives the car park, plate, amount and exit time. fix_count is stored on its own and is not
 * derived from fix_list, so it can differ from fix_list.size().
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class FixListResponse implements Serializable {
    private List<FixDetail> fix_list;//	补单详情
    private int fix_count;//	补单数量
    private int fix_point;//	补单总积分
    private int today_fix_point;//	今日补单积分

    public List<FixDetail> getFix_list() {
        return fix_list;
    }

    public void setFix_list(List<FixDetail> fix_list) {
        this.fix_list = fix_list;
    }

    public int getFix_count() {
        return fix_count;
    }

    public void setFix_count(int fix_count) {
        this.fix_count = fix_count;
    }

    public int getFix_point() {
        return fix_point;
    }

    public void setFix_point(int fix_point) {
        this.fix_point = fix_point;
    }

    public int getToday_fix_point() {
        return today_fix_point;
    }

    public void setToday_fix_point(int today_fix_point) {
        this.today_fix_point = today_fix_point;
    }

    /**
     * Not static, so every FixDetail holds a hidden reference to a FixListResponse and must be
     * created through one, as in outer.new FixDetail(). Serializing a detail also serializes that
     * enclosing response.
     */
    public class FixDetail implements Serializable {
        private String parkpointname; //停车场名称
        private String hphm;//	车牌号
        /**
         * For example, 1250 here stands for 12.50 in the main currency unit.
         */
        private int payment;//	补单金额（单位分）
        private String leavetime;//	出场时间

        public String getHphm() {
            return hphm;
        }

        public void setHphm(String hphm) {
            this.hphm = hphm;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public String getParkpointname() {
            return parkpointname;
        }

        public void setParkpointname(String parkpointname) {
            this.parkpointname = parkpointname;
        }

        public String getLeavetime() {
            return leavetime;
        }

        public void setLeavetime(String leavetime) {
            this.leavetime = leavetime;
        }
    }
}
