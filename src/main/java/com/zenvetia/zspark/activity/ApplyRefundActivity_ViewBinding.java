/*
 * Connects ApplyRefundActivity's annotated fields to the views of its layout, and its btnRefund
 * method to the refund button, through ButterKnife's Unbinder contract. The constructor looks up
 * each id under a source view, checks the type and writes the view straight into the activity's
 * fields, so those fields are usable only after this object exists. unbind reverses this: it
 * clears every field and the button's click listener, and it may run only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.BandCardEditText;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.ExtendEditText;
import com.zenvetia.zspark.widget.editspinner.EditSpinner;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ApplyRefundActivity target;

    /**
     * Button view kept apart from target.btRefund, so unbind can still remove its listener after
     * the activity's field is cleared.
     */
    private View btRefundView;

    @UiThread
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name when the id is missing or the view has
        // another type, so layout ids and field types must match.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
        target.cbPayZfb = Utils.findRequiredViewAsType(source, R.id.cb_pay_zfb, "field 'cbPayZfb'", CheckBox.class);
        target.llZfbPay = Utils.findRequiredViewAsType(source, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.cbPayWx = Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
        target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.cbPayBank = Utils.findRequiredViewAsType(source, R.id.cb_pay_bank, "field 'cbPayBank'", CheckBox.class);
        target.llBankPay = Utils.findRequiredViewAsType(source, R.id.ll_bank_pay, "field 'llBankPay'", LinearLayout.class);
        target.tvInputInfo = Utils.findRequiredViewAsType(source, R.id.tv_input_info, "field 'tvInputInfo'", TextView.class);
        target.spinnerBank = Utils.findRequiredViewAsType(source, R.id.spinnerBank, "field 'spinnerBank'", EditSpinner.class);
        target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", BandCardEditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", ExtendEditText.class);
        target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", ExtendEditText.class);
        target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", ExtendEditText.class);
        target.etWxpayAccount = Utils.findRequiredViewAsType(source, R.id.et_wxpay_account, "field 'etWxpayAccount'", ExtendEditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ExtendEditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ExtendEditText.class);
        // The button is looked up once, then both assigned to btRefund and wired to btnRefund; the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.bt_refund, "field 'btRefund' and method 'btnRefund'");
        target.btRefund = Utils.castView(view, R.id.bt_refund, "field 'btRefund'", Button.class);
        btRefundView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap does not call btnRefund twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnRefund();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRefundActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binder counts as released even while the fields below are still
        // being nulled.
        this.target = null;

        // Nulling the fields drops the activity's hold on its views; any later use of them gets
        // null.
        target.toolbar = null;
        target.tbtitle = null;
        target.activityMain = null;
        target.tvZfb = null;
        target.cbPayZfb = null;
        target.llZfbPay = null;
        target.tvWx = null;
        target.cbPayWx = null;
        target.llWxPay = null;
        target.tvBank = null;
        target.cbPayBank = null;
        target.llBankPay = null;
        target.tvInputInfo = null;
        target.spinnerBank = null;
        target.etBankCard = null;
        target.etBankName = null;
        target.etBankPhone = null;
        target.etAlipayAccount = null;
        target.etWxpayAccount = null;
        target.etUserName = null;
        target.etMoney = null;
        target.btRefund = null;

        // Removing the listener stops later clicks from calling btnRefund on an unbound activity.
        btRefundView.setOnClickListener(null);
        btRefundView = null;
    }
}
