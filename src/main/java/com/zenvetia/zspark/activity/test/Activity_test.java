/*
 * Screen that inflates activity_test, turns swipe-back off, supplies no ViewModel and does nothing
 * in initData; its one bound view is filled in by Activity_test_ViewBinding.
 */
package com.zenvetia.zspark.activity.test;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;

public class Activity_test extends BaseActivity1 {

    /**
     * Assigned by Activity_test_ViewBinding from the view with id xrc, and set back to null by its
     * unbind.
     */
    @BindView(R.id.xrc)
    XRecyclerContentLayoutTest xRecyclerContentLayoutTest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
    }
}
