/*
 * Acts as the launch screen that checks the app signature, sets default map locations and then
 * sends the user to the guide, login or main screen. On the first launch, and on any launch before
 * the user agrees, initData shows the privacy dialog, and its Agree or DisAgree buttons call
 * dealStartActivity. Once agreement is stored, dealStartActivity is called at once. For a
 * logged-in user who agreed, the route starts the third-party SDKs on a background thread with its
 * own Looper and runs a two-second countdown before MainActivity. Dialogs, the countdown and the
 * delayed launch are all torn down in onDestroy.
 */
package com.zenvetia.zspark.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.getui.gs.ias.core.GsConfig;
import com.igexin.sdk.PushManager;
import com.meituan.android.walle.WalleChannelReader;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.DataBaseManager;
import com.zenvetia.zspark.map.LocationBean;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.Emulator;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.SignCheck;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.widget.customDialog.TitlePermissionDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.DisagreeDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.PrivacypolicyDialog;
import com.ut.device.UTDevice;

import java.io.File;

public class WelcomeActivity extends BaseActivity1{

    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goto)
    TextView tvGoto;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created by init and cancelled in onDestroy, so its ticks never write to tvTime after the
     * activity is gone.
     */
    private MyCountdownTimer countdowntimer;
    /**
     * Read from preferences in dealStartActivity; a missing key counts as a first open.
     */
    private boolean isFirstOpen;
    private PrivacypolicyDialog privacypolicyDialog;
    private DisagreeDialog disagreeDialog;
    private TitlePermissionDialog titlePermissionDialog;
    /**
     * Holds the stored consent state; only "2" means the user agreed, and "0" is the default and
     * the value after disagreeing.
     */
    private String isDialogYS = "0";
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Created on the thread that builds the activity, so the delayed MainActivity launch posted by
     * init runs there; onDestroy removes it.
     */
    private Handler handler = new Handler();

    @Override
    public boolean NeedUpDate() {
        return false;
    }

    @Override
    public void UnNeedUpDate() {
        super.UnNeedUpDate();
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //签名校验
        if (!new SignCheck(this, Global.SHA1).check()) {
            this.getUiDelegate().toastShort("签名验证异常，应用已退出");
            this.finish();
            return;
        }

        //默认定位
        Global.locationBean_nb = new LocationBean("浙江省宁波市海曙区江厦街江厦公园(银泰百货东门店东南)", "浙江省 宁波市", "海曙区", 29.875372, 121.565999, "180");
        Global.locationBean_zs = new LocationBean("浙江省舟山市市政府", "浙江省 舟山市", "新城区域", 29.991275, 122.213931, "245");

        //未同意前弹出隐私协议
        isDialogYS = SharedPref.getInstance(this).getString("isDialogYS", "0");
        // Only "2" skips the dialog. Only Agree stores "2", so the dialog shows until the user
        // agrees, and later launches then take the agreed path.
        if (!isDialogYS.equals("2")) {
            showPivacypolicy();
        } else {
            dealStartActivity(true);
        }

        //设置areaId
        SharedPref.getInstance(this).putString("AreaAcess", "0");
        SharedPref.getInstance(this).putString("AreaChoose", "0");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing showing dialogs stops their windows outliving the activity, and clearing the
        // handler stops a pending MainActivity launch from firing after destroy.
        if (disagreeDialog != null && disagreeDialog.isShowing()) {
            disagreeDialog.dismiss();
        }
        if (privacypolicyDialog != null && privacypolicyDialog.isShowing()) {
            privacypolicyDialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        if (countdowntimer != null) {
            countdowntimer.cancel();
        }
        super.onDestroy();
    }

    private void initThirdService(boolean isPermission) {
        // The thread calls Looper.prepare so code on it can create Handlers, and Looper.loop at
        // the end blocks, keeping the thread alive to run messages posted to it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Looper.prepare();
                // Privacy consent is recorded before initialize, the order the map SDK expects; a
                // BaiduMapSDKException is swallowed so the rest of the setup still runs.
                SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
                try {
                    SDKInitializer.initialize(getApplicationContext());
                } catch (BaiduMapSDKException e) {
                    //ignore
                }
                // A value of 10 is the background priority level, so this work yields to the UI
                // thread.
                android.os.Process.setThreadPriority(10);
                Global.imei = UTDevice.getUtdid(WelcomeActivity.this);
                // The flag is the inverse of isPermission; initContentLayout passes true, so it
                // ends up false on that path.
                if (isPermission) {
                    Global.hasRefuseWRPermission = false;
                } else {
                    Global.hasRefuseWRPermission = true;
                }
                // Directories are created before DataBaseManager.initDb, so DB_PATH exists when
                // the database is set up.
                initDirs();
                initFileSystem();
                initSystemData(isPermission);
                DataBaseManager.initDb(getApplicationContext());
                startGeTuiPush();
                //获取渠道号
                String channel = WalleChannelReader.getChannel(ZSParkApp.getInstance());
                LogUtils.d("渠道名称："+TAG, channel);
                //将渠道号传给第三方SDK
                GsConfig.setInstallChannel(channel);
                Looper.loop();
            }
        }.start();
    }

    private void initSystemData(boolean isPermission) {
        // With the SIM in any state other than ready, Global.imsi gets a fixed placeholder string;
        // with a ready SIM it is set to null.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        if (simState != TelephonyManager.SIM_STATE_READY) {
            Global.imsi = "460000000000000";
        } else {
            Global.imsi = null;
        }
    }

    /**
     * Returns false when the storage path is null or mkdir throws; otherwise true.
     */
    private boolean initDirs() {
        ZSParkApp.mSDCardPath = Environment.getExternalStorageDirectory().toString();
        if (ZSParkApp.mSDCardPath == null) return false;
        File file = new File(ZSParkApp.mSDCardPath, "ZSPark");
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * mkdir makes only the last path element and does nothing if its parent is missing, so
     * STORAGE_ROOT is created first.
     */
    private void initFileSystem() { //文件系统
        File file = new File(Constants.STORAGE_ROOT);
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Constants.DB_PATH);
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Constants.PHOTO_PATH);
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Constants.CRASH_PATH);
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Constants.UPDATE_PATH);
        if (!file.exists()) {
            file.mkdir();
        }
    }


    private void initContentLayout() {

        CCBWXPayAPI.getInstance().init(this, "YOUR_WECHAT_APP_ID");

        // The location manager is rebuilt only if the app has none, and then the background SDK
        // setup starts.
        if (getParkApp().getLocationManager() == null) {
            getParkApp().initLocationManager();      //重新初始化定位
        }
        initThirdService(true);
    }

    /**
     * 隐私协议弹窗
     */
    public void showPivacypolicy() {
        // The dialog is created once and reused, but its listeners are reattached on each show;
        // showing is skipped when the activity is finishing or destroyed, since a dialog on a dead
        // window throws.
        if (privacypolicyDialog == null) {
            privacypolicyDialog = new PrivacypolicyDialog(this);
        }
        if (privacypolicyDialog != null && !privacypolicyDialog.isShowing()) {
            privacypolicyDialog.initLayoutSize(this, 0.75f);
            privacypolicyDialog.setCommonTextClickListener(new CommonDialog.CommonTextClickListener() {
                @Override
                public void TextClick1() {
                    onUserAgree();
                }

                @Override
                public void TextClick2() {
                    onPrivacyPolicy();
                }
            });
            privacypolicyDialog.setCommonListener(new CommonDialog.CommonListener() {
                @Override
                public void Agree() {
                    // Agree stores "2" so later launches skip the dialog, then routes with agreed
                    // set to true.
                    SharedPref.getInstance(WelcomeActivity.this).putString("isDialogYS", "2");
                    SharedPref.getInstance(WelcomeActivity.this).putBoolean("alreadyAgree", true);
                    dealStartActivity(true);
                }

                @Override
                public void DisAgree() {
                    // DisAgree resets consent and routes with agreed set to false; a logged-in
                    // user is then logged out and sent to login.
                    SharedPref.getInstance(WelcomeActivity.this).putString("isDialogYS", "0");
                    SharedPref.getInstance(WelcomeActivity.this).putBoolean("alreadyAgree", false);
                    dealStartActivity(false);
                }
            });
            if (!isFinishing() && !isDestroyed()) {
                privacypolicyDialog.show();
            }
        }
    }

    /**
     * 不同意后再次确认弹窗
     */
    public void showDisAgreeAgain() {
        // A follow-up dialog: Agree reopens the privacy dialog, and DisAgree finishes the
        // activity.
        if (disagreeDialog == null) {
            disagreeDialog = new DisagreeDialog(this);
        }
        if (disagreeDialog != null && !disagreeDialog.isShowing()) {
            disagreeDialog.initLayoutSize(this, 0.75f);
            disagreeDialog.setCommonListener(new CommonDialog.CommonListener() {
                @Override
                public void Agree() {
                    showPivacypolicy();
                }

                @Override
                public void DisAgree() {
                    finish();
                }
            });
            if (!isFinishing() && !isDestroyed()) {
                disagreeDialog.show();
            }
        }
    }

    /**
     * 启动倒计时，结束后进入主页
     */
    private void init() {
        // The timer only updates the on-screen count; MainActivity is started by the handler post
        // with the same 2000 ms delay, not by onFinish.
        countdowntimer = new MyCountdownTimer(2 * 1000, 1000);
        countdowntimer.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startJxActivity(MainActivity.class, new Intent());
                WelcomeActivity.this.finish();
            }
        }, 2000);
    }

    /**
     * 自定义倒计时类
     */
    protected class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division comes first: with 1995 ms left it shows 1+1 = "2", and with 995 ms
            // left it shows 0+1 = "1".
            tvTime.setText(millisUntilFinished / 1000 + 1 + "");
        }

        @Override
        public void onFinish() {
            tvTime.setText("1");
        }
    }

    public void onUserAgree() {
        Jump2Web("使用规则与协议", "https://api.parking.example/web-static/provisos/protocol.html");
    }

    public void onPrivacyPolicy() {
        Jump2Web("隐私政策", "https://api.parking.example/web-static/provisos/privacy.html");
    }
    /**
     * The title and url go in as Intent extras for InVoiceWebViewActivity.
     */
    private void Jump2Web(String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startJxActivity(InVoiceWebViewActivity.class, intent);
    }

    private void dealStartActivity(boolean agreed) {
        // On an emulator, a modal message is shown whose OK quits the app, and the return stops
        // all routing.
        if (Emulator.isEmulator(this)) {
            if (!isFinishing()) {
                DialogHelp.getMessageOkDialog(this, "提示", "本程序禁止在虚拟机上使用!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        ZSParkApp.getInstance().quit();
                    }
                }).show();
            }
            return;
        }

        // A rooted device only gets a warning toast, and routing continues.
        if (MobileUtils.isRooted()) {
            uiDelegate.toastShort("您的设备已经ROOT，可能账号信息存在安全隐患!");
        }

        isFirstOpen = SharedPref.getInstance(getApplicationContext()).getBoolean("isFirstOpen", true);
        Global.logined = SharedPref.getInstance(getApplicationContext()).getBoolean("logined", false);
        // oldVersion defaults to the current version, so a missing key compares the version with
        // itself.
        String oldVersion = SharedPref.getInstance(getApplicationContext()).getString("oldVersion", Global.version);
        if (!isFirstOpen) {
            // When compareVersion returns true, the current version is stored and the guide screen
            // is shown instead of login or main.
            if (StringUtils.compareVersion(Global.version, oldVersion)) {
                SharedPref.getInstance(getApplicationContext()).putString("oldVersion", Global.version);
                startJxActivity(SplashActivity.class, new Intent());

                finish();
            } else {
                if (!Global.logined) {
                    //登陆页
                    startJxActivity(LoginActivity.class, new Intent());

                    finish();
                } else {
                    // Only a logged-in user who agreed stays on this screen for the services and
                    // the countdown; without agreement the stored login is cleared and the login
                    // screen opens.
                    if (agreed) {
                        initContentLayout();
                        init();
                    } else {
                        SharedPref.getInstance(getApplicationContext()).putBoolean("logined", false);
                        startJxActivity(LoginActivity.class, new Intent());
                        finish();
                    }
                }
            }
        } else {
            //引导页
            isFirstOpen = false;
            SharedPref.getInstance(getApplicationContext()).putBoolean("isFirstOpen", false);
            startJxActivity(SplashActivity.class, new Intent());
            finish();
        }
    }

    /**
     * Runs on the background thread from initThirdService; the client id is copied only when
     * non-empty, so an earlier Global.clientId is kept otherwise.
     */
    private void startGeTuiPush() {
        PushManager pushManager = PushManager.getInstance();
        pushManager.initialize(this);
        if (!pushManager.isPushTurnedOn(this)) {
            pushManager.turnOnPush(this);
        }
        String cid = pushManager.getClientid(this);
        if(cid!=null&&!cid.isEmpty()){
            Global.clientId = cid;
        }
        pushManager.setIndividuationPush(this, false);
        pushManager.setEmergencyPush(this, false);
        pushManager.setLinkMerge(this, false);
    }
}
