/*
 * Fills the base record list with a vertical MonthlyCarRecordAdapter list and load-more paging.
 * Its select, pay and refresh hooks are empty, so refreshes only reload the list.
 */
package com.zenvetia.zspark.fragment.monthlycar;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.adapter.MonthlyCarRecordAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.VehicleInfo;

import java.util.ArrayList;

/**
 * Monthly-car records of type "1".
 */
public class MonthlyCarRecordingFragment extends BaseMonthlyCarRecordFragment {
    /**
     * Built on first request and kept, because the base class writes each response through
     * getAdapter and wraps this same instance for the recycler.
     */
    MonthlyCarRecordAdapter adapter;

    @Override
    public SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MonthlyCarRecordAdapter(context);
            adapter.setCityAdapter(true);
        }
        return adapter;
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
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
    public void refreshData() {

    }


    public MonthlyCarRecordingFragment() {
    }

    /**
     * Fields are set directly on the new fragment. A non-empty vehicleInfoList means initData uses
     * it as is, without reading the database or calling the server, and queries the given plate
     * first.
     */
    public static MonthlyCarRecordingFragment newInstance(String hphm, String hpzl, ArrayList<VehicleInfo> vehicleInfoList, String regioncode) {
        MonthlyCarRecordingFragment fragment = new MonthlyCarRecordingFragment();
        fragment.regioncode = regioncode;
        fragment.hphm = hphm;
        fragment.hpzl = hpzl;
        fragment.vehicleInfoList = vehicleInfoList;
        return fragment;
    }

    @Override
    public String getType() {
        return "1";
    }

    /**
     * True makes initAdapter add the load-more footer, so reaching the list's end asks for the
     * following page.
     */
    @Override
    public boolean isLoadMore() {
        return true;
    }
}
