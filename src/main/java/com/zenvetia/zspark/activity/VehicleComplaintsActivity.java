/*
 * Hosts the vehicle appeal in two tabs, one for driving licence authentication and one for manual
 * entry, and both get the plate, car type and isbdc flag from the launching intent. The licence
 * fragment is also kept in a field because results of the activities it starts arrive here and are
 * passed on to it.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.fragment.BaseVehicleComplaintsFragment;
import com.zenvetia.zspark.fragment.DrivingLicenseRzFragment;
import com.zenvetia.zspark.fragment.VehicleSdRzFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆申诉：车牌被他人绑定时，上传行驶证或手动填写车辆信息认证。extras hphm、cartype、isbdc。
 */
public class VehicleComplaintsActivity extends BaseActivity1 implements BaseVehicleComplaintsFragment.OnContentChangeListener {
    /**
     * Kept so that onActivityResult can hand results to this fragment; the manual tab gets no such
     * forwarding.
     */
    private DrivingLicenseRzFragment drivingLicenseRzFragment;

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_complaints;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText("车辆申诉");
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager vpComplaints = findViewById(R.id.vp_complaints);

        // One Bundle is built from the intent extras, with isbdc set to 0 when that extra is
        // missing.
        Bundle args = new Bundle();
        args.putString("hphm", getIntent().getStringExtra("hphm"));
        args.putString("cartype", getIntent().getStringExtra("cartype"));
        args.putInt("isbdc", getIntent().getIntExtra("isbdc", 0));
        drivingLicenseRzFragment = DrivingLicenseRzFragment.newInstance();
        drivingLicenseRzFragment.setArguments(args);
        VehicleSdRzFragment vehicleSdRzFragment = VehicleSdRzFragment.newInstance();
        // The second fragment gets its own copy of the Bundle, so the two fragments never share
        // one arguments object.
        vehicleSdRzFragment.setArguments(new Bundle(args));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(drivingLicenseRzFragment);
        fragmentList.add(vehicleSdRzFragment);
        String[] titles = {"行驶证认证", "手动认证"};
        // Page order follows fragmentList: the licence fragment first, then the manual one.
        vpComplaints.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles, this));
        tabLayout.setupWithViewPager(vpComplaints);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab texts are set from titles after setupWithViewPager has built the tabs, so titles has
        // to stay in the same order as fragmentList.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    /**
     * The licence photo is taken or picked from this activity (ImageCropActivity), so its result
     * goes on to the fragment that asked for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the fragment is attached.
        if (drivingLicenseRzFragment != null && drivingLicenseRzFragment.isAdded()) {
            drivingLicenseRzFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
