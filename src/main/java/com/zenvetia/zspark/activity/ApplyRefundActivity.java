/*
 * Screen where a user picks Alipay, WeChat or bank card as the way a refund is paid back, fills in
 * the matching fields and submits the request. showView switches which inputs and check marks are
 * shown for the chosen way. btnRefund reads only the shown inputs, builds one text from them and
 * stores it in content. uploadSuggest sends that text with the user's mobile number through
 * requestViewModel and reacts to the returned status. On a "-1" status the response goes to
 * pleaseCheckKey, and this activity, registered as the KeyManager listener, resubmits the same
 * content from onUpdateKeySuccess or reports the failure from onUpdateKeyFail.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.BandCardEditText;
import com.example.library.BankCardListener;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.ExtendEditText;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.zenvetia.zspark.widget.editspinner.EditSpinner;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements UpdateKeyListener so that the KeyManager it registers with in initContentLayout can
 * resume or end a pending submission.
 */
public class ApplyRefundActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    private KeyManager keyManager;

    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.cb_pay_zfb)
    CheckBox cbPayZfb;
    @BindView(R.id.ll_zfb_pay)
    LinearLayout llZfbPay;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.cb_pay_bank)
    CheckBox cbPayBank;
    @BindView(R.id.ll_bank_pay)
    LinearLayout llBankPay;
    @BindView(R.id.tv_input_info)
    TextView tvInputInfo;
    @BindView(R.id.spinnerBank)
    EditSpinner spinnerBank;
    @BindView(R.id.et_bank_card)
    BandCardEditText etBankCard;
    @BindView(R.id.et_bank_name)
    ExtendEditText etBankName;
    @BindView(R.id.et_bank_phone)
    ExtendEditText etBankPhone;
    @BindView(R.id.et_alipay_account)
    ExtendEditText etAlipayAccount;
    @BindView(R.id.et_wxpay_account)
    ExtendEditText etWxpayAccount;
    @BindView(R.id.et_user_name)
    ExtendEditText etUserName;
    @BindView(R.id.et_money)
    ExtendEditText etMoney;
    @BindView(R.id.bt_refund)
    Button btRefund;
    /**
     * Request text built by btnRefund; it is kept in a field so that uploadSuggest can resend it
     * unchanged after a key update.
     */
    private String content;
    /**
     * Read once in initData from getUserMobile; it is sent as mobilenum and also passed to the
     * update dialog.
     */
    private String phoneNumber;
    private String balanceValue;//可退金额
    /**
     * Assigned in initViewModel; uploadSuggest calls it, so it must be set before the first
     * submit.
     */
    private RequestViewModel requestViewModel;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the edge used by the base class's swipe-back, which setSwipeBackEnable turns on for
        // this screen.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        initToolbar();
        phoneNumber = getUserMobile();
        if (getIntent() != null) {
            // Copied into etMoney by initContentLayout; it stays null when the intent has no
            // balanceValue extra.
            balanceValue = getIntent().getStringExtra("balanceValue");
        }
        // Must run after balanceValue is read, since it copies that value into etMoney.
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The action bar title is blanked because the screen's title text is shown in the
        // toolbar's own title view.
        getSupportActionBar().setTitle("");
        tbtitle.setText("退费申请");
    }

    private void initContentLayout() {
        // Registers this activity as the KeyManager's listener, so onUpdateKeySuccess and
        // onUpdateKeyFail are called on it.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);

        etBankCard.setBankCardListener(new BankCardListener() {
            @Override
            public void success(String bankCardNum) {

            }

            @Override
            public void failure() {

            }
        });
        etMoney.setText(balanceValue);
        // Alipay is the default choice, so the screen opens with the Alipay fields shown and its
        // box checked.
        showView(0);
        // Each row click only re-runs showView with that row's index; the check boxes mirror the
        // choice and do not drive it.
        llZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showView(0);
            }
        });
        llWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showView(1);
            }
        });
        llBankPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showView(2);
            }
        });

    }

    /**
     * @param type  0：支付宝 1：微信 2：银行
     */
    private void showView(int type) {
        // Each case shows the inputs of one way, hides the others, and checks and shows only that
        // way's box. The other boxes are set INVISIBLE, so the rows keep their size. btnRefund
        // relies on exactly one box being checked and on these visibilities to pick the required
        // fields. etBankPhone and etMoney are not touched here, so their visibility comes from the
        // layout. Any other type value changes nothing.
        switch (type) {
            case 0:
                tvInputInfo.setText("填写支付宝信息(必须)");
                // Unused inputs are GONE, so they take no space and, in btnRefund, are neither
                // required nor sent.
                spinnerBank.setVisibility(View.GONE);
                etBankCard.setVisibility(View.GONE);
                etBankName.setVisibility(View.GONE);
                etAlipayAccount.setVisibility(View.VISIBLE);
                etWxpayAccount.setVisibility(View.GONE);
                etUserName.setVisibility(View.VISIBLE);
                cbPayZfb.setChecked(true);
                cbPayZfb.setVisibility(View.VISIBLE);
                cbPayWx.setChecked(false);
                cbPayWx.setVisibility(View.INVISIBLE);
                cbPayBank.setChecked(false);
                cbPayBank.setVisibility(View.INVISIBLE);

                break;
            case 1:
                tvInputInfo.setText("填写微信信息(必须)");
                spinnerBank.setVisibility(View.GONE);
                etBankCard.setVisibility(View.GONE);
                etBankName.setVisibility(View.GONE);
                etAlipayAccount.setVisibility(View.GONE);
                etWxpayAccount.setVisibility(View.VISIBLE);
                etUserName.setVisibility(View.VISIBLE);

                cbPayZfb.setChecked(false);
                cbPayZfb.setVisibility(View.INVISIBLE);
                cbPayWx.setChecked(true);
                cbPayWx.setVisibility(View.VISIBLE);
                cbPayBank.setChecked(false);
                cbPayBank.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvInputInfo.setText("填写银行卡信息(必须)");
                // Only the bank way shows the bank spinner, card number and bank name, and it
                // hides the real-name field.
                spinnerBank.setVisibility(View.VISIBLE);
                etBankCard.setVisibility(View.VISIBLE);
                etBankName.setVisibility(View.VISIBLE);
                etAlipayAccount.setVisibility(View.GONE);
                etWxpayAccount.setVisibility(View.GONE);
                etUserName.setVisibility(View.GONE);

                cbPayZfb.setChecked(false);
                cbPayZfb.setVisibility(View.INVISIBLE);
                cbPayWx.setChecked(false);
                cbPayWx.setVisibility(View.INVISIBLE);
                cbPayBank.setChecked(true);
                cbPayBank.setVisibility(View.VISIBLE);
                break;
        }

    }

    @OnClick(R.id.bt_refund)
    public void btnRefund() {
        closeKeyboard();
        // The shown fields of the chosen way back are required; the request is sent as one text.
        EditText[] fields = {spinnerBank.getEditText(), etBankCard, etBankName, etAlipayAccount, etWxpayAccount, etUserName, etBankPhone, etMoney};
        // names[i] labels fields[i] in both the toast and the request text, so the two arrays must
        // keep the same order and length.
        String[] names = {"银行", "银行卡号", "开户行", "支付宝账号", "微信账号", "真实姓名", "手机号码", "退款金额"};
        // The way is read from the check boxes: Alipay if its box is checked, else WeChat, else
        // bank card. showView keeps exactly one box checked.
        StringBuilder refund = new StringBuilder("退费申请，退款方式：").append(cbPayZfb.isChecked() ? "支付宝" : cbPayWx.isChecked() ? "微信" : "银行卡");
        for (int i = 0; i < fields.length; i++) {
            // Index 0 is the spinner's inner EditText, whose visibility showView never changes, so
            // the spinner view itself decides whether the bank is required.
            View shown = i == 0 ? spinnerBank : fields[i];
            if (shown.getVisibility() == View.VISIBLE) {
                String value = fields[i].getText().toString().trim();
                // Stops at the first shown field, in array order, whose trimmed text is empty. It
                // shows a toast and focuses that field, and nothing is sent.
                if (value.isEmpty()) {
                    getUiDelegate().toastShort("请填写" + names[i]);
                    fields[i].requestFocus();
                    return;
                }
                // With Alipay chosen, account a and name b, the text grows to
                // 退费申请，退款方式：支付宝，支付宝账号：a，真实姓名：b. The phone and amount pairs follow when the layout
                // shows those fields.
                refund.append("，").append(names[i]).append("：").append(value);
            }
        }
        content = refund.toString();
        // This wait dialog is closed in onUpdateKeyFail for codes 0, 2 and 3.
        showWaitDialog("正在提交...");
        uploadSuggest();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, but the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    private void uploadSuggest() {
        // mobilenum and content are the only parameters; the amount and account details travel
        // inside content.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("content", content);
        // The result is observed with this activity as lifecycle owner, so LiveData stops
        // delivering once the activity is destroyed.
        requestViewModel.uploadSuggest(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                String statusCode = baseDto.getStatusCode();
                // Status "0" with non-null data counts as success: an OK dialog is shown, and its
                // button closes the screen.
                if (statusCode.equals("0")) {
                    if (baseDto.getData() != null) {
                        DialogHelp.getMessageOkDialog(ApplyRefundActivity.this, "提示", "提交成功，感谢您对本软件的支持!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();

                    }
                } else if (statusCode.equals("-1")) {
                    // Status "-1" passes the response and keyManager to pleaseCheckKey; if the key
                    // manager then calls onUpdateKeySuccess, the same content is sent again.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, null);
                } else if (statusCode.equals("1")) {

                }
            }
        });
    }




    @Override
    public void onUpdateKeyFail(String msg, int code) {
        // Codes 0, 2 and 3 each close the submit wait dialog before showing a toast, a re-login
        // dialog or an update dialog.
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 3:// 需要更新
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Resends the stored content and phone number; btnRefund is not rerun, so the fields are
        // not read again.
        uploadSuggest();
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory creates a RequestViewModel from the Application whenever the provider asks
        // it for one.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }
}
