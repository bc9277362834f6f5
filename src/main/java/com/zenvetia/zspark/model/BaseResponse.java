package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * The reply envelope of every service call. data holds the DES-encrypted JSON payload, null when there is none.
 */
public class BaseResponse implements Serializable {
    private int result;
    private int errorcode;
    private String description;
    private String data;
    private String info;

    public int getResult() {
        return result;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public String getDescription() {
        return description;
    }

    public String getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }
}
