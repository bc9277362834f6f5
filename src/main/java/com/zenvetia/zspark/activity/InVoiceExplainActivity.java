/*
 * Shows a fixed invoicing explanation screen: it has no view model and swipe-back is turned off,
 * it sets up a toolbar with a white up arrow and the screen title, and it closes when that arrow
 * is tapped.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;

/**
 * 开票说明
 */
public class InVoiceExplainActivity extends BaseActivity1 {

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_explain;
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
        // The action bar's own title is blanked so the text shows only in the layout's title view,
        // which is set on the next line.
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText("开票说明");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home, so finishing here returns to whatever screen
        // opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
