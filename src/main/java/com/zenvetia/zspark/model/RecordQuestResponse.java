package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * The plate a monthly-pass record query asks for.
 */
public class RecordQuestResponse implements Serializable {
    private String hphm;
    private String hpzl;

    public String getHphm() {
        return hphm;
    }

    public String getHpzl() {
        return hpzl;
    }
}
