/*
 * Runs the checkout page for a monthly parking pass. It reads the order from the launching Intent,
 * shows the amount and a 15-minute countdown, and lets the user pick a payment channel. Tapping
 * pay posts a pre-pay request through RequestViewModel. On success, the returned serial number is
 * kept in lsh_PayPark and the matching channel is launched: the WeChat SDK, npayV2 or
 * BankABCCaller. On return (onNewIntent with "resp", onNhCallBack or onNormalResume), that serial
 * number drives a status query. A "-1" reply goes through pleaseCheckKey, and the stored type lets
 * onUpdateKeySuccess repeat the call.
 */
package com.zenvetia.zspark.activity.monthlycar.municipal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.example.caller.BankABCCaller;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetPayStatueResponse;
import com.zenvetia.zspark.model.ParkpotVipProduct;
import com.zenvetia.zspark.model.PayCityResponse;
import com.zenvetia.zspark.model.ToCheckParkpotVipResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.pay.PayBaseActivity;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthlyPayCityActivity extends PayBaseActivity implements MyUserBeanManager.UserStateChangeListener, View.OnClickListener, KeyManager.UpdateKeyListener {
    // 微信支付需要的对象
    private IWXAPI api;
    //初始化倒计时
    ScheduledExecutorService newScheduledThreadPool = new ScheduledThreadPoolExecutor(1);
    //定时器
    private TimerTask timerTask;
    /**
     * Seconds left to pay: 15 * 60 = 900, which shows as 15:00. It drops by one each tick, on the
     * UI thread.
     */
    private Long countDownTime = 15 * 60L;
    @BindView(R.id.rl_Balance)
    public RelativeLayout rlBalance;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cb_Monthly_BalancePay)
    public CheckBox cbMonthlyBalancePay;
    @BindView(R.id.tv_pay_balance)
    public TextView tvPayBalance;
    @BindView(R.id.tv_pay_balance_name)
    public TextView tvPayBalanceName;
    @BindView(R.id.tv_pay_balance_value)
    public TextView tvPayBalanceValue;
    @BindView(R.id.tv_PayAmount)
    public TextView tvPayAmount;
    @BindView(R.id.iv_IconVx)
    public ImageView ivIconVx;
    @BindView(R.id.iv_IconAlipay)
    public ImageView ivIconAlipay;
    @BindView(R.id.tv_pay_wxpay)
    public TextView tvPayWxpay;
    @BindView(R.id.cb_Monthly_Wxpay)
    public CheckBox cbMonthlyWxpay;
    @BindView(R.id.cb_Monthly_Alipay)
    public CheckBox cbMonthlyAlipay;
    @BindView(R.id.rl_WxPayWay)
    public RelativeLayout rlWxPayWay;
    @BindView(R.id.rl_AliPayWay)
    public RelativeLayout rlAliPayWay;
    @BindView(R.id.tv_CountDown)
    public TextView tvCountDown;
    @BindView(R.id.iv_IconBalance)
    public ImageView ivIconBalance;
    @BindView(R.id.tv_PayAmountFinally)
    public TextView tvPayAmountFinally;
    @BindView(R.id.tv_mycoupon)
    public TextView tvMycoupon;
    @BindView(R.id.tv_PayAmountFinallyBiao)
    public TextView tvPayAmountFinallyBiao;
    @BindView(R.id.tv_UnionpayDescribe)
    public TextView tvUnionpayDescribe;
    /**
     * Current user, replaced by onUserStateChanged whenever the manager reports a change.
     */
    private UserBean userBean;
    private MyUserBeanManager myUserBeanManager;
    private String parkpotname;
    private String phoneNumber;

    private String hphm;

    private String hpzl;
    private AlertDialog msgDialog;
    private String parkpotid;
    private String vipstartdatestr;
    private String vipenddatestr;

    private int totalfee;

    private int day;

    private int unit;
    /**
     * Channel code sent to the server. It starts as "4" and is changed to "2" or "3" only when the
     * matching checkbox is ticked at pre-pay time; otherwise it keeps its previous value. It also
     * picks the branch that handles the pre-pay reply and whether waitPayResult polls.
     */
    private String paymode = "4";
    /**
     * Set from the status reply, or to "1" by event 10033. onNormalResume polls only while this is
     * null or "0".
     */
    private String is_pay;
    private String is_audit;
    private RequestViewModel requestViewModel;
    /**
     * Serial number of the order last handed to a payment channel; non-empty means a result is
     * still pending. It is cleared by event 10033, by any status reply with code "0", and in
     * onDestroy.
     */
    private String lsh_PayPark;
    /**
     * Built on the first failed status reply and reused for later ones.
     */
    private Dialog payTipDialog;

    private int type;// 1 预支付请求  2查询支付状态
    private KeyManager keyManager;
    private String imgpath = "";
    private String from = "";
    /**
     * Product chosen by the caller; toParkpotVipPrePay reads its rule id and name without a null
     * check, so callers must supply it.
     */
    private ParkpotVipProduct parkpotVipProduct;
    /**
     * Optional earlier check result; when present it adds the out_trade_* fields to the pre-pay
     * request.
     */
    private ToCheckParkpotVipResponse checkParkpotVipResponse;

    /**
     * Extra keys a caller uses to start this screen. The date strings are also required, since
     * toParkpotVipPrePay dereferences them directly.
     */
    public static final String INTENT_KEY_IN_DAY = "day";
    public static final String INTENT_KEY_IN_VIPSTARTDATESTR = "vipstartdatestr";
    public static final String INTENT_KEY_IN_VIPENDDATESTR = "vipenddatestr";

    public static final String INTENT_KEY_IN_HPZL = "hpzl";
    public static final String INTENT_KEY_IN_HPHM = "hphm";

    public static final String INTENT_KEY_IN_UNIT = "unit";
    public static final String INTENT_KEY_IN_PARKPOTNAME = "parkpot_name";
    public static final String INTENT_KEY_IN_PARKPOTID = "parkpotid";
    public static final String INTENT_KEY_IN_TOTALFEE = "totalfee";
    public static final String INTENT_KEY_IN_ISAUDIT = "is_audit";

    public static final String INTENT_KEY_IN_IMGPATH = "imgpath";
    public static final String INTENT_KEY_IN_FROM = "from";

    public static final String INTENT_KEY_IN_PARKPOTVIP = "parkpotvip";
    public static final String INTENT_KEY_IN_CHECKVIP = "checkvip";

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the view model with the Application rather than the activity.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public boolean useEventBus() {
        // Opts into EventBus so onEventMainThread receives the 359 and 10033 events.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_paypage_city_new;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering as key listener here routes the onUpdateKey callbacks, triggered by
        // pleaseCheckKey, back to this activity.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        // Must run before initView, which displays totalfee read here.
        initIntentData();
        phoneNumber = getUserMobile();
        frompage = 6;
        // This instance is the one later used by sendReq in the pre-pay reply.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        myUserBeanManager = ZSParkApp.getInstance().getMyUserBeanManager();
        //获取用户信息对象
        userBean = myUserBeanManager.getInstance();
        //设置用户变化监听器
        myUserBeanManager.addOnUserStateChangeListener(this);
        initView();
    }

    /**
     * The countdown is started only from here, so it runs once per instance.
     */
    public void initView() {
        initToolbar();
        tvPayAmount.setText("￥" + StringUtils.fen2yuan(totalfee));
        initCountDown();
        setZfView();

        // A non-empty "resp" extra marks a return from a payment app.
        String resp = getIntent().getStringExtra("resp");
        if(resp != null && !resp.isEmpty())
        {
            checkPayResult();
        }
    }

    private void checkPayResult() {
        // Nothing is queried without a saved serial number, e.g. in a newly created instance,
        // where lsh_PayPark is still null.
        if (lsh_PayPark != null && !lsh_PayPark.isEmpty()) {
            showWaitDialog("正在支付，请稍候...");
            getPayStatue(lsh_PayPark);
        }
    }

    private void initToolbar() {
        Toolbar toolbar2 = (Toolbar) toolbar.findViewById(R.id.toolbar);
        // setSupportActionBar must come first, or the following getSupportActionBar calls would
        // return null.
        setSupportActionBar(toolbar2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);     //设置返回按钮
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        TextView mTitle = toolbar.findViewById(R.id.title);
        mTitle.setText("支付订单");
    }

    private void setZfView() {
        // When WeChat is missing or too old, the checkbox is hidden and a plain label is shown
        // instead.
        if (isWXAppInstalledAndSupported()) {
            tvPayWxpay.setVisibility(View.GONE);
            cbMonthlyWxpay.setVisibility(View.VISIBLE);
        } else {
            tvPayWxpay.setVisibility(View.VISIBLE);
            cbMonthlyWxpay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntentData();
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");

        myUserBeanManager = ZSParkApp.getInstance().getMyUserBeanManager();
        //获取用户信息对象
        userBean = myUserBeanManager.getInstance();
        //设置用户变化监听器
        myUserBeanManager.addOnUserStateChangeListener(this);

        String resp = getIntent().getStringExtra("resp");
        if(resp != null && !resp.isEmpty())
        {
            checkPayResult();
        }
    }

    /**
     * Missing extras give null strings, 0 for totalfee and day, and 2 for unit.
     */
    private void initIntentData() {
        parkpotname = getIntent().getStringExtra(INTENT_KEY_IN_PARKPOTNAME);
        parkpotid = getIntent().getStringExtra(INTENT_KEY_IN_PARKPOTID);
        hphm = getIntent().getStringExtra(INTENT_KEY_IN_HPHM);
        hpzl = getIntent().getStringExtra(INTENT_KEY_IN_HPZL);
        vipstartdatestr = getIntent().getStringExtra(INTENT_KEY_IN_VIPSTARTDATESTR);
        vipenddatestr = getIntent().getStringExtra(INTENT_KEY_IN_VIPENDDATESTR);
        totalfee = getIntent().getIntExtra(INTENT_KEY_IN_TOTALFEE, 0);
        day = getIntent().getIntExtra(INTENT_KEY_IN_DAY, 0);
        unit = getIntent().getIntExtra(INTENT_KEY_IN_UNIT, 2);
        imgpath = getIntent().getStringExtra(INTENT_KEY_IN_IMGPATH);
        from = getIntent().getStringExtra(INTENT_KEY_IN_FROM);
        is_audit = getIntent().getStringExtra(INTENT_KEY_IN_ISAUDIT);
        parkpotVipProduct = (ParkpotVipProduct) getIntent().getSerializableExtra(INTENT_KEY_IN_PARKPOTVIP);
        checkParkpotVipResponse = (ToCheckParkpotVipResponse) getIntent().getSerializableExtra(INTENT_KEY_IN_CHECKVIP);

        // Re-binding in onNewIntent just replaces the same listener on each view.
        tvPayAmountFinally.setOnClickListener(this);
        rlWxPayWay.setOnClickListener(this);
        rlAliPayWay.setOnClickListener(this);

    }

    private void initCountDown() {
        // The TimerTask is used only as a Runnable for the executor. With zero initial delay the
        // first tick runs at once: 900 becomes 899, shown as 14:59.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Doing the decrement on the UI thread keeps countDownTime and the views touched
                // from one thread.
                runOnUiThread(new Runnable() { //重写run方法
                    @Override
                    public void run() { //这里做按钮显示计时
                        countDownTime--;
                        showTime();
                    }
                });
            }
        };
        //初始化定时器任务
        newScheduledThreadPool.scheduleAtFixedRate(timerTask, 0, 1000, TimeUnit.MILLISECONDS);
    }

    private void showTime() {
        // At 0 or below the display is pinned to 00:00 and the timeout dialog takes over.
        if (countDownTime > 0) {
            showCountTime();
        } else {
            tvCountDown.setText("00:00");
            showPayTimeDialog();
        }
    }

    private void showPayTimeDialog() {
        if (isFinishing()) return;
        msgDialog = DialogHelp.getMessageOkDialog(this, "提示", "由于支付时间已到，您无法支付，强制退出!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).create();
        msgDialog.show();
        // Shutting the scheduler down stops further ticks, so the timeout dialog is not built
        // again every second.
        timerCancel();
    }

    private void timerCancel() {
        // The null checks make repeated calls harmless, e.g. after a timeout and again in
        // onDestroy.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (newScheduledThreadPool != null)
            newScheduledThreadPool.shutdown();
    }

    private void showCountTime() {
        // Example: 125 seconds gives m = 2 and n = 125 - 120 = 5, both padded to two digits, so
        // the display reads "02:05".
        long m = countDownTime / 60;
        String fen = "";
        if (m >= 10) {
            fen = fen + m;
        } else {
            fen = "0" + m;
        }

        long n = countDownTime - m * 60;
        String miao = "";
        if (n >= 10) {
            miao = miao + n;
        } else {
            miao = "0" + n;
        }
        tvCountDown.setText(fen + ":" + miao);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions during teardown are swallowed so that super.onDestroy's work is not
            // affected.
            lsh_PayPark = "";
            timerCancel();
        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View v) {
        // The WeChat row is ignored when the app is unsupported.
        switch (v.getId()) {
            case R.id.tv_PayAmountFinally:
                toParkpotVipPrePay();
                break;
            case R.id.rl_WxPayWay:
                if (!isWXAppInstalledAndSupported()) {
                    return;
                }
                // ClickPayMode uses its own numbering: 3 ticks the WeChat box and 2 the other box.
                // toParkpotVipPrePay then maps these boxes to paymode "2" and "3".
                ClickPayMode(3);
                break;
            case R.id.rl_AliPayWay:
                ClickPayMode(2);
                break;
        }
    }

    /**
     * Keeps at most one box ticked. Index 4 or any unknown value clears both, so the next pre-pay
     * leaves paymode as it was.
     */
    public void ClickPayMode(int index) {
        if (index == 4) {
            cbMonthlyAlipay.setChecked(false);
            cbMonthlyWxpay.setChecked(false);
        } else if (index == 3) {
            cbMonthlyAlipay.setChecked(false);
            cbMonthlyWxpay.setChecked(true);
        } else if (index == 2) {
            cbMonthlyAlipay.setChecked(true);
            cbMonthlyWxpay.setChecked(false);
        } else {
            cbMonthlyAlipay.setChecked(false);
            cbMonthlyWxpay.setChecked(false);
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the handlers below can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        if (center != null) {
            onEventComming(center);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 359://请求回来，隐藏转圈等待对话框
                hideWaitDialog();
                break;

            case 10033://支付成功
                // Marking is_pay "1" stops onNormalResume from polling, and clearing the serial
                // number ends the pending state.
                is_pay = "1";
                lsh_PayPark = "";
                if (isFinishing() && isDestroyed()) {
                    return;
                }
                getUiDelegate().toastShort("支付成功!");
                // Result code 200 tells the launching screen that the pass was paid.
                setResult(200);
                finish();
                break;
            default:
                break;
        }
    }

    //检查微信app是否安装且是否支持支付功能
    private boolean isWXAppInstalledAndSupported() {
        // Requires the app to be installed and its reported support level to be at least the fixed
        // minimum.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.getWXAppSupportAPI() >= 570425345;
        return sIsWXAppInstalledAndSupported;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the page.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String info, int errcode) {
        // Codes 0, 2 and 3 hide the wait dialog and then show, respectively, a toast, a re-login
        // prompt or an update prompt.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(info);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(info);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", getUserMobile());
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Type is set by the pleaseCheckKey callback: 1 repeats the pre-pay and 2 repeats the
        // status query for the saved serial number. The initial 0, or any other value, does
        // nothing.
        if (this.type == 1) {
            toParkpotVipPrePay();
        } else if (this.type == 2) {
            getPayStatue(lsh_PayPark);
        }

    }

    @Override
    public void onUserStateChanged(UserBean userBean) {
        this.userBean = userBean;
    }

    public void onUnPayCallBack(int errCode, String result) {
    }

    @Override
    public void onNhCallBack(String result) {
        super.onNhCallBack(result);
        String payment = "";
        if (result != null && !result.equals("")) {
            LogUtils.e("param", result);

            String[] params = result.split("&");
            String resultCode = "";
            for (String str : params) {
                if (str.contains("STT")) {
                    String[] codes = str.split("=", -1);
                    resultCode = codes[1];
                } else if (str.contains("Msg")) {
                    String[] msgs = str.split("=", -1);
                    payment = msgs[1];
                } else if (str.contains("TokenID")) {
                    String[] tokenIds = str.split("=", -1);
                    String tokenId = tokenIds[1];
                }
            }
            LogUtils.i("ExternalPartner", payment);
            if (resultCode.equals("0000")) {

            } else if (resultCode.equals("9999")) {

            } else if (resultCode.equals("PA500401")) {

            } else if (resultCode.equals("AP0000")) {

            } else if (resultCode.equals("AP0001")) {

            } else {

            }
            // The result code does not change the flow. Whenever a serial number is held, the
            // server status query decides the outcome.
            if (lsh_PayPark != null && !lsh_PayPark.isEmpty()) {
                waitPayResult();
            }
        }
    }

    @Override
    public void onNormalResume() {
        super.onNormalResume();
        // Polling is skipped once a payment status other than "0" has been recorded.
        if (is_pay != null && !is_pay.equals("0")) {
            return;
        }
        // 有未完成的订单流水号时查询支付状态
        if (lsh_PayPark != null && !lsh_PayPark.isEmpty()) {
            waitPayResult();
        }
    }

    private void waitPayResult() {
        // Polls only for paymode "4" or "2"; for other modes it shows no dialog and queries
        // nothing.
        if ((paymode.equals("4") || paymode.equals("2")) && !isFinishing() && !isDestroyed()) {
            showWaitDialog("正在支付，请稍候...");
            Handler handler = new Handler();
            // The runnable reads lsh_PayPark when it runs, 3000 ms later, not when it is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPayStatue(lsh_PayPark);
                }
            }, 3000); // 3s后执行代码
        }
    }

    private void getPayStatue(String lsh) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        map.put("paymode", paymode);
        map.put("lsh", lsh);
        requestViewModel.getPayStatue(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                hideWaitDialogPay();
                String code = objectBaseDto.getStatusCode();
                // On "0" the serial number is cleared, so there is no further polling until a new
                // pre-pay. is_pay "1" means paid; any other value is treated as a failure.
                if (code.equals("0")) {
                    GetPayStatueResponse response = (GetPayStatueResponse) objectBaseDto.getData();
                    lsh_PayPark = "";
                    is_pay = response.getIs_pay();
                    if (is_pay.equals("1")) {
                        if (isFinishing() && isDestroyed()) {
                            return;
                        }
                        showPaySuccessDialog();
                    } else {
                        if (payTipDialog == null) {
                            AlertDialog.Builder builder = DialogHelp.getMessageOkDialog(MonthlyPayCityActivity.this, "提示",
                                    "支付失败，请您重新支付!", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            // The prompt cannot be dismissed by back or an outside tap, only by
                            // its OK button.
                            builder.setCancelable(false);
                            payTipDialog = builder.create();

                        }
                        // Checking isShowing keeps repeated replies from stacking the same dialog.
                        if (!isFinishing() && !payTipDialog.isShowing()) {
                            payTipDialog.show();
                        }
                    }

                } else if (code.equals("-1")) {
                    // Passing 2 makes the callback store type 2, so a successful key update
                    // re-runs this status query.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 2, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            MonthlyPayCityActivity.this.type = type;
                        }
                    });
                }
            }
        });
    }

    private void toParkpotVipPrePay() {
        Map<String, String> paramsMap = new HashMap<>();

        // The checkboxes override paymode only when one is ticked; with neither ticked the
        // previous code, "4" at first, is sent.
        if (cbMonthlyWxpay.isChecked()) {
            paymode = "2";
        } else if (cbMonthlyAlipay.isChecked()) {
            paymode = "3";
        }
        // The reply handler itself hides this only on the paymode "1" and empty-body paths.
        showWaitDialog("支付请求中...");

        paramsMap.put("mobilenum", phoneNumber);
        paramsMap.put("parkpotid", parkpotid);
        paramsMap.put("plate_no", hphm);
        paramsMap.put("plate_type", hpzl);
        // Line breaks in the dates are stripped before sending, e.g. "a\nb" becomes "ab".
        paramsMap.put("valid_startdate", vipstartdatestr.contains("\n") ? vipstartdatestr.replaceAll("\n", "") : vipstartdatestr);
        paramsMap.put("valid_enddate", vipenddatestr.contains("\n") ? vipenddatestr.replaceAll("\n", "") : vipenddatestr);
        paramsMap.put("ruleid", parkpotVipProduct.getRuleId());
        paramsMap.put("rule_name", parkpotVipProduct.getRuleName());
        paramsMap.put("payment", totalfee + "");
        paramsMap.put("unit", unit + "");
        paramsMap.put("num", day + "");

        // Example: unit 3 with day 2 sends month "24", unit 2 sends day itself, and unit 1 always
        // sends "1". Other units send no month.
        if (unit == 1) {
            paramsMap.put("month", "1");
        } else if (unit == 2) {
            paramsMap.put("month", day + "");
        } else if (unit == 3) {
            paramsMap.put("month", (day * 12) + "");
        }
        paramsMap.put("paymode", paymode);
        // Order text built as plate, lot name and a fixed suffix joined by dashes.
        paramsMap.put("content", hphm + "-" + parkpotname + "-包月费");
        paramsMap.put("ext_name", parkpotname);

        if (parkpotVipProduct != null && !StringUtils.isEmpty(parkpotVipProduct.getRuleChannel())) {
            paramsMap.put("rule_channel", parkpotVipProduct.getRuleChannel());//规则上传道口
        }

        paramsMap.put("pay_channel", "1");

        if (checkParkpotVipResponse != null && !StringUtils.isEmpty(checkParkpotVipResponse.getOutTradeNo())) {
            paramsMap.put("out_trade_no", checkParkpotVipResponse.getOutTradeNo());
        }
        // Sent whenever a check result exists, even if its fee is 0.
        if (checkParkpotVipResponse != null) {
            paramsMap.put("out_trade_totalfee", checkParkpotVipResponse.getVipFee() + "");
        }
        if (checkParkpotVipResponse != null && !StringUtils.isEmpty(checkParkpotVipResponse.getOutTradeTime())) {
            paramsMap.put("out_trade_time", checkParkpotVipResponse.getOutTradeTime());
        }

        requestViewModel.toParkpotVipPrePay(paramsMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> tollcardyfpayResponseBaseDto) {
                String statuscode = tollcardyfpayResponseBaseDto.getStatusCode();
                if (statuscode.equals("0")) {
                    PayCityResponse response = (PayCityResponse) tollcardyfpayResponseBaseDto.getData();
                    // Mode "1" finishes here without launching any external app.
                    if(paymode.equals("1"))
                    {
                        hideWaitDialog();
                        showPaySuccessDialog();
                        return;
                    }
                    if (response != null) {
                        if (paymode.equals("2") || paymode.equals("12")) //微信支付
                        {   Constants.WXPAY_TYPE = 8;
                            lsh_PayPark = response.getLsh();
                            PayReq payReq = new PayReq();
                            payReq.appId = "YOUR_WX_APP_ID";
                            payReq.partnerId = response.getPartnerId();
                            payReq.prepayId = response.getPrepayid();
                            // The WeChat SDK expects this fixed package value.
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = response.getNoncestr();
                            payReq.timeStamp = response.getTimestamp();
                            payReq.sign = response.getSign();
                            api.sendReq(payReq);
                        } else if (paymode.equals("3") || paymode.equals("13")) {
                            lsh_PayPark = response.getLsh();
                            String subject = response.getLsh();
                            String money = StringUtils.fen2yuan(totalfee);
                            String partner = response.getAppId();
                            String notify_url = response.getNotifyUrl();
                            String info = response.getBody();
                            // With an empty body no payment starts, though lsh_PayPark is already
                            // set.
                            if (info != null && !info.isEmpty())
                                npayV2("千岛停车", "支付停车费", subject, money, partner, null, notify_url, info);
                            else {
                                hideWaitDialog();
                                getUiDelegate().toastShort("订单异常请重新支付");
                            }
                        } else if (paymode.equals("4"))//农行支付
                        {
                            lsh_PayPark = response.getLsh();
                            // Starts the BankABCCaller flow with this package, this class name and
                            // the server token.
                            BankABCCaller.startBankABC(MonthlyPayCityActivity.this, "com.zenvetia.zspark",
                                    MonthlyPayCityActivity.class.getName(), "pay",
                                    response.getToken());
                        } else if (paymode.equals("19")) {
                            // Mode "19" only records the serial number for later status queries.
                            lsh_PayPark = response.getLsh();
                        }
                    }
                } else if (statuscode.equals("-1")) {
                    // Passing 1 makes the callback store type 1, so a successful key update
                    // repeats the whole pre-pay.
                    pleaseCheckKey((BaseResponse) tollcardyfpayResponseBaseDto.getData(), 1, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            MonthlyPayCityActivity.this.type = type;
                        }
                    });

                }
            }
        });
    }
}
