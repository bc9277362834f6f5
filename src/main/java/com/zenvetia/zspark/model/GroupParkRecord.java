/*
 * Pairs one ParkRecordHead with a list of ChildParkRecordInfo entries and an expanded flag, so a
 * group can be shown with its children open or collapsed. Every field comes from the constructor
 * and can be replaced later through its setter.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class GroupParkRecord implements Serializable {

    private ParkRecordHead head;
    private List<ChildParkRecordInfo> childParkRecordInfos;
    /**
     * Changing this through setExpand leaves head and the child list as they are.
     */
    private boolean isExpand;

    /**
     * Keeps the list reference it is given, without copying it, so later changes to the caller's
     * list show through getChildParkRecordInfos.
     */
    public GroupParkRecord(ParkRecordHead head, List<ChildParkRecordInfo> childParkRecordInfos, boolean isExpand) {
        this.head = head;
        this.childParkRecordInfos = childParkRecordInfos;
        this.isExpand = isExpand;
    }

    public ParkRecordHead getHead() {
        return head;
    }

    public void setHead(ParkRecordHead head) {
        this.head = head;
    }

    public List<ChildParkRecordInfo> getChildParkRecordInfos() {
        return childParkRecordInfos;
    }

    public void setChildParkRecordInfos(List<ChildParkRecordInfo> childParkRecordInfos) {
        this.childParkRecordInfos = childParkRecordInfos;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
