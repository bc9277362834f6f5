/*
 * Pairs one page of feedback entries with a page count, through getters only, so the values come
 * from deserializing the reply.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's feedback.
 */
public class SuggestListResponse implements Serializable {
    private List<SuggestInfoItem> list;
    private int totalpages;

    public List<SuggestInfoItem> getList() {
        return list;
    }

    public int getTotalpages() {
        return totalpages;
    }
}
