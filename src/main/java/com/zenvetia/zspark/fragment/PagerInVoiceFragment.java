/*
 * Shows the fragment_pager_invoice layout with its tv_address text view bound by id, and runs the
 * base class's data and listener setup unchanged.
 */
package com.zenvetia.zspark.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvetia.zspark.R;

public class PagerInVoiceFragment extends BaseInVoiceInforagment {



    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_invoice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after the base class's setup; its body is empty.
        initContentLayout();
    }

    @Override
    public void setListener() {
        super.setListener();

    }

    public static PagerInVoiceFragment newInstance() {
        PagerInVoiceFragment fragment = new PagerInVoiceFragment();
        return fragment;
    }

    private void initContentLayout() {

    }




}
