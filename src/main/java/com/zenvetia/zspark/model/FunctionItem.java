/*
 * Holds one function entry as five public fields, all set together in the constructor. Unlike the
 * other models, it is not Serializable and has no accessors.
 */
package com.zenvetia.zspark.model;

public class FunctionItem {
    // 功能Id
    // 功能图标对应的ResourceId
    // 功能标题
    // 数量，可用于小红点
    // 状态
    public int id;
    public int resourceId;
    public String title;
    public int count;
    public int state;

    public FunctionItem(int id, int resourceId, String title, int count, int state) {
        this.id = id;
        this.resourceId = resourceId;
        this.title = title;
        this.count = count;
        this.state = state;
    }
}
