/*
 * Represents one user account as a mutable bean: every field is read and written through a plain
 * getter and setter with no checks, and toString builds a one-line text form for display or
 * logging. Switch-like fields are mixed in type, some int and some String, so callers must compare
 * each one with the matching kind of value.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * 用户
 */
public class UserBean implements Serializable {
    /**
     * 用户 ID accountid
     * <p>
     * String mobilenum 手机号码
     * <p>
     * String nickname 昵称
     * <p>
     * int sex 性别 0：保密 1：男 2： 女
     * <p>
     * String birthday 生日日期 (yyyyMMdd)
     * <p>
     * String regtime 注册时间 (yyyyMMddHHmm
     * <p>
     * String headsimgpath 用户头像路径
     * <p>
     * int sysbalance 系统钱包余额
     * <p>
     * int couponnum 卡券数量
     * <p>
     * int points 积分数量
     * <p>
     * int messagepush 消息推送开关 0:开 1：关
     * <p>
     * int sms 短信推送开关 0:开 1：关
     * <p>
     * String preferentialpay 停车优惠支付 0:开 1：关
     * <p>
     * String is_sign 是否免密签约 1:是 2:否
     * <p>
     * String account_type 账户类型
     */
    private int accountid;
    private String mobilenum;
    private String nickname;
    /**
     * sex, messagepush and sms are ints, so an unset bean reads 0 for each, which cannot be told
     * apart from a value explicitly set to 0.
     */
    private int sex;
    private String birthday;
    private String regtime;
    private String headsimgpath;
    /**
     * Balance, coupon count and points are plain ints; this class adds no unit, range or
     * non-negative check.
     */
    private int sysbalance;
    private int couponnum;
    private int points;
    private int messagepush;
    private int sms;
    /**
     * preferentialpay and is_sign are Strings, not ints like the push switches, so test them with
     * equals against text such as "0", putting the literal first, because an unset field is null
     * and calling equals on it would throw a NullPointerException.
     */
    private String preferentialpay;
    private String is_sign;
    private String account_type;
    private String is_bind_black;//判断车辆是不是黑名单 1：不是 2：是 3：营口优惠黑名单
    private String yzyth_open_state; // 营口协议金额开通状态（0.未开通 1.已开通）
    private String yzyth_signtime; //停车自动续费契约签约时间yyyyMMddHHmmss

    public String getYzyth_signtime() {
        return yzyth_signtime;
    }

    public void setYzyth_signtime(String yzyth_signtime) {
        this.yzyth_signtime = yzyth_signtime;
    }

    public String getYzyth_open_state() {
        return yzyth_open_state;
    }

    public void setYzyth_open_state(String yzyth_open_state) {
        this.yzyth_open_state = yzyth_open_state;
    }

    /**
     * accountid is an int, so a bean that was never filled reports 0 as its id.
     */
    public int getAccountid() {
        return accountid;
    }

    public void setAccountid(int accountid) {
        this.accountid = accountid;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public String getHeadsimgpath() {
        return headsimgpath;
    }

    public void setHeadsimgpath(String headsimgpath) {
        this.headsimgpath = headsimgpath;
    }

    public int getSysbalance() {
        return sysbalance;
    }

    public void setSysbalance(int sysbalance) {
        this.sysbalance = sysbalance;
    }

    public int getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(int couponnum) {
        this.couponnum = couponnum;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getMessagepush() {
        return messagepush;
    }

    public void setMessagepush(int messagepush) {
        this.messagepush = messagepush;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public String getPreferentialpay() {
        return preferentialpay;
    }

    public void setPreferentialpay(String preferentialpay) {
        this.preferentialpay = preferentialpay;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getIs_bind_black() {
        return is_bind_black;
    }

    public void setIs_bind_black(String is_bind_black) {
        this.is_bind_black = is_bind_black;
    }

    /**
     * Concatenates the fields from accountid through account_type; is_bind_black, yzyth_open_state
     * and yzyth_signtime are not part of the output, so text built from it never shows them.
     */
    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, so an unset nickname
        // prints as nickname='null' while an unset sex prints as sex=0.
        return "UserBean{" +
                "accountid=" + accountid +
                ", mobilenum='" + mobilenum + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", regtime='" + regtime + '\'' +
                ", headsimgpath='" + headsimgpath + '\'' +
                ", sysbalance=" + sysbalance +
                ", couponnum=" + couponnum +
                ", points=" + points +
                ", messagepush=" + messagepush +
                ", sms=" + sms +
                ", preferentialpay='" + preferentialpay + '\'' +
                ", is_sign='" + is_sign + '\'' +
                ", account_type='" + account_type + '\'' +
                '}';
    }
}
