/*
 * Holds one user's wallet figures: several balance amounts, an account id, an int flag and a
 * wallet name. Values are plain ints and one string, set and read through bean accessors, and the
 * class is Serializable so it can be passed whole.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetWalletResponse implements Serializable {

    private int optunitbalance_self;//当前运营单位钱包余额
    private int optunitbalance_give;//当前运营单位赠送金额 单位：分
    private int accountid;//用户账户ID
    /**
     * Stored as given; no code here rebuilds it from the other balance fields, so changing
     * optunitbalance_give or any other field leaves this value as it was.
     */
    private int sysbalance;//余额 单位：分 = 内部余额+当前运营单位赠送余额
    /**
     * An int flag; the setter accepts any int, and the field reads as 0 until set.
     */
    private int is_optunitwallet;//是否有运营单位赠送金额
    private int optunitbalance;//当前运营单位所得金额
    /**
     * The only String field; it is null until set.
     */
    private String walletname;//当前运营单位名称


    public int getOptunitbalance_self() {
        return optunitbalance_self;
    }

    public void setOptunitbalance_self(int optunitbalance_self) {
        this.optunitbalance_self = optunitbalance_self;
    }

    public int getOptunitbalance_give() {
        return optunitbalance_give;
    }

    public void setOptunitbalance_give(int optunitbalance_give) {
        this.optunitbalance_give = optunitbalance_give;
    }

    public int getAccountid() {
        return accountid;
    }

    public void setAccountid(int accountid) {
        this.accountid = accountid;
    }

    public int getSysbalance() {
        return sysbalance;
    }

    public void setSysbalance(int sysbalance) {
        this.sysbalance = sysbalance;
    }

    public int getIs_optunitwallet() {
        return is_optunitwallet;
    }

    public void setIs_optunitwallet(int is_optunitwallet) {
        this.is_optunitwallet = is_optunitwallet;
    }

    public int getOptunitbalance() {
        return optunitbalance;
    }

    public void setOptunitbalance(int optunitbalance) {
        this.optunitbalance = optunitbalance;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }
}
