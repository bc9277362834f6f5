/*
 * Holds a group id and name that only the constructor sets; with no setters, neither value changes
 * afterwards through this class, and a null argument is stored as given.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * A roadside monthly-pass group.
 */
public class GroupBean implements Serializable {
    private String groupid;
    private String groupname;

    public GroupBean(String groupid, String groupname) {
        this.groupid = groupid;
        this.groupname = groupname;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }
}
