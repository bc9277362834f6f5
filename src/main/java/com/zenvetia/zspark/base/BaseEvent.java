package com.zenvetia.zspark.base;

/**
 * An event with an action code.
 */
public class BaseEvent {
    private final int action;

    public BaseEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
