/*
 * Binds BaseParkRecordFragment's @BindView fields to the views of an inflated layout and releases
 * them on unbind, under Butter Knife's Unbinder contract. It fills eleven fields, the same set as
 * in BaseParkRecordFragment2's binding minus ivClose, llRightClose and llTopTip.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;

public class BaseParkRecordFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings were
     * already released.
     */
    private BaseParkRecordFragment target;

    public BaseParkRecordFragment_ViewBinding(BaseParkRecordFragment target, View source) {
        this.target = target;

        // Each required lookup finds the view by id and casts it to the field's type. The field
        // name in quotes goes into the exception message if the view is absent or of another type.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayoutTest.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_left_select, "field 'llSelectAll'", LinearLayout.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        target.llMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'llMycollectionBottomDialog'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseParkRecordFragment target = this.target;
        // unbind may run only once; a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null leaves the fragment holding no views from the released
        // layout.
        target.contentLayout = null;
        target.tvSelect = null;
        target.tvSelectNum = null;
        target.tvSum = null;
        target.tvMoney = null;
        target.btnPay = null;
        target.llSelectAll = null;
        target.ivSelectAll = null;
        target.tvSelectAll = null;
        target.llMycollectionBottomDialog = null;
        target.swipeRefresh = null;
    }
}
