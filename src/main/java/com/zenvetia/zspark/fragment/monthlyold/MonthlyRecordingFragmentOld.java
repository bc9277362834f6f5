/*
 * Shows a vertically laid-out record list whose adapter is built with the type code "1", the same
 * code getType returns; load-more is turned on, while refresh, pay, select-all and show-select do
 * nothing. newInstance copies the plate number, plate type, vehicle list and region code straight
 * into inherited fields, so callers get a ready fragment without passing an arguments Bundle.
 */
package com.zenvetia.zspark.fragment.monthlyold;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.adapter.MonthlyRecordOldAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.VehicleInfo;

import java.util.ArrayList;

public class MonthlyRecordingFragmentOld extends BaseMonthlyRecordFragmentOld {
    MonthlyRecordOldAdapter adapter;

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once on first call, so every later call hands back the same adapter; its "1"
        // matches the value getType reports.
        if(adapter==null){
            adapter=new MonthlyRecordOldAdapter(context,"1");
        }
        return adapter;
    }

    @Override
    public void setLayoutManager(XRecyclerView contentView) {
        contentView.verticalLayoutManager(context);
    }

    public MonthlyRecordingFragmentOld() {
    }

    public static MonthlyRecordingFragmentOld newInstance(String hphm, String hpzl, ArrayList<VehicleInfo> vehicleInfoList, String regioncode) {
        MonthlyRecordingFragmentOld fragment = new MonthlyRecordingFragmentOld();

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
    public void onPay() {

    }

    @Override
    public void onSelectAll() {

    }

    @Override
    public void onShowSelect() {

    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public String getType() {
        return "1";
    }
}
