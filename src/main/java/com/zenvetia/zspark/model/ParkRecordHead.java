/*
 * Holds a group's id and name plus the select, enable and isDesensitization flags and a local
 * string, all mutable with no logic between them. The three flags start false and change
 * independently, so select can be true while enable is false.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * The header of a group of park records.
 */
public class ParkRecordHead implements Serializable {
    private String groupid;
    private String groupname;
    private boolean select;
    private boolean enable;
    private boolean isDesensitization;
    private String local;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Named getIsDesensitization rather than isIsDesensitization, so JavaBeans naming pairs it
     * with setIsDesensitization as a property called isDesensitization.
     */
    public boolean getIsDesensitization() {
        return isDesensitization;
    }

    public void setIsDesensitization(boolean isDesensitization) {
        this.isDesensitization = isDesensitization;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
