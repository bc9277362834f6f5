/*
 * Connects each @BindView field of BaseParkRecordFragment2 to its view in an inflated layout and
 * clears those fields again on unbind, through Butter Knife's Unbinder contract. The constructor
 * fills all fourteen fields from the source view. unbind sets them to null and may be called only
 * once per binding.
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
import com.zhy.autolayout.AutoLinearLayout;

public class BaseParkRecordFragment2_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled; it is null once unbind has run, which is how a
     * second unbind is detected.
     */
    private BaseParkRecordFragment2 target;

    public BaseParkRecordFragment2_ViewBinding(BaseParkRecordFragment2 target, View source) {
        this.target = target;

        // Each lookup finds the id in the source view and casts it to the field type. The quoted
        // field name appears in Butter Knife's error message when a required view is missing or
        // has the wrong type.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayoutTest.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_left_select, "field 'llSelectAll'", LinearLayout.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        target.llMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'llMycollectionBottomDialog'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.llRightClose = Utils.findRequiredViewAsType(source, R.id.ll_right_close, "field 'llRightClose'", LinearLayout.class);
        target.llTopTip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'llTopTip'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseParkRecordFragment2 target = this.target;
        // A second call fails fast instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all fourteen references lets the fragment drop its old view hierarchy once that
        // view is gone.
        target.contentLayout = null;
        target.swipeRefresh = null;
        target.tvSelect = null;
        target.tvSelectNum = null;
        target.tvSum = null;
        target.tvMoney = null;
        target.btnPay = null;
        target.llSelectAll = null;
        target.ivSelectAll = null;
        target.tvSelectAll = null;
        target.llMycollectionBottomDialog = null;
        target.ivClose = null;
        target.llRightClose = null;
        target.llTopTip = null;
    }
}
