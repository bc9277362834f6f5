/*
 * Wraps a list of CategoryItem under accessors whose names differ from the field.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryItemResponse implements Serializable
{
    //频道
    public ArrayList<CategoryItem> categorylist;

    public ArrayList<CategoryItem> getCategoryItemResponseList() {
        return categorylist;
    }

    public void setCategoryItemResponseList(ArrayList<CategoryItem> categoryItemArrayList) {
        this.categorylist = categoryItemArrayList;
    }
}
