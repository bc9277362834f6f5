package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.DiscountTimeItem;
import com.zenvetia.zspark.model.GetPrePayForDiscountResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.pay.PayBaseActivity;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.snappingstepper.SnappingStepper;
import com.zenvetia.zspark.ywtpay.YWTUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买时长券：extra "discounttimeitem"。选择张数，服务端算价(getPrePayForDiscount)后下单支付；
 * 购买成功后事件367让已购列表刷新。
 */
public class PayDiscountTimeActivity extends PayBaseActivity implements KeyManager.UpdateKeyListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.tv_pay_subject)
    TextView tvPaySubject;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.iv_pay_balance)
    ImageView ivPayBalance;
    @BindView(R.id.tv_pay_balance_name)
    TextView tvPayBalanceName;
    @BindView(R.id.tv_pay_balance_value)
    TextView tvPayBalanceValue;
    @BindView(R.id.tv_pay_balance)
    TextView tvPayBalance;
    @BindView(R.id.cb_pay_balance)
    CheckBox cbPayBalance;
    @BindView(R.id.rl_pay_balance)
    AutoRelativeLayout rlPayBalance;
    @BindView(R.id.iv_pay_ywt)
    ImageView ivPayYwt;
    @BindView(R.id.tv_pay_ywt_name)
    TextView tvPayYwtName;
    @BindView(R.id.tv_pay_ywt)
    TextView tvPayYwt;
    @BindView(R.id.cb_pay_ywt)
    CheckBox cbPayYwt;
    @BindView(R.id.rl_pay_ywt)
    AutoRelativeLayout rlPayYwt;
    @BindView(R.id.iv_pay_wxpay)
    ImageView ivPayWxpay;
    @BindView(R.id.tv_pay_wxpay_name)
    TextView tvPayWxpayName;
    @BindView(R.id.tv_pay_wxpay)
    TextView tvPayWxpay;
    @BindView(R.id.cb_pay_wxpay)
    CheckBox cbPayWxpay;
    @BindView(R.id.rl_pay_wxpay)
    AutoRelativeLayout rlPayWxpay;
    @BindView(R.id.iv_pay_wxpay_jh)
    ImageView ivPayWxpayJh;
    @BindView(R.id.tv_pay_wxpay_name_jh)
    TextView tvPayWxpayNameJh;
    @BindView(R.id.tv_pay_wxpay_jh)
    TextView tvPayWxpay_jh;
    @BindView(R.id.cb_pay_wxpay_jh)
    CheckBox cbPayWxpay_jh;
    @BindView(R.id.rl_pay_wxpay_jh)
    AutoRelativeLayout rlPayWxpay_jh;
    @BindView(R.id.iv_pay_alipay)
    ImageView ivPayAlipay;
    @BindView(R.id.tv_pay_alipay_name)
    TextView tvPayAlipayName;
    @BindView(R.id.tv_pay_alipay)
    TextView tvPayAlipay;
    @BindView(R.id.cb_pay_alipay)
    CheckBox cbPayAlipay;
    @BindView(R.id.rl_pay_alipay)
    AutoRelativeLayout rlPayAlipay;
    @BindView(R.id.iv_pay_wxpay2)
    ImageView ivPayWxpay2;
    @BindView(R.id.tv_pay_wxpay_name2)
    TextView tvPayWxpayName2;
    @BindView(R.id.tv_pay_wxpay2)
    TextView tvPayWxpay2;
    @BindView(R.id.cb_pay_wxpay2)
    CheckBox cbPayWxpay2;
    @BindView(R.id.rl_pay_wxpay2)
    AutoRelativeLayout rlPayWxpay2;
    @BindView(R.id.iv_pay_alipay2)
    ImageView ivPayAlipay2;
    @BindView(R.id.tv_pay_alipay_name2)
    TextView tvPayAlipayName2;
    @BindView(R.id.tv_pay_alipay2)
    TextView tvPayAlipay2;
    @BindView(R.id.cb_pay_alipay2)
    CheckBox cbPayAlipay2;
    @BindView(R.id.rl_pay_alipay2)
    AutoRelativeLayout rlPayAlipay2;
    @BindView(R.id.iv_pay_nhpay)
    ImageView ivPayNhpay;
    @BindView(R.id.tv_pay_nhpay_name)
    TextView tvPayNhpayName;
    @BindView(R.id.tv_pay_nhpay)
    TextView tvPayNhpay;
    @BindView(R.id.cb_pay_nhpay)
    CheckBox cbPayNhpay;
    @BindView(R.id.rl_pay_nhpay)
    AutoRelativeLayout rlPayNhpay;
    @BindView(R.id.tv_select_money)
    TextView tvSelectMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.btn_pay_pay)
    Button btnPayPay;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout llBottom;
    @BindView(R.id.stepperCustom)
    SnappingStepper stepperCustom;

    private DiscountTimeItem discountTimeItem;
    private int num = 1;
    /**
     * Price of num tickets in fen, as the server reckons it.
     */
    private int totalfee;
    private int balance;

    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_discount_time;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("购买时长券");
        tvMycoupon.setVisibility(View.GONE);
        frompage = 8;
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        registerWxApp();
        if (isPaidIntent(getIntent())) {
            return;
        }
        discountTimeItem = (DiscountTimeItem) getIntent().getSerializableExtra("discounttimeitem");
        tvPaySubject.setText(discountTimeItem.getTitle() + (TextUtils.isEmpty(discountTimeItem.getParkpotname()) ? "" : "  " + discountTimeItem.getParkpotname()));
        tvPayTotal.setText("单价￥" + StringUtils.fen2yuan(discountTimeItem.getPrice()));
        tvPayTime.setText(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        totalfee = discountTimeItem.getPrice();
        stepperCustom.setMinValue(1);
        if (discountTimeItem.getMaxnum() > 0) {
            stepperCustom.setMaxValue(discountTimeItem.getMaxnum());
        }
        stepperCustom.setValue(num);
        stepperCustom.setOnValueChangeListener(new SnappingStepper.OnValueChangeListener() {
            @Override
            public void onValueChange(View view, int value) {
                num = value;
                getPrePayForDiscount();
            }
        });
        initPayMode();
        getPrePayForDiscount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isPaidIntent(intent);
    }

    private boolean isWXAppInstalledAndSupported() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        return wxapi.isWXAppInstalled() && wxapi.getWXAppSupportAPI() >= 570425345;
    }

    private void initPayMode() {
        UserBean userBean = getParkApp().getMyUserBeanManager().getInstance();
        balance = userBean == null ? 0 : userBean.getSysbalance();
        tvPayBalanceName.setText("钱包余额");
        tvPayBalanceValue.setText("￥" + StringUtils.fen2yuan(balance));
        rlPayWxpay_jh.setVisibility(View.GONE);
        rlPayWxpay2.setVisibility(View.GONE);
        rlPayAlipay2.setVisibility(View.GONE);
        boolean wx = isWXAppInstalledAndSupported();
        tvPayWxpay.setText("未安装微信");
        tvPayWxpay.setVisibility(wx ? View.GONE : View.VISIBLE);
        cbPayWxpay.setVisibility(wx ? View.VISIBLE : View.GONE);

        bindPayRow(rlPayBalance, cbPayBalance, "1");
        bindPayRow(rlPayYwt, cbPayYwt, "4");
        bindPayRow(rlPayWxpay, cbPayWxpay, "2");
        bindPayRow(rlPayWxpay_jh, cbPayWxpay_jh, "12");
        bindPayRow(rlPayAlipay, cbPayAlipay, "3");
        bindPayRow(rlPayWxpay2, cbPayWxpay2, "12");
        bindPayRow(rlPayAlipay2, cbPayAlipay2, "13");
        bindPayRow(rlPayNhpay, cbPayNhpay, "5");
        selectPayMode(balance >= totalfee ? "1" : (wx ? "2" : "3"));
    }

    private void bindPayRow(View row, CheckBox cb, final String mode) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (("2".equals(mode) || "12".equals(mode)) && !isWXAppInstalledAndSupported()) {
                    getUiDelegate().toastShort("未安装微信APP，请您先安装!");
                    selectPayMode(paymode);
                } else if ("1".equals(mode) && balance < totalfee) {
                    getUiDelegate().toastShort("钱包余额不足，请选择其他支付方式");
                    selectPayMode(paymode);
                } else {
                    selectPayMode(mode);
                }
            }
        };
        row.setOnClickListener(listener);
        cb.setOnClickListener(listener);
    }

    private void selectPayMode(String mode) {
        paymode = mode;
        cbPayBalance.setChecked("1".equals(mode));
        cbPayYwt.setChecked("4".equals(mode));
        cbPayWxpay.setChecked("2".equals(mode));
        cbPayWxpay_jh.setChecked(false);
        cbPayAlipay.setChecked("3".equals(mode));
        cbPayWxpay2.setChecked("12".equals(mode));
        cbPayAlipay2.setChecked("13".equals(mode));
        cbPayNhpay.setChecked("5".equals(mode));
    }

    /**
     * 按张数算价
     */
    private void getPrePayForDiscount() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("discountid", discountTimeItem.getDiscountid() + "");
        map.put("num", num + "");
        requestViewModel.getPrePayForDiscount(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    totalfee = ((GetPrePayForDiscountResponse) baseDto.getData()).getTotalfee_discount();
                    tvSelectMoney.setText("￥" + StringUtils.fen2yuan(totalfee));
                    if ("1".equals(paymode) && balance < totalfee) {
                        selectPayMode(isWXAppInstalledAndSupported() ? "2" : "3");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.btn_pay_pay)
    public void btnPayClick() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_pay_pay, 1000)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        if (TextUtils.isEmpty(paymode)) {
            getUiDelegate().toastShort("请选择支付方式");
            return;
        }
        payPost();
    }

    public void payPost() {
        showWaitDialog("正在下单...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("discountid", discountTimeItem.getDiscountid() + "");
        map.put("num", num + "");
        map.put("totalfee", totalfee + "");
        map.put("paymode", paymode);
        if ("3".equals(paymode) || "13".equals(paymode)) {
            map.put("is_trade", "1");
        }
        if ("4".equals(paymode)) {
            map.put("is_installed", YWTUtil.isCMBAppInstalled(this) ? "1" : "0");
        }
        requestViewModel.toDiscountTimePrePay(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    dealPay((PayResponse) baseDto.getData());
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else if (!baseDto.getStatusCode().equals("-7")) {
                    hideWaitDialog();
                }
            }
        });
    }

    private void dealPay(PayResponse response) {
        if (response == null) {
            return;
        }
        lsh = response.getLsh();
        if ("1".equals(paymode)) {//余额支付，服务端已扣款
            showPaySuccess();
        } else {
            payThirdParty(response, 6, "购买时长券", StringUtils.fen2yuan(totalfee), 4);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkThirdPayOnResume();
    }

    @Override
    protected void onPaySuccess() {
        BusFactory.getBus().post(new EventCenter<>(367));
        BusFactory.getBus().post(new EventCenter<>(296));
        DialogHelp.getMessageOkDialog(this, "提示", "支付成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false).show();
    }

    /**
     * 更新key后重发(type)：1 下单，2 算价，3 支付结果
     */
    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {
            payPost();
        } else if (type == 2) {
            getPrePayForDiscount();
        } else if (type == 3) {
            checkPayStatue();
        }
    }

    @Override
    public void onUpdateKeyFail(String message, int code) {
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
