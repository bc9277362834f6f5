/*
 * Matches vehicle entries for DiffUtil: two positions hold the same vehicle when their getHphm
 * values are equal, and that vehicle is unchanged only when getUuid also matches and equals
 * returns true.
 */
package com.zenvetia.zspark.diffutil;

import com.zenvetia.zspark.model.VehicleInfo;

import java.util.List;

/**
 * <pre>
 *      描述　：我的车辆适配器MyVehicleAdapter的DiffUtil回调函数
 * </pre>
 */
public class MyVehicleDifCallback extends BaseDiffUtilCallback<VehicleInfo> {

    public MyVehicleDifCallback(List<VehicleInfo> oldData, List<VehicleInfo> newData) {
        super(oldData, newData);
    }

    @Override
    public boolean setAreItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Calls equals on the old entry's value, so its getHphm must not be null.
        return oldList.get(oldItemPosition).getHphm().equals(newList.get(newItemPosition).getHphm());
    }

    @Override
    public boolean setAreContentsTheSame(int oldItemPosition, int newItemPosition) {
        VehicleInfo bean1 = oldList.get(oldItemPosition);
        VehicleInfo bean2 = newList.get(newItemPosition);
        // 比较uuid
        if (!bean1.getUuid().equals(bean2.getUuid()))
            return false;
        // 比较内容
        if (!bean1.equals(bean2))
            return false;
        // Both checks passed, so DiffUtil reports no change for this row.
        return true;
    }
}
