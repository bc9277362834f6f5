/*
 * Wraps the single image path returned by an upload; the value passes through its getter and
 * setter unchanged and is null until set.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * 上传图片返回对象
 */
public class UploadImageResponse implements Serializable {

    private String headsimgpath;

    public String getHeadsimgpath() {
        return headsimgpath;
    }

    public void setHeadsimgpath(String headsimgpath) {
        this.headsimgpath = headsimgpath;
    }
}
