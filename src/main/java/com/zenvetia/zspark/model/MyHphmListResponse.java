package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * The plates the user often pays for.
 */
public class MyHphmListResponse implements Serializable {
    private List<MyHphmInfoItem> list;

    public List<MyHphmInfoItem> getList() {
        return list;
    }
}
