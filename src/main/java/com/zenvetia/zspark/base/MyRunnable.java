/*
 * A Runnable that is first given a banner view holder for a vehicle, optional string parameters,
 * and a delay with a Handler. Each setParam returns a MyRunnable, so calls can be chained.
 */
package com.zenvetia.zspark.base;

import android.os.Handler;

import com.zenvetia.zspark.model.VehicleInfo;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 此处自定义Runnable的多线程处理以及修改UI
 */
public interface MyRunnable extends Runnable {
    MyRunnable setParam(BaseViewHolder<VehicleInfo> holder);
    MyRunnable setParam(BaseViewHolder<VehicleInfo> holder,String...params);
    void setTime(long time,Handler handler);

}
