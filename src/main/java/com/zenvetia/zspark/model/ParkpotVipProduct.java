/*
 * Holds a rule's id, name and channel with getters only; nothing in this class assigns them, so
 * unset fields read null.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * A parking lot's monthly-pass rule.
 */
public class ParkpotVipProduct implements Serializable {
    private String ruleId;
    private String ruleName;
    private String ruleChannel;

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleChannel() {
        return ruleChannel;
    }
}
