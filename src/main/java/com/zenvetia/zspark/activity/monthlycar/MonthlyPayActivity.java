/*
 * Runs the checkout screen for a monthly parking pass. It reads the order details from the
 * launching intent, shows the amount and a 15-minute countdown, and lets the user pick one of
 * three payment channels. Pressing pay sends a pre-order request through RequestViewModel. The
 * reply goes to the WeChat SDK, to npayV2 from the base class, or to an external app opened by
 * URI. Completion can arrive through onNormalResume, onNhCallBack, onNewIntent, an EventBus event
 * or onMonthlySucc, and several of these lead to getPayStatue, which asks the server using the
 * serial kept in lsh_PayPark. When a key check fails, the type field records which request to
 * replay once KeyManager reports a refreshed key.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.caller.BankABCCaller;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetPayStatueResponse;
import com.zenvetia.zspark.model.MonthlyDescribeResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.pay.PayBaseActivity;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *开通包月出场支付页
 *
 */

public class MonthlyPayActivity extends PayBaseActivity implements KeyManager.UpdateKeyListener{

    //微信开放平台应用id
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set in initViewModel and used for both the pre-order and the status requests; each call
     * returns LiveData that is observed against this activity.
     */
    private RequestViewModel requestViewModel;
    /**
     * Obtained from the application in initData, where this activity registers itself, so
     * onUpdateKeySuccess and onUpdateKeyFail are called here.
     */
    private KeyManager keyManager;
    //微信支付
    private IWXAPI api;
    /**
     * Created in initCountDown; it receives the timer's empty messages on the main thread, where
     * the countdown is decremented and drawn.
     */
    private Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Order number passed in by the caller; it is sent with the pre-order only when non-empty.
     */
    private String outTradeNo;
    private String parkpotid;
    private String hphm;//车牌
    private String hpzl;//车牌类型
    private String vipstartdatestr;//包月开始时间
    private String vipenddatestr;//包月结束时间
    private int month;//包月月数
    /**
     * Sent unchanged as the totalfee parameter; it is converted with StringUtils.fen2yuan only for
     * display and for npayV2.
     */
    private int totalfee;//包月金额
    /**
     * Stays "0" until getPayStatue copies the server's is_pay or a success callback sets "1". The
     * resume and bank callbacks poll only while it is "0" or null.
     */
    private String is_pay = "0";//是否支付成功
    /**
     * Serial of the pending payment, copied from the pre-order reply. A non-empty value is what
     * makes onNormalResume and onNhCallBack poll. It is cleared after a "0" status reply, on
     * success and in onDestroy.
     */
    private String lsh_PayPark;
    /**
     * Empty until the first pay press; status queries send whatever value it holds at that moment.
     */
    private String paymode="";

