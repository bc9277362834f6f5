package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.fragment.BaseParkRecordFragment;
import com.zenvetia.zspark.fragment.BaseParkRecordFragment2;
import com.zenvetia.zspark.fragment.ParkRecordForHistoryFragment2;
import com.zenvetia.zspark.fragment.ParkingPotRecordFragment;
import com.zenvetia.zspark.fragment.ParkingRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车记录：路内欠费、停车场欠费、历史记录三个标签。
 */
public class ParkingRecordActivity extends BaseActivity1 implements BaseParkRecordFragment.OnContentChangeListener,
        BaseParkRecordFragment2.OnContentChangeListener2 {
    private TabLayout tabLayout;
    private ViewPager vpRecord;
    private final String[] titles = {"路内欠费", "停车场欠费", "历史记录"};

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText("停车记录");
        tabLayout = findViewById(R.id.tabLayout);
        vpRecord = findViewById(R.id.vp_record);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ParkingRecordFragment.newInstance());
        fragmentList.add(ParkingPotRecordFragment.newInstance());
        fragmentList.add(ParkRecordForHistoryFragment2.newInstance(this));
        vpRecord.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles, this));
        vpRecord.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(vpRecord);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    /**
     * Tabs 1 and 2 show how many unpaid records each holds, e.g. "路内欠费(2)".
     */
    @Override
    public void onContentChange2(int selectNum, String requestcode) {
        int index = "1".equals(requestcode) ? 0 : 1;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(selectNum > 0 ? titles[index] + "(" + selectNum + ")" : titles[index]);
        }
    }

    @Override
    public void onContentChange(int count) {
    }
}
