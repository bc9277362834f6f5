/*
 * Holds four strings for one vehicle agreement: the two plate fields, a mode and a state.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class Agree implements Serializable {
    private String hpzl;
    private String hphm;
    private String agrmode;
    private String agrstate;

    /**
     * The empty constructor leaves all four fields null until the setters fill them.
     */
    public Agree() {

    }

    /**
     * All four parameters are Strings, so argument order alone decides which field gets which
     * value.
     */
    public Agree(String hpzl, String hphm, String agrmode, String agrstate) {
        this.hpzl = hpzl;
        this.hphm = hphm;
        this.agrmode = agrmode;
        this.agrstate = agrstate;
    }

    public String getHpzl() {
        return hpzl;
    }

    public void setHpzl(String hpzl) {
        this.hpzl = hpzl;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getAgrmode() {
        return agrmode;
    }

    public void setAgrmode(String agrmode) {
        this.agrmode = agrmode;
    }

    public String getAgrstate() {
        return agrstate;
    }

    public void setAgrstate(String agrstate) {
        this.agrstate = agrstate;
    }

}
