/*
 * Carries the current activity's id, picture, name, text and three date strings as one mutable
 * record, each field read and written only through its own getter and setter pair. No method
 * derives one field from another. The dates stay as text, so nothing here parses them or checks
 * that startdate comes before enddate.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * The current activity, as getActivityNow answers it.
 */
public class ActivityNowResponse implements Serializable {
    /**
     * Stays 0 when no id has been set, since int fields default to zero.
     */
    private int activityid;
    private String activityimg;
    private String activityname;
    private String activityinfo;
    /**
     * Kept exactly as given; its format is not checked here.
     */
    private String activitydate;
    private String startdate;
    private String enddate;

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public String getActivityimg() {
        return activityimg;
    }

    public void setActivityimg(String activityimg) {
        this.activityimg = activityimg;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getActivityinfo() {
        return activityinfo;
    }

    public void setActivityinfo(String activityinfo) {
        this.activityinfo = activityinfo;
    }

    public String getActivitydate() {
        return activitydate;
    }

    public void setActivitydate(String activitydate) {
        this.activitydate = activitydate;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
}
