/*
 * Shows a fixed notice that the scanned charging pile is being used by another user, with a back
 * arrow and a rescan action. Tapping the rescan text opens the QR scanner and closes this screen.
 * No requests are made, and the views come from butterknife bindings against activity_tip_error.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity.CaptureActivity;

/**
 * 扫到的充电桩已被其他手机号使用：提示，并可重新扫码。
 */
public class TipErrorActivity extends BaseActivity1 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.textViewInfo)
    TextView textViewInfo;
    @BindView(R.id.tv_rescan)
    TextView tvRescan;

    /**
     * This screen sends no requests, so the base class is given no ViewModel.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip_error;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar has to become the action bar before getSupportActionBar() can configure it.
        // The bar title is blanked so that only the centred title view shows text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("扫码充电");
        textViewInfo.setText("该充电桩正在被其他用户使用，请更换充电桩后重新扫码");
    }

    @OnClick(R.id.tv_rescan)
    public void onReScanClick() {
        startJxActivity(CaptureActivity.class, new Intent());
        // Finishing after starting the scanner replaces this screen instead of leaving it
        // underneath, so going back from the scanner skips this notice.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, but the super call still runs and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
