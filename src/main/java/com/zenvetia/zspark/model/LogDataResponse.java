/*
 * Holds a session id, a session key, a server time and two referral fields, each set and read
 * through plain accessors. It is Serializable, and no method checks or links any of the values.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class LogDataResponse implements Serializable {


    private String referral_errorinfo;
    private String referral_state;
    /**
     * Kept as a String; no time parsing happens in this class.
     */
    private String servertime;
    /**
     * An int that reads as 0 until set, while the String fields read as null until set.
     */
    private int sessionid;
    private String sessionkey;

    public String getSessionkey() {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;
    }

    public int getSessionid() {
        return sessionid;
    }

    public void setSessionid(int sessionid) {
        this.sessionid = sessionid;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String getReferral_state() {
        return referral_state;
    }

    public void setReferral_state(String referral_state) {
        this.referral_state = referral_state;
    }

    public String getReferral_errorinfo() {
        return referral_errorinfo;
    }

    public void setReferral_errorinfo(String referral_errorinfo) {
        this.referral_errorinfo = referral_errorinfo;
    }
}
