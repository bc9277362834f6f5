package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * A plate the user often pays for: plate number and plate type.
 */
public class MyHphmInfoItem implements Serializable {
    private String hphm;
    private String hpzl;

    public String getHphm() {
        return hphm;
    }

    public String getHpzl() {
        return hpzl;
    }
}
