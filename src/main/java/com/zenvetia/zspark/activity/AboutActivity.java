/*
 * Shows the about screen: a toolbar with a white back arrow, a custom title and a line with the
 * app version. Several views are bound but never changed, so they show what the layout defines.
 * The overrides give the base class its layout id, no view model and no swipe-back. initData sets
 * up the toolbar and texts.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.common.Global;

/**
 * 关于：客服电话、版本号、公司与备案信息。
 */
public class AboutActivity extends BaseActivity1 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.textViewVersion)
    TextView textViewVersion;
    @BindView(R.id.textViewCompany)
    TextView textViewCompany;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_BeiAn)
    TextView tvBeiAn;

    @Override
    protected ViewModel initViewModel() {
        // No view model is needed, because the screen only shows fixed text and a version taken
        // from Global.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The getSupportActionBar calls below rely on this call, because the toolbar only becomes
        // the action bar here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The bar's own title is cleared so that the text appears only once, in the centered
        // tbtitle view.
        getSupportActionBar().setTitle("");
        tbtitle.setText("关于");
        // For example, a Global.version of 2.1.0 is shown as 版本号：V2.1.0.
        textViewVersion.setText("版本号：V" + Global.version);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initData reports android.R.id.home. finish closes the screen,
        // and the call to super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
