/*
 * Lets the user start charging at one connector and wait for the charge to begin. initData reads
 * the connector info, its serial and an optional earlier session uuid from the intent, then fills
 * the views and starts the wallet and account queries. Without a uuid it keeps polling the
 * connector state. With one, it resumes the start-up wait. Pressing charge sends toStartCharge and
 * then polls getChargeInfo every two seconds through the static MainHandler until ChargingActivity
 * opens or a final message appears. Any request that hits a key error records its number in type,
 * so onUpdateKeySuccess can resend it.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetChargeInfoResponse;
import com.zenvetia.zspark.model.GetConnectorInfoBySnResponse;
import com.zenvetia.zspark.model.GetWalletResponse;
import com.zenvetia.zspark.model.ToStartChargeResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.pool.BaseAsyncRefreshPool2;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.ChargeTipDialog;
import com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity.CaptureActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充电设置
 */
public class ChargeSettingActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener,
        MyUserBeanManager.UserStateChangeListener {

    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_charge_address)
    TextView tvChargeAddress;
    @BindView(R.id.tv_charge_chewei)
    TextView tvChargeChewei;


    /**
     * Created in initData with the current activity. The timer thread and every polling step post
     * to it, so it runs their work on the thread that created it.
     */
    public static MainHandler mHandler;

    private boolean isGetChargeInfo;//是否获取了充电信息
    private Long firstTime;

    /**
     * Colours characters 8 to 12 of the warning tip; the span end 13 is exclusive.
     */
    private ForegroundColorSpan green = new ForegroundColorSpan(Color.GREEN);

    /**
     * Sent as a string in toStartCharge. The six slow-charge options set it to 0, 1, 2, 3, 5 or 7,
     * and it stays 0 until one is picked.
     */
    private int duration;

    private ChargeTipDialog chargeTipDialog;

    /**
     * Comes from the "chargDate" extra and is replaced on each successful getConnectorInfoBySn.
     * initContentLayout reads it without a null check, so the extra is required.
     */
    private GetConnectorInfoBySnResponse chargData;
    public RequestViewModel requestViewModel;
    @BindView(R.id.tv_charge_status)
    TextView tvChargeStatus;
    @BindView(R.id.tv_charge_ye)
    TextView tvChargeYe;
    @BindView(R.id.tv_charge_cz)
    TextView tvChargeCz;
    @BindView(R.id.iv_left_dz)
    ImageView ivLeftDz;
    @BindView(R.id.ll_recharge_1)
    LinearLayout llRecharge1;
    @BindView(R.id.ll_recharge_2)
    LinearLayout llRecharge2;
    @BindView(R.id.ll_recharge_3)
    LinearLayout llRecharge3;
    @BindView(R.id.ll_recharge_4)
    LinearLayout llRecharge4;
    @BindView(R.id.ll_recharge_5)
    LinearLayout llRecharge5;
    @BindView(R.id.ll_recharge_6)
    LinearLayout llRecharge6;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.tv_recharge_time_1)
    TextView tvRechargeTime1;
    @BindView(R.id.tv_recharge_time_2)
    TextView tvRechargeTime2;
    @BindView(R.id.tv_recharge_time_3)
    TextView tvRechargeTime3;
    @BindView(R.id.tv_recharge_time_4)
    TextView tvRechargeTime4;
    @BindView(R.id.tv_recharge_time_5)
    TextView tvRechargeTime5;
    @BindView(R.id.tv_recharge_time_6)
    TextView tvRechargeTime6;
    @BindView(R.id.tv_ChargeSettingTip)
    TextView tvChargeSettingTip;
    @BindView(R.id.ll_charge_cz)
    AutoLinearLayout llChargeCz;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_Tip)
    TextView tvTip;
    @BindView(R.id.tv_warntip)
    TextView tvWarntip;
    @BindView(R.id.ll_ycqb_cz)
    AutoLinearLayout llYcqbCz;
    @BindView(R.id.ll_recharge_mcbottom)
    LinearLayout llRechargeMcbottom;
    @BindView(R.id.ll_recharge_mctop)
    LinearLayout llRechargeMctop;
    @BindView(R.id.ll_kc)
    AutoLinearLayout llKc;
    @BindView(R.id.ll_mc)
    AutoLinearLayout llMc;
    @BindView(R.id.tv_mctip)
    TextView tvMctip;
    @BindView(R.id.tv_kctip)
    TextView tvKctip;
    @BindView(R.id.tv_chargename)
    TextView tvChargename;
    @BindView(R.id.ll_charge_cdqb)
    AutoLinearLayout llChargeCdqb;
    @BindView(R.id.tv_ycqb_ye)
    TextView tvYcqbYe;
    @BindView(R.id.tv_ycqb_cz)
    TextView tvYcqbCz;
    private String connectorsn;//充电枪编号
    /**
     * Stays true until getWallet finds both balances below the minimum charge fee.
     * onBtnChargeClick reads it to choose between starting a charge and showing the top-up dialog.
     */
    private boolean can_charge = true;//是否可以充电
    /**
     * Set by bindChargeData: connector types 2 and 3 are slow, and any other type counts as fast.
     * compareBalance only checks balances when this is true.
     */
    private boolean isKc;//是否快充
    private boolean isCanKc;//快充是否可用
    private boolean isCanMc;//慢充是否可用
    private String regioncode;
    /**
     * Balance in hundredths of the shown amount, which is why getWallet compares it with
     * minchargefee * 100.
     */
    private int walletbalance;//钱包充电余额
    private int yebalance;//舟山钱包
    /**
     * Set to 2 before getWallet first runs and sent as that request's "type" parameter.
     */
    private int cxtype;
    private int optunitid;
    private AlertDialog parkAlertDialog;
    private KeyManager keyManager;
    private String uuid;
    private BaseAsyncRefreshPool2 refreshPool;
    /**
     * Written only by the typeFZ key-error callbacks, so it names the last request that failed on
     * a key and is retried after a key update.
     */
    private int type;//1:启动充电；2:查询钱包；3:查询账户信息
    /**
     * Returned by toStartCharge and passed on unchanged to ChargingActivity.
     */
    private String flag;
    private UserBean userBean;
    private AlertDialog getChargeInfoDialog;
    private MyUserBeanManager myUserBeanManager;
    /**
     * 钱包名称
     */
    private String walletname;
    /**
     * 倒计时设置
     */
    private static final int MESSAGE_FLAG_888 = 200;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds since the start-up wait began. The timer thread increments it and MainHandler reads
     * it on the main thread. hideCancel resets it to 0, and the countDown == 0 guards then allow a
     * new timer.
     */
    private int countDown = 0;
    /**
     * A non-empty value means a charge was already requested. initData then resumes polling for
     * it, and getAccountInfo leaves the countdown dialog open.
     */
    public String uuid_pre = "";
    /**
     * 手机号码
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_setting;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be created before CountDownTime or any request, because their callbacks post
        // through mHandler.
        mHandler = new MainHandler(this);
        countDown = 0;
        if (getIntent() != null) {
            chargData = (GetConnectorInfoBySnResponse) getIntent().getSerializableExtra("chargDate");
            connectorsn = getIntent().getStringExtra("connectorsn");
            uuid_pre = getIntent().getStringExtra("uuid");
        }
        // Every request map uses this number as "mobilenum".
        phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();
        bindChargeData(chargData);
        // With no earlier session, this only refreshes the connector state. With a uuid, it adopts
        // the uuid, starts the elapsed-seconds dialog and polls the charge status directly.
        if (uuid_pre == null || uuid_pre.equals("") || uuid_pre.isEmpty()) {
            getConnectorInfoBySn(connectorsn);//重新获取充电设备信息
        } else {
            uuid = uuid_pre;
            if (countDown == 0)
                CountDownTime();
            getChargeInfo();
        }


    }

    /**
     * Clears the action bar title and shows the screen title in the custom toolbar TextView
     * instead, with a white back arrow.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("充电设置");
    }

    /**
     * Runs before the first bindChargeData and the uuid branch. It wires the key and user
     * listeners, works out the wallet query parameters from chargData and starts the first wallet
     * query.
     */
    private void initContentLayout() {
        SpannableStringBuilder style = new SpannableStringBuilder(tvWarntip.getText().toString());
        // setSpan throws if the warning text in the layout is shorter than 13 characters.
        style.setSpan(green, 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarntip.setText(style);
        // Registering as the key listener routes key results to onUpdateKeySuccess and
        // onUpdateKeyFail.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        // The listener is removed in onDestroy. Until then, user updates reach onUserStateChanged,
        // which refreshes the stored-balance view.
        myUserBeanManager.addOnUserStateChangeListener(this);
        // Replaces the manager's copy with getUserInfo(); when that is null, setYwView is skipped
        // until a user update arrives.
        userBean = getUserInfo();
        if (userBean != null) {
            setYwView(userBean);
        }
        // Falls back to chargData's connector id when the intent gives no serial.
        if (connectorsn == null || connectorsn.equals("")) {
            if (chargData != null)
                connectorsn = chargData.getConnectorid();
        }

        walletname = chargData.getWalletname();
        // A wallet name that is null or empty falls back to the default label.
        if (walletname == null || walletname.isEmpty())
            walletname = "充电钱包";
        optunitid = chargData.getOptunitid();
        cxtype = 2;
        Global.mLocDistrict = SharedPref.getInstance(this).getString("locDistrict", "宁波");
        // Turns the saved district name into an index with getAreaNameIndex and uses it to read
        // the region code from AREA_CODES. If nothing is saved, the code's default district is
        // used.
        regioncode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        String chargingSetTip = "";
        // A non-empty description shows as "1、<description>" followed by a newline; a null or
        // empty one clears the tip.
        chargingSetTip = chargData.getDescription() == null || chargData.getDescription().equals("") ? "" : "1、" + chargData.getDescription() + "\n";
        tvChargeSettingTip.setText(chargingSetTip);

        // Starts the chain getWallet, then setTip, then getAccountInfo.
        getWallet();

    }

    /**
     * Each slow-charge option follows the same steps: clear every option, mark this one, set
     * duration and enable the button. ClickChargeEnable runs last, so the button stays enabled
     * only when the connector status is 2.
     */
    @OnClick(R.id.ll_recharge_1)
    public void onRecharge1() {
        clearSelection();
        clearTextColor();
        llRecharge1.setSelected(true);
        tvRechargeTime1.setTextColor(getResources().getColor(R.color.white));
        duration = 0;
        btnCharge.setEnabled(true);
        ClickChargeEnable(chargData.getStatus());
    }

    @OnClick(R.id.ll_recharge_2)
    public void onRecharge2() {
        clearSelection();
        clearTextColor();
        llRecharge2.setSelected(true);
        tvRechargeTime2.setTextColor(getResources().getColor(R.color.white));
        duration = 1;
        btnCharge.setEnabled(true);
        ClickChargeEnable(chargData.getStatus());
    }

    @OnClick(R.id.ll_recharge_3)
    public void onRecharge3() {
        clearSelection();
        clearTextColor();
        llRecharge3.setSelected(true);
        tvRechargeTime3.setTextColor(getResources().getColor(R.color.white));
        duration = 2;
        btnCharge.setEnabled(true);
        ClickChargeEnable(chargData.getStatus());
    }

    @OnClick(R.id.ll_recharge_4)
    public void onRecharge4() {
        clearSelection();
        clearTextColor();
        llRecharge4.setSelected(true);
        tvRechargeTime4.setTextColor(getResources().getColor(R.color.white));
        duration = 3;
        btnCharge.setEnabled(true);
        ClickChargeEnable(chargData.getStatus());
    }

    @OnClick(R.id.ll_recharge_5)
    public void onRecharge5() {
        clearSelection();
        clearTextColor();
        llRecharge5.setSelected(true);
        tvRechargeTime5.setTextColor(getResources().getColor(R.color.white));
        // The options jump from 3 to 5 here and to 7 in the sixth option, so duration is not the
        // option's position.
        duration = 5;
        btnCharge.setEnabled(true);
        ClickChargeEnable(chargData.getStatus());
    }

    @OnClick(R.id.ll_recharge_6)
    public void onRecharge6() {
        clearSelection();
        clearTextColor();
        llRecharge6.setSelected(true);
        tvRechargeTime6.setTextColor(getResources().getColor(R.color.white));
        duration = 7;
        btnCharge.setEnabled(true);
        ClickChargeEnable(chargData.getStatus());
    }

    /**
     * Together with clearTextColor, this keeps only one option shown as selected.
     */
    private void clearSelection() {
        llRecharge1.setSelected(false);
        llRecharge2.setSelected(false);
        llRecharge3.setSelected(false);
        llRecharge4.setSelected(false);
        llRecharge5.setSelected(false);
        llRecharge6.setSelected(false);
    }

    private void clearTextColor() {
        tvRechargeTime1.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeTime2.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeTime3.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeTime4.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeTime5.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeTime6.setTextColor(getResources().getColor(R.color.invoice_text_color));
    }

    @Override
    public void setListener() {
        super.setListener();

    }

    /**
     * Clearing every pending message stops the connector and charge polling. hideCancel then stops
     * the timer so no further countdown messages are posted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        hideCancel();
    }


    /**
     * Builds the dialog once and reuses it, and does nothing while it is showing. It uses 70% of
     * the display width, so a 1080-pixel-wide screen gives a 756-pixel dialog. It cannot be
     * cancelled with back.
     */
    private void showChargeTipDialog(String message) {
        if (null == chargeTipDialog) {
            chargeTipDialog = new ChargeTipDialog(this);
        }

        if (!(null == chargeTipDialog) && !chargeTipDialog.isShowing()) {
            chargeTipDialog.setTv_Tip(message);
            // 获取屏幕的宽高
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = chargeTipDialog.getWindow()
                    .getAttributes();
            // 控制对话框宽度
            lp.width = (int) (display.getWidth() * 0.7);
            chargeTipDialog.getWindow().setAttributes(lp);

            Window dialogWindow = chargeTipDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
            chargeTipDialog.setCancelable(false);

            chargeTipDialog.show();
        }

    }


    /**
     * Starts the elapsed-seconds dialog before the request goes out. If the balance is too low,
     * the dialog is built on the first failure with the minimum fee known then and is shown again
     * later with that same text.
     */
    @OnClick(R.id.btn_charge)
    public void onBtnChargeClick() {

        if (can_charge) {
            if (countDown == 0)
                CountDownTime();
            toStartCharge();
        } else {
            if (parkAlertDialog == null)
                parkAlertDialog = DialogHelp.getMessageOkDialog(this, "钱包余额少于" + chargData.getMinchargefee() + "元,无法进行充电", "请前往充值").create();
            if (!parkAlertDialog.isShowing()) {
                parkAlertDialog.show();
            }
        }


    }


    /**
     * Fetches the connector state and redraws it. Statuses 1, 2 and 4 poll again after 2 seconds,
     * so the screen keeps refreshing while it is open. Status 3 moves straight to
     * ChargingActivity. Statuses 0 and 255 end the polling, and 255 also shows a fault message.
     */
    private void getConnectorInfoBySn(final String connectorsn) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("connectorsn", connectorsn);
        requestViewModel.getConnectorInfoBySn(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> response) {
                if (response.getStatusCode().equals("0")) {

                    chargData = (GetConnectorInfoBySnResponse) response.getData();
                    bindChargeData(chargData);
                    switch (chargData.getStatus()) {
                        case 1://空闲
                        case 2:
                            mHandler.sendEmptyMessageDelayed(MESSAGE_FLAG_100, 2000);
                            break;
                        case 3:
                            // The uuid passed here is whatever this screen holds, which is null if
                            // no charge was started or resumed.
                            Intent intent = new Intent(ChargeSettingActivity.this, ChargingActivity.class);
                            intent.putExtra("chargDate", chargData);
                            intent.putExtra("connectorid", connectorsn);
                            intent.putExtra("uuid", uuid);
                            startActivity(intent);
                            finish();
                            break;
                        case 4:
                            mHandler.sendEmptyMessageDelayed(MESSAGE_FLAG_100, 2000);
                            break;
                        case 0:
                            break;
                        case 255://故障
                            showTipOkMsg("当前设备故障，您无法进行充电!");
                            break;
                    }
                } else if (response.getStatusCode().equals("-1")) {
                    // Records type 4, so a successful key update polls the connector again.
                    pleaseCheckKey((BaseResponse) response.getData(), 4, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ChargeSettingActivity.this.type = type;
                        }
                    });
                } else if (response.getStatusCode().equals("1")) {
                }
            }
        });

    }


    /**
     * On success it stores uuid and flag. Charge states 1 and 2 start getChargeInfo polling.
     * States 3, 4 and 5, or state 1 at the outer level, stop the timer and show the server's
     * reason.
     */
    private void toStartCharge() {
        Map map = new HashMap();
        map.put("mobilenum", phoneNumber);
        map.put("duration", duration + "");
        map.put("connectorsn", connectorsn);
        requestViewModel.toStartCharge(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> response) {
                if (response.getStatusCode().equals("0")) {
                    ToStartChargeResponse data = (ToStartChargeResponse) response.getData();
                    uuid = data.getUuid();
                    flag = data.getFlag();
                    if (data.getState() == 0) {
                        if (data.getCharge_state() == 3 || data.getCharge_state() == 4 || data.getCharge_state() == 5) {
                            hideCancel();
                            hideWaitDialog();
                            showTipOkMsg(data.getReason());
                        } else if (data.getCharge_state() == 1) {
                            getChargeInfo();
                        } else if (data.getCharge_state() == 2) {
                            getChargeInfo();
                        }

                    } else if (data.getState() == 1) {
                        hideCancel();
                        showTipOkMsg(data.getReason());
                    }
                } else if (response.getStatusCode().equals("-1")) {
                    // Type 1 lets a successful key update resend this start request. Error code 0
                    // offers the plug-in tip dialog only when the description reports no plug or a
                    // failed device check. Error code 2 asks the user to log in again.
                    pleaseCheckKey((BaseResponse) response.getData(), 1, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideCancel();
                            if (((BaseResponse) response.getData()).getDescription().contains("设备尚未插枪或设备检测失败")) {
                                showChargeTipDialog("");
                            }
                        }

                        @Override
                        public void Errorcode2() {
                            hideCancel();
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) response.getData()).getDescription());
                        }

                        @Override
                        public void typeFZ(int type) {
                            ChargeSettingActivity.this.type = type;
                            keyManager.locAndKey();
                        }
                    });


                } else if (response.getStatusCode().equals("-2")) {
                    // A "-2" reply resends the same request at once, with no delay.
                    toStartCharge();

                }
            }
        });

    }

    /**
     * 重新查询充电设备信息
     */
    private static final int MESSAGE_FLAG_100 = 100;
    /**
     * Posted by getChargeInfo while the charge is still starting. The key-error handlers and the
     * wait-dialog cancel remove it to stop polling.
     */
    private static final int MESSAGE_FLAG_1 = 1;

    /**
     * Holds the activity through a SoftReference and turns three message codes into calls on it.
     * It uses the looper of the thread that built it, which is where initData runs.
     */
    public static class MainHandler extends Handler {
        private SoftReference<ChargeSettingActivity> mActivity;

        public MainHandler(ChargeSettingActivity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_FLAG_100:
                    mActivity.get().getConnectorInfoBySn(mActivity.get().connectorsn);
                    break;
                case MESSAGE_FLAG_888:
                    // The first countdown tick creates the wait dialog; later ticks only update
                    // its text, for example "...3s" when countDown is 3.
                    if (mActivity.get()._waitDialog == null) {
                        mActivity.get().showWaitDialog("正在充电启动中，请稍候..." + mActivity.get().countDown + "s");
                    } else {
                        mActivity.get().changeProgressMsg("正在充电启动中，请稍候..." + mActivity.get().countDown + "s");
                    }
                    break;
                case MESSAGE_FLAG_1:
                    mActivity.get().getChargeInfo();
                    break;

            }

        }
    }

    /**
     * Passes the session uuid, the flag and connector details to ChargingActivity. It then
     * finishes this screen, so back does not return to it.
     */
    private void startChargingActivity() {
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        intent.putExtra("connectortype", chargData.getConnectortype());
        intent.putExtra("connectorid", chargData.getConnectorid());
        intent.putExtra("discountFlag", chargData.getDiscountFlag());
        intent.putExtra("flag", flag);
        intent.putExtra("time", chargData.getCharging_freetime());
        startJxActivity(ChargingActivity.class, intent);
        finish();
    }


    /**
     * Skips the dialog while the activity is finishing, so no dialog is shown on a closing window.
     */
    private void showTipOkMsg(String msg) {
        if (!isFinishing()) {
            DialogHelp.getMessageOkDialog(this, "提示", msg).show();
        }
    }


    /**
     * Polls the session from uuid. Sequence state 1 means the charge is still starting, so it
     * polls again after 2000 ms and lets the user cancel the wait. States 2 to 5 stop the timer
     * and either open ChargingActivity or show why charging cannot go on. Any other value just
     * stops polling.
     */
    private void getChargeInfo() {
        Log.i("查询充电1", System.currentTimeMillis() + "");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("uuid", uuid);
        requestViewModel.getChargeInfo(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> response) {
                isGetChargeInfo = false;
                if (response.getStatusCode().equals("0")) {
                    GetChargeInfoResponse data = (GetChargeInfoResponse) response.getData();
                    switch (data.getStartChargeSeqStat()) {
                        case 1:
                            if (_waitDialog != null) {
                                _waitDialog.setCanceledOnTouchOutside(true);
                                // Cancelling the wait dialog leaves the start flow entirely. It
                                // closes the scan screen, opens ChargeHomeActivity, removes the
                                // pending poll (code 1, the same as MESSAGE_FLAG_1) and finishes
                                // this screen.
                                _waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                        hideWaitDialog();
                                        ActivityManager.getInstance().finishActivity(CaptureActivity.class);
                                        startJxActivity(ChargeHomeActivity.class, new Intent());
                                        mHandler.removeMessages(1);
                                        ChargeSettingActivity.this.finish();

                                    }
                                });
                            }
                            mHandler.sendEmptyMessageDelayed(MESSAGE_FLAG_1, 2 * 1000);
                            break;
                        case 2:
                            hideCancel();
                            hideWaitDialog();
                            startChargingActivity();
                            break;
                        case 3:
                            hideCancel();
                            hideWaitDialog();
                            showTipOkMsg("充电停止中，无法充电!");
                            break;
                        case 4:
                            hideCancel();
                            hideWaitDialog();
                            showTipOkMsg("充电已结束，无法充电!");
                            break;
                        case 5:
                            hideCancel();
                            hideWaitDialog();
                            showTipOkMsg(((GetChargeInfoResponse) response.getData()).getIndentdesc());
                            break;
                    }
                } else if (response.getStatusCode().equals("-1")) {
                    // Type 5 makes a successful key update poll this session again. Both error
                    // callbacks remove the pending poll so no further status requests go out.
                    pleaseCheckKey((BaseResponse) response.getData(), 5, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideCancel();
                            hideWaitDialog();
                            mHandler.removeMessages(MESSAGE_FLAG_1);
                        }

                        @Override
                        public void Errorcode2() {
                            hideCancel();
                            hideWaitDialog();
                            mHandler.removeMessages(MESSAGE_FLAG_1);
                            showReLoginDialog(response.getStatusDesc());
                        }

                        @Override
                        public void typeFZ(int type) {
                            ChargeSettingActivity.this.type = type;
                            keyManager.locAndKey();
                        }
                    });


                } else if (response.getStatusCode().equals("-3")) {
                    hideCancel();
                    hideWaitDialog();
                    isGetChargeInfo = false;
                }
            }
        });

    }

    /**
     * type is set by the key-error callbacks: 1 repeats toStartCharge, 2 repeats getWallet, 3
     * repeats getAccountInfo, 4 repeats getConnectorInfoBySn, 5 repeats getChargeInfo. Any other
     * value does nothing.
     */
    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {
            toStartCharge();
        } else if (type == 2) {
            getWallet();
        } else if (type == 3) {
            getAccountInfo();
        } else if (type == 4) {
            getConnectorInfoBySn(connectorsn);
        } else if (type == 5) {
            getChargeInfo();
        }
    }

    /**
     * Error code 0 shows a toast and 1 is ignored. Code 2 asks the user to log in again and 3
     * shows the update dialog. Other codes do nothing.
     */
    @Override
    public void onUpdateKeyFail(String message, int errcode) {
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 1:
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

    /**
     * 显示充电枪信息
     *
     * @param data
     */
    private void bindChargeData(GetConnectorInfoBySnResponse data) {
        if (data == null) {
            return;
        }
        tvChargename.setText(data.getConnector_name());
        // Any status not listed below is shown as idle.
        switch (data.getStatus()) {
            case 1://空闲
                tvChargeStatus.setText("空闲");
                break;
            case 2:
                tvChargeStatus.setText("占用(未充电)");
                break;
            case 3:
                tvChargeStatus.setText("占用(充电中)");
                break;
            case 4:
                tvChargeStatus.setText("占用(预约锁定)");
                break;
            case 0:
                tvChargeStatus.setText("离网");
                break;
            case 255:
                tvChargeStatus.setText("故障");
                break;
            default:
                tvChargeStatus.setText("空闲");
                break;

        }


        // A null or empty parking number shows the "none" text.
        if (data.getParkno() == null || TextUtils.isEmpty(data.getParkno())) {
            tvChargeChewei.setText("车位：暂无");
        } else {
            tvChargeChewei.setText("车位：" + data.getParkno());
        }
        tvChargeAddress.setText(data.getStation_address());

        if (data.getConnectortype() == 2 || data.getConnectortype() == 3) {
            isKc = false;
            llMc.setVisibility(View.VISIBLE);
            llKc.setVisibility(View.GONE);
            llRechargeMctop.setVisibility(View.VISIBLE);
            llRechargeMcbottom.setVisibility(View.VISIBLE);
            btnCharge.setEnabled(false);
        } else {
            isKc = true;
            llMc.setVisibility(View.GONE);
            llKc.setVisibility(View.VISIBLE);
            llRechargeMctop.setVisibility(View.GONE);
            llRechargeMcbottom.setVisibility(View.GONE);
            btnCharge.setEnabled(true);
        }
        // Runs last, so the button's final state depends only on status. For example, a fast
        // connector with status 1 ends up disabled, and a slow one with status 2 ends up enabled.
        ClickChargeEnable(chargData.getStatus());

    }

    /**
     * 判断充电按钮是否可用
     *
     * @param status
     */
    public void ClickChargeEnable(int status) {

        if (status == 2) {
            btnCharge.setEnabled(true);
            tvWarntip.setVisibility(View.GONE);
        } else {
            btnCharge.setEnabled(false);
            tvWarntip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 倒计时
     */
    public void CountDownTime() {
        timer = new Timer(true);
        timerTask = new TimerTask() {
            public void run() {

                countDown++;
                mHandler.sendEmptyMessage(MESSAGE_FLAG_888);

            }
        };
        timer.schedule(timerTask, 0, 1000);
    }
    /***
     * 停止倒计时
     */
    public void hideCancel() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge ();
            timer = null;
        }
        countDown = 0;
    }
    /**
     * Opens the operator-wallet recharge page with the same cxtype 2 and the connector's operator
     * unit id that the wallet query uses.
     */
    @OnClick(R.id.ll_charge_cz)
    public void onChargeCzClick() {
        Intent intent = new Intent();
        intent.putExtra("cxtype", 2);
        intent.putExtra("optunitid", chargData.getOptunitid());
        startJxActivity(ChargeRechargeActivity.class, intent);
    }

    @OnClick(R.id.ll_ycqb_cz)
    public void onYcqbCzClick() {
        startJxActivity(RechargeActivity.class, new Intent());
    }

    /**
     * With discountFlag "0", the free-parking note shows charging_freetime; a value of 30 gives
     * "充电免30分钟停车费". Any other flag hides the note.
     */
    public void setTip() {
        if (chargData.getDiscountFlag().equals("0")) {
            tvTip.setText("注:本停车场“充电免" + chargData.getCharging_freetime() + "分钟停车费”。须先结束充电，再支付停车费，才可以减免。(请保证充电的车牌和您在停的车牌一致。)");
            tvTip.setVisibility(View.VISIBLE);
        } else
            tvTip.setVisibility(View.GONE);
    }

    /**
     * Queries the operator wallet for this region and unit and shows its balance when the unit has
     * one. can_charge becomes false only when both this balance and the stored balance are below
     * minchargefee * 100. For example, a fee of 5 gives a threshold of 500, and balances of 300
     * and 800 still allow charging.
     */
    private void getWallet() {
        Map map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("type", cxtype + "");
        map.put("regioncode", regioncode);
        map.put("optunitid", optunitid + "");

        requestViewModel.getWallet(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> response) {
                if (response.getStatusCode().equals("0")) {
                    // When the unit has no operator wallet, can_charge and walletbalance keep
                    // their earlier values.
                    if (((GetWalletResponse) response.getData()).getIs_optunitwallet() == 0)
                        llChargeCdqb.setVisibility(View.GONE);
                    else {
                        llChargeCdqb.setVisibility(View.VISIBLE);
                        String ye = StringUtils.fen2yuan(((GetWalletResponse) response.getData()).getOptunitbalance());
                        walletbalance = ((GetWalletResponse) response.getData()).getOptunitbalance();
                        tvChargeYe.setText(((GetWalletResponse) response.getData()).getWalletname() + ": " + ye + "元");

                        if (((GetWalletResponse) response.getData()).getOptunitbalance() < (chargData.getMinchargefee() * 100) && userBean.getSysbalance() < (chargData.getMinchargefee() * 100)) {
                            can_charge = false;
                        } else
                            can_charge = true;

                    }
                    // On every successful wallet reply, setTip runs and account info is fetched
                    // again.
                    setTip();
                    getAccountInfo();
                } else if (response.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) response.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ChargeSettingActivity.this.type = type;
                        }
                    });
                } else if (response.getStatusCode().equals("-4")) {
                    // A "-4" reply only redraws the stored balance from the cached user.
                    setYwView(userBean);
                } else if (response.getStatusCode().equals("1")) {
                }
            }
        });

    }


    /**
     * On success it saves the returned user through the manager. The wait dialog is hidden only
     * when no earlier session is being resumed, because then the dialog belongs to the countdown.
     */
    private void getAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        requestViewModel.getAccountInfo(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> response) {
                if (response.getStatusCode().equals("0")) {
                    if (uuid_pre == null || uuid_pre.equals("")
                            || uuid_pre.isEmpty()) {
                        hideWaitDialog();
                    }
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) response.getData());
                } else if (response.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) response.getData(), 3, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ChargeSettingActivity.this.type = type;
                        }
                    });
                } else if (response.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * 设置余额
     *
     * @param userBean
     */
    private void setYwView(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        String ysye = StringUtils.fen2yuan(userBean.getSysbalance());
        tvYcqbYe.setText("舟山钱包：" + ysye + "元");
        yebalance = userBean.getSysbalance();
        compareBalance();
    }

    /**
     * For fast connectors only, fast charging is allowed unless both balances are below 5000. For
     * example, 4000 and 6000 allow it, while 4000 and 3000 show the fast-charge tip.
     */
    private void compareBalance() {
        if (isKc) {
            if (yebalance < 5000 && walletbalance < 5000) {
                tvKctip.setVisibility(View.VISIBLE);
                isCanKc = false;
            } else {
                tvKctip.setVisibility(View.GONE);
                isCanKc = true;
            }
        }

    }

    /**
     * Builds the RequestViewModel that every query on this screen goes through.
     */
    @Override
    protected ViewModel initViewModel() {

        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Null updates are ignored. Otherwise the new user replaces userBean, whose stored balance
     * getWallet uses to decide can_charge.
     */
    @Override
    public void onUserStateChanged(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        this.userBean = userBean;
        setYwView(userBean);
    }


    /**
     * Event 356 fetches the wallet again, which then fetches the account info again.
     */
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 356) {
            getWallet();
        }
    }


    /**
     * Called on the main thread. Null events are dropped before reaching onEventComming.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }
}
