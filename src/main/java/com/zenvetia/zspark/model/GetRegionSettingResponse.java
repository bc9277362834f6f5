/*
 * Collects region settings: region codes, operator name and id, a free-charging popup with its
 * text, link and type, and wallet options. The flags use mixed types. is_pop and type are Strings
 * and need "1".equals(...), while is_charge and is_optunitwallet are ints and need a == 1 check.
 * Unset int flags read 0, which their codes define as "no".
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class GetRegionSettingResponse implements Serializable {
    // 停车场所属区域Id
    private String regioncodes;
    // 运营商名称
    private String optunit_name;
    // 充电免费时段提示 1:是 其余0
    private String is_pop;
    // 充电免费时段提示地址
    private String url;
    // 免费充电时段提示语
    private String context;
    // 0不是免费充电，1是免费
    private String type;
    // 调起钱包充值1=是 0=否
    private int is_charge;
    // 是否启用钱包（1是，0否）
    private int is_optunitwallet;
    // 钱包名称
    private String walletname;
    // 运营公司ID
    private int optunitid;

    public String getUrl() { return url; }

    public void setUrl(String url) {this.url = url;}

    public String getIs_pop() {
        return is_pop;
    }

    public void setIs_pop(String is_pop) {
        this.is_pop = is_pop;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public int getIs_optunitwallet() {
        return is_optunitwallet;
    }

    public void setIs_optunitwallet(int is_optunitwallet) {
        this.is_optunitwallet = is_optunitwallet;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    public int getOptunitid() {
        return optunitid;
    }

    public void setOptunitid(int optunitid) {
        this.optunitid = optunitid;
    }

    public String getOptunit_name() {
        return optunit_name;
    }

    public void setOptunit_name(String optunit_name) {
        this.optunit_name = optunit_name;
    }

    public String getRegioncodes() {
        return regioncodes;
    }

    public void setRegioncodes(String regioncodes) {
        this.regioncodes = regioncodes;
    }
}
