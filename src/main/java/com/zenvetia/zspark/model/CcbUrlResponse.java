package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of getCcbSignUrl: the bank signing page and the plate's agreement state.
 */
public class CcbUrlResponse implements Serializable {
    private String body;
    private String agrstate;

    public String getBody() {
        return body;
    }

    public String getAgrstate() {
        return agrstate;
    }
}
