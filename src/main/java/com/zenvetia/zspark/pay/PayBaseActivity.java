package com.zenvetia.zspark.pay;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetPayStatueResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.MonthlyCarSuccDialog;
import com.zenvetia.zspark.widget.customDialog.MonthlySuccDialog;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;
import com.zenvetia.zspark.ywtpay.YWTActivity;
import com.zenvetia.zspark.ywtpay.YWTUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screens that take payments: pays with Alipay and shows the outcome, and hands the
 * return from the ABC bank app (onNhCallBack) or from any other app (onNormalResume) to the screen.
 * For the screens that keep their order here (paymode, lsh): sends it to WeChat, Alipay, YWT or ABC,
 * asks the server whether it is paid once the screen is back, and shows the success once.
 */
public abstract class PayBaseActivity extends BaseActivity1 {
    /** The ABC bank app's result, in the intent it returns with. */
    private static final String ABC_RESULT = "from_bankabc_param";

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /** Which pay screen this is: 1 recharge, 2 charging-wallet recharge, 5 on-street, 6 city, 7 parking-lot monthly pass. */
    protected int frompage;

    // The screen's order and what its requests need (screens that hold fields of their own under
    // these names, as RechargeActivity, don't use the members below that read them).
    public RequestViewModel requestViewModel;
    protected KeyManager keyManager;
    protected String phoneNumber;
    protected String paymode = "";
    /** The order number the server gave the last order. */
    protected String lsh = "";
    /** The order went to another pay app: when the screen is back, the server is asked about it. */
    protected boolean waitThirdPay;
    protected boolean paid;
    /**
     * 更新key后重发的请求(3 支付结果)
     */
    protected int type;
    private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String result = getIntent() == null ? null : getIntent().getStringExtra(ABC_RESULT);
        if (result != null) {
            getIntent().removeExtra(ABC_RESULT);
            onNhCallBack(result);
        } else {
            onNormalResume();
        }
    }

    /** The screen is back from the ABC bank app; result is its "STT=...&Msg=...&TokenID=..." answer. */
    public void onNhCallBack(String result) {
    }

    /** The screen is shown again, e.g. back from another pay app. */
    public void onNormalResume() {
    }

    /** The user has seen the success of a monthly pass. */
    public void onMonthlySucc() {
    }

    /**
     * Pays with Alipay an order the server has signed (orderInfo); the other values describe it.
     * The merchant's key stays on the server: callers pass no privateKey.
     */
    public void npayV2(String appName, String subject, String outTradeNo, String totalAmount, String appId,
                       String privateKey, String notifyUrl, String orderInfo) {
        aliPay(orderInfo);
    }

    /** The Alipay SDK must not be called on the main thread; its answer comes back to it. */
    private void aliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(PayBaseActivity.this).payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onAliPayResult(result.get("resultStatus"), result.get("memo"));
                    }
                });
            }
        }).start();
    }

    /** "9000" paid, "6001" cancelled by the user, any other failed. */
    private void onAliPayResult(String resultStatus, String memo) {
        hideWaitDialogPay();
        if (isFinishing()) {
            return;
        }
        if ("9000".equals(resultStatus)) {
            if (frompage == 5) {
                showMonthlySucc();
            } else {
                showPaySuccessDialog();
            }
        } else if ("6001".equals(resultStatus)) {
            getUiDelegate().toastShort("支付取消");
        } else {
            new PayAlterDialog(this, 2, memo, "", null).show();
        }
    }

    /** The payment succeeded: a monthly pass (6, 7) is reported with onMonthlySucc after OK. */
    public void showPaySuccessDialog() {
        if (frompage == 6 || frompage == 7) {
            new MonthlyCarSuccDialog(this, "包月办理成功", "提示", "我知道了", new MonthlyCarSuccDialog.ButtonClick() {
                @Override
                public void onSureButtonClick() {
                    onMonthlySucc();
                }
            }).show();
        } else {
            new PayAlterDialog(this, 1, null, frompage == 1 || frompage == 2 ? "充值成功" : "支付成功", null).show();
        }
    }

    /** An on-street monthly pass was paid; onMonthlySucc after OK. */
    public void showMonthlySucc() {
        new MonthlySuccDialog(this, "我知道了", "", new MonthlySuccDialog.ButtonClick() {
            @Override
            public void onSureButtonClick() {
                onMonthlySucc();
            }
        }).show();
    }

    /** Registers the app with WeChat, which pays the orders of paymode 2 and 12. */
    protected void registerWxApp() {
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(WX_APP_ID);
    }

    /** The WeChat pay answer starts the screen with "resp": the order is paid. */
    protected boolean isPaidIntent(Intent intent) {
        String resp = intent.getStringExtra("resp");
        if (resp != null && !resp.isEmpty()) {
            showPaySuccess();
            return true;
        }
        return false;
    }

    /**
     * Sends the order to the app of paymode: WeChat (2, 12; wxpayType tells WXPayEntryActivity whose
     * it is), Alipay (3, 13; subject and totalAmount describe it), YWT (4; ywtFromtype tells
     * YWTActivity whose it is) or ABC (5).
     */
    protected void payThirdParty(PayResponse response, int wxpayType, String subject, String totalAmount, int ywtFromtype) {
        if ("2".equals(paymode) || "12".equals(paymode)) {
            Constants.WXPAY_TYPE = wxpayType;
            PayReq req = new PayReq();
            req.appId = WX_APP_ID;
            req.partnerId = response.getPartnerId();
            req.prepayId = response.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = response.getNoncestr();
            req.timeStamp = response.getTimestamp();
            req.sign = response.getSign();
            waitThirdPay = true;
            api.sendReq(req);
        } else if ("3".equals(paymode) || "13".equals(paymode)) {
            if (TextUtils.isEmpty(response.getBody())) {
                getUiDelegate().toastShort("订单异常请重新支付");
                return;
            }
            waitThirdPay = true;
            npayV2("千岛停车", subject, response.getLsh(), totalAmount, response.getAppId(),
                    null, response.getNotifyUrl(), response.getBody());
        } else if ("4".equals(paymode)) {//招行一网通
            String json = new Gson().toJson(response.getJsonRequestData());
            waitThirdPay = true;
            if (YWTUtil.isCMBAppInstalled(this)) {
                YWTUtil.callCMBApp(this, "jsonRequestData=" + json);
            } else {
                Intent intent = new Intent();
                intent.putExtra("fromtype", ywtFromtype);
                intent.putExtra("jsonRequestData", json);
                startJxActivity(YWTActivity.class, intent);
            }
        } else if ("5".equals(paymode)) {//农行
            if (!BankABCCaller.isBankABCAvaiable(this)) {
                getUiDelegate().toastShort("没安装农行掌银，或已安装农行掌银版本不支持");
            }
        }
    }

    /** For onResume: back from another pay app, the server is asked whether the order is paid. */
    protected void checkThirdPayOnResume() {
        if (waitThirdPay && !paid && !TextUtils.isEmpty(lsh)) {
            waitThirdPay = false;
            delayPayStatue();
        }
    }

    protected void delayPayStatue() {
        showWaitDialog("正在支付，请稍候...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPayStatue();
            }
        }, 2500);
    }

    protected void checkPayStatue() {
        if (isFinishing() || paid) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("paymode", paymode);
        map.put("lsh", lsh);
        requestViewModel.getPayStatue(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    if ("1".equals(((GetPayStatueResponse) baseDto.getData()).getIs_pay())) {
                        showPaySuccess();
                    } else if (!isFinishing()) {
                        showMessageOkDialog("提示", "支付未完成，请您重新支付!");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 3, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else {
                    hideWaitDialog();
                }
            }
        });
    }

    /** The order is paid: onPaySuccess, once. */
    protected void showPaySuccess() {
        if (paid || isFinishing()) {
            return;
        }
        paid = true;
        hideWaitDialog();
        onPaySuccess();
    }

    /** What the screen does once its order is paid. */
    protected void onPaySuccess() {
    }

    /** Closes the wait dialog of a payment, also while the screen is not in front. */
    public void hideWaitDialogPay() {
        if (_waitDialog != null) {
            try {
                _waitDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            _waitDialog = null;
        }
    }
}
