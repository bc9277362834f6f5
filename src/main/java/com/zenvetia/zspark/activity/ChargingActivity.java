/*
 * Runs the screen for a charging session that is in progress, driven by the order state the server
 * returns. A refresh pool tied to the progress ring, onResume and the countdown all call
 * getChargeInfo, and the isGetChargeInfo flag keeps at most one of their requests waiting for a
 * reply. State 2 fills the views and, for a timed session, restarts the countdown in timecounts;
 * once the countdown finishes, the next state-2 reply sends the stop command instead. The stop
 * reply and states 3 and 4 re-query every 2 s through handler or move on to toChargePay, whose
 * result leads to a payment screen or a closing message. When a request reports a key failure, its
 * number is stored in type so that onUpdateKeySuccess can send it again.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.ActivityManager;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetChargeInfoResponse;
import com.zenvetia.zspark.model.GetConnectorInfoBySnResponse;
import com.zenvetia.zspark.model.ToChargePayResponse;
import com.zenvetia.zspark.model.ToStopChargeResponse;
import com.zenvetia.zspark.pool.BaseAsyncRefreshPool2;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.circleprogress.MyCircleProgress;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;
import com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity.CaptureActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 充电进行中 Activity
 * 1.轮询查询充电状态，充电中且设定了充电时长时，按剩余时间倒计时
 * 2.当倒计时结束时，主动查询充电状态并结束充电
 */

