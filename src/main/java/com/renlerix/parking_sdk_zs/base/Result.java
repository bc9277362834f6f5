package com.renlerix.parking_sdk_zs.base;

/**
 * The reply of the parking SDK's server: a code (200 on success), a message, a message for the
 * user and the data.
 */
public class Result<T> {
    private int code;
    private String mesg;
    private String sub_mesg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMesg() {
        return mesg;
    }

    public String getSub_mesg() {
        return sub_mesg;
    }

    public T getData() {
        return data;
    }
}
