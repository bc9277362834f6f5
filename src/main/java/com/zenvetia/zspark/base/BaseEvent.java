package com.zenvetia.zspark.base;

/**
 * An event that a view model sends to its view, told apart by its action code.
 */
public class BaseEvent {
    private int action;

    public BaseEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
