/*
 * Holds one log record as three strings (device, Android system and error data). They are filled
 * either by the three-argument constructor or by the no-argument constructor plus setters, and the
 * class is Serializable so records can go through Java serialization.
 */
package com.ixleria.sdk.cmapobjecttools;

import java.io.Serializable;

public class CMapLogUtil implements Serializable {

    //定义log对象中包含的属性
    private String device;
    private String android_system;
    private String error_data;

    public CMapLogUtil(String device,String android_system,String error_data){
        this.device = device;
        this.android_system = android_system;
        this.error_data = error_data;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public CMapLogUtil() {
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getAndroid_system() {
        return android_system;
    }

    public void setAndroid_system(String android_system) {
        this.android_system = android_system;
    }

    public String getError_data() {
        return error_data;
    }

    public void setError_data(String error_data) {
        this.error_data = error_data;
    }
}
