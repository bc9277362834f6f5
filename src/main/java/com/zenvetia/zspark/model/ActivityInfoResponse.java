/*
 * Extends ActivityNowResponse with a header image string and a list of DiscountInfoBean entries,
 * each with its own getter and setter.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class ActivityInfoResponse extends ActivityNowResponse implements Serializable {
    private String headimg;
    private List<DiscountInfoBean> list;


    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * The list starts as null and stays null until setList is called, so callers should check for
     * null before iterating.
     */
    public List<DiscountInfoBean> getList() {
        return list;
    }

    public void setList(List<DiscountInfoBean> list) {
        this.list = list;
    }

}
