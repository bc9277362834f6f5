/*
 * A plain holder of one product list, read with getList and replaced with setList; the field stays
 * null until setList or deserialization fills it.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of roadside/getVipProductList: the monthly-pass products.
 */
public class ProductListResponse implements Serializable {
    private List<ProductListItem> list;

    public List<ProductListItem> getList() {
        return list;
    }

    public void setList(List<ProductListItem> list) {
        this.list = list;
    }
}
