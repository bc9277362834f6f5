package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.javonlee.dragpointview.view.DragPointView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.EvBusinessInfo;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.model.GetWalletResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.ToChargePayResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.pay.PayBaseActivity;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.ChargeInfoDialog;
import com.zenvetia.zspark.ywtpay.YWTUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 充电缴费。from 1：extra evBusinessInfo(欠费订单)；from 2：uuid、chargePay(结束充电)；
 * from 3：evbusinfo(充电记录)。充电钱包(14)、钱包余额(1)或第三方支付，成功后进入支付成功页。
 */
public class PayChargeActivity extends PayBaseActivity implements KeyManager.UpdateKeyListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_pay_subject)
    TextView tvPaySubject;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_charge_mx)
    TextView tvChargeMx;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.ll_charge_mx)
    AutoLinearLayout llChargeMx;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.drag_coupon_count)
    DragPointView dragCouponCount;
    @BindView(R.id.tv_pay_coupon)
    TextView tvPayCoupon;
    @BindView(R.id.cb_select_coupon)
    CheckBox cbSelectCoupon;
    @BindView(R.id.ll_pay_coupon)
    AutoLinearLayout llPayCoupon;
    @BindView(R.id.tv_cdqb_payment)
    TextView tvCdqbPayment;
    @BindView(R.id.tv_cdqb_ye)
    TextView tvCdqbYe;
    @BindView(R.id.ll_chargeqb_info)
    AutoLinearLayout llChargeqbInfo;
    @BindView(R.id.tv_ycqb_payment)
    TextView tvYcqbPayment;
    @BindView(R.id.tv_ycqb_ye)
    TextView tvYcqbYe;
    @BindView(R.id.tv_dzf)
    TextView tvDzf;
    @BindView(R.id.ll_chargeycqb_info)
    AutoLinearLayout llChargeycqbInfo;
    @BindView(R.id.park_pay)
    CheckBox parkPay;
    @BindView(R.id.tv_parkzf)
    TextView tvParkzf;
    @BindView(R.id.tv_parkpay_money)
    TextView tvParkpayMoney;
    @BindView(R.id.ll_park_pay)
    AutoLinearLayout llParkPay;
    @BindView(R.id.iv_pay_chargebalance)
    ImageView ivPayChargebalance;
    @BindView(R.id.tv_pay_chargebalance_name)
    TextView tvPayChargebalanceName;
    @BindView(R.id.tv_pay_chargebalance_value)
    TextView tvPayChargebalanceValue;
    @BindView(R.id.tv_pay_chargebalance)
    TextView tvPayChargebalance;
    @BindView(R.id.cb_pay_chargebalance)
    CheckBox cbPayChargebalance;
    @BindView(R.id.rl_pay_chargebalance)
    AutoRelativeLayout rlPayChargebalance;
    @BindView(R.id.iv_pay_ycbalance)
    ImageView ivPayYcbalance;
    @BindView(R.id.tv_pay_ycbalance_name)
    TextView tvPayYcbalanceName;
    @BindView(R.id.tv_pay_ycbalance_value)
    TextView tvPayYcbalanceValue;
    @BindView(R.id.tv_pay_ycbalance)
    TextView tvPayYcbalance;
    @BindView(R.id.cb_pay_ycbalance)
    CheckBox cbPayYcbalance;
    @BindView(R.id.rl_pay_ycbalance)
    AutoRelativeLayout rlPayYcbalance;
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
    @BindView(R.id.tv_charge_record)
    TextView tvChargeRecord;
    @BindView(R.id.iv_chargerecord_tz)
    ImageView ivChargerecordTz;
    @BindView(R.id.ll_charge_record)
    AutoLinearLayout llChargeRecord;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    @BindView(R.id.btn_pay_pay)
    Button btnPayPay;

    private GetEvBusinessInfoResponse evBusinessInfo;
    private EvBusinessInfo evBusInfo;
    private ToChargePayResponse chargePay;
    private String uuid;
    private String optunitid;
    private int due;
    private int chargeBalance;
    private int balance;
    private boolean hasChargeWallet;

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
        return R.layout.activity_pay_charge;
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
        tbtitle.setText("充电缴费");
        frompage = 4;
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        registerWxApp();
        if (isPaidIntent(getIntent())) {
            return;
        }
        initIntentData();
        initPayMode();
        getWallet();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isPaidIntent(intent);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        int from = intent.getIntExtra("from", 1);
        String station = "";
        String start = "";
        String end = "";
        int total = 0;
        int payment = 0;
        int preferential = 0;
        optunitid = SharedPref.getInstance(this).getInt("optunitid", Global.Optunitid) + "";
        if (from == 1) {
            evBusinessInfo = (GetEvBusinessInfoResponse) intent.getSerializableExtra("evBusinessInfo");
            uuid = evBusinessInfo.getUuid();
            station = evBusinessInfo.getStation_name();
            start = evBusinessInfo.getStarttime();
            end = evBusinessInfo.getEndtime();
            total = evBusinessInfo.getPaymenttotal();
            payment = evBusinessInfo.getPayment();
            preferential = evBusinessInfo.getPaypreferential();
            if (!TextUtils.isEmpty(evBusinessInfo.getOptunitid())) {
                optunitid = evBusinessInfo.getOptunitid();
            }
        } else if (from == 2) {
            uuid = intent.getStringExtra("uuid");
            chargePay = (ToChargePayResponse) intent.getSerializableExtra("chargePay");
            station = chargePay.getStationName();
            start = chargePay.getStartTime();
            end = chargePay.getEndTime();
            total = (int) chargePay.getTotalMoney();
            payment = chargePay.getPayment();
            preferential = chargePay.getPaypreferential();
        } else {
            evBusInfo = (EvBusinessInfo) intent.getSerializableExtra("evbusinfo");
            uuid = evBusInfo.getUuid();
            station = evBusInfo.getStation_name();
            start = evBusInfo.getStarttime();
            end = evBusInfo.getEndtime();
            total = evBusInfo.getPaymenttotal();
            optunitid = evBusInfo.getOptunitid() + "";
        }
        due = Math.max(0, total - payment - preferential);
        tvPaySubject.setText(station);
        tvPayTotal.setText("￥" + StringUtils.fen2yuan(total));
        tvChargeMx.setText("充电明细");
        tvChargeRecord.setText((start == null ? "" : start) + " 至 " + (end == null ? "" : end));
        tvPayTime.setText(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        tvSum.setText("合计：");
        tvMoney.setText("￥" + StringUtils.fen2yuan(due));
        llPayCoupon.setVisibility(View.GONE);
        llParkPay.setVisibility(View.GONE);
        dragCouponCount.setVisibility(View.GONE);
    }

    private boolean isWXAppInstalledAndSupported() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        return wxapi.isWXAppInstalled() && wxapi.getWXAppSupportAPI() >= 570425345;
    }

    private void initPayMode() {
        UserBean userBean = getParkApp().getMyUserBeanManager().getInstance();
        balance = userBean == null ? 0 : userBean.getSysbalance();
        tvPayYcbalanceName.setText("钱包余额");
        tvPayYcbalanceValue.setText("￥" + StringUtils.fen2yuan(balance));
        tvPayChargebalanceName.setText(TextUtils.isEmpty(Global.Walletname) ? "充电钱包" : Global.Walletname);
        rlPayChargebalance.setVisibility(View.GONE);
        rlPayWxpay2.setVisibility(View.GONE);
        rlPayAlipay2.setVisibility(View.GONE);
        boolean wx = isWXAppInstalledAndSupported();
        tvPayWxpay.setText("未安装微信");
        tvPayWxpay.setVisibility(wx ? View.GONE : View.VISIBLE);
        cbPayWxpay.setVisibility(wx ? View.VISIBLE : View.GONE);

        bindPayRow(rlPayChargebalance, cbPayChargebalance, "14");
        bindPayRow(rlPayYcbalance, cbPayYcbalance, "1");
        bindPayRow(rlPayYwt, cbPayYwt, "4");
        bindPayRow(rlPayWxpay, cbPayWxpay, "2");
        bindPayRow(rlPayAlipay, cbPayAlipay, "3");
        bindPayRow(rlPayWxpay2, cbPayWxpay2, "12");
        bindPayRow(rlPayAlipay2, cbPayAlipay2, "13");
        bindPayRow(rlPayNhpay, cbPayNhpay, "5");
        selectPayMode(balance >= due ? "1" : (wx ? "2" : "3"));
    }

    private void bindPayRow(View row, CheckBox cb, final String mode) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayModeClick(mode);
            }
        };
        row.setOnClickListener(listener);
        cb.setOnClickListener(listener);
    }

    private void onPayModeClick(String mode) {
        if (("2".equals(mode) || "12".equals(mode)) && !isWXAppInstalledAndSupported()) {
            getUiDelegate().toastShort("未安装微信APP，请您先安装!");
        } else if ("1".equals(mode) && balance < due) {
            getUiDelegate().toastShort("钱包余额不足，请选择其他支付方式");
        } else if ("14".equals(mode) && chargeBalance < due) {
            getUiDelegate().toastShort("充电钱包余额不足，请选择其他支付方式");
        } else {
            selectPayMode(mode);
            return;
        }
        selectPayMode(paymode);
    }

    private void selectPayMode(String mode) {
        paymode = mode;
        cbPayChargebalance.setChecked("14".equals(mode));
        cbPayYcbalance.setChecked("1".equals(mode));
        cbPayYwt.setChecked("4".equals(mode));
        cbPayWxpay.setChecked("2".equals(mode));
        cbPayAlipay.setChecked("3".equals(mode));
        cbPayWxpay2.setChecked("12".equals(mode));
        cbPayAlipay2.setChecked("13".equals(mode));
        cbPayNhpay.setChecked("5".equals(mode));
        // Which wallet pays and what is left for the other ways.
        llChargeqbInfo.setVisibility(hasChargeWallet ? View.VISIBLE : View.GONE);
        tvCdqbYe.setText("余额￥" + StringUtils.fen2yuan(chargeBalance));
        tvCdqbPayment.setText("14".equals(mode) ? "支付￥" + StringUtils.fen2yuan(due) : "支付￥0.00");
        tvYcqbYe.setText("余额￥" + StringUtils.fen2yuan(balance));
        tvYcqbPayment.setText("1".equals(mode) ? "支付￥" + StringUtils.fen2yuan(due) : "支付￥0.00");
        boolean byWallet = "1".equals(mode) || "14".equals(mode);
        tvDzf.setText("待支付￥" + StringUtils.fen2yuan(byWallet ? 0 : due));
    }

    /**
     * 充电钱包(运营单位钱包)余额
     */
    private void getWallet() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("type", "2");
        map.put("regioncode", Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)]);
        map.put("optunitid", optunitid);
        requestViewModel.getWallet(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetWalletResponse response = (GetWalletResponse) baseDto.getData();
                    hasChargeWallet = response.getIs_optunitwallet() != 0;
                    chargeBalance = response.getOptunitbalance();
                    if (!TextUtils.isEmpty(response.getWalletname())) {
                        tvPayChargebalanceName.setText(response.getWalletname());
                    }
                    tvPayChargebalanceValue.setText("￥" + StringUtils.fen2yuan(chargeBalance));
                    rlPayChargebalance.setVisibility(hasChargeWallet ? View.VISIBLE : View.GONE);
                    selectPayMode(hasChargeWallet && chargeBalance >= due ? "14" : paymode);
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

    @OnClick(R.id.ll_charge_mx)
    public void onChargeMxClick() {
        ChargeInfoDialog dialog = new ChargeInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("evBusinessInfo", evBusinessInfo);
        args.putSerializable("evBusInfo", evBusInfo);
        args.putSerializable("chargePay", chargePay);
        dialog.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(dialog, "chargeInfo").commitAllowingStateLoss();
    }

    @OnClick({R.id.btn_pay, R.id.btn_pay_pay})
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
        map.put("uuid", uuid);
        map.put("totalfee", due + "");
        map.put("paymode", paymode);
        map.put("optunitid", optunitid);
        if ("3".equals(paymode) || "13".equals(paymode)) {
            map.put("is_trade", "1");
        }
        if ("4".equals(paymode)) {
            map.put("is_installed", YWTUtil.isCMBAppInstalled(this) ? "1" : "0");
        }
        requestViewModel.toPrePayForCharge(map).observe(this, new Observer<BaseDto<Object>>() {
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
        if ("1".equals(paymode) || "14".equals(paymode)) {//钱包支付，服务端已扣款
            showPaySuccess();
        } else {
            payThirdParty(response, 5, "支付充电费", StringUtils.fen2yuan(due), 3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkThirdPayOnResume();
    }

    @Override
    protected void onPaySuccess() {
        BusFactory.getBus().post(new EventCenter<>(296));
        if (!TextUtils.isEmpty(uuid)) {
            Intent intent = new Intent();
            intent.putExtra("uuid", uuid);
            startJxActivity(ChargePaySucessActivity.class, intent);
        } else {
            getUiDelegate().toastShort("支付成功");
        }
        finish();
    }

    /**
     * 更新key后重发(type)：1 下单，2 充电钱包，3 支付结果
     */
    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {
            payPost();
        } else if (type == 2) {
            getWallet();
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
