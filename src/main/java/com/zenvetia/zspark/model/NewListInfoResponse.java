/*
 * Wraps only a NewInfo list, with no count; getNewlist returns null when it was never filled.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of news.
 */
public class NewListInfoResponse implements Serializable {
    private List<NewInfo> newlist;

    public List<NewInfo> getNewlist() {
        return newlist;
    }
}
