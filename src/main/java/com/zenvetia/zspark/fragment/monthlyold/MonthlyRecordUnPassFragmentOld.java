/*
 * Fills in the abstract list for record type "3": a vertical layout, one MonthlyRecordOldAdapter
 * built with "3" and created once, and load-more turned on, while the refresh, selection and pay
 * hooks have empty bodies.
 */
package com.zenvetia.zspark.fragment.monthlyold;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.adapter.MonthlyRecordOldAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.VehicleInfo;

import java.util.ArrayList;

public class MonthlyRecordUnPassFragmentOld extends BaseMonthlyRecordFragmentOld {
    MonthlyRecordOldAdapter adapter;

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is created on first use and then reused, because the base class reads
        // getAdapter() both to wrap it and to add data later.
        if (adapter == null) {
            adapter = new MonthlyRecordOldAdapter(context, "3");
        }
        return adapter;
    }

    @Override
    public void setLayoutManager(XRecyclerView rec) {
        rec.verticalLayoutManager(context);
    }

    /**
     * Sets the fields directly on the new instance; a null or empty list makes initData fall back
     * to the database.
     */
    public static MonthlyRecordUnPassFragmentOld newInstance(String hphm,String hpzl,
                                                          ArrayList<VehicleInfo> vehicleInfoList,String regioncode ) {
        MonthlyRecordUnPassFragmentOld fragment = new MonthlyRecordUnPassFragmentOld();
        fragment.regioncode = regioncode;
        fragment.hphm = hphm;
        fragment.hpzl = hpzl;
        fragment.vehicleInfoList = vehicleInfoList;

        return fragment;
    }


    @Override
    public void refreshData() {

    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public void onShowSelect() {
    }

    @Override
    public void onSelectAll() {
    }

    @Override
    public void onPay() {
    }

    @Override
    public String getType() {
        // Sent as the "type" request parameter, matching the "3" given to the adapter.
        return "3";
    }
}