public class ChargingActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    private AlertDialog msgDialog, getChargeInfoDialog;
    private Random mRandom;
    private String phoneNumber;
    private String uuid;
    private BaseAsyncRefreshPool2 refreshPool;
    /**
     * True while a getChargeInfo request has no reply yet; every caller except handler checks and
     * sets it, and getChargeInfo's observer clears it.
     */
    private boolean isGetChargeInfo;
    /**
     * Remaining countdown in ms; this sentinel means no countdown has been set yet, and
     * bindChargData replaces it with the server's remaining time.
     */
    private long timecounts = -2147483647l;
    /**
     * Set only when the countdown finishes; from then on a state-2 reply sends the stop command
     * instead of refreshing the views.
     */
    private boolean isEndTime = false;
    private KeyManager keyManager;
    /**
     * Which request to send again after the key is updated: 1 stop, 2 pay, 3 charge info; 0 sends
     * nothing.
     */
    private int type;
    private int times;
    public RequestViewModel requestViewModel;
    /**
     * Set once compareTime starts a timer from timecounts; only then does onResume store a return
     * time and rebuild the countdown.
     */
    private boolean isStartTime;
    private String flag = "";
    private String connectorid;
    private int connectortype;
    private String time;
    private String discountFlag = "";
    private GetConnectorInfoBySnResponse chargData;
    private TimeCount mTimeCount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;

    @BindView(R.id.tv_chargename)
    TextView tvChargename;
    @BindView(R.id.circle_progress_bar3)
    MyCircleProgress circleProgressBar3;
    @BindView(R.id.tv_charge_dqdl)
    TextView tvChargeDqdl;
    @BindView(R.id.tv_charge_cdfy)
    TextView tvChargeCdfy;
    @BindView(R.id.btn_close_charge)
    Button btnCloseCharge;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ll_charge_info)
    AutoLinearLayout llChargeInfo;
    @BindView(R.id.tv_charge_bccd)
    TextView tvChargeBccd;
    @BindView(R.id.tv_charge_jfsm)
    TextView tvChargeJfsm;
    @BindView(R.id.tv_charge_zhye)
    TextView tvChargeZhye;


    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_jxz;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Extras are read before initContentLayout, which falls back to chargData's
            // connectorid and uuid when present.
            chargData = (GetConnectorInfoBySnResponse) getIntent().getSerializableExtra("chargDate");
            uuid = getIntent().getStringExtra("uuid");
            connectortype = getIntent().getIntExtra("connectortype", 0);
            connectorid = getIntent().getStringExtra("connectorid");
            flag = getIntent().getStringExtra("flag");
            // Kept as a string only so it can be placed in the prompt text; a missing extra gives
            // "0".
            time = getIntent().getIntExtra("time", 0) + "";
            discountFlag = getIntent().getStringExtra("discountFlag");
        }
        phoneNumber = getUserMobile();

        initToolbar();
        initContentLayout();

        showDialog(getIntent());
    }

    /**
     * Shows the bind-plate prompt only when both flag and discountFlag equal "0"; the sure button
     * opens CarManagerActivity and cancel just closes the prompt.
     */
    private void showDialog(Intent intent) {
        if (intent != null) {
            if (flag != null && !flag.isEmpty() && flag.equals("0")) {//flag 停车费用0免费
                if (discountFlag != null && !discountFlag.isEmpty() && discountFlag.equals("0")) {//discountFlag 标记0优惠定义的充电免停车费
                    PromptDialog promptDialog = new PromptDialog(
                            this,
                            "提示",
                            "本停车场“充电免" + time + "分钟停车费”。请先绑定您当前充电的车牌。",
                            "绑定车牌",
                            "取消",
                            new PromptDialog.ButtonClick() {
                                @Override
                                public void onSureButtonClick() {
                                    startJxActivity(CarManagerActivity.class, new Intent());
                                }

                                @Override
                                public void onCancelButtonClick() {
                                }
                            });
                    promptDialog.show();
                }
            }
        }
    }


    //比较  剩余充电时间
    private void compareTime() {
        // Any running timer is cancelled first, so repeated calls from bindChargData never leave
        // two countdowns ticking.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        String string = SharedPref.getInstance(this).getString("cpausetime", "");
        String string2 = SharedPref.getInstance(this).getString("cbacktime", "");
        // A stored pause time means the screen was paused; the saved remaining time is then
        // reduced by the time spent away.
        if (string != null && !string.isEmpty()) {
            try {
                timecounts = SharedPref.getInstance(this).getLong("timeouts", 0);
                Long string3 = DateUtils.stringToLong(string, "yyyy-MM-dd HH:mm:ss");
                Long string4 = DateUtils.stringToLong(string2, "yyyy-MM-dd HH:mm:ss");
                //理论计算上要增加的时长
                Long variable = string4 - string3;
                // Example: 600000 ms saved, paused at 10:00:00, back at 10:04:00 gives 240000 ms
                // away and 360000 ms left.
                Long timecount = timecounts - variable;//剩余时间

                // Pause and return times are cleared at once so they are not subtracted a second
                // time on a later call.
                cleaerSharedf();
                // At zero or below no timer is started, so onFinish does not run on this path.
                if (timecount > 0) {
                    mTimeCount = new TimeCount(timecount, 1000);
                    mTimeCount.start();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // This branch uses the current timecounts, which bindChargData has already matched to
            // the server.
            isStartTime = true;
            mTimeCount = new TimeCount(timecounts, 1000);
            mTimeCount.start();
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp); //设置左上角的填充图标
        getSupportActionBar().setTitle("");
        tbtitle.setText("充电进行中");
    }

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        // This activity receives the key update results handled in onUpdateKeyFail and
        // onUpdateKeySuccess.
        keyManager.setonKeyListener(this);

        mRandom = new Random();
        circleProgressBar3.reset();


        if (connectorid == null || connectorid.equals("") || TextUtils.isEmpty(connectorid)) {
            if (chargData != null)
                connectorid = chargData.getConnectorid();
        }
        // When chargData is present, its uuid replaces the uuid extra.
        if (chargData != null)
            uuid = chargData.getUuid();

        refreshPool = new BaseAsyncRefreshPool2<String>(circleProgressBar3, 0, 30000) {
            @Override
            protected String getData() {
                Log.i(TAG, "充电状态轮询加载数据");
                // The pool only starts a query and returns an empty string; setData ignores it,
                // and the views are filled from the query's observer instead.
                if (!isGetChargeInfo) {
                    isGetChargeInfo = true;
                    getChargeInfo();
                }
                return "";
            }

            @Override
            protected void setData(String data) {
            }
        };
        if (refreshPool != null)
            refreshPool.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after creation skips this because no countdown has started yet.
        if (isStartTime) {
            SharedPref.getInstance(this).putString("cbacktime", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
            compareTime();
        }
        // Queries right away on every resume instead of waiting for the next poll.
        if (!isGetChargeInfo) {
            isGetChargeInfo = true;
            getChargeInfo();
        }

    }

    @Override
    protected void onPause() {
        // Stores the pause time and the remaining ms, then stops the timer so it does not tick in
        // the background; onResume rebuilds it from these values.
        SharedPref.getInstance(this).putString("cpausetime", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        SharedPref.getInstance(this).putLong("timeouts", timecounts);
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the pause and return times so a later instance does not subtract them; the saved
        // timeouts value is left in place.
        cleaerSharedf();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        if (refreshPool != null)
            refreshPool.stopRefresh();
        super.onDestroy();
    }

    public void cleaerSharedf() {
        SharedPref.getInstance(this).putString("cpausetime", "");
        SharedPref.getInstance(this).putString("cbacktime", "");
    }

    //结束充电
    @OnClick(R.id.btn_close_charge)
    public void closeCharge() {
        // Shows the wait dialog first because the stop reply can lead to several more requests
        // before it closes.
        showWaitDialog("正在结束充电,请稍候...");
        toStopCharge();
    }

    //结束充电
    private void toStopCharge() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mobilenum", phoneNumber);
        stringMap.put("uuid", uuid);
        stringMap.put("connectorid", connectorid);

        requestViewModel.toStopCharge(stringMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                // Status "0" carries a ToStopChargeResponse, "-1" a BaseResponse for the key
                // check, and "1" is ignored.
                if (dto.getStatusCode().equals("0")) {
                    ToStopChargeResponse data = (ToStopChargeResponse) dto.getData();
                    // A state other than 0 means the stop was refused, and the server's reason is
                    // shown in a dialog that leaves the screen open.
                    if (data.getState() == 0) {
                        if (data.getCharge_state() == 3) {  //正在结束充电
                            showWaitDialog("正在结束充电，请稍候...");
                            // Charge state 3 means stopping is still in progress, so message 1
                            // queries the order again 2 s later.
                            handler.sendEmptyMessageDelayed(1, 2000);
                        } else if (data.getCharge_state() == 4) {  //请求充电费用
                            changeProgressMsg("请求充电费用，请稍候...");
                            // The pending re-query is dropped so it cannot start a second payment
                            // request once payment is under way.
                            handler.removeMessages(1);
                            toChargePay();
                        } else {
                            hideWaitDialog();
                        }
                    } else {
                        hideWaitDialog();
                        showTipOkMsg(data.getReason());
                    }
                } else if (dto.getStatusCode().equals("-1")) {
                    // The 1 passed here makes onUpdateKeySuccess send toStopCharge again after the
                    // key is updated.
                    pleaseCheckKey((BaseResponse) dto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ChargingActivity.this.type = type;
                        }
                    });
                } else if (dto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    private void toChargePay() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mobilenum", phoneNumber);
        stringMap.put("uuid", uuid);
        requestViewModel.toChargePay(stringMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                if (dto.getStatusCode().equals("0")) {
                    // On success, event 358 is posted on the bus before the result is routed in
                    // dealGoto.
                    BusFactory.getBus().post(new EventCenter<String>(358));
                    ToChargePayResponse data = (ToChargePayResponse) dto.getData();
                    dealGoto(data);
                } else if (dto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) dto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ChargingActivity.this.type = type;
                        }
                    });
                } else if (dto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * Turns the leave-business code into an action: 21 maps to 0, 23 to 1, 24 to 2 and 25 to 3;
     * any other code leaves go at -1, so nothing happens and the screen stays open.
     */
    private void dealGoto(ToChargePayResponse data) {
        if (data == null) return;
        Intent intent = new Intent();
        int go = -1;
        String leavebusinesstype = data.getLeavebusinesstype();
        switch (leavebusinesstype) {
            case "21":
                //充电没有产生费用
                go = 0;
                break;
            case "23":
                //充电异常
                go = 1;
                break;
            case "24":
                //跳转自动支付成功页
                go = 2;
                break;
            case "25":
                //跳转支付页，结束充电
                go = 3;
                break;
        }
        switch (go) {
            // Cases 0 and 1 only show a message; the activities close when the user presses OK.
            case 0:
                showMessageTipOk("充电没有产生费用，结束充电!");
                break;
            case 1:
                showMessageTipOk("充电设备异常，结束充电!");
                break;
            case 2:
                // Cases 2 and 3 pass the payment response on, close the scan screen and finish
                // this one; only the payment page also gets from=2 and the uuid.
                intent.putExtra("chargePay", data);
                startJxActivity(ChargeAutoPaySucessActivity.class, intent);
                ActivityManager.getInstance().finishActivity(CaptureActivity.class);
                finish();
                break;
            case 3:
                intent.putExtra("from", 2);
                intent.putExtra("uuid", uuid);
                intent.putExtra("chargePay", data);
                startJxActivity(PayChargeActivity.class, intent);
                ActivityManager.getInstance().finishActivity(CaptureActivity.class);
                finish();
                break;
        }
    }

    /**
     * Message 1 is the delayed re-query used while stopping; it calls getChargeInfo without
     * checking or setting isGetChargeInfo.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 查询充电状态
                    getChargeInfo();
                    break;
            }
        }
    };

    //查询充电状态
    private void getChargeInfo() {
        Log.i("查询充电", System.currentTimeMillis() + "");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mobilenum", phoneNumber);
        stringMap.put("uuid", uuid);
        requestViewModel.getChargeInfo(stringMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                // Cleared before the reply is checked so that the poll, onResume or the timer can
                // send the next query even if this reply is an error.
                isGetChargeInfo = false;
                if (dto.getStatusCode().equals("0")) {
                    GetChargeInfoResponse data = (GetChargeInfoResponse) dto.getData();
                    switch (data.getStartChargeSeqStat()) {  //订单状态 2: 充电中 3 结束充电中 4 请求充电费用中 5:  充电订单已完成/故障处理完成/本次充电失败/本次充电免费
                        case 2: {
                            //充电中
                            if (isEndTime) {//允许发出结束充电指令
                                showWaitDialog("正在结束充电，请稍候...");
                                toStopCharge();
                            } else {
                                hideWaitDialog();
                                bindChargData(data);
                            }
                        }
                        break;
                        case 3:  //正在结束充电
                            showWaitDialog("正在结束充电，请稍候...");
                            handler.sendEmptyMessageDelayed(1, 2000);
                            break;
                        case 4:  //请求充电费用
                            showWaitDialog("请求充电费用，请稍候...");
                            // As in toStopCharge, the pending 2 s re-query is removed before the
                            // payment request.
                            handler.removeMessages(1);
                            toChargePay();
                            break;
                        case 5: //充电订单已完成/故障处理完成/本次充电失败/本次充电免费
                            hideWaitDialog();
                            // The order description is shown, and pressing OK closes this screen
                            // and the scan screen.
                            showMessageTipOk(data.getIndentdesc());
                            break;
                        default:
                            hideWaitDialog();
                            break;

                    }
                } else if (dto.getStatusCode().equals("-1")) {
                    // Type 3 makes a successful key update send getChargeInfo again.
                    pleaseCheckKey((BaseResponse) dto.getData(), 3, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ChargingActivity.this.type = type;
                        }
                    });
                }
            }
        });
    }

    private void showMessageTipOk(String msg) {
        // Skipped while finishing, so no dialog is attached to a closing window; OK closes the
        // scan screen and this one.
        if (!this.isFinishing()) {
            DialogHelp.getMessageOkDialog(this, "提示", msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityManager.getInstance().finishActivity(CaptureActivity.class);
                    finish();
                }
            }).show();
        }
    }

    /**
     * Same guard as showMessageTipOk, but OK only closes the dialog and the user stays on this
     * screen.
     */
    private void showTipOkMsg(String msg) {
        if (!this.isFinishing()) {
            DialogHelp.getMessageOkDialog(this, "提示", msg).show();
        }
    }


    @Override
    public void onUpdateKeyFail(String errorMessage, int errcode) {
        // Error code 1 does nothing and leaves any wait dialog showing; codes 0, 2 and 3 hide it
        // and report the error.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(errorMessage);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(errorMessage);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Sends again the request whose key failure set type; while type is 0 nothing is sent.
        switch (type) {
            case 1:
                toStopCharge();
                break;
            case 2:
                toChargePay();
                break;
            case 3:
                getChargeInfo();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home arrow both post event 358 and close the scan screen along with
        // this one.
        super.onBackPressed();
        BusFactory.getBus().post(new EventCenter<String>(358));
        ActivityManager.getInstance().finishActivity(CaptureActivity.class);
        finish();
    }

    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Log.i("倒计时--结束", "计时完毕时触发");
            // Sets the flag before querying, so the state-2 branch of the reply sends the stop
            // command.
            isEndTime = true;
            showWaitDialog("正在查询充电状态,请稍候...");
            // If a query is already waiting, none is sent here; that reply will see isEndTime and
            // stop charging.
            if (!isGetChargeInfo) {
                isGetChargeInfo = true;
                getChargeInfo();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the remaining ms in timecounts so that onPause can save them; the formatter
            // receives whole seconds, for example 5400 for 5400000 ms.
            timecounts = millisUntilFinished;
            final String time = DateUtils.formatLongToTimeStr2(millisUntilFinished / 1000);
            circleProgressBar3.setUnit(time);
            circleProgressBar3.invalidate();
        }
    }

    private void bindChargData(GetChargeInfoResponse inquire) {
        if (inquire == null) {
            return;
        }
        tvChargename.setText(inquire.getStationName());
        tvChargeDqdl.setText(inquire.getTotalPower() + "");
        tvChargeCdfy.setText(inquire.getTotalMoney() + "");

        // A duration of 0 means charge until full, so the ring shows elapsed time instead of a
        // countdown.
        if (inquire.getDuration() == 0) {
            circleProgressBar3.setHint("充满自停");
            // A start time in 1970 is taken as having no real start, and the unit is cleared.
            if (inquire.getStartTime().contains("1970")) {
                circleProgressBar3.setUnit("");
            } else {
                Date date = DateUtils.getParseTimeToDate(inquire.getStartTime());
                // A start time that cannot be parsed returns early, so the SoC update at the end
                // is skipped for this reply.
                if (date == null) return;

                Long startTimes = 0l;
                if (date != null)
                    startTimes = date.getTime();

                //holdingtime 时间单位为分钟
                int holdingtime = (int) ((System.currentTimeMillis() - startTimes) / 1000 / 60);
                if (holdingtime < 1) {
                    circleProgressBar3.setUnit("0分");
                } else {
                    String hl = DateUtils.getHoldingTime(holdingtime);
                    circleProgressBar3.setUnit(hl);
                }
            }
        } else {
            circleProgressBar3.setHint("剩余时间");
            // Remaining ms is the duration in hours turned into ms minus the server's charging
            // time: 2 h gives 7200000, and with 1800000 already charged 5400000 remain.
            long charingTime = (inquire.getDuration() * 3600 * 1000 - inquire.getChargingtime());
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
            Log.i("倒计时---", "当前：" + timecounts + "   服务器：" + charingTime);
            // The local countdown may run below the server's value but never above it; a larger
            // local value is lowered to the server's.
            if (timecounts >= charingTime) {
                timecounts = charingTime;
            }
            // The sentinel is negative, so the line above never replaces it; this line does on the
            // first timed reply.
            if (timecounts == -2147483647) {
                timecounts = charingTime;
            }
            // Each timed reply cancels and restarts the countdown; if a pause time is still
            // stored, compareTime uses the saved timeouts instead of this value.
            compareTime();
        }

        // The ring is filled by SoC scaled to the ring's maximum, for example 0.5 with a maximum
        // of 100 gives 50.
        circleProgressBar3.setValue((float) inquire.getSoc() * circleProgressBar3.getMaxValue());
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    private void showMessageTip() {
        if (!ChargingActivity.this.isFinishing()) {
            // Asks the user to confirm, then shows the wait dialog and sends the same stop request
            // as the stop button.
            msgDialog = DialogHelp.getMessageOkDialog(this, "提示", "充电结束，是否退出!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showWaitDialog("正在结束充电,请稍候...");
                    toStopCharge();
                }
            }).create();
            msgDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled here; the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            BusFactory.getBus().post(new EventCenter<String>(358));
            ActivityManager.getInstance().finishActivity(CaptureActivity.class);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected ViewModel initViewModel() {
        // Assigns requestViewModel, which every request method uses; the factory builds it with
        // the application.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public boolean setSwipeBackEnable() {
        // Swipe-back is turned off for this screen.
        return false;
    }
}
