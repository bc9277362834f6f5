/*
 * Supplies the electronic-invoice layout to the inherited invoice fragment. initData and
 * setListener keep the base behaviour, and initData then runs a local content hook.
 */
package com.zenvetia.zspark.fragment;

import android.os.Bundle;

import com.zenvetia.zspark.R;

public class ElecInVoiceFragment extends BaseInVoiceInforagment {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs only after the base initData has finished.
        initContentLayout();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_elec_invoice;
    }

    private void initContentLayout() {

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Returns a new instance on each call, with no arguments bundle.
     */
    public static ElecInVoiceFragment newInstance() {

        return new ElecInVoiceFragment();
    }
}
