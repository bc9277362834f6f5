/*
 * Shows a list of districts and returns the user's pick to the caller as a result Intent. When the
 * app's location manager has a current location, the first row shows that located district.
 * Picking it returns is_select "0" with the location's coordinates. Every other row returns its
 * own text with is_select "1" and empty coordinates. The screen finishes right after any pick.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.map.LocationBean;
import com.zenvetia.zspark.map.MyLocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域：返回 district、is_select("1" 选定区域，"0" 跟随定位)、latitude、longitude。
 */
public class SelectDistrictActivity extends BaseActivity1 {
    /**
     * Fixed district rows, listed after the optional located row in this same order.
     */
    private static final String[] DISTRICTS = {"舟山", "新城区域", "定海区", "普陀区", "岱山县", "嵊泗县"};

    /**
     * Stays null when there is no location manager or no current location. Then no located row is
     * added and list positions match DISTRICTS exactly.
     */
    private LocationBean locationBean;

    @Override
    protected ViewModel initViewModel() {
        // No view model is created because this screen sends no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_district;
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
        ((TextView) findViewById(R.id.title)).setText("选择区域");

        MyLocationManager locationManager = getParkApp().getLocationManager();
        if (locationManager != null) {
            locationBean = locationManager.getcurrentLocationBean();
        }
        // Final so that the click listener can read back the label of the tapped row.
        final List<String> items = new ArrayList<>();
        if (locationBean != null) {
            items.add("当前定位：" + locationBean.getDistrict());
        }
        for (String district : DISTRICTS) {
            items.add(district);
        }
        ListView lvDistrict = findViewById(R.id.lv_district);
        lvDistrict.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Position 0 means the located row only when locationBean was set. For example,
                // with a location, tapping position 2 returns DISTRICTS[1]; without one it returns
                // DISTRICTS[2].
                if (locationBean != null && position == 0) {
                    data.putExtra("district", locationBean.getDistrict());
                    data.putExtra("is_select", "0");
                    // Coordinates travel as strings, like every other extra of this result.
                    data.putExtra("latitude", locationBean.getLatitude() + "");
                    data.putExtra("longitude", locationBean.getLongitude() + "");
                } else {
                    data.putExtra("district", items.get(position));
                    data.putExtra("is_select", "1");
                    // A picked district carries no position of its own, so both coordinates are
                    // left empty.
                    data.putExtra("latitude", "");
                    data.putExtra("longitude", "");
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing from the up button sets no result, so the caller receives RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
