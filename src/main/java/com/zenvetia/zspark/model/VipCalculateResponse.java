/*
 * Returns the result of a package price calculation: a description, a display flag in type and a
 * list of ParkPotMonthlyINFO options, each with a month count, a fee, day limits and a package
 * type. All values are stored as given. The option class is non-static, so each option needs an
 * enclosing response instance.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class VipCalculateResponse implements Serializable {
    /**
     * List<ParkPotMonthlyINFO> 套餐记录集合
     * String description 文字描述
     */


    private String description;
    private List<ParkPotMonthlyINFO> list;

    /**
     * type integer 是否显示配置值1：不现实2：显示
     */
    private int type;

    /**
     * type is an int, so an unset response reports 0, which is neither of the two documented
     * values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取文字描述
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ParkPotMonthlyINFO> getList() {
        return list;
    }

    public void setList(List<ParkPotMonthlyINFO> list) {
        this.list = list;
    }

    /**
     * 月租套餐记录
     * <p>
     * int month 月份数量
     * <p>
     * int vipfee 应付金额
     */
    public class ParkPotMonthlyINFO implements Serializable {

        /**
         * can_vip_days and vip_start_days are plain ints, with no check on their range or on their
         * order relative to each other.
         */
        private int can_vip_days;
        private int vip_start_days;
        private String viptypeid;
        private String vipTypeName;
        private int month;
        private int vipfee;

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getVipfee() {
            return vipfee;
        }

        public void setVipfee(int vipfee) {
            this.vipfee = vipfee;
        }

        /**
         * 套餐持续时间
         */
        public int getCan_vip_days() {
            return can_vip_days;
        }

        public void setCan_vip_days(int can_vip_days) {
            this.can_vip_days = can_vip_days;
        }

        /**
         * 可购买最早时间
         */
        public int getVip_start_days() {
            return vip_start_days;
        }

        public void setVip_start_days(int vip_start_days) {
            this.vip_start_days = vip_start_days;
        }

        /**
         * The accessor name VipTypeId differs in case from the field viptypeid, so code that binds
         * through accessors sees vipTypeId while code that reads fields sees viptypeid.
         */
        public String getVipTypeId() {
            return viptypeid;
        }

        public void setVipTypeId(String viptypeid) {
            this.viptypeid = viptypeid;
        }

        public String getVipTypeName() {
            return vipTypeName;
        }

        public void setVipTypeName(String vipTypeName) {
            this.vipTypeName = vipTypeName;
        }
    }
}
