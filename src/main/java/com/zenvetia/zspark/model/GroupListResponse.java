/*
 * Carries one groupid and groupname of its own beside a list of GroupBean; nothing here requires
 * that pair to match any entry in the list.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * The roadside monthly-pass groups of a region.
 */
public class GroupListResponse implements Serializable {
    private String groupid;
    private String groupname;
    private List<GroupBean> list;

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public List<GroupBean> getList() {
        return list;
    }
}