    @BindView(R.id.tv_PayAmount)
    public TextView tvPayAmount;
    @BindView(R.id.tv_PayAmountFinally)
    public TextView tvPayAmountFinally;
    @BindView(R.id.tv_PayAmountFinallyBiao)
    public TextView tvPayAmountFinallyBiao;
    @BindView(R.id.cb_Monthly_Alipay)
    public CheckBox cbMonthlyAlipay;
    @BindView(R.id.cb_Monthly_Wxpay)
    public CheckBox cbMonthlyWxpay;
    @BindView(R.id.cb_Monthly_Smkpay)
    public CheckBox cbMonthlySmkpay;
    @BindView(R.id.iv_IconAlipay)
    public ImageView ivIconAlipay;
    @BindView(R.id.tv_pay_nhpay_name)
    public TextView tvPayNhpayName;
    @BindView(R.id.iv_IconVx)
    public ImageView ivIconVx;
    @BindView(R.id.tv_pay_wxpay)
    public TextView tvPayWxpay;
    @BindView(R.id.tv_WxpayDescribe)
    public TextView tvWxpayDescribe;
    @BindView(R.id.tv_AlipayDescribe)
    public TextView tvAlipayDescribe;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_CountDown)
    public TextView tvCountDown;

    /**
     * Seconds left to pay: 900 is fifteen minutes, reduced by one on each timer tick.
     */
    private Long countDownTime = 900L;
    @BindView(R.id.tv_mycoupon)
    public TextView tvMycoupon;
    @BindView(R.id.rl_WxPayWay)
    public RelativeLayout rlWxPayWay;
    @BindView(R.id.rl_AliPayWay)
    public RelativeLayout rlAliPayWay;
    @BindView(R.id.rl_SmkPayWay)
    public RelativeLayout rlSmkPayWay;
    private int type = 0;//密钥标识 1是支付预下单 2是查询订单状态
    private AlertDialog msgDialog;

    /**
     * Built once, by onNewIntent or tipFailed, and reused afterwards, so repeated failures show
     * the same non-cancelable dialog instead of stacking new ones.
     */
    private Dialog payTipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_paypage;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    protected ViewModel initViewModel() {
        // Uses a factory that passes the Application, because RequestViewModel is constructed with
        // it.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    private void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The countdown starts ticking before the intent data is read. The key listener and WeChat
        // registration are in place before the user can press pay.
        initToolbar();
        initCountDown();
        setZfView();
        initListener();
        initIntentData();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);

        api = WXAPIFactory.createWXAPI(this, null);
        // Registering the app id lets api.sendReq, called from the pre-order reply, open WeChat
        // for this app.
        api.registerApp(WX_APP_ID);
        frompage = 7;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                if ("70".equals(paymode)) {
                    // A result of "0" counts as paid; any other value, including a missing
                    // parameter, shows the failure dialog.
                    String result = intent.getData().getQueryParameter("result");
                    if ("0".equals(result)) {
                        showWaitDialog("正在支付，请稍候...");
                        // The 2.5 s delay gives the server time to record the payment before
                        // getPayStatue asks about it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPayStatue(lsh_PayPark);
                            }
                        }, 2500);
                    } else {
                        if (payTipDialog == null) {
                            AlertDialog.Builder ab = DialogHelp.getMessageOkDialog(MonthlyPayActivity.this, "提示", "支付失败，请您重新支付!",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            ab.setCancelable(false);
                            payTipDialog = ab.create();
                        }
                        if (!MonthlyPayActivity.this.isFinishing()) {
                            if (!payTipDialog.isShowing()) payTipDialog.show();
                        }
                    }
                }
            } catch (Exception e) {
                // If reading the URI fails, for example when the intent carries no data, the code
                // still polls the payment status instead of reporting failure.
                if ("70".equals(paymode)) {
                    showWaitDialog("正在支付，请稍候...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPayStatue(lsh_PayPark);
                        }
                    }, 2500);
                }
            }
        }

    }

    /**
     * When WeChat cannot be used, the plain text label replaces its checkbox, so that channel
     * cannot be selected.
     */
    private void setZfView() {
        if (!isWXAppInstalledAndSupported()) {
            tvPayWxpay.setVisibility(View.VISIBLE);
            cbMonthlyWxpay.setVisibility(View.GONE);
        } else {
            tvPayWxpay.setVisibility(View.GONE);
            cbMonthlyWxpay.setVisibility(View.VISIBLE);
        }
    }

    private boolean isWXAppInstalledAndSupported() {
        // Builds its own IWXAPI instance. The result is true only when WeChat is installed and
        // reports a supported API level at or above the threshold.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        //微信支付所需的最低SDK版本
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;
        return sIsWXAppInstalledAndSupported;
    }

    private void initIntentData() {
        // Reads the order fields supplied by the launching screen; the int extras default to 0
        // when absent.
        Intent intent = getIntent();
        if (intent != null) {
            parkpotid = intent.getStringExtra("parkpotid");
            hphm = intent.getStringExtra("hphm");
            hpzl = intent.getStringExtra("hpzl");
            vipstartdatestr = intent.getStringExtra("vipstartdatestr");
            vipenddatestr = intent.getStringExtra("vipenddatestr");
            totalfee = intent.getIntExtra("totalfee", 0);
            month = intent.getIntExtra("month", 0);
            outTradeNo = intent.getStringExtra("outTradeNo");

            // Only the displayed amount is converted; the raw totalfee is kept for the request.
            tvPayAmount.setText("￥" + StringUtils.fen2yuan(totalfee));

        }
    }

    private void showTime() {
        // Runs on every tick after the decrement. At zero it shows "00:00" and the forced-exit
        // dialog, which also stops the timer.
        if (countDownTime > 0) {
            showCountTime();
        } else {
            tvCountDown.setText("00:00");
            showMessageTip();
        }
    }

    private void showCountTime() {
        // Formats the remaining seconds as two-digit minutes and seconds. For example, 125 gives
        // minute 2 and second 125 - 120 = 5, shown as "02:05"; 900 gives "15:00".
        String mi;
        long minute = countDownTime / 60;
        if (minute >= 10) {
            mi = minute + "";
        } else {
            mi = "0" + minute;
        }
        String sc;
        long second = countDownTime - minute * 60;
        if (second >= 10) {
            sc = second + "";
        } else {
            sc = "0" + second;
        }
        tvCountDown.setText(mi + ":" + sc);
    }

    private void showMessageTip() {
        // Skipped when the activity is already finishing. The dialog's only button finishes the
        // activity, and TimerCancel runs right after show so no further ticks arrive.
        if (!isFinishing()) {
            msgDialog = DialogHelp.getMessageOkDialog(MonthlyPayActivity.this, "提示", "由于支付时间已到，您无法支付，强制退出!",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();
            msgDialog.show();
            TimerCancel();
        }
    }

    public void TimerCancel() {
        // Cancels and drops both the task and the timer. The null checks turn a second call, such
        // as onDestroy after expiry, into a no-op.
        if (timerTask != null) {
            timerTask.cancel(); //将原任务从队列中移除
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel(); //将原任务从队列中移除
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending serial, stops the timer and closes the expiry dialog; any exception
        // thrown here is swallowed.
        try {
            lsh_PayPark = "";
            TimerCancel();
            if (msgDialog != null && msgDialog.isShowing()) {
                msgDialog.dismiss();
                msgDialog = null;
            }
        } catch (Exception e) {
        }
    }

    private void initCountDown() {
        // A Handler created here posts to the main thread, where the decrement and view update
        // happen.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                countDownTime--;
                showTime();
            }
        };

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so it only sends a message
                // and never touches views.
                handler.sendEmptyMessage(0);
            }
        };
        // With a delay of 0 the first tick fires at once, so the display starts at "14:59" rather
        // than "15:00".
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     *
     *支付预下单
     *
     */
    private void toParkpotVipPrePay() {
        //2代表微信，3代表支付宝，70代表智慧民生
        if (cbMonthlyWxpay.isChecked()) {
            // The checked box decides paymode. If none is checked, paymode keeps its previous
            // value, which is "" before any pay press.
            paymode = "2";
        } else if (cbMonthlyAlipay.isChecked()) {
            paymode = "3";
        } else if (cbMonthlySmkpay.isChecked()) {
            paymode = "70";
        }

        Map<String, String> params = new HashMap<>();
        params.put("parkpotid", parkpotid);
        // Every parameter is a string, so the ints are joined with "".
        params.put("totalfee", totalfee + "");
        params.put("hphm", hphm);
        params.put("hpzl", hpzl);
        params.put("month", month + "");
        // Newline characters are stripped from both dates before sending; the contains check skips
        // replaceAll when there is nothing to remove.
        params.put("vipstartdatestr", vipstartdatestr.contains("\n") ? vipstartdatestr.replaceAll("\n", "") : vipstartdatestr);
        params.put("vipenddatestr", vipenddatestr.contains("\n") ? vipenddatestr.replaceAll("\n", "") : vipenddatestr);
        params.put("paymode", paymode);

        params.put("from","1");
        if (!StringUtils.isEmpty(outTradeNo)) {
            params.put("outTradeNo", outTradeNo);
        }
        // is_trade is added only for paymodes 3 and 13.
        if(paymode.equals("3")||paymode.equals("13")) {
            params.put("is_trade", "1");
        }
        // Each call attaches a new observer bound to this activity's lifecycle. A statusCode of
        // "0" starts the chosen channel, "-1" goes through key renewal with type 1, and "1" does
        // nothing.
        requestViewModel.toSingleParkpotVipPrePay(params).observe(MonthlyPayActivity.this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    PayResponse payResponse = (PayResponse) baseDto.getData();
                    // For paymode "1" no payment app is involved, so the wait dialog is closed and
                    // success is shown at once.
                    if (paymode.equals("1")) { //现金支付
                        hideWaitDialog();
                        showPaySuccessDialog();
                    } else {
                        if (payResponse != null) {
                            if (paymode.equals("2")||paymode.equals("12")) {
                                Constants.WXPAY_TYPE=8;
                                lsh_PayPark = payResponse.getLsh();

                                // The request fields come straight from the server's signed reply.
                                // packageValue is the fixed "Sign=WXPay" value the WeChat SDK
                                // expects, and every field must match what was signed.
                                PayReq req = new PayReq();
                                req.appId = WX_APP_ID;
                                req.partnerId = payResponse.getPartnerId();
                                req.prepayId = payResponse.getPrepayid();
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = payResponse.getNoncestr();
                                req.timeStamp = payResponse.getTimestamp();
                                req.sign = payResponse.getSign();

                                // sendReq only hands off to WeChat; the outcome is learned later
                                // by polling from onNormalResume through waitPayResult.
                                api.sendReq(req);
                            } else if (paymode.equals("3")||paymode.equals("13")) {
                                frompage = 7;
                                lsh_PayPark = payResponse.getLsh();
                                // This local outTradeNo shadows the field and carries the server
                                // serial, not the order number received in the intent.
                                String outTradeNo = payResponse.getLsh();
                                String vtotal = StringUtils.fen2yuan(totalfee);
                                String appId = payResponse.getAppId();
                                String notifyUrl = payResponse.getNotifyUrl();
                                String body = payResponse.getBody();
                                // A missing or empty body is treated as a bad order: the wait
                                // dialog closes and a toast asks the user to pay again.
                                if (body != null && !body.isEmpty()) {

                                    npayV2("千岛停车", "支付包月费用", outTradeNo, vtotal, appId, null, notifyUrl, body);

                                } else {
                                    hideWaitDialog();
                                    getUiDelegate().toastShort("订单异常请重新支付");
                                }
                            } else if (paymode.equals("70")) {//智慧民生支付
                                // The serial is saved first, so the status query after returning
                                // from the external app has an order to ask about.
                                lsh_PayPark = payResponse.getLsh();
                                String encodeStr = null;
                                try {
                                    // The return URI is URL-encoded because it sits as a query
                                    // value inside another URI; following it brings the user back
                                    // through onNewIntent.
                                    encodeStr = URLEncoder.encode("zspark://com.zenvetia.zspark/monthlyPayActivity", "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    // UTF-8 is a charset every Java platform must support, so this
                                    // branch is not expected to run.
                                    throw new RuntimeException(e);
                                }

                                try {
                                    // Any exception here, including no installed app handling the
                                    // scheme or a null getRspData, leads to a dialog whose
                                    // positive button opens a download page in the browser.
                                    String url = "zssmkapppay://pay?channel=41&orderID=" + payResponse.getRspData().getOrder_id() + "&backScheme=" + encodeStr;
                                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(it);
                                } catch (Exception e) {
                                    new android.app.AlertDialog.Builder(MonthlyPayActivity.this)
                                            .setMessage("未安装\u2f88\u2f2d智慧\u2ea0\u2f63app，请下载安装后支付")
                                            .setPositiveButton("\u2f74即安装", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Uri uri = Uri.parse("https://wxzhms.zs12345.cn:12021/download/downHome");
                                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(it);
                                                }
                                            })
                                            .setNegativeButton("取消", null)
                                            .show();
                                }
                            }
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) { //卡秘钥过期
                    // Code 1 marks this as the pre-order; the callback stores the type so
                    // onUpdateKeySuccess reruns toParkpotVipPrePay with the new key.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            MonthlyPayActivity.this.type = type;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) { //前置校验/支付状态 一致

                }
            }
        });
    }

    /**
     * 农行回调
     *
     * @param result
     */
    @Override
    public void onNhCallBack(String result) {
        super.onNhCallBack(result);
        //这里还原一次回退时间作为下次进来的起始时间
        SharedPref.getInstance(this).putString("backtime", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        // The current time is saved under "backtime" before parsing. An empty or null result skips
        // both the parsing and the polling.
        if (result != null && !result.equals("")) {
            String tokenID = "";
            String msg = "";
            String stt = "";
            LogUtils.e("param", result);
            // For example, "STT=0000&Msg=ok" gives stt "0000" and msg "ok". Split with limit 2
            // keeps any later "=" inside a value. Each pair is matched by contains, with STT
            // tested first.
            String[] params = result.split("&");
            for (String param : params) {
                if (param.contains("STT")) {
                    stt = param.split("=", 2)[1];
                } else if (param.contains("Msg")) {
                    msg = param.split("=", 2)[1];
                } else if (param.contains("TokenID")) {
                    tokenID = param.split("=", 2)[1];
                }
            }
            LogUtils.i("ExternalPartner", msg);
            if (stt.equals("0000") || stt.equals("9999") || stt.equals("PA500401") || stt.equals("AP0000")) {
            } else if (stt.equals("AP0001")) {
            }
            // Polls only when the payment is not yet confirmed and a serial is pending;
            // waitPayResult itself acts only for the WeChat paymodes.
            if (is_pay == null || is_pay.equals("0")) {
                if (lsh_PayPark != null && !lsh_PayPark.isEmpty()) {
                    waitPayResult();
                }
            }
        }
    }

    @Override
    public void onNormalResume(){
        super.onNormalResume();
        //这里还原一次回退时间作为下次进来的起始时间
        SharedPref.getInstance(this).putString("backtime", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        // Returning from a payment app resumes here, with the same "not paid and serial pending"
        // check as onNhCallBack.
        if (is_pay == null || is_pay.equals("0")) {
            if (lsh_PayPark != null && !lsh_PayPark.isEmpty()) {
                    waitPayResult();
            }
        }
    }

    private void waitPayResult() {
        // Only paymodes 2 and 12 poll here; for any other paymode this method does nothing.
        if (paymode.equals("2")||paymode.equals("12")) {
            showWaitDialog("正在支付，请稍候...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPayStatue(lsh_PayPark);
                }
            }, 2500);
        }
    }

    /**
     * 加载支付方式描述
     *
     */

    private void refreshPayDescribe(MonthlyDescribeResponse payConfigInfoResponse) {
        // Both descriptions start hidden, and each is shown only if the response lists its
        // paymode. The loop stops at the first null entry or entry with an empty paymode, so any
        // entries after it are skipped.
        tvWxpayDescribe.setVisibility(View.GONE);
        tvAlipayDescribe.setVisibility(View.GONE);
        if (payConfigInfoResponse.getListmap() == null)
            return;
        for (MonthlyDescribeResponse.PayInfo info : payConfigInfoResponse.getListmap()) {
            if (info == null || StringUtils.isEmpty(info.getPaymode())) {
                break;
            }
            if (info.getPaymode().equals("2")) {
                tvWxpayDescribe.setVisibility(View.VISIBLE);
                tvWxpayDescribe.setText(StringUtils.isEmpty(info.getText()) ? "" : info.getText());
            } else if (info.getPaymode().equals("3")) {
                tvAlipayDescribe.setVisibility(View.VISIBLE);
                tvAlipayDescribe.setText(StringUtils.isEmpty(info.getText()) ? "" : info.getText());
            }
        }
    }

    /**
     * 查询支付状态
     */
    private void getPayStatue(String lsh_pay) {
        // Sends the user's mobile number, the current paymode and the serial. The wait dialog is
        // closed before the reply is examined.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", getUserMobile());
        params.put("paymode", paymode);
        params.put("lsh", lsh_pay);

        requestViewModel.getPayStatue(params).observe(MonthlyPayActivity.this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                hideWaitDialogPay();
                if (baseDto.getStatusCode().equals("0")) {

                    GetPayStatueResponse response = (GetPayStatueResponse) baseDto.getData();
                    // The serial is cleared on any "0" reply, so the resume and bank callbacks
                    // stop polling; retries below keep using the lsh_pay argument instead.
                    lsh_PayPark = "";
                    is_pay = response.getIs_pay();
                    if (is_pay.equals("1")) {
                        // Returns early only when the activity is both finishing and destroyed.
                        if (isFinishing() && isDestroyed()){
                            return;
                        }
                        showPaySuccessDialog();
                    } else {if("70".equals(paymode)) {
                        // For paymode 70 a not-paid answer is retried every 2.5 s. smkNum is reset
                        // to 0 on each pay press and incremented before each retry, so the query
                        // runs at most four times: the first call plus retries at smkNum 1, 2 and
                        // 3, then tipFailed.
                        if (smkNum == 3) {
                            tipFailed();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    smkNum++;
                                    getPayStatue(lsh_pay);
                                }
                            }, 2500);
                        }
                    } else{
                        // Other paymodes get a single answer and show the failure dialog at once.
                        tipFailed();
                    }}
                } else if (baseDto.getStatusCode().equals("-1")) { //卡秘钥过期
                    // Code 2 marks this as the status query, so onUpdateKeySuccess reruns
                    // getPayStatue with lsh_PayPark.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 2, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            MonthlyPayActivity.this.type = type;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) { //接口异常

                }
            }
        });
    }

    private void tipFailed() {
        // The dialog's OK button only closes it, leaving the user on this screen to choose a
        // channel and pay again.
        if (payTipDialog == null) {
            AlertDialog.Builder ab = DialogHelp.getMessageOkDialog(MonthlyPayActivity.this, "提示", "支付失败，请您重新支付!",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            ab.setCancelable(false);
            payTipDialog = ab.create();
        }
        if (!MonthlyPayActivity.this.isFinishing()) {
            if (!payTipDialog.isShowing()) payTipDialog.show();
        }
    }

    /**
     * Counts paymode 70 status retries within one pay attempt.
     */
    private int smkNum = 0;

    @OnClick(R.id.btn_payResult)
    public void onClick() {
        // Reset first so each new attempt gets its full retry budget.
        smkNum = 0;

        // paymode here still holds the value from the previous attempt, because toParkpotVipPrePay
        // sets it afterwards. For "4" the request is sent only if BankABCCaller reports the bank
        // app available.
        if (paymode.equals("4") && !BankABCCaller.isBankABCAvaiable(this)) {
            getUiDelegate().toastShort("请安装农行掌银APP后支付，或者选择其他支付通道进行支付，谢谢！");
        } else {
            showWaitDialog("支付请求中...");
            toParkpotVipPrePay();

        }

    }

    private void initToolbar() {
        // The toolbar becomes the action bar with an empty title; the visible title is the
        // separate TextView.
        setSupportActionBar(toolbar);  // 将Toolbar显示到界面
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);  // 设置默认的按钮
        getSupportActionBar().setTitle("");   // 设置标题 没有标题
        title.setText("支付订单");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_WxPayWay, R.id.rl_AliPayWay,R.id.rl_SmkPayWay})
    public void onViewClicked(View view) {
        // Makes the three checkboxes behave as one choice. Clicking a row checks its box and
        // clears the other two; clicking the row that is already checked changes nothing, so a
        // selection is never cleared here.
        switch (view.getId()) {
            case R.id.rl_WxPayWay:
                if (!cbMonthlyWxpay.isChecked()) {
                    cbMonthlyAlipay.setChecked(false);
                    cbMonthlyWxpay.setChecked(true);
                    cbMonthlySmkpay.setChecked(false);
                }
                break;
            case R.id.rl_AliPayWay:
                if (!cbMonthlyAlipay.isChecked()) {
                    cbMonthlyAlipay.setChecked(true);
                    cbMonthlyWxpay.setChecked(false);
                    cbMonthlySmkpay.setChecked(false);
                }
                break;
            case R.id.rl_SmkPayWay:
                if (!cbMonthlySmkpay.isChecked()) {
                    cbMonthlyAlipay.setChecked(false);
                    cbMonthlyWxpay.setChecked(false);
                    cbMonthlySmkpay.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        // Delivered on the main thread; null events are ignored.
        if (event != null) {
            onEventComming(event);
        }
    }

    protected void onEventComming(EventCenter event) {
        switch (event.getEventCode()) {
            // Event 10034 is handled as a paid result: the pending state is cleared, result code
            // 200 is set for the caller, and the screen closes.
            case 10034:
                is_pay = "1";
                lsh_PayPark = "";
                if (isFinishing() && isDestroyed()){
                    return;
                }
                getUiDelegate().toastShort("支付成功!");
                setResult(200);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onMonthlySucc() {
        super.onMonthlySucc();
        // Same success handling as event 10034: the payment is marked done, result 200 is set and
        // the activity finishes.
        is_pay = "1";
        lsh_PayPark = "";
        if (isFinishing() && isDestroyed()) {
            return;
        }
        getUiDelegate().toastShort("支付成功!");
        setResult(200);
        finish();
    }

    /**
     * 秘钥到期接口回调
     *
     * @param result        对应服务器错误提示
     * @param requestCode 区分请求标识 0：提示错误信息 2：秘钥到期重新登入 3：需要更换手机号
     */
    @Override
    public void onUpdateKeyFail(String info, int errcode) {
        // errcode 0 shows the server text as a toast, 2 asks the user to log in again, and 3 opens
        // the mobile number update dialog. Any other code is ignored, which leaves the wait dialog
        // open.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(info);
                break;
            case 2://秘钥到期重新登入
                hideWaitDialog();
                showReLoginDialog(info);
                break;
            case 3://需要更换手机号,跳转信息修改页
                hideWaitDialog();
                showUpdateDialog("",getUserMobile());
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Replays the request whose key check failed, chosen by type; with type 0 nothing is
        // replayed.
        if (type == 1) {
            toParkpotVipPrePay();
        } else if (type == 2) {
            getPayStatue(lsh_PayPark);
        }
    }

}
