/*
 * A screen with two buttons whose click handlers call the static starters
 * SeekCarActivity.startCarActivity and ShotCarDeActivity.startCarDeActivity_3, each with fixed
 * literal arguments.
 */
package com.renlerix.parking_sdk_zs.view;

import android.util.Log;
import android.view.View;

import com.renlerix.parking_sdk_zs.R;
import com.renlerix.parking_sdk_zs.base.BaseActivity;

public class HomeDomeAct extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.act_home_dome;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_content1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers log the same warning tag and text before launching, so the
                // log alone does not show which button was pressed.
                Log.w("---", "----");
                SeekCarActivity.startCarActivity(HomeDomeAct.this, "浙LC1102", "small_vehicle", "13");
            }
        });

        findViewById(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("---", "----");
                ShotCarDeActivity.startCarDeActivity_3(HomeDomeAct.this, "0901101001", "13", "13112341234", "浙1234");
            }
        });
    }
}
