/*
 * A LinearLayout that inflates a layout holding an EmptyRecyclerView and a StateView, binds them
 * to the two annotated fields, and hands them out through getters so callers can fill the list and
 * switch states.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.KnifeKit;

public class RecyclerWithEmptyView extends LinearLayout {



    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.stateView)
    StateView stateView;
    public RecyclerWithEmptyView(Context context) {
        super(context);
        setupView(context);
    }

    public RecyclerWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }


    public RecyclerWithEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }



    /**
     * Inflation must come before binding, so that views with the recyclerView and stateView ids
     * already sit under this view when the fields are looked up.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_recyclerview_banlk,this);
        KnifeKit.bind(this);
    }

    public EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }
    public StateView getStateView() {
        return stateView;
    }
}
