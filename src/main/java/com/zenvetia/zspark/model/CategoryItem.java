/*
 * Holds a category id and name plus a selectByBean flag, all mutable through setters, with no
 * logic beyond storing the values.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * A news category.
 */
public class CategoryItem implements Serializable {
    private int catid;
    private String catname;
    /**
     * Defaults to false; only setSelectByBean changes it, and nothing here ties it to catid or
     * catname.
     */
    private boolean selectByBean;

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public boolean isSelectByBean() {
        return selectByBean;
    }

    public void setSelectByBean(boolean selectByBean) {
        this.selectByBean = selectByBean;
    }
}
