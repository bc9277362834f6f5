/*
 * Shows monthly-parking records on three tabs, each backed by its own fragment and fed the same
 * plate number, plate type, vehicle list and region code from the launching Intent. initData sets
 * up the toolbar first, then reads the extras, then builds the pager, because initContentLayout
 * needs both the bound views and the extracted values. The tabs use custom views from
 * BaseFragmentAdapter, and a listener shows or hides each tab's underline and keeps the pager in
 * step.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.fragment.monthlyold.MonthlyRecordUnPassFragmentOld;
import com.zenvetia.zspark.fragment.monthlyold.MonthlyRecordedFragmentOld;
import com.zenvetia.zspark.fragment.monthlyold.MonthlyRecordingFragmentOld;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.model.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

public class MonthlyCarRecordActivity extends BaseActivity1 {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_Monthly)
    TabLayout tabMonthly;
    @BindView(R.id.vp_Monthly)
    ViewPager vpMonthly;
    private BaseFragmentAdapter adapter;
    /**
     * Tab labels, filled in initContentLayout and shared with the adapter; its length of 3 matches
     * the three fragments and the tab loop.
     */
    private String[] titles = new String[3];
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Serializable list from the "vehicleinfo" extra; it stays null if the extra is absent and is
     * passed unchanged to every fragment.
     */
    private ArrayList<VehicleInfo> vehicleInfoList ;
    private String hphm;

    private String hpzl;


    private ParkPotVipListResponse.ParkPotInfo parkPotUpload;


    private String regioncode;


    @Override
    protected ViewModel initViewModel() {
        // No view model for this screen, so the base class receives null here.
        return null;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthlyrecord_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar();
        // The vehicle list and region are read only when an Intent exists, while initContentLayout
        // reads getIntent() without this check.
        if(getIntent()!=null){
            vehicleInfoList= (ArrayList<VehicleInfo>) getIntent().getSerializableExtra("vehicleinfo");

            regioncode = getIntent().getStringExtra("regioncode");
        }

        initContentLayout();
    }

    private void initContentLayout() {
        Intent intent = getIntent();
        hphm = intent.getStringExtra("hphm");
        hpzl = intent.getStringExtra("hpzl");

        titles[0] = "进行中";
        titles[1] = "未通过";
        titles[2] = "已过期";
        // Clearing first keeps the list at exactly three fragments if this method runs more than
        // once.
        fragmentList.clear();

        fragmentList.add(MonthlyRecordingFragmentOld.newInstance(hphm, hpzl,vehicleInfoList,regioncode));
        fragmentList.add(MonthlyRecordUnPassFragmentOld.newInstance(hphm, hpzl,vehicleInfoList,regioncode));
        fragmentList.add(MonthlyRecordedFragmentOld.newInstance(hphm, hpzl,vehicleInfoList,regioncode));



        // The adapter is created once and keeps a reference to fragmentList, so a later call
        // reuses it with the refilled list.
        if (adapter == null) {

            adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles, this);
        }
        vpMonthly.setAdapter(adapter);
        // A limit of 3 is at least the two off-screen neighbors that three pages can have, so no
        // fragment is destroyed while switching tabs.
        vpMonthly.setOffscreenPageLimit(3);
        tabMonthly.setupWithViewPager(vpMonthly);
        tabMonthly.setTabMode(TabLayout.MODE_FIXED);
        // Tabs exist only after setupWithViewPager has run, so the custom views must be set after
        // that call. Tab 0 is the tab selected at start, so only its underline is made visible
        // here.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabMonthly.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));

            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(false);
                tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
            }
        }
        // Selecting a tab shows its underline and moves the pager to that position. Unselecting a
        // tab hides its underline with INVISIBLE, so the tab keeps its layout space.
        tabMonthly.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_title).setSelected(false);
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                }
                vpMonthly.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(false);
                tab.getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initBar() {
        setSupportActionBar(toolbar);
        // The Toolbar must be installed as the action bar first, or getSupportActionBar() has
        // nothing to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //toolbar设置返回箭头
        getSupportActionBar().setHomeButtonEnabled(true);    //设置返回键可用
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The action bar's own title is blanked so only the centered title TextView shows the
        // heading.
        getSupportActionBar().setTitle("");
        title.setText("包月记录");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow reports android.R.id.home, which closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
