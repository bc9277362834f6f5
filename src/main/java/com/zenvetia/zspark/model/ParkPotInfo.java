/*
 * Adds lot details to BaseParkPotInfo: group id and name, an internal flag, an image url, a
 * telephone, free and total space counts, a classification, a vip value and custom tags. It also
 * defines a natural order through compareTo, which ranks lots by type and then by distance, with
 * lots of the same id counted as equal. Both the id and the ordering keys come from the parent
 * class.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class ParkPotInfo extends BaseParkPotInfo implements Serializable,Comparable<ParkPotInfo>{

    private String groupid; //	车场分组ID
    private int is_manage ;//是否内部车场【0：非内部；1：内部】
    private String sysimgurl;//车场图片
    private String telephone; //车场电话
    private int freecount; //空闲车位数
    private String parkpotclassify ;//车场分类：路外、占道、封闭式、大马路
    /**
     * Kept as a String, so any number it holds must be parsed by the caller before arithmetic.
     */
    private String can_vip;//是否可用vip （ 非零值才可用vip ，单位分，除以100取整数）
    private int totalparklotcount;//总车位数
    private String groupname;//分组名称
    private String custom_tags;//自定义标签 （”-”分隔）

    public String getCan_vip() {
        return can_vip;
    }

    public void setCan_vip(String can_vip) {
        this.can_vip = can_vip;
    }

    public String getCustom_tags() {
        return custom_tags;
    }

    public void setCustom_tags(String custom_tags) {
        this.custom_tags = custom_tags;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    /**
     * A second accessor pair over can_vip; a value set through setCan_vip or setCan_VIP is
     * returned by both getters.
     */
    public String getCan_VIP() {
        return can_vip;
    }

    public void setCan_VIP(String can_vip) {
        this.can_vip = can_vip;
    }

    public String getSysimgurl() {
        return sysimgurl;
    }

    public void setSysimgurl(String sysimgurl) {
        this.sysimgurl = sysimgurl;
    }


    /**
     * freecount and totalparklotcount are stored separately; nothing here keeps freecount at or
     * below the total.
     */
    public int getFreecount() {
        return freecount;
    }

    public void setFreecount(int freecount) {
        this.freecount = freecount;
    }

    public String getParkpotclassify() {
        return parkpotclassify;
    }

    public void setParkpotclassify(String parkpotclassify) {
        this.parkpotclassify = parkpotclassify;
    }

    public int getTotalparklotcount() {
        return totalparklotcount;
    }

    public void setTotalparklotcount(int totalparklotcount) {
        this.totalparklotcount = totalparklotcount;
    }

    public int getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(int is_manage) {
        this.is_manage = is_manage;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public int compareTo(ParkPotInfo parkPotInfo) {
        // The id check runs first, so two entries with the same parkpotid compare as 0 whatever
        // their type or distance; this lot's id must be non-null because equals is called on it.
        if(this.getParkpotid().equals(parkPotInfo.getParkpotid())){
            return 0;
        }
        int result = 0;
        boolean isParkPotInfo = parkPotInfo instanceof ParkPotInfo;
        if(isParkPotInfo){
            // Type is the first sort key; its compareTo decides the order unless the two types are
            // equal.
            result+=this.getParkpottype().compareTo(parkPotInfo.getParkpottype());
            if(result+0==0&&isParkPotInfo){
                // Distance breaks ties on type: with equal types and distances 300 and 500,
                // Integer compareTo gives -1, so the nearer lot sorts first, and equal distances
                // leave the result at 0.
                result+=Integer.valueOf(this.getDistance()).compareTo(Integer.valueOf(parkPotInfo.getDistance()));
            }
        }

        return result;
    }
}
